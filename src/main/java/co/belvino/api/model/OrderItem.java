/*
 * Represents one line of an order. It holds prices, quantity, four timestamps, a status, lists of
 * discounts, fees, taxes and selected variants, and descriptive strings. Every field is an object
 * or boxed type, so any can be null, and the constructor and setters store references without
 * validation or copying. toString formats the Calendar fields with a 12-hour date pattern and
 * appends the rest unchanged. Parceling uses Gson JSON compressed through Utils and a
 * length-prefixed byte array, and CREATOR yields null on any decoding failure.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class OrderItem implements Parcelable {

    private static final String TAG = "OrderItem";

    /**
     * Boxed Boolean: null is distinct from false, and using a null value directly in a condition
     * throws NullPointerException.
     */
    protected Boolean taxExempted;

    /**
     * The Calendar fields are mutable objects held by reference, so changing a Calendar after
     * passing it in also changes this item.
     */
    protected Calendar serviceStartAt;

    protected Calendar serviceEndAt;

    protected Calendar createdAt;

    protected Calendar updatedAt;

    /**
     * A Float, so fractional quantities are allowed; nothing in this class ties quantity to
     * unitPrice or to the item totals.
     */
    protected Float quantity;

    protected FulfillmentInstruction fulfillmentInstruction;

    /**
     * An Integer kept separately from the Long _id below; this class never reconciles the two.
     */
    protected Integer id;

    /**
     * The lists are stored and returned by reference, so callers share and can mutate them; null
     * is possible, and nothing here substitutes an empty list.
     */
    protected List<Discount> discounts;

    protected List<Fee> fees;

    protected List<OrderItemTax> taxes;

    protected List<Variant> selectedVariants;

    // unique ID of this item in the system.
    protected Long _id;

    /**
     * unitPrice, discount, fee and tax are independent values; no method computes one from another
     * or from the lists above.
     */
    protected Long unitPrice;

    protected Long discount;

    protected Long fee;

    protected Long tax;

    protected OrderItemStatus status;

    protected String name;

    protected String productId;

    protected String sku;

    protected String clientNotes;

    protected String details;

    protected String categoryId;

    protected UnitOfMeasure unitOfMeasure;

    /**
     * Takes 25 positional arguments. Runs of same-typed parameters (four Calendars, five Longs,
     * six Strings) mean a swapped argument still compiles, so call sites must keep this exact
     * order.
     */
    public OrderItem(Boolean taxExempted, Calendar serviceStartAt,
            Calendar serviceEndAt, Calendar createdAt, Calendar updatedAt,
            Float quantity, FulfillmentInstruction fulfillmentInstruction,
            Integer id, List<Discount> discounts, List<Fee> fees,
            List<OrderItemTax> taxes, List<Variant> selectedVariants, Long _id,
            Long unitPrice, Long discount, Long fee, Long tax,
            OrderItemStatus status, String name, String productId, String sku,
            String clientNotes, String details, String categoryId,
            UnitOfMeasure unitOfMeasure) {
        // The chained no-arg constructor has an empty body; each field below is then assigned from
        // its argument, null included.
        this();
        this.taxExempted = taxExempted;
        this.serviceStartAt = serviceStartAt;
        this.serviceEndAt = serviceEndAt;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.quantity = quantity;
        this.fulfillmentInstruction = fulfillmentInstruction;
        this.id = id;
        this.discounts = discounts;
        this.fees = fees;
        this.taxes = taxes;
        this.selectedVariants = selectedVariants;
        this._id = _id;
        this.unitPrice = unitPrice;
        this.discount = discount;
        this.fee = fee;
        this.tax = tax;
        this.status = status;
        this.name = name;
        this.productId = productId;
        this.sku = sku;
        this.clientNotes = clientNotes;
        this.details = details;
        this.categoryId = categoryId;
        this.unitOfMeasure = unitOfMeasure;
    }

    public OrderItem() {

    }

    /**
     * Uses the is prefix but returns the boxed value, which may be null.
     */
    public Boolean isTaxExempted() {
        return taxExempted;
    }

    public void setTaxExempted(Boolean taxExempted) {
        this.taxExempted = taxExempted;
    }

    public Calendar getServiceStartAt() {
        return serviceStartAt;
    }

    public void setServiceStartAt(Calendar serviceStartAt) {
        this.serviceStartAt = serviceStartAt;
    }

    public Calendar getServiceEndAt() {
        return serviceEndAt;
    }

    public void setServiceEndAt(Calendar serviceEndAt) {
        this.serviceEndAt = serviceEndAt;
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Float getQuantity() {
        return quantity;
    }

    public void setQuantity(Float quantity) {
        this.quantity = quantity;
    }

    public FulfillmentInstruction getFulfillmentInstruction() {
        return fulfillmentInstruction;
    }

    public void setFulfillmentInstruction(
            FulfillmentInstruction fulfillmentInstruction) {
        this.fulfillmentInstruction = fulfillmentInstruction;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the live list, not a copy; adding to it changes this item and what gets parceled.
     */
    public List<Discount> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<Discount> discounts) {
        this.discounts = discounts;
    }

    public List<Fee> getFees() {
        return fees;
    }

    public void setFees(List<Fee> fees) {
        this.fees = fees;
    }

    public List<OrderItemTax> getTaxes() {
        return taxes;
    }

    public void setTaxes(List<OrderItemTax> taxes) {
        this.taxes = taxes;
    }

    public List<Variant> getSelectedVariants() {
        return selectedVariants;
    }

    public void setSelectedVariants(List<Variant> selectedVariants) {
        this.selectedVariants = selectedVariants;
    }

    /**
     * The accessors keep the underscore in _id; Gson reads fields, not these methods, so the field
     * name is what the JSON mapping follows.
     */
    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Long unitPrice) {
        this.unitPrice = unitPrice;
    }

    public Long getDiscount() {
        return discount;
    }

    public void setDiscount(Long discount) {
        this.discount = discount;
    }

    public Long getFee() {
        return fee;
    }

    public void setFee(Long fee) {
        this.fee = fee;
    }

    public Long getTax() {
        return tax;
    }

    public void setTax(Long tax) {
        this.tax = tax;
    }

    public OrderItemStatus getStatus() {
        return status;
    }

    public void setStatus(OrderItemStatus status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getClientNotes() {
        return clientNotes;
    }

    public void setClientNotes(String clientNotes) {
        this.clientNotes = clientNotes;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public UnitOfMeasure getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(UnitOfMeasure unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    /**
     * Calendars are formatted; every other field goes through append, which writes null as the
     * text null and lists through each element's toString.
     */
    @Override
    public String toString() {
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between calls or threads. The pattern uses 12-hour hh with an AM/PM marker, so 14:05
        // prints as 02:05 PM, using the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        return new StringBuilder("OrderItem [taxExempted=").append(taxExempted)
                .append(", serviceStartAt=")
                .append(serviceStartAt == null ? "null" : format.format(serviceStartAt.getTime()))
                .append(", serviceEndAt=")
                .append(serviceEndAt == null ? "null" : format.format(serviceEndAt.getTime()))
                .append(", createdAt=")
                .append(createdAt == null ? "null" : format.format(createdAt.getTime()))
                .append(", updatedAt=")
                .append(updatedAt == null ? "null" : format.format(updatedAt.getTime()))
                .append(", quantity=").append(quantity)
                .append(", fulfillmentInstruction=").append(fulfillmentInstruction)
                .append(", id=").append(id)
                .append(", discounts=").append(discounts)
                .append(", fees=").append(fees)
                .append(", taxes=").append(taxes)
                .append(", selectedVariants=").append(selectedVariants)
                .append(", _id=").append(_id)
                .append(", unitPrice=").append(unitPrice)
                .append(", discount=").append(discount)
                .append(", fee=").append(fee)
                .append(", tax=").append(tax)
                .append(", status=").append(status)
                .append(", name=").append(name)
                .append(", productId=").append(productId)
                .append(", sku=").append(sku)
                .append(", clientNotes=").append(clientNotes)
                .append(", details=").append(details)
                .append(", categoryId=").append(categoryId)
                .append(", unitOfMeasure=").append(unitOfMeasure)
                .append("]")
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long time = System.currentTimeMillis();
        try {
            // Gson writes the nested discounts, fees, taxes and variants into this one JSON
            // string; their own Parcelable code is not used.
            String objectJsonString = Utils.getGsonObject().toJson(this);
            byte[] compressedBytes = Utils.compress(objectJsonString);
            // The length prefix comes first, then the bytes; createFromParcel reads in this order
            // and needs the length to size its buffer.
            dest.writeInt(compressedBytes.length);
            dest.writeByteArray(compressedBytes);
            long totalTime = System.currentTimeMillis() - time;
            Log.d(TAG, " MEASURE_TIME Total write time " + totalTime + " size:" + objectJsonString.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Android looks up this public static CREATOR field by name when reading an OrderItem from a
     * Parcel.
     */
    public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
        @Override
        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }

        @Override
        public OrderItem createFromParcel(Parcel source) {
            long time = System.currentTimeMillis();
            // Must read exactly what writeToParcel wrote, in order: the int length, then that many
            // bytes.
            int receivedBytes = source.readInt();
            byte[] readBytes = new byte[receivedBytes];
            source.readByteArray(readBytes);
            // Everything from decompression to parsing is guarded; any exception, including
            // malformed JSON, is printed and the creator returns null.
            try {
                String objectJsonString = Utils.decompress(readBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + receivedBytes + " json size:" + objectJsonString.length());
                // Gson creates the OrderItem and fills the fields present in the JSON; absent ones
                // stay null.
                OrderItem orderItem = Utils.getGsonObject().fromJson(objectJsonString, OrderItem.class);
                Log.d(TAG, " Gson Json string size:" + objectJsonString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - time));
                return orderItem;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    };

}

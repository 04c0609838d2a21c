/*
 * Holds one stay record as plain mutable fields with matching getters and setters: tax flag,
 * timestamps, discounts, fees, items, transactions, amounts, statuses, type and identifiers. To
 * cross an Android Parcel, writeToParcel turns the whole object into JSON with the Gson instance
 * from Utils.getGsonObject, passes that through Utils.compress, and writes the byte count followed
 * by the bytes. CREATOR.createFromParcel reads them back in the same order, passes the bytes
 * through Utils.decompress and has Gson rebuild the object. Both sides must keep that
 * int-then-bytes order and use the same Utils helpers for the bytes to round-trip.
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
import java.util.UUID;

public class Stay implements Parcelable {
	private static final String TAG = Stay.class.getSimpleName();
	/**
	 * Boxed, so a missing value stays null rather than defaulting to false.
	 */
	protected Boolean taxExempted;

	/**
	 * Both timestamps are formatted by toString, which prints a null Calendar as the text null
	 * instead of formatting it.
	 */
	protected Calendar createdAt;
	protected Calendar updatedAt;
	protected ClientContext context;
	protected List<Discount> discounts;
	protected List<Fee> fees;
	protected List<Link> links;
	protected List<OrderItem> items;
	protected List<Transaction> transactions;
	/**
	 * This numeric id is kept alongside the UUID id below, and Gson carries both through the
	 * parcel JSON.
	 */
	protected Long _id;
	protected Long customerUserId;
	protected OrderAmounts amounts;
	protected OrderStatuses statuses;
	protected StayType stayType;
	protected String orderNumber;
	protected String notes;
	protected UUID id;
	protected UUID parentId;

	/**
	 * Stores every argument by reference, with no null checks and no copying, so the lists stay
	 * shared with the caller.
	 */
	public Stay(Boolean taxExempted, Calendar createdAt, Calendar updatedAt,
			ClientContext context, List<Discount> discounts, List<Fee> fees,
			List<Link> links, List<OrderItem> items,
			List<Transaction> transactions, Long _id, Long customerUserId,
			OrderAmounts amounts, OrderStatuses statuses, StayType stayType,
			String orderNumber, String notes, UUID id, UUID parentId) {
		this();
		this.taxExempted = taxExempted;
		this.createdAt = createdAt;
		this.updatedAt = updatedAt;
		this.context = context;
		this.discounts = discounts;
		this.fees = fees;
		this.links = links;
		this.items = items;
		this.transactions = transactions;
		this._id = _id;
		this.customerUserId = customerUserId;
		this.amounts = amounts;
		this.statuses = statuses;
		this.stayType = stayType;
		this.orderNumber = orderNumber;
		this.notes = notes;
		this.id = id;
		this.parentId = parentId;
	}

	/**
	 * CREATOR's Gson fromJson call can build instances through this no-arg constructor before it
	 * fills in the fields.
	 */
	public Stay() {
	}

	/**
	 * Returns the Boolean as stored, which may be null, so assigning it to a primitive boolean
	 * throws NullPointerException in that case.
	 */
	public Boolean isTaxExempted() {
		return taxExempted;
	}

	public void setTaxExempted(Boolean isTaxExempted) {
		this.taxExempted = isTaxExempted;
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

	public ClientContext getContext() {
		return context;
	}

	public void setContext(ClientContext context) {
		this.context = context;
	}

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

	public List<Link> getLinks() {
		return links;
	}

	public void setLinks(List<Link> links) {
		this.links = links;
	}

	public List<OrderItem> getItems() {
		return items;
	}

	public void setItems(List<OrderItem> items) {
		this.items = items;
	}

	public List<Transaction> getTransactions() {
		return transactions;
	}

	public void setTransactions(List<Transaction> transactions) {
		this.transactions = transactions;
	}

	public Long get_id() {
		return _id;
	}

	public void set_id(Long _id) {
		this._id = _id;
	}

	public Long getCustomerUserId() {
		return customerUserId;
	}

	public void setCustomerUserId(Long customerUserId) {
		this.customerUserId = customerUserId;
	}

	public OrderAmounts getAmounts() {
		return amounts;
	}

	public void setAmounts(OrderAmounts amounts) {
		this.amounts = amounts;
	}

	public OrderStatuses getStatuses() {
		return statuses;
	}

	public void setStatuses(OrderStatuses statuses) {
		this.statuses = statuses;
	}

	public StayType getStayType() {
		return stayType;
	}

	public void setStayType(StayType stayType) {
		this.stayType = stayType;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public UUID getId() {
		return id;
	}

	public void setId(UUID id) {
		this.id = id;
	}

	public UUID getParentId() {
		return parentId;
	}

	public void setParentId(UUID parentId) {
		this.parentId = parentId;
	}

	/**
	 * Builds a debug string of every field; lists and nested objects print through their own
	 * toString.
	 */
	public String toString() {
		// The pattern uses a 12-hour clock with an AM/PM marker, so 14:05 prints as 02:05 PM. A
		// new formatter is made on each call, so no instance is shared between threads.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");

		StringBuilder sb = new StringBuilder();
		sb.append("Stay [taxExempted=");
		sb.append(taxExempted);
		sb.append(", createdAt=");
		// The null check is needed because calling getTime on a null Calendar would throw.
		sb.append(createdAt == null ? "null" : sdf.format(createdAt.getTime()));
		sb.append(", updatedAt=");
		sb.append(updatedAt == null ? "null" : sdf.format(updatedAt.getTime()));
		sb.append(", context=");
		sb.append(context);
		sb.append(", discounts=");
		sb.append(discounts);
		sb.append(", fees=");
		sb.append(fees);
		sb.append(", links=");
		sb.append(links);
		sb.append(", items=");
		sb.append(items);
		sb.append(", transactions=");
		sb.append(transactions);
		sb.append(", _id=");
		sb.append(_id);
		sb.append(", customerUserId=");
		sb.append(customerUserId);
		sb.append(", amounts=");
		sb.append(amounts);
		sb.append(", statuses=");
		sb.append(statuses);
		sb.append(", stayType=");
		sb.append(stayType);
		sb.append(", orderNumber=");
		sb.append(orderNumber);
		sb.append(", notes=");
		sb.append(notes);
		sb.append(", id=");
		sb.append(id);
		sb.append(", parentId=");
		sb.append(parentId);
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Create a {@link Stay} instance from its parcel representation. If an
	 * error occurs, return null.
	 */
	public static final Parcelable.Creator<Stay> CREATOR = new Parcelable.Creator<Stay>() {
		public Stay[] newArray(int size) {
			return new Stay[size];
		}

		// Reads in the order writeToParcel wrote: first the int byte count, then an array of
		// exactly that size.
		public Stay createFromParcel(Parcel source) {
			long startTime = System.currentTimeMillis();
			// The read and the allocation sit outside the try, so a negative count throws
			// NegativeArraySizeException to the caller instead of producing null.
			int size = source.readInt();
			byte[] compressed = new byte[size];
			source.readByteArray(compressed);
			Stay inst = null;
			// Any exception from decompressing or parsing is caught and printed, and null is
			// returned in place of a Stay.
			try {
				String json = Utils.decompress(compressed);
				Log.d(TAG, " MEASURE_TIME Received bytes " + size
						+ " json size:" + json.length());
				// Gson sets every field, nested lists included, directly from the JSON; the
				// all-argument constructor is never called here.
				inst = Utils.getGsonObject().fromJson(json, Stay.class);
				Log.d(TAG, " Gson Json string size:" + json.length());
				Log.d(TAG, " MEASURE_TIME Total read time "
						+ (System.currentTimeMillis() - startTime));
				return inst;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

	};

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		long startTime = System.currentTimeMillis();
		try {
			// Gson serializes every non-static, non-transient field, so adding a field adds it to
			// the parcel form on both sides.
			String json = Utils.getGsonObject().toJson(this);
			byte[] compressed = Utils.compress(json);
			// The length goes first so createFromParcel can size its buffer before reading the
			// bytes.
			dest.writeInt(compressed.length);
			dest.writeByteArray(compressed);
			Log.d(TAG, " MEASURE_TIME Total write time "
					+ (System.currentTimeMillis() - startTime) + " size:" + json.length() + " compressedSize:"+compressed.length);
		} catch (IOException e) {
			// When serializing or compressing throws IOException, only the trace is printed and
			// nothing is written to dest for this object. The flags argument is not consulted.
			e.printStackTrace();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		// Returns zero because the parcel form is only an int and a byte array, with no file
		// descriptors.
		return 0;
	}

}

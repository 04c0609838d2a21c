/*
 * A full catalog with timestamps, an id, a name, the owning business's UUID, and nested lists of
 * display metadata, product entries, categories, restrictions, applied restriction names,
 * discounts and taxes; it parcels as a single compressed JSON payload. writeToParcel turns the
 * entire object graph into JSON with Utils.getGsonObject, compresses it with Utils.compress, and
 * writes the byte count followed by the bytes. CREATOR reads them in that order, decompresses the
 * bytes and parses them back. CatalogDisplayMetadata and CatalogItemWithProduct have their own
 * Parcelable code, but here Gson serializes them as plain parts of this object's JSON. toString
 * formats the two Calendar fields itself and relies on the nested objects' toString for the rest.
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

public class CatalogWithProduct implements Parcelable {


  private static final String TAG = "CatalogWithProduct";
  /**
   * The Calendar timestamps also pass through Gson, so their JSON form depends on the Gson
   * instance that Utils returns.
   */
  protected Calendar createdAt;
  protected Calendar updatedAt;
  protected List<AvailableDiscount> availableDiscounts;
  protected List<CatalogDisplayMetadata> displayMetadata;
  protected List<CatalogItemWithProduct> products;
  protected List<CategoryWithProduct> categories;
  protected List<Restriction> restrictions;
  /**
   * Held as plain strings, unlike restrictions, which holds Restriction objects.
   */
  protected List<String> appliedRestrictions;
  protected List<Tax> taxes;
  protected String id;
  protected String name;
  /**
   * A UUID, while id is a String; nothing in this class derives one from the other.
   */
  protected UUID businessId;

  /**
   * Assigns every field in parameter order. The lists and Calendars are stored by reference, so
   * changing a passed Calendar later also changes this catalog's timestamp.
   */
  public CatalogWithProduct(Calendar createdAt, Calendar updatedAt,
                             List<AvailableDiscount> availableDiscounts,
                             List<CatalogDisplayMetadata> displayMetadata,
                             List<CatalogItemWithProduct> products,
                             List<CategoryWithProduct> categories,
                             List<Restriction> restrictions, List<String> appliedRestrictions,
                             List<Tax> taxes, String id, String name, UUID businessId) {
    this();
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.availableDiscounts = availableDiscounts;
    this.displayMetadata = displayMetadata;
    this.products = products;
    this.categories = categories;
    this.restrictions = restrictions;
    this.appliedRestrictions = appliedRestrictions;
    this.taxes = taxes;
    this.id = id;
    this.name = name;
    this.businessId = businessId;
  }

  /**
   * Gson constructs instances through this empty constructor in createFromParcel.
   */
  public CatalogWithProduct() {

  }

  public Calendar getCreatedAt() {
    return this.createdAt;
  }

  public void setCreatedAt(Calendar createdAt) {
    this.createdAt = createdAt;
  }

  public Calendar getUpdatedAt() {
    return this.updatedAt;
  }

  public void setUpdatedAt(Calendar updatedAt) {
    this.updatedAt = updatedAt;
  }

  public List<AvailableDiscount> getAvailableDiscounts() {
    return this.availableDiscounts;
  }

  public void setAvailableDiscounts(List<AvailableDiscount> availableDiscounts) {
    this.availableDiscounts = availableDiscounts;
  }

  public List<CatalogDisplayMetadata> getDisplayMetadata() {
    return this.displayMetadata;
  }

  public void setDisplayMetadata(List<CatalogDisplayMetadata> displayMetadata) {
    this.displayMetadata = displayMetadata;
  }

  public List<CatalogItemWithProduct> getProducts() {
    return this.products;
  }

  public void setProducts(List<CatalogItemWithProduct> products) {
    this.products = products;
  }

  public List<CategoryWithProduct> getCategories() {
    return this.categories;
  }

  public void setCategories(List<CategoryWithProduct> categories) {
    this.categories = categories;
  }

  public List<Restriction> getRestrictions() {
    return this.restrictions;
  }

  public void setRestrictions(List<Restriction> restrictions) {
    this.restrictions = restrictions;
  }

  public List<String> getAppliedRestrictions() {
    return this.appliedRestrictions;
  }

  public void setAppliedRestrictions(List<String> appliedRestrictions) {
    this.appliedRestrictions = appliedRestrictions;
  }

  public List<Tax> getTaxes() {
    return this.taxes;
  }

  public void setTaxes(List<Tax> taxes) {
    this.taxes = taxes;
  }

  public String getId() {
    return this.id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public UUID getBusinessId() {
    return this.businessId;
  }

  public void setBusinessId(UUID businessId) {
    this.businessId = businessId;
  }

  @Override
  public String toString() {
    // A new formatter on each call means the SimpleDateFormat, which is not thread-safe, is never
    // shared. The pattern uses a 12-hour clock with an AM/PM marker in the default locale and time
    // zone, so a time of 14:05 prints as 02:05 PM.
    SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
    // Each timestamp is checked for null first, so a missing Calendar prints the text null instead
    // of calling getTime.
    return "CatalogWithProduct [createdAt=" + (createdAt == null ? "null" :DATE_FORMAT.format( createdAt.getTime())) + ", updatedAt="
        + (updatedAt == null ? "null" :DATE_FORMAT.format( updatedAt.getTime())) + ", availableDiscounts=" + availableDiscounts
        + ", displayMetadata=" + displayMetadata + ", products=" + products + ", categories="
        + categories + ", restrictions=" + restrictions + ", appliedRestrictions="
        + appliedRestrictions + ", taxes=" + taxes + ", id=" + id + ", name=" + name
        + ", businessId=" + businessId + "]";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    long start = System.currentTimeMillis();

    try {
      // One call serializes the whole graph, including every product entry and category, and this
      // dominates the write time that is logged below.
      String json = Utils.getGsonObject().toJson(this);
      byte[] compressed = Utils.compress(json);
      // The int comes first so the reader can size its buffer before it calls readByteArray.
      dest.writeInt(compressed.length);
      dest.writeByteArray(compressed);
      long end = System.currentTimeMillis();
      Log.d(TAG, " MEASURE_TIME Total write time " + (end - start) + " size:" + json.length() + " compressedSize:" + compressed.length);

    } catch (IOException e) {
      // Only the checked IOException from compression is caught here, and when it occurs nothing
      // is written.
      e.printStackTrace();
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<CatalogWithProduct> CREATOR = new Creator<CatalogWithProduct>() {
    @Override
    public CatalogWithProduct[] newArray(int size) {
      return new CatalogWithProduct[size];
    }

    @Override
    public CatalogWithProduct createFromParcel(Parcel source) {
      long start = System.currentTimeMillis();
      // A corrupt or mismatched parcel fails here or in readByteArray with an exception that
      // escapes, because these calls come before the try.
      int byteSize = source.readInt();
      byte[] compressed = new byte[byteSize];
      source.readByteArray(compressed);
      try {
        String decompressed = Utils.decompress(compressed);
        Log.d(TAG, " MEASURE_TIME Received bytes "+byteSize+" json size:" + decompressed.length());
        // Gson creates new lists and nested objects, so the result shares no references with the
        // object that was written.
        CatalogWithProduct catalog = Utils.getGsonObject().fromJson(decompressed, CatalogWithProduct.class);
        long end = System.currentTimeMillis();
        Log.d(TAG, " Gson Json string size:" + decompressed.length());
        Log.d(TAG, " MEASURE_TIME Total read time " + (end - start));

        return catalog;
      } catch (Exception e) {

        e.printStackTrace();
      }
      // Any failure while decompressing or parsing yields null here rather than an exception.
      return null;
    }
  };
}

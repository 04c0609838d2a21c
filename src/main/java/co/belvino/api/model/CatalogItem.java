/*
 * A catalog entry, identified by a string id, with a display order, a color string, and lists of
 * discounts and taxes; it passes between Android components as a Parcelable. Its parcel form is
 * JSON: writeToParcel serializes the object with the Gson instance from Utils, runs the text
 * through Utils.compress, and writes the byte count and then the bytes. CREATOR reads those two
 * values in that order, decompresses them and parses the result into a new instance. Timing and
 * size figures go to the debug log under TAG.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;

public class CatalogItem implements Parcelable {


  private static final String TAG = "CatalogItem";
  protected Integer displayOrder;
  /**
   * The setter and the constructor store the given list reference as is, so later changes by the
   * caller show up here. After a parcel round trip, the list is a new one built by Gson.
   */
  protected List<AvailableDiscount> availableDiscounts;
  protected List<Tax> taxes;
  protected String id;
  protected String color;

  public CatalogItem(Integer displayOrder, List<AvailableDiscount> availableDiscounts,
                                List<Tax> taxes, String id, String color) {
    this();
    this.displayOrder = displayOrder;
    this.availableDiscounts = availableDiscounts;
    this.taxes = taxes;
    this.id = id;
    this.color = color;
  }

  /**
   * Gson needs this no-arg constructor to instantiate the class while parsing in createFromParcel.
   */
  public CatalogItem() {

  }

  public Integer getDisplayOrder() {
    return this.displayOrder;
  }

  public void setDisplayOrder(Integer displayOrder) {
    this.displayOrder = displayOrder;
  }

  public List<AvailableDiscount> getAvailableDiscounts() {
    return this.availableDiscounts;
  }

  public void setAvailableDiscounts(List<AvailableDiscount> availableDiscounts) {
    this.availableDiscounts = availableDiscounts;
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

  public String getColor() {
    return this.color;
  }

  public void setColor(String color) {
    this.color = color;
  }

  @Override
  public String toString() {
    return "CatalogItem [displayOrder=" + displayOrder + ", availableDiscounts=" + availableDiscounts
        + ", taxes=" + taxes + ", id=" + id + ", color=" + color + "]";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    long start = System.currentTimeMillis();

    try {
      // The nested discounts and taxes are serialized together with the scalar fields, so the
      // parcel grows with the number of entries in those lists.
      String json = Utils.getGsonObject().toJson(this);
      byte[] compressed = Utils.compress(json);
      // The order matters: the reader takes this int first and sizes its buffer from it before it
      // calls readByteArray.
      dest.writeInt(compressed.length);
      dest.writeByteArray(compressed);
      long end = System.currentTimeMillis();
      Log.d(TAG, " MEASURE_TIME Total write time " + (end - start) + " size:" + json.length() + " compressedSize:" + compressed.length);

    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<CatalogItem> CREATOR = new Creator<CatalogItem>() {
    @Override
    public CatalogItem[] newArray(int size) {
      return new CatalogItem[size];
    }

    @Override
    public CatalogItem createFromParcel(Parcel source) {
      long start = System.currentTimeMillis();
      int byteSize = source.readInt();
      // A negative byteSize read from a corrupt parcel makes this allocation throw
      // NegativeArraySizeException, which escapes because it happens before the try.
      byte[] compressed = new byte[byteSize];
      source.readByteArray(compressed);
      try {
        String decompressed = Utils.decompress(compressed);
        Log.d(TAG, " MEASURE_TIME Received bytes "+byteSize+" json size:" + decompressed.length());
        CatalogItem catalogItem = Utils.getGsonObject().fromJson(decompressed, CatalogItem.class);
        long end = System.currentTimeMillis();
        Log.d(TAG, " Gson Json string size:" + decompressed.length());
        Log.d(TAG, " MEASURE_TIME Total read time " + (end - start));

        return catalogItem;
      } catch (Exception e) {

        e.printStackTrace();
      }
      return null;
    }
  };
}

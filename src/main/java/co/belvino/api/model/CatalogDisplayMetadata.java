/*
 * Holds a catalog's display settings (a column count, a row count and three string settings) as a
 * mutable bean that can pass between Android components as a Parcelable. writeToParcel does not
 * write each field separately. It turns the whole object into JSON with the shared Gson instance
 * from Utils, passes the text to Utils.compress, and writes the byte count followed by the byte
 * array. CREATOR reverses those steps in the same order. Both directions log timings and sizes at
 * debug level under TAG.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class CatalogDisplayMetadata implements Parcelable {


  private static final String TAG = "CatalogDisplayMetadata";
  /**
   * Boxed Integer, so a value that was never set stays null instead of defaulting to 0, both after
   * construction and after parsing JSON that lacks the key.
   */
  protected Integer numberOfColumns;
  protected Integer numberOfRows;
  protected String optimizedForPackage;
  protected String verticalScroll;
  protected String horizontalScroll;

  /**
   * Sets all five fields from the arguments; the delegated no-arg constructor has an empty body,
   * so it adds nothing to the result.
   */
  public CatalogDisplayMetadata(Integer numberOfColumns, Integer numberOfRows,
                                String optimizedForPackage, String verticalScroll, String horizontalScroll) {
    this();
    this.numberOfColumns = numberOfColumns;
    this.numberOfRows = numberOfRows;
    this.optimizedForPackage = optimizedForPackage;
    this.verticalScroll = verticalScroll;
    this.horizontalScroll = horizontalScroll;
  }

  /**
   * Gson uses this empty constructor to create the instance in createFromParcel and then fills its
   * fields from the JSON.
   */
  public CatalogDisplayMetadata() {

  }

  public Integer getNumberOfColumns() {
    return this.numberOfColumns;
  }

  public void setNumberOfColumns(Integer numberOfColumns) {
    this.numberOfColumns = numberOfColumns;
  }

  public Integer getNumberOfRows() {
    return this.numberOfRows;
  }

  public void setNumberOfRows(Integer numberOfRows) {
    this.numberOfRows = numberOfRows;
  }

  public String getOptimizedForPackage() {
    return this.optimizedForPackage;
  }

  public void setOptimizedForPackage(String optimizedForPackage) {
    this.optimizedForPackage = optimizedForPackage;
  }

  public String getVerticalScroll() {
    return this.verticalScroll;
  }

  public void setVerticalScroll(String verticalScroll) {
    this.verticalScroll = verticalScroll;
  }

  public String getHorizontalScroll() {
    return this.horizontalScroll;
  }

  public void setHorizontalScroll(String horizontalScroll) {
    this.horizontalScroll = horizontalScroll;
  }

  @Override
  public String toString() {
    return "CatalogDisplayMetadata [numberOfColumns=" + numberOfColumns + ", numberOfRows="
        + numberOfRows + ", optimizedForPackage=" + optimizedForPackage + ", verticalScroll="
        + verticalScroll + ", horizontalScroll=" + horizontalScroll + "]";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    long start = System.currentTimeMillis();

    try {
      // Both directions use Utils.getGsonObject, so any change to that instance's configuration
      // affects the writer and the reader alike.
      String json = Utils.getGsonObject().toJson(this);
      byte[] compressed = Utils.compress(json);
      // The length goes in first so the reader can allocate a buffer of exactly that size, because
      // Parcel.readByteArray(byte[]) requires the stored array to match. For example, 300
      // compressed bytes produce the int 300 followed by a 300-byte array, which carries its own
      // length as well.
      dest.writeInt(compressed.length);
      dest.writeByteArray(compressed);
      long end = System.currentTimeMillis();
      // json.length() counts the characters of the JSON string, not bytes, so size and
      // compressedSize are reported in different units.
      Log.d(TAG, " MEASURE_TIME Total write time " + (end - start) + " size:" + json.length() + " compressedSize:" + compressed.length);

    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public int describeContents() {
    // Returning 0 declares that the contents include no file descriptors.
    return 0;
  }

  public static final Parcelable.Creator<CatalogDisplayMetadata> CREATOR = new Creator<CatalogDisplayMetadata>() {
    @Override
    public CatalogDisplayMetadata[] newArray(int size) {
      return new CatalogDisplayMetadata[size];
    }

    @Override
    public CatalogDisplayMetadata createFromParcel(Parcel source) {
      long start = System.currentTimeMillis();
      // readInt and readByteArray sit outside the try, so a short parcel or a length mismatch
      // throws to the caller instead of producing null.
      int byteSize = source.readInt();
      byte[] compressed = new byte[byteSize];
      source.readByteArray(compressed);
      try {
        // Any exception from decompression or Gson parsing, checked or unchecked, is caught below
        // and becomes a null return.
        String decompressed = Utils.decompress(compressed);
        Log.d(TAG, " MEASURE_TIME Received bytes "+byteSize+" json size:" + decompressed.length());
        CatalogDisplayMetadata catalogDisplayMetadata = Utils.getGsonObject().fromJson(decompressed, CatalogDisplayMetadata.class);
        long end = System.currentTimeMillis();
        Log.d(TAG, " Gson Json string size:" + decompressed.length());
        // end is taken after parsing, so the logged read time covers the reading, decompression
        // and parsing steps plus the first log call.
        Log.d(TAG, " MEASURE_TIME Total read time " + (end - start));

        return catalogDisplayMetadata;
      } catch (Exception e) {

        e.printStackTrace();
      }
      return null;
    }
  };
}

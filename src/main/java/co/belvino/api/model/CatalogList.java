/*
 * Wraps a list of catalogs and a list of links, and parcels the pair as one compressed JSON blob.
 * writeToParcel applies the Gson instance from Utils, then Utils.compress, then writes the length
 * and the bytes; CREATOR reads the length, fills a buffer, decompresses and parses. Debug logs
 * under TAG record sizes and elapsed times.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;

public class CatalogList implements Parcelable {


  private static final String TAG = "CatalogList";
  /**
   * Whole Catalog objects are embedded in this object's JSON, so a long list produces one large
   * parcel entry rather than one entry per catalog.
   */
  protected List<Catalog> catalogs;
  protected List<Link> links;

  /**
   * Stores both list references directly, without copying.
   */
  public CatalogList(List<Catalog> catalogs,
                                List<Link> links) {
    this();
    this.catalogs = catalogs;
    this.links = links;
  }

  public CatalogList() {

  }

  public List<Catalog> getCatalogs() {
    return this.catalogs;
  }

  public void setCatalogs(List<Catalog> catalogs) {
    this.catalogs = catalogs;
  }

  public List<Link> getLinks() {
    return this.links;
  }

  public void setLinks(List<Link> links) {
    this.links = links;
  }

  @Override
  public String toString() {
    return "CatalogList [catalogs=" + catalogs + ", links=" + links + "]";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    long start = System.currentTimeMillis();

    try {
      String json = Utils.getGsonObject().toJson(this);
      // The full JSON is compressed in one call, so the catalogs and the links travel together in
      // a single byte array.
      byte[] compressed = Utils.compress(json);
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

  public static final Parcelable.Creator<CatalogList> CREATOR = new Creator<CatalogList>() {
    @Override
    public CatalogList[] newArray(int size) {
      return new CatalogList[size];
    }

    @Override
    public CatalogList createFromParcel(Parcel source) {
      long start = System.currentTimeMillis();
      int byteSize = source.readInt();
      byte[] compressed = new byte[byteSize];
      // The buffer holds exactly byteSize bytes, and readByteArray rejects a stored array of any
      // other length.
      source.readByteArray(compressed);
      try {
        String decompressed = Utils.decompress(compressed);
        Log.d(TAG, " MEASURE_TIME Received bytes "+byteSize+" json size:" + decompressed.length());
        CatalogList catalogList = Utils.getGsonObject().fromJson(decompressed, CatalogList.class);
        long end = System.currentTimeMillis();
        Log.d(TAG, " Gson Json string size:" + decompressed.length());
        Log.d(TAG, " MEASURE_TIME Total read time " + (end - start));

        return catalogList;
      } catch (Exception e) {

        e.printStackTrace();
      }
      // Reached only after an exception inside the try: the stack trace has been printed, and the
      // caller gets null.
      return null;
    }
  };
}

/*
 * Carries three string identifiers and passes them between Android components as a Parcelable. The
 * object is written as compressed JSON: toJson, then Utils.compress, then a length int and the
 * bytes. CREATOR reads them in the same order before decompressing and parsing. A failure during
 * decompression or parsing leaves the reader with null.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class SessionKeysRequest implements Parcelable {

  private static final String TAG = "SessionKeysRequest";

  protected String mid;

  protected String tid;

  protected String systemTraceAuditNumber;

  /**
   * @param mid, merchant ID value. @param tid, terminal Id value.
   *             @param systemTraceAuditNumber
   */
  public SessionKeysRequest(String mid, String tid, String systemTraceAuditNumber) {
    super();
    this.mid = mid;
    this.tid = tid;
    this.systemTraceAuditNumber = systemTraceAuditNumber;
  }

  public SessionKeysRequest() {
    super();
  }

  public String getMid() {
    return mid;
  }

  public void setMid(String mid) {
    this.mid = mid;
  }

  public String getTid() {
    return tid;
  }

  public void setTid(String tid) {
    this.tid = tid;
  }

  public String getSystemTraceAuditNumber() {
    return systemTraceAuditNumber;
  }

  public void setSystemTraceAuditNumber(String systemTraceAuditNumber) {
    this.systemTraceAuditNumber = systemTraceAuditNumber;
  }

  @Override
  public String toString() {
    // All three values are printed as they are, with null shown for any unset one.
    return "SessionKeysRequest [mid=" + mid + ", tid=" + tid + ", systemTraceAuditNumber="
        + systemTraceAuditNumber + "]";
  }

  public static final Creator<SessionKeysRequest> CREATOR = new Creator<SessionKeysRequest>() {
    @Override
    public SessionKeysRequest[] newArray(int size) {
      return new SessionKeysRequest[size];
    }

    @Override
    public SessionKeysRequest createFromParcel(Parcel source) {
      long st = System.currentTimeMillis();
      // Read first to size the buffer; it has to match the stored array length exactly or Parcel
      // throws outside the try.
      int len = source.readInt();
      byte[] data = new byte[len];
      source.readByteArray(data);
      try {
        String json = Utils.decompress(data);
        Log.d(TAG, " MEASURE_TIME Received bytes " + len + " json size:" + json.length());
        SessionKeysRequest res = Utils.getGsonObject().fromJson(json, SessionKeysRequest.class);
        Log.d(TAG, " Gson Json string size:" + json.length());
        long et = System.currentTimeMillis();
        Log.d(TAG, " MEASURE_TIME Total read time " + (et - st));
        return res;
      } catch (Exception e) {
        e.printStackTrace();
      }
      return null;
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    long st = System.currentTimeMillis();
    try {
      // The JSON covers all three fields; the length int written next must precede the bytes to
      // match createFromParcel.
      String json = Utils.getGsonObject().toJson(this);
      byte[] compressedJson = Utils.compress(json);
      dest.writeInt(compressedJson.length);
      dest.writeByteArray(compressedJson);
      long et = System.currentTimeMillis();
      Log.d(TAG, " MEASURE_TIME Total write time " + (et - st)
          + " size:" + json.length() + " compressedSize:" + compressedJson.length);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

}

/*
 * Holds the money fields of a transaction: transaction, order, tip and cashback amounts as Long, a
 * currency string and a no-tip flag. It parcels itself like the other models. writeToParcel
 * converts to JSON with the Gson object from Utils, compresses it and writes the length then the
 * bytes, and CREATOR reads them back in that order, returning null if decompression or parsing
 * fails.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class TransactionAmounts implements Parcelable {
  private static final String TAG = "TransactionAmounts";
  /**
   * Every field is a nullable wrapper. No relation between the amounts is computed or checked
   * here, so transactionAmount is not derived from order, tip and cashback, and a Long getter's
   * null result throws when unboxed to long.
   */
  protected Boolean customerOptedNoTip;
  protected Long transactionAmount;
  protected Long orderAmount;
  protected Long tipAmount;
  protected Long cashbackAmount;
  /**
   * Free-form string with no validation; whatever is set is carried as-is through the parcel JSON.
   */
  protected String currency;

  public TransactionAmounts() {
  }

  public TransactionAmounts(Boolean customerOptedNoTip, Long transactionAmount, Long orderAmount, Long tipAmount, Long cashbackAmount, String currency) {
    this.customerOptedNoTip = customerOptedNoTip;
    this.transactionAmount = transactionAmount;
    this.orderAmount = orderAmount;
    this.tipAmount = tipAmount;
    this.cashbackAmount = cashbackAmount;
    this.currency = currency;
  }

  public Boolean isCustomerOptedNoTip() {
    return customerOptedNoTip;
  }

  public void setCustomerOptedNoTip(Boolean customerOptedNoTip) {
    this.customerOptedNoTip = customerOptedNoTip;
  }

  public Long getTransactionAmount() {
    return transactionAmount;
  }

  public void setTransactionAmount(Long transactionAmount) {
    this.transactionAmount = transactionAmount;
  }

  public Long getOrderAmount() {
    return orderAmount;
  }

  public void setOrderAmount(Long orderAmount) {
    this.orderAmount = orderAmount;
  }

  public Long getTipAmount() {
    return tipAmount;
  }

  public void setTipAmount(Long tipAmount) {
    this.tipAmount = tipAmount;
  }

  public Long getCashbackAmount() {
    return cashbackAmount;
  }

  public void setCashbackAmount(Long cashbackAmount) {
    this.cashbackAmount = cashbackAmount;
  }

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  @Override
  public String toString() {
    // Prints every field as stored, nulls included, with no masking or currency formatting.
    return "TransactionAmounts [customerOptedNoTip=" + customerOptedNoTip
      + ", transactionAmount=" + transactionAmount + ", orderAmount="
      + orderAmount + ", tipAmount=" + tipAmount + ", cashbackAmount="
      + cashbackAmount + ", currency=" + currency + "]";
  }

  public static final Creator<TransactionAmounts> CREATOR
    = new Creator<TransactionAmounts>() {
    public TransactionAmounts createFromParcel(Parcel in) {
      long start = System.currentTimeMillis();
      // Reads the compressed length first, then sizes the array to it, because readByteArray
      // expects an array of exactly the stored length.
      int sz = in.readInt();
      byte[] cData = new byte[sz];
      in.readByteArray(cData);
      try {
        String json = Utils.decompress(cData);
        Log.d(TAG, " MEASURE_TIME Received bytes " + sz + " json size:" + json.length());
        TransactionAmounts transactionAmounts = Utils.getGsonObject().fromJson(json,
          TransactionAmounts.class);
        Log.d(TAG, " Gson Json string size:" + json.length());
        Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
        return transactionAmounts;
      } catch (Exception e) {
        e.printStackTrace();
      }
      return null;
    }

    // Creator requirement for typed arrays; every slot starts null.
    public TransactionAmounts[] newArray(int size) {
      return new TransactionAmounts[size];
    }
  };

  @Override
  public int describeContents() {
    // Zero, as the parcel holds only an int and a byte array.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    long start = System.currentTimeMillis();
    try {
      // Serializes the whole object to JSON, then compresses it. Field order in the JSON is left
      // to Gson.
      String json = Utils.getGsonObject().toJson(this);
      byte[] cData = Utils.compress(json);
      // The length goes before the bytes so the reader can allocate the exact array size.
      dest.writeInt(cData.length);
      dest.writeByteArray(cData);
      Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start) + " size:" + json.length() + " compressedSize:" + cData.length);

    } catch (IOException e) {
      // The caught IOException can only come from Utils.compress, before any write, so on that
      // failure dest holds nothing for this object.
      e.printStackTrace();
    }
  }
}

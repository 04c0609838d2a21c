/*
 * Holds a map of challenge questions, an activation token and three name and address strings, and
 * moves them through Android parcels as one compressed JSON blob. writeToParcel serializes the
 * whole object with the mapper from Utils, compresses it and writes a byte count followed by the
 * bytes. CREATOR.createFromParcel reads the same two items in that order, decompresses them and
 * parses the JSON back into a new instance. Encoding or decoding failures are printed, not thrown,
 * and on the read side they yield null.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.Map;

public class DiscoveredBusiness implements Parcelable {

   private static final String TAG = "DiscoveredBusiness";

   /**
    * Any field may be null, since the no-arg constructor sets nothing. The getter and setter hand
    * out and keep this exact map reference, so a change made through the returned map changes this
    * object too.
    */
   protected Map<String, String> challengeQuestions;
   protected String activationToken;
   protected String businessName;
   protected String storeName;
   protected String storeAddress;

   /**
    * Stores each argument as given, without null checks or copying; the map is kept by reference.
    */
   public DiscoveredBusiness(Map<String, String> challengeQuestions,
                             String activationToken,
                             String businessName,
                             String storeName,
                             String storeAddress) {
      this();
      this.challengeQuestions = challengeQuestions;
      this.activationToken = activationToken;
      this.businessName = businessName;
      this.storeName = storeName;
      this.storeAddress = storeAddress;
   }

   public DiscoveredBusiness() {
      super();
   }

   public Map<String, String> getChallengeQuestions() {
      return this.challengeQuestions;
   }

   public void setChallengeQuestions(Map<String, String> challengeQuestions) {
      this.challengeQuestions = challengeQuestions;
   }

   public String getActivationToken() {
      return this.activationToken;
   }

   public void setActivationToken(String activationToken) {
      this.activationToken = activationToken;
   }

   public String getBusinessName() {
      return this.businessName;
   }

   public void setBusinessName(String businessName) {
      this.businessName = businessName;
   }

   public String getStoreName() {
      return this.storeName;
   }

   public void setStoreName(String storeName) {
      this.storeName = storeName;
   }

   public String getStoreAddress() {
      return this.storeAddress;
   }

   public void setStoreAddress(String storeAddress) {
      this.storeAddress = storeAddress;
   }

   public String toString() {
      return "DiscoveredBusiness [challengeQuestions=" + challengeQuestions
         + ", activationToken=" + activationToken + ", businessName="
         + businessName + ", storeName=" + storeName + ", storeAddress="
         + storeAddress + "]";
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) 
   {
      long startTime = System.currentTimeMillis();
      try 
      {
         // The map and all four strings go into this single JSON string; none of them is written
         // to the parcel separately.
         String gsonObj = Utils.getGsonObject().toJson(this);
         byte[] compressedGsonObj= Utils.compress(gsonObj);
         // Written ahead of the bytes so the reader can size its array first; readByteArray
         // rejects an array of any other length. If compress throws IOException, nothing is
         // written to dest.
         dest.writeInt(compressedGsonObj.length);
         dest.writeByteArray(compressedGsonObj);
         // Logs milliseconds and both sizes; size is the JSON length in characters and
         // compressedSize is in bytes, so 900 characters packed to 300 bytes logs size:900
         // compressedSize:300.
         String message = " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) 
                          + " size:"+ gsonObj.length() 
                          + " compressedSize:"+ compressedGsonObj.length;
         
         Log.d(TAG, message);
      } catch (IOException e) 
      {
         e.printStackTrace();
      }
   }
   
   public static final Parcelable.Creator<DiscoveredBusiness> 
          CREATOR = new Parcelable.Creator<DiscoveredBusiness>() {

      public DiscoveredBusiness[] newArray(int size) {
         return new DiscoveredBusiness[size];
      }

      public DiscoveredBusiness createFromParcel(Parcel in) 
      {
         long startTime 				 = System.currentTimeMillis();
         int compressedBytesize         = in.readInt();
         // The array length comes from the count written first; reading in any other order would
         // misread the data.
         byte[] compressedData 			 = new byte[compressedBytesize];
         
         in.readByteArray(compressedData);
         
         try 
         {
            String gsonObj = Utils.decompress(compressedData);
            String message = " MEASURE_TIME Received bytes " + compressedBytesize 
                    + " json size:"+ gsonObj.length();
            Log.d(TAG, message);
            DiscoveredBusiness result 
                        = Utils.getGsonObject().fromJson(gsonObj,
                                                         DiscoveredBusiness.class);
            
            Log.d(TAG, " Gson Json string size:"+ gsonObj.length());
            Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
            return result;
         } catch (Exception e) 
         {
            e.printStackTrace();
         }
         // Reached after decompression or parsing throws; the exception is only printed and the
         // caller receives null.
         return null;
      }
   };
}

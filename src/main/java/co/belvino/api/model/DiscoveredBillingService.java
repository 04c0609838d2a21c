/*
 * Carries a single DiscoveredEndpoint between Android components by flattening the object to JSON,
 * compressing it and storing the result in a Parcel. writeToParcel and CREATOR.createFromParcel
 * are a pair that must agree on one layout: an int byte count, then the compressed bytes. Errors
 * while encoding or decoding are printed and swallowed rather than thrown.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class DiscoveredBillingService implements Parcelable {
   private static final String TAG = "DiscoveredBillingService";
   
   protected DiscoveredEndpoint endPoint;

   public DiscoveredBillingService(DiscoveredEndpoint endPoint) {
      this();
      this.endPoint = endPoint;
   }
   
   public DiscoveredBillingService() {
      super();
   }

   public DiscoveredEndpoint getEndPoint() {
      return this.endPoint;
   }

   public void setEndPoint(DiscoveredEndpoint endPoint) {
      this.endPoint = endPoint;
   }

   public String toString() {
      return "DiscoveredBillingService [endPoint=" + endPoint
         + "]";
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
         // The mapper is given the whole object, so endPoint is nested inside this one string
         // rather than parcelled on its own.
         String gsonObj = Utils.getGsonObject().toJson(this);
         byte[] compressedGsonObj= Utils.compress(gsonObj);
         dest.writeInt(compressedGsonObj.length);
         dest.writeByteArray(compressedGsonObj);
         // Time is in milliseconds; size counts JSON characters while compressedSize counts bytes,
         // so a 400-character string packed to 150 bytes logs size:400 compressedSize:150.
         String message = " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) 
                          + " size:"+ gsonObj.length() 
                          + " compressedSize:"+ compressedGsonObj.length;
         
         Log.d(TAG, message);
      } catch (IOException e) 
      {
         e.printStackTrace();
      }
   }

   public static final Parcelable.Creator<DiscoveredBillingService>
      CREATOR = new Parcelable.Creator<DiscoveredBillingService>() {
   
      public DiscoveredBillingService[] newArray(int size) {
         return new DiscoveredBillingService[size];
      }

      public DiscoveredBillingService createFromParcel(Parcel in) {
         long startTime 				 = System.currentTimeMillis();
         // Read before the array is created because readByteArray only fills an array whose length
         // matches the stored count exactly.
         int compressedBytesize         = in.readInt();
         byte[] compressedData 			 = new byte[compressedBytesize];
         
         in.readByteArray(compressedData);
         
         try 
         {
            String gsonObj = Utils.decompress(compressedData);
            String message = " MEASURE_TIME Received bytes " + compressedBytesize 
                    + " json size:"+ gsonObj.length();
            Log.d(TAG, message);
            DiscoveredBillingService result 
                        = Utils.getGsonObject().fromJson(gsonObj,
                                                         DiscoveredBillingService.class);
            
            Log.d(TAG, " Gson Json string size:"+ gsonObj.length());
            Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
            return result;
         } catch (Exception e) 
         {
            e.printStackTrace();
         }
         // Any exception while decompressing or parsing ends here, so a caller unparcelling this
         // type must be ready for null.
         return null;
      }
   };
}

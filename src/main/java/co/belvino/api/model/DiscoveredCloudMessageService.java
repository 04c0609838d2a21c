/*
 * Wraps one DiscoveredEndpoint so it can pass through Android parcels as compressed JSON.
 * writeToParcel hands the whole object to the mapper from Utils, compresses the resulting string,
 * and writes the byte count ahead of the bytes. CREATOR.createFromParcel reads them back in that
 * order, decompresses the bytes and parses the JSON into a new instance, logging timings under
 * TAG. Exceptions on either side are printed; on the read side they produce null.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class DiscoveredCloudMessageService implements Parcelable 
{
   private static final String TAG = "DiscoveredCloudMessageService";

   /**
    * Starts as null after the no-arg constructor; it is not parcelled separately but rides inside
    * this object's JSON.
    */
   protected DiscoveredEndpoint endPoint;

   public DiscoveredCloudMessageService(DiscoveredEndpoint endPoint) 
   {
      this();
      this.endPoint = endPoint;
   }
   
   public DiscoveredCloudMessageService() 
   {super();}

   public DiscoveredEndpoint getEndPoint() 
   {
      return this.endPoint;
   }

   public void setEndPoint(DiscoveredEndpoint endPoint) 
   {  this.endPoint = endPoint; }

   public String toString() {
      return "DiscoveredCloudMessageService [endPoint=" + endPoint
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
         // Serializes this object as a whole, so the endpoint appears as a nested value in one
         // string.
         String gsonObj = Utils.getGsonObject().toJson(this);
         byte[] compressedGsonObj= Utils.compress(gsonObj);
         // Lets the reader allocate an array of exactly the written size, which readByteArray
         // requires. If compress throws IOException, dest gets nothing.
         dest.writeInt(compressedGsonObj.length);
         dest.writeByteArray(compressedGsonObj);
         // size counts characters of JSON and compressedSize counts bytes, so a 200-character
         // string packed to 90 bytes logs size:200 compressedSize:90.
         String message = " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) 
                          + " size:"+ gsonObj.length() 
                          + " compressedSize:"+ compressedGsonObj.length;
         
         Log.d(TAG, message);
      } catch (IOException e) 
      {
         e.printStackTrace();
      }
   }

   public static final Parcelable.Creator<DiscoveredCloudMessageService>
      CREATOR = new Parcelable.Creator<DiscoveredCloudMessageService>() {
   
      public DiscoveredCloudMessageService[] newArray(int size) {
         return new DiscoveredCloudMessageService[size];
      }

      public DiscoveredCloudMessageService createFromParcel(Parcel in) {
         long startTime 				 = System.currentTimeMillis();
         // Must be read before the bytes, mirroring the write order; a bad count fails outside the
         // try and is not converted to null.
         int compressedBytesize         = in.readInt();
         byte[] compressedData 			 = new byte[compressedBytesize];
         
         in.readByteArray(compressedData);
         
         try 
         {
            String gsonObj = Utils.decompress(compressedData);
            String message = " MEASURE_TIME Received bytes " + compressedBytesize 
                    + " json size:"+ gsonObj.length();
            Log.d(TAG, message);
            DiscoveredCloudMessageService result 
                        = Utils.getGsonObject().fromJson(gsonObj,
                                                         DiscoveredCloudMessageService.class);
            
            Log.d(TAG, " Gson Json string size:"+ gsonObj.length());
            Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
            return result;
         } catch (Exception e) 
         {
            e.printStackTrace();
         }
         // Any exception while decompressing or parsing leads here, so callers receive null.
         return null;
      }
   };
}

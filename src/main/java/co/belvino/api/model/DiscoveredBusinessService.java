/*
 * Pairs a DiscoveredEndpoint with a syncFrequency value and passes both through Android parcels as
 * compressed JSON. writeToParcel converts the whole object with the mapper from
 * Utils.getGsonObject(), compresses the string and writes its byte count and then the bytes.
 * CREATOR.createFromParcel must read in that same order, decompress the bytes and parse them back
 * into a fresh instance. Both sides log timings and sizes under TAG and print, rather than
 * rethrow, any failure.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class DiscoveredBusinessService implements Parcelable 
{
   private static final String TAG = "DiscoveredBusinessService";
   
   protected DiscoveredEndpoint endPoint;
   /**
    * Boxed, so it can be null, for example after the no-arg constructor; readers calling
    * getSyncFrequency must handle that before unboxing.
    */
   protected Integer syncFrequency;

   /**
    * Assigns both values as given, with no validation of the endpoint or of the frequency's sign
    * or range.
    */
   public DiscoveredBusinessService(DiscoveredEndpoint endPoint,
                                    Integer syncFrequency) {
      this();
      this.endPoint = endPoint;
      this.syncFrequency = syncFrequency;
   }
   
   public DiscoveredBusinessService() {}

   public DiscoveredEndpoint getEndPoint() 
   {
      return this.endPoint;
   }

   public void setEndPoint(DiscoveredEndpoint endPoint) {
      this.endPoint = endPoint;
   }

   public Integer getSyncFrequency() {
      return this.syncFrequency;
   }

   public void setSyncFrequency(Integer syncFrequency) {
      this.syncFrequency = syncFrequency;
   }

   public String toString() {
      return "DiscoveredBusinessService [endPoint=" + endPoint
         + ", syncFrequency=" + syncFrequency + "]";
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
         // endPoint and syncFrequency both end up in this one string, so the endpoint is not
         // parcelled on its own.
         String gsonObj = Utils.getGsonObject().toJson(this);
         byte[] compressedGsonObj= Utils.compress(gsonObj);
         // The count is needed because the reader must allocate an array of exactly this length
         // before readByteArray, which rejects a mismatch. A compress IOException leaves dest
         // untouched.
         dest.writeInt(compressedGsonObj.length);
         dest.writeByteArray(compressedGsonObj);
         // size is measured in JSON characters and compressedSize in bytes, so 300 characters
         // packed to 120 bytes logs size:300 compressedSize:120.
         String message = " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) 
                          + " size:"+ gsonObj.length() 
                          + " compressedSize:"+ compressedGsonObj.length;
         
         Log.d(TAG, message);
      } catch (IOException e) 
      {
         e.printStackTrace();
      }
   }

   public static final Parcelable.Creator<DiscoveredBusinessService>
      CREATOR = new Parcelable.Creator<DiscoveredBusinessService>() {
   
      public DiscoveredBusinessService[] newArray(int size) {
         return new DiscoveredBusinessService[size];
      }

      public DiscoveredBusinessService createFromParcel(Parcel in) {
         long startTime 				 = System.currentTimeMillis();
         // Paired with the writeInt in writeToParcel; the int must come off the parcel before the
         // byte array.
         int compressedBytesize         = in.readInt();
         byte[] compressedData 			 = new byte[compressedBytesize];
         
         in.readByteArray(compressedData);
         
         try 
         {
            String gsonObj = Utils.decompress(compressedData);
            String message = " MEASURE_TIME Received bytes " + compressedBytesize 
                    + " json size:"+ gsonObj.length();
            Log.d(TAG, message);
            DiscoveredBusinessService result 
                        = Utils.getGsonObject().fromJson(gsonObj,
                                                         DiscoveredBusinessService.class);
            
            Log.d(TAG, " Gson Json string size:"+ gsonObj.length());
            Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
            return result;
         } catch (Exception e) 
         {
            e.printStackTrace();
         }
         // Any exception in decompression or parsing lands here, so the result is null rather than
         // a partly built object.
         return null;
      }
   };
}

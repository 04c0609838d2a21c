/*
 * Keeps a DiscoveredEndpoint and a syncFrequency and moves them across Android parcels as one
 * compressed JSON payload. writeToParcel serializes the whole object via Utils.getGsonObject(),
 * compresses the string, and writes the byte count followed by the bytes. CREATOR.createFromParcel
 * reverses this in the same order: it reads the count, fills an array of that size, decompresses
 * it and parses the JSON into a new object. Failures are printed, not rethrown.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class DiscoveredCatalogService implements Parcelable 
{
   private static final String TAG = "DiscoveredCatalogService";

   protected DiscoveredEndpoint endPoint;
   /**
    * May be null, since the constructors allow it and nothing sets a default; unboxing it without
    * a check would throw NullPointerException.
    */
   protected Integer syncFrequency;

   /**
    * Takes both values as given, with no checks, so a null endpoint or frequency is accepted.
    */
   public DiscoveredCatalogService(DiscoveredEndpoint endPoint,
                                   Integer syncFrequency) {
      this();
      this.endPoint = endPoint;
      this.syncFrequency = syncFrequency;
   }
   
   public DiscoveredCatalogService() {
      super();
   }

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
      return "DiscoveredCatalogService [endPoint=" + endPoint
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
         // Both fields, the nested endpoint included, become one JSON string, so
         // DiscoveredEndpoint's own parcelling is not used here.
         String gsonObj = Utils.getGsonObject().toJson(this);
         byte[] compressedGsonObj= Utils.compress(gsonObj);
         // The reader needs this count to build a matching array, since readByteArray rejects a
         // length mismatch. If compress throws IOException, neither the count nor the bytes are
         // written.
         dest.writeInt(compressedGsonObj.length);
         dest.writeByteArray(compressedGsonObj);
         // Logs milliseconds plus sizes in different units: size is JSON characters and
         // compressedSize is bytes, so 250 characters packed to 110 bytes logs size:250
         // compressedSize:110.
         String message = " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) 
                          + " size:"+ gsonObj.length() 
                          + " compressedSize:"+ compressedGsonObj.length;
         
         Log.d(TAG, message);
      } catch (IOException e) 
      {
         e.printStackTrace();
      }
   }

   public static final Parcelable.Creator<DiscoveredCatalogService>
      CREATOR = new Parcelable.Creator<DiscoveredCatalogService>() {
   
      public DiscoveredCatalogService[] newArray(int size) {
         return new DiscoveredCatalogService[size];
      }

      public DiscoveredCatalogService createFromParcel(Parcel in) {
         long startTime 				 = System.currentTimeMillis();
         // Order matters: this int was written before the bytes and has to be consumed first.
         int compressedBytesize         = in.readInt();
         byte[] compressedData 			 = new byte[compressedBytesize];
         
         in.readByteArray(compressedData);
         
         try 
         {
            String gsonObj = Utils.decompress(compressedData);
            String message = " MEASURE_TIME Received bytes " + compressedBytesize 
                    + " json size:"+ gsonObj.length();
            Log.d(TAG, message);
            DiscoveredCatalogService result 
                        = Utils.getGsonObject().fromJson(gsonObj,
                                                         DiscoveredCatalogService.class);
            
            Log.d(TAG, " Gson Json string size:"+ gsonObj.length());
            Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
            return result;
         } catch (Exception e) 
         {
            e.printStackTrace();
         }
         // Returned after any decompression or parsing exception, so callers must check for null.
         return null;
      }
   };
}

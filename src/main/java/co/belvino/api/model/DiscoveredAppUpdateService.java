/*
 * Holds one DiscoveredEndpoint and moves it across Android parcels as compressed JSON instead of
 * field by field. writeToParcel turns the whole object into a JSON string with the mapper from
 * Utils.getGsonObject(), compresses it, and writes an int length followed by the bytes.
 * CREATOR.createFromParcel reads those two items back in the same order, decompresses them and
 * rebuilds the object from the JSON. Both directions log elapsed milliseconds and sizes under TAG.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class DiscoveredAppUpdateService implements Parcelable 
{
   private static final String TAG                     = "DiscoveredAppUpdateService";
   
   /**
    * Gets no parcel write of its own here; it travels only inside the JSON produced for this whole
    * object.
    */
   protected DiscoveredEndpoint endPoint;

   public DiscoveredAppUpdateService(DiscoveredEndpoint endPoint) 
   {
      this();
      this.endPoint = endPoint;
   }
   
   public DiscoveredAppUpdateService() {}

   public DiscoveredEndpoint getEndPoint() 
   {
      return this.endPoint;
   }


   public void setEndPoint(DiscoveredEndpoint endPoint) 
   {
      this.endPoint = endPoint;
   }

   public String toString() {
      return "DiscoveredAppUpdateService [endPoint=" + endPoint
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
         String gsonObj = Utils.getGsonObject().toJson(this);
         byte[] compressedGsonObj= Utils.compress(gsonObj);
         // The separate length lets the reader allocate an array of exactly this size first,
         // because Parcel.readByteArray rejects a target array whose length differs from the
         // stored one. If compress throws IOException, nothing reaches dest and only the stack
         // trace is printed.
         dest.writeInt(compressedGsonObj.length);
         dest.writeByteArray(compressedGsonObj);
         String message = " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) 
                          + " size:"+ gsonObj.length() 
                          + " compressedSize:"+ compressedGsonObj.length;
         
         Log.d(TAG, message);
      } catch (IOException e) 
      {
         e.printStackTrace();
      }
   }

   public static final Parcelable.Creator<DiscoveredAppUpdateService> CREATOR 
          = new Parcelable.Creator<DiscoveredAppUpdateService>() 
   {
      public DiscoveredAppUpdateService[] newArray(int size) 
      {
         return new DiscoveredAppUpdateService[size];
      }

      public DiscoveredAppUpdateService createFromParcel(Parcel in) 
      {
         long startTime 				 = System.currentTimeMillis();
         // Must mirror writeToParcel: the int count first, then the bytes. A negative or corrupt
         // count fails here or at readByteArray, outside the try, so it is not turned into null.
         int compressedBytesize         = in.readInt();
         byte[] compressedData 			 = new byte[compressedBytesize];
         
         in.readByteArray(compressedData);
         
         try 
         {
            String gsonObj = Utils.decompress(compressedData);
            String message = " MEASURE_TIME Received bytes " + compressedBytesize 
                    + " json size:"+ gsonObj.length();
            Log.d(TAG, message);
            DiscoveredAppUpdateService result 
                        = Utils.getGsonObject().fromJson(gsonObj,
                                                         DiscoveredAppUpdateService.class);
            
            Log.d(TAG, " Gson Json string size:"+ gsonObj.length());
            Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
            return result;
         } catch (Exception e) 
         {
            e.printStackTrace();
         }
         // Reached when decompression or JSON parsing throws, so callers get null instead of an
         // instance.
         return null;
      }
   };
}

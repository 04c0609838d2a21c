/*
 * Wraps a single DiscoveredEndpoint and moves it through Android parcels as a compressed JSON
 * string. writeToParcel serializes the whole object with the mapper from Utils.getGsonObject(),
 * compresses it, and writes an int byte count followed by the bytes. CREATOR.createFromParcel
 * reads the count, fills an array of that exact size, decompresses it and parses the JSON into a
 * new instance. Both directions log timing under TAG and print any exception instead of throwing
 * it.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class DiscoveredEmailService implements Parcelable 
{
   private static final String TAG = "DiscoveredEmailService";
   
   /**
    * Null until a constructor or setter supplies it; it reaches the parcel only as part of this
    * object's JSON.
    */
   protected DiscoveredEndpoint endPoint;

   public DiscoveredEmailService(DiscoveredEndpoint endPoint) 
   {
      this();
      this.endPoint = endPoint;
   }
   
   public DiscoveredEmailService() {}

   public DiscoveredEndpoint getEndPoint() 
   { return this.endPoint; }


   public void setEndPoint(DiscoveredEndpoint endPoint) 
   {  this.endPoint = endPoint;  }

   public String toString() 
   {  return "DiscoveredEmailService [endPoint=" + endPoint   + "]";  }

   @Override
   public int describeContents() {  return 0; }

   @Override
   public void writeToParcel(Parcel dest, int flags) 
   {
      long startTime = System.currentTimeMillis();
      try 
      {
         String gsonObj = Utils.getGsonObject().toJson(this);
         byte[] compressedGsonObj= Utils.compress(gsonObj);
         // The reader sizes its array from this count before calling readByteArray, which rejects
         // a different length. A compress IOException means nothing is written.
         dest.writeInt(compressedGsonObj.length);
         dest.writeByteArray(compressedGsonObj);
         // Time is in milliseconds; size is JSON characters and compressedSize is bytes, so 180
         // characters packed to 80 bytes logs size:180 compressedSize:80.
         String message = " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) 
                          + " size:"+ gsonObj.length() 
                          + " compressedSize:"+ compressedGsonObj.length;
         
         Log.d(TAG, message);
      } catch (IOException e) 
      {
         e.printStackTrace();
      }
   }

   public static final Parcelable.Creator<DiscoveredEmailService> CREATOR 
          = new Parcelable.Creator<DiscoveredEmailService>() 
   {
      public DiscoveredEmailService[] newArray(int size) 
      {
         return new DiscoveredEmailService[size];
      }

      public DiscoveredEmailService createFromParcel(Parcel in) 
      {
         long startTime 				 = System.currentTimeMillis();
         // Read first to match the write order; the array built from it must match the stored
         // length exactly.
         int compressedBytesize         = in.readInt();
         byte[] compressedData 			 = new byte[compressedBytesize];
         
         in.readByteArray(compressedData);
         
         try 
         {
            String gsonObj = Utils.decompress(compressedData);
            String message = " MEASURE_TIME Received bytes " + compressedBytesize 
                    + " json size:"+ gsonObj.length();
            Log.d(TAG, message);
            DiscoveredEmailService result 
                        = Utils.getGsonObject().fromJson(gsonObj,
                                                         DiscoveredEmailService.class);
            
            Log.d(TAG, " Gson Json string size:"+ gsonObj.length());
            Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
            return result;
         } catch (Exception e) 
         {
            e.printStackTrace();
         }
         // Reached when decompression or parsing throws; the caller then gets null.
         return null;
      }
   };
}

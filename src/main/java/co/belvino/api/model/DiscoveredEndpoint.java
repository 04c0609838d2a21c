/*
 * Holds a connect timeout, a read timeout and an address, and is the value nested inside the
 * discovered service classes in this package. Like them, it moves through Android parcels as
 * compressed JSON: writeToParcel serializes the whole object with the mapper from Utils,
 * compresses the string and writes a byte count followed by the bytes. CREATOR.createFromParcel
 * reads that count, fills an array of the same size, decompresses it and parses the JSON into a
 * new instance. Failures are printed, and on the read side they produce null.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class DiscoveredEndpoint implements Parcelable 
{
   private static final String TAG = "DiscoveredEndpoint";
   
   /**
    * Both timeouts are boxed and may be null; nothing here sets defaults or checks ranges, so any
    * integer, including zero or a negative value, is stored as given.
    */
   protected Integer httpConnectTimeout;
   protected Integer httpReadTimeout;
   protected String address;

   /**
    * Assigns all three values unchanged; no check is made on the timeouts or on the address
    * string.
    */
   public DiscoveredEndpoint(Integer httpConnectTimeout, Integer httpReadTimeout,
                             String address) {
      this();
      this.httpConnectTimeout = httpConnectTimeout;
      this.httpReadTimeout = httpReadTimeout;
      this.address = address;
   }

   public DiscoveredEndpoint() {}

   public Integer getHttpConnectTimeout() 
   {
      return this.httpConnectTimeout;
   }

   public void setHttpConnectTimeout(Integer httpConnectTimeout) 
   {
      this.httpConnectTimeout = httpConnectTimeout;
   }

   public Integer getHttpReadTimeout() 
   {
      return this.httpReadTimeout;
   }

   public void setHttpReadTimeout(Integer httpReadTimeout) 
   {
      this.httpReadTimeout = httpReadTimeout;
   }

   public String getAddress() 
   {
      return this.address;
   }

   public void setAddress(String address) 
   {
      this.address = address;
   }

   public String toString() 
   {
      return "DiscoveredEndpoint [httpConnectTimeout=" + httpConnectTimeout
         + ", httpReadTimeout=" + httpReadTimeout + ", address=" + address + "]";
   }

   @Override
   public int describeContents() 
   {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) 
   {
      long startTime = System.currentTimeMillis();
      try 
      {
         // Used when an endpoint is parcelled by itself; when it sits inside a service object, it
         // is serialized as part of that object's JSON instead of through this method.
         String gsonObj = Utils.getGsonObject().toJson(this);
         byte[] compressedGsonObj= Utils.compress(gsonObj);
         // Written first so the reader can allocate a matching array, since readByteArray rejects
         // a length mismatch. If compress throws IOException, nothing reaches dest.
         dest.writeInt(compressedGsonObj.length);
         dest.writeByteArray(compressedGsonObj);
         // size counts JSON characters and compressedSize counts bytes, so a 120-character string
         // packed to 70 bytes logs size:120 compressedSize:70.
         String message = " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) 
                          + " size:"+ gsonObj.length() 
                          + " compressedSize:"+ compressedGsonObj.length;
         
         Log.d(TAG, message);
      } catch (IOException e) 
      {
         e.printStackTrace();
      }
   }

   public static final Parcelable.Creator<DiscoveredEndpoint>
      CREATOR = new Parcelable.Creator<DiscoveredEndpoint>() {
   
      public DiscoveredEndpoint[] newArray(int size) 
      {
         return new DiscoveredEndpoint[size];
      }

      public DiscoveredEndpoint createFromParcel(Parcel in) 
      {
         long startTime 				 = System.currentTimeMillis();
         // Consumed before the bytes, in the same order writeToParcel used; a corrupt count fails
         // here, outside the try.
         int compressedBytesize         = in.readInt();
         byte[] compressedData 			 = new byte[compressedBytesize];
         
         in.readByteArray(compressedData);
         
         try 
         {
            String gsonObj = Utils.decompress(compressedData);
            String message = " MEASURE_TIME Received bytes " + compressedBytesize 
                    + " json size:"+ gsonObj.length();
            Log.d(TAG, message);
            DiscoveredEndpoint result 
                        = Utils.getGsonObject().fromJson(gsonObj,
                                                    		   DiscoveredEndpoint.class);
            
            Log.d(TAG, " Gson Json string size:"+ gsonObj.length());
            Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
            return result;
         } catch (Exception e) 
         {
            e.printStackTrace();
         }
         // Any exception from decompression or parsing ends here, so callers receive null instead
         // of an endpoint.
         return null;
      }
   };
}

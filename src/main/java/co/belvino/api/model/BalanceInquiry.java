/*
 * Holds a balance inquiry's client context, funding source, processor options and processor
 * response as plain mutable fields, and moves them across Android Parcels as one compressed JSON
 * blob. writeToParcel serializes the whole object with the serializer from Utils.getGsonObject(),
 * compresses the string with Utils.compress and writes the byte count followed by the bytes.
 * CREATOR reverses those steps in the same order. The nested objects travel inside that JSON
 * string rather than being parceled separately.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.Map;

public class BalanceInquiry implements Parcelable {

    private static final String TAG = BalanceInquiry.class.getSimpleName();

    protected ClientContext context;
    protected FundingSource fundingSource;
    protected Map<String, String> processorOptions;
    protected ProcessorResponse processorResponse;

    /**
     * Stores each argument by reference, so a caller who later mutates the passed map or objects
     * also changes this inquiry.
     */
    public BalanceInquiry(ClientContext context, FundingSource fundingSource,
                          Map<String, String> processorOptions,
                          ProcessorResponse processorResponse) {
        this();
        this.context = context;
        this.fundingSource = fundingSource;
        this.processorOptions = processorOptions;
        this.processorResponse = processorResponse;
    }

    public BalanceInquiry() {
        super();
    }

    public ClientContext getContext() {
        return context;
    }

    public void setContext(ClientContext context) {
        this.context = context;
    }

    public FundingSource getFundingSource() {
        return fundingSource;
    }

    public void setFundingSource(FundingSource fundingSource) {
        this.fundingSource = fundingSource;
    }

    public Map<String, String> getProcessorOptions() {
        return processorOptions;
    }

    public void setProcessorOptions(Map<String, String> processorOptions) {
        this.processorOptions = processorOptions;
    }

    public ProcessorResponse getProcessorResponse() {
        return processorResponse;
    }

    public void setProcessorResponse(ProcessorResponse processorResponse) {
        this.processorResponse = processorResponse;
    }

    @Override
    public String toString() {
        return "BalanceInquiry [context=" + context + ", fundingSource="
                + fundingSource + ", processorOptions=" + processorOptions
                + ", processorResponse=" + processorResponse + "]";
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // readStartTime marks when the write begins, so the debug log below can report the elapsed
        // milliseconds.
        long readStartTime = System.currentTimeMillis();
        try {
            String json = Utils.getGsonObject().toJson(this);
            byte[] data = Utils.compress(json);
            // The length goes first so that createFromParcel can allocate an array of exactly this
            // size before readByteArray fills it. The reader and writer must keep this
            // int-then-bytes order.
            dest.writeInt(data.length);
            dest.writeByteArray(data);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - readStartTime) +
                    " size:" + json.length() + " compressedSize:" + data.length);
        } catch (IOException e) {
            // Only Utils.compress here declares IOException, and it runs before anything is
            // written. When it throws, the exception is printed and dest is left unchanged.
            e.printStackTrace();
        }
    }

    public static final Creator<BalanceInquiry> CREATOR = new Creator<BalanceInquiry>() {
        public BalanceInquiry[] newArray(int size) {
            return new BalanceInquiry[size];
        }

        public BalanceInquiry createFromParcel(Parcel source) {
            long readStartTime = System.currentTimeMillis();
            // Reads the count that writeToParcel wrote first, and sizes the buffer from it.
            int compressedBytes = source.readInt();
            byte[] data = new byte[compressedBytes];
            source.readByteArray(data);
            try {
                String jsonString = Utils.decompress(data);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedBytes + " json size:" + jsonString.length());
                BalanceInquiry balanceInquiry = Utils.getGsonObject().fromJson(jsonString, BalanceInquiry.class);
                Log.d(TAG, " Gson Json string size:" + jsonString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - readStartTime));
                return balanceInquiry;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when decompression or JSON parsing throws, so the caller receives null
            // instead of an exception.
            return null;
        }
    };
}

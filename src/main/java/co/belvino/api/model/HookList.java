/*
 * Holds a list of hooks and a list of links and carries them across an Android Parcel as
 * compressed JSON. writeToParcel turns the whole object into JSON with the shared serializer from
 * Utils, compresses it, and writes a length followed by the bytes. CREATOR reads them back in the
 * same order, decompresses them and rebuilds the object from the JSON. Both directions log elapsed
 * milliseconds and sizes.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;

public class HookList implements Parcelable {

	private static final String TAG = HookList.class.getSimpleName();

	protected List<Hook> hooks;
	protected List<Link> links;

	public HookList(List<Hook> hooks, List<Link> links) {
		this();
		this.hooks = hooks;
		this.links = links;
	}

	public HookList() {
	}

	public List<Hook> getHooks() {
		return this.hooks;
	}

	public void setHooks(List<Hook> hooks) {
		this.hooks = hooks;
	}

	public List<Link> getLinks() {
		return this.links;
	}

	public void setLinks(List<Link> links) {
		this.links = links;
	}

	public String toString() {
		return "HookList [hooks=" + this.hooks + ", links=" + this.links + "]";
	}

	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        // Start timestamp; the log line subtracts it from the current time to report the write
        // cost in milliseconds.
        long totalTime = System.currentTimeMillis();
        try {
            // The nested Hook and Link lists are written inside this one JSON text, so their own
            // Parcelable code is not called here.
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressedBytes = Utils.compress(json);
            // The length goes first so the reader can allocate an array of exactly that size,
            // which Parcel.readByteArray requires before it copies.
            dest.writeInt(compressedBytes.length);
            dest.writeByteArray(compressedBytes);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - totalTime) + " size:" + json.length()
                    + " compressedSize:" + compressedBytes.length);

        } catch (IOException e) {
            e.printStackTrace();
        }
	}

    public final static Parcelable.Creator<HookList> CREATOR = new Creator<HookList>() {
        public HookList createFromParcel(Parcel source) {
            long totalTimeRead = System.currentTimeMillis();
            int actualSize = source.readInt();
            byte[] compressedByte = new byte[actualSize];
            source.readByteArray(compressedByte);
            try {
                String json = Utils.decompress(compressedByte);
                Log.d(TAG, " MEASURE_TIME Received bytes " + actualSize + " json size:" +  json.length());
                HookList hookList = Utils.getGsonObject().fromJson(json, HookList.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - totalTimeRead));

                return hookList;

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reached only when decompression or JSON parsing throws, so callers receive null
            // rather than an exception.
            return null;
        }

        public HookList[] newArray(int size) {
            return new HookList[size];
        }
    };

}

/*
 * Collects the server time, one discovery object per backend service, and a list of revoked keys
 * into one Parcelable result. Parceling turns the entire graph into a single JSON string. The
 * nested service objects become part of that string, so their own writeToParcel and CREATOR are
 * not used on this path. The string is compressed through Utils and written after an int byte
 * count. CREATOR.createFromParcel reads the count, reads exactly that many bytes, decompresses
 * them and parses a new instance. toString renders every field and formats the server time as a
 * readable date.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class DiscoveredServices implements Parcelable {

    private static final String TAG = "DiscoveredServices";

    /**
     * Only toString formats this value. It does so by turning it into a Date, so the Calendar's
     * own time zone is not used there.
     */
    protected Calendar serverTime;
    protected DiscoveredAppUpdateService appUpdateService;
    protected DiscoveredBillingService billingService;
    protected DiscoveredBusinessService businessService;
    protected DiscoveredCatalogService catalogService;
    protected DiscoveredCloudMessageService cloudMessageService;
    protected DiscoveredEmailService emailService;
    /**
     * Every service field here may be null. toString prints "null" for an absent one, and the
     * constructor and setters do no checks.
     */
    protected DiscoveredMothershipService mothershipService;
    protected DiscoveredNotificationService notificationService;
    protected DiscoveredPaymentService paymentService;
    protected DiscoveredStatsService statsService;
    protected DiscoveredVirtualTerminalService vtService;
    /**
     * The getter returns this same list, not a copy, so callers that change it change this object
     * too.
     */
    protected List<String> revokedKeys;


    public DiscoveredServices() {
    }

    /**
     * Assigns every argument exactly as given, with no null checks or defensive copies. Lists and
     * nested objects stay shared with the caller.
     */
    public DiscoveredServices(Calendar serverTime, DiscoveredAppUpdateService appUpdateService, DiscoveredBillingService billingService,
                              DiscoveredBusinessService businessService, DiscoveredCatalogService catalogService,
                              DiscoveredCloudMessageService cloudMessageService, DiscoveredEmailService emailService,
                              DiscoveredMothershipService mothershipService, DiscoveredNotificationService notificationService,
                              DiscoveredPaymentService paymentService, DiscoveredStatsService statsService,
                              DiscoveredVirtualTerminalService vtService, List<String> revokedKeys) {
        this();
        this.serverTime = serverTime;
        this.appUpdateService = appUpdateService;
        this.billingService = billingService;
        this.businessService = businessService;
        this.catalogService = catalogService;
        this.cloudMessageService = cloudMessageService;
        this.emailService = emailService;
        this.mothershipService = mothershipService;
        this.notificationService = notificationService;
        this.paymentService = paymentService;
        this.statsService = statsService;
        this.vtService = vtService;
        this.revokedKeys = revokedKeys;
    }

    public Calendar getServerTime() {
        return serverTime;
    }

    public void setServerTime(Calendar serverTime) {
        this.serverTime = serverTime;
    }

    public DiscoveredAppUpdateService getAppUpdateService() {
        return appUpdateService;
    }

    public void setAppUpdateService(DiscoveredAppUpdateService appUpdateService) {
        this.appUpdateService = appUpdateService;
    }

    public DiscoveredBillingService getBillingService() {
        return billingService;
    }

    public void setBillingService(DiscoveredBillingService billingService) {
        this.billingService = billingService;
    }

    public DiscoveredBusinessService getBusinessService() {
        return businessService;
    }

    public void setBusinessService(DiscoveredBusinessService businessService) {
        this.businessService = businessService;
    }

    public DiscoveredCatalogService getCatalogService() {
        return catalogService;
    }

    public void setCatalogService(DiscoveredCatalogService catalogService) {
        this.catalogService = catalogService;
    }

    public DiscoveredCloudMessageService getCloudMessageService() {
        return cloudMessageService;
    }

    public void setCloudMessageService(DiscoveredCloudMessageService cloudMessageService) {
        this.cloudMessageService = cloudMessageService;
    }

    public DiscoveredEmailService getEmailService() {
        return emailService;
    }

    public void setEmailService(DiscoveredEmailService emailService) {
        this.emailService = emailService;
    }

    public DiscoveredMothershipService getMothershipService() {
        return mothershipService;
    }

    public void setMothershipService(DiscoveredMothershipService mothershipService) {
        this.mothershipService = mothershipService;
    }

    public DiscoveredNotificationService getNotificationService() {
        return notificationService;
    }

    public void setNotificationService(DiscoveredNotificationService notificationService) {
        this.notificationService = notificationService;
    }

    public DiscoveredPaymentService getPaymentService() {
        return paymentService;
    }

    public void setPaymentService(DiscoveredPaymentService paymentService) {
        this.paymentService = paymentService;
    }

    public DiscoveredStatsService getStatsService() {
        return statsService;
    }

    public void setStatsService(DiscoveredStatsService statsService) {
        this.statsService = statsService;
    }

    public DiscoveredVirtualTerminalService getVtService() {
        return vtService;
    }

    public void setVtService(DiscoveredVirtualTerminalService vtService) {
        this.vtService = vtService;
    }

    public List<String> getRevokedKeys() {
        return revokedKeys;
    }

    public void setRevokedKeys(List<String> revokedKeys) {
        this.revokedKeys = revokedKeys;
    }

    @Override
    public String toString() {
        // A new formatter is created on each call, so calls from different threads never share one
        // formatter instance.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        // The pattern uses a 12-hour clock with an AM/PM marker, and the formatter applies the
        // default time zone and locale. For example, 14:05 is shown as 02:05 PM.
        return "DiscoveredServices [serverTime=" + (serverTime == null ? "null" : format.format(serverTime.getTime())) +
                ", appUpdateService=" + appUpdateService +
                ", billingService=" + billingService +
                ", businessService=" + businessService +
                ", catalogService=" + catalogService +
                ", cloudMessageService=" + cloudMessageService +
                ", emailService=" + emailService +
                ", mothershipService=" + mothershipService +
                ", notificationService=" + notificationService +
                ", paymentService=" + paymentService +
                ", statsService=" + statsService +
                ", vtService=" + vtService +
                ", revokedKeys=" + revokedKeys + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            // Nested service objects are written inline in this JSON. A change to one of their
            // fields alters this payload without any edit here.
            String jsonString = Utils.getGsonObject().toJson(this);
            byte[] compressedJsonStringBytes = Utils.compress(jsonString);
            // The reader uses this count to allocate an array of the exact stored length, which
            // readByteArray needs. For example, 2,000 compressed bytes go out as the int 2000
            // followed by those bytes.
            dest.writeInt(compressedJsonStringBytes.length);
            dest.writeByteArray(compressedJsonStringBytes);
            long endTimeMillis = System.currentTimeMillis();
            Log.d(TAG, " MEASURE_TIME Total write time " + (endTimeMillis - startTimeMillis) + " size:" + jsonString.length() +
                    " compressedSize:" + compressedJsonStringBytes.length);
        } catch (IOException e) {
            // If compression fails, only the trace is printed, and nothing is written to dest for
            // this object.
            e.printStackTrace();
        }
    }


    public static final Creator<DiscoveredServices> CREATOR = new Creator<DiscoveredServices>() {
        public DiscoveredServices[] newArray(int size) {
            return new DiscoveredServices[size];
        }

        public DiscoveredServices createFromParcel(Parcel source) {
            long startTimeMillis = System.currentTimeMillis();
            int compressedJsonStringBytesLength = source.readInt();
            // This sizing happens before the try. A negative count throws
            // NegativeArraySizeException to the caller instead of producing null.
            byte[] compressedJsonStringBytes = new byte[compressedJsonStringBytesLength];
            source.readByteArray(compressedJsonStringBytes);
            // Exceptions from decompression or parsing are caught below, and the method then
            // returns null.
            try {
                String jsonString = Utils.decompress(compressedJsonStringBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedJsonStringBytesLength + " json size:" + jsonString.length());
                // A single parse rebuilds the whole graph, including every nested service, the
                // Calendar and the key list.
                DiscoveredServices s = Utils.getGsonObject().fromJson(jsonString,
                        DiscoveredServices.class);
                Log.d(TAG, " Gson Json string size:" + jsonString.length());
                long endTimeMillis = System.currentTimeMillis();
                Log.d(TAG, " MEASURE_TIME Total read time " + (endTimeMillis - startTimeMillis));
                return s;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    };
}

/*
 * Models a recurring plan: whether automatic payments are allowed, timestamps for creation,
 * update, start, end and next occurrence, a maximum count, a frequency given as a count plus a
 * RecurringPlanInterval, a RecurringPlanStatus, a time zone string and several UUID identifiers.
 * The class holds this state and formats it, with no scheduling logic of its own. writeToParcel
 * turns the object into JSON with Utils.getGsonObject, compresses it, and writes the length and
 * then the bytes. CREATOR.createFromParcel reads the same sequence and parses it back, yielding
 * null when decompressing or parsing fails.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;

public class RecurringPlan implements Parcelable {

    /**
     * A boxed Boolean, so it has three states: true, false, and null when the value was never set
     * or was absent from the JSON.
     */
    protected Boolean allowAutomaticPayments;
    /**
     * All five Calendar fields may be null. toString prints them in the JVM default time zone
     * rather than in each Calendar's own zone.
     */
    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected Calendar startDate;
    protected Calendar endDate;
    protected Calendar nextDate;
    /**
     * Boxed Integers, so null is distinct from zero; nothing in this class checks their range.
     */
    protected Integer maxCount;
    protected Integer frequencyCount;
    protected RecurringPlanInterval frequencyInterval;
    protected RecurringPlanStatus status;
    protected String initiatedCustomerUserId;
    /**
     * A plain string; this class neither parses it nor applies it to any of the Calendar fields.
     */
    protected String timezone;
    /**
     * Four UUID identifiers, each nullable; toString prints them in UUID.toString form.
     */
    protected UUID recurringPlanId;
    protected UUID businessId;
    protected UUID storeId;
    protected UUID customerInvoiceTemplateId;

    private final static String TAG = "RecurringPlan";

    /**
     * Assigns each argument to the field of the same name. The Calendar arguments are stored as
     * given, so changing one afterward also changes this plan.
     */
    public RecurringPlan(
            Boolean allowAutomaticPayments,
            Calendar createdAt,
            Calendar updatedAt,
            Calendar startDate,
            Calendar endDate,
            Calendar nextDate,
            Integer maxCount,
            Integer frequencyCount,
            RecurringPlanInterval frequencyInterval,
            RecurringPlanStatus status,
            String initiatedCustomerUserId,
            String timezone,
            UUID recurringPlanId,
            UUID businessId,
            UUID storeId,
            UUID customerInvoiceTemplateId) {
        this();

        this.allowAutomaticPayments = allowAutomaticPayments;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.startDate = startDate;
        this.endDate = endDate;
        this.nextDate = nextDate;
        this.maxCount = maxCount;
        this.frequencyCount = frequencyCount;
        this.frequencyInterval = frequencyInterval;
        this.status = status;
        this.initiatedCustomerUserId = initiatedCustomerUserId;
        this.timezone = timezone;
        this.recurringPlanId = recurringPlanId;
        this.businessId = businessId;
        this.storeId = storeId;
        this.customerInvoiceTemplateId = customerInvoiceTemplateId;
    }

    public RecurringPlan() {
    }


    /**
     * Returns the boxed value unchanged, so the result can be null; code that unboxes it into a
     * boolean throws NullPointerException in that case.
     */
    public Boolean isAllowAutomaticPayments() {
        return allowAutomaticPayments;
    }
    
    public void setAllowAutomaticPayments(Boolean allowAutomaticPayments) {
        this.allowAutomaticPayments = allowAutomaticPayments;
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }
    
    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }
    
    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Calendar getStartDate() {
        return startDate;
    }
    
    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }
    
    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    public Calendar getNextDate() {
        return nextDate;
    }
    
    public void setNextDate(Calendar nextDate) {
        this.nextDate = nextDate;
    }

    public Integer getMaxCount() {
        return maxCount;
    }
    
    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    public Integer getFrequencyCount() {
        return frequencyCount;
    }
    
    public void setFrequencyCount(Integer frequencyCount) {
        this.frequencyCount = frequencyCount;
    }

    public RecurringPlanInterval getFrequencyInterval() {
        return frequencyInterval;
    }
    
    public void setFrequencyInterval(RecurringPlanInterval frequencyInterval) {
        this.frequencyInterval = frequencyInterval;
    }

    public RecurringPlanStatus getStatus() {
        return status;
    }
    
    public void setStatus(RecurringPlanStatus status) {
        this.status = status;
    }

    public String getInitiatedCustomerUserId() {
        return initiatedCustomerUserId;
    }
    
    public void setInitiatedCustomerUserId(String initiatedCustomerUserId) {
        this.initiatedCustomerUserId = initiatedCustomerUserId;
    }

    public String getTimezone() {
        return timezone;
    }
    
    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public UUID getRecurringPlanId() {
        return recurringPlanId;
    }
    
    public void setRecurringPlanId(UUID recurringPlanId) {
        this.recurringPlanId = recurringPlanId;
    }

    public UUID getBusinessId() {
        return businessId;
    }
    
    public void setBusinessId(UUID businessId) {
        this.businessId = businessId;
    }

    public UUID getStoreId() {
        return storeId;
    }
    
    public void setStoreId(UUID storeId) {
        this.storeId = storeId;
    }

    public UUID getCustomerInvoiceTemplateId() {
        return customerInvoiceTemplateId;
    }
    
    public void setCustomerInvoiceTemplateId(UUID customerInvoiceTemplateId) {
        this.customerInvoiceTemplateId = customerInvoiceTemplateId;
    }

    
    @Override
    public String toString() {
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between threads. The pattern gives month/day/year and a 12-hour clock with an AM or PM
        // marker; for example, a time of 14:05 prints as 02:05 PM.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        StringBuilder builder = new StringBuilder();
        builder.append("RecurringPlan [allowAutomaticPayments=");
        builder.append(allowAutomaticPayments);
        builder.append(", createdAt=");
        // Each Calendar is checked for null before getTime is called. A null one prints as the
        // word null, matching how StringBuilder.append prints the other null fields.
        builder.append((createdAt == null) ? "null" : formatter.format(createdAt.getTime()));
        builder.append(", updatedAt=");
        builder.append((updatedAt == null) ? "null" : formatter.format(updatedAt.getTime()));
        builder.append(", startDate=");
        builder.append((startDate == null) ? "null" : formatter.format(startDate.getTime()));
        builder.append(", endDate=");
        builder.append((endDate == null) ? "null" : formatter.format(endDate.getTime()));
        builder.append(", nextDate=");
        builder.append((nextDate == null) ? "null" : formatter.format(nextDate.getTime()));
        builder.append(", maxCount=");
        builder.append(maxCount);
        builder.append(", frequencyCount=");
        builder.append(frequencyCount);
        builder.append(", frequencyInterval=");
        // Enum fields print their constant names, such as MONTHS or ACTIVE, not the one-letter
        // codes from status().
        builder.append(frequencyInterval);
        builder.append(", status=");
        builder.append(status);
        builder.append(", initiatedCustomerUserId=");
        builder.append(initiatedCustomerUserId);
        builder.append(", timezone=");
        builder.append(timezone);
        builder.append(", recurringPlanId=");
        builder.append(recurringPlanId);
        builder.append(", businessId=");
        builder.append(businessId);
        builder.append(", storeId=");
        builder.append(storeId);
        builder.append(", customerInvoiceTemplateId=");
        builder.append(customerInvoiceTemplateId);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Zero: the parcel holds only an int and a byte array, with no file descriptors.
     */
    @Override
    public int describeContents() {

        return 0;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long start = System.currentTimeMillis();

        String json = null;
        try {
            // The whole object, including every Calendar, enum and UUID, becomes one JSON string
            // before compression.
            json = Utils.getGsonObject().toJson(this);
            byte[] data = Utils.compress(json);
            // The compressed length is written ahead of the bytes so the reader can size its
            // buffer. On IOException neither is written, and only the stack trace is printed.
            dest.writeInt(data.length);
            dest.writeByteArray(data);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start) + " size:" + json.length() + " compressedSize:" + data.length);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static final Parcelable.Creator<RecurringPlan> CREATOR = new Parcelable.Creator<RecurringPlan>() {

        @Override
        public RecurringPlan[] newArray(int size) {

            return new RecurringPlan[size];

        }


        @Override
        public RecurringPlan createFromParcel(Parcel source) {
            long start = System.currentTimeMillis();
            RecurringPlan ds = null;
            // Must mirror writeToParcel: read the int length, allocate that many bytes, then fill
            // them. Reading in any other order misaligns the parcel for everything that follows
            // this object.
            int len = source.readInt();
            byte[] data = new byte[len];
            source.readByteArray(data);
            try {
                String json = Utils.decompress(data);
                Log.d(TAG, " MEASURE_TIME Received bytes " + len + " json size:" + json.length());

                // Returns a plan whose fields come only from the JSON; fields absent there stay
                // null, because the no-argument constructor sets none.
                ds = Utils.getGsonObject().fromJson(json, RecurringPlan.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
            } catch (Exception exception) {
                // Catches every Exception, not only IOException, so malformed JSON text also ends
                // in a null result.
                exception.printStackTrace();
            }

            return ds;

        }

    };

}

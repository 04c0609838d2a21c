/*
 * Mutable holder for a plan's fields, each with a plain getter and setter and no validation or
 * derived values. The numeric fields are primitive longs, so an unset amount, count or trial
 * period reads as 0 rather than null. Unset strings and the amounts array read as null.
 */
package com.garvavan.antroshell.belvino;

public class Plan {
    private long amount;
    /**
     * The getter returns the stored array itself and the setter keeps the caller's array, so a
     * change made through either reference is seen by both.
     */
    private Amount[] amounts;
    private String appId;
    private String cancelPolicy;
    /**
     * A plain long with no checks, so any value, including a negative one, is accepted.
     */
    private long count;
    private String description;
    private String interval;
    private String name;
    private String planId;
    private String startPolicy;
    private String status;
    private long trialPeriodDays;
    /**
     * Kept as an unparsed string; this class does no date handling.
     */
    private String updatedAt;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public Amount[] getAmounts() {
        return amounts;
    }

    public void setAmounts(Amount[] amounts) {
        this.amounts = amounts;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCancelPolicy() {
        return cancelPolicy;
    }

    public void setCancelPolicy(String cancelPolicy) {
        this.cancelPolicy = cancelPolicy;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getStartPolicy() {
        return startPolicy;
    }

    public void setStartPolicy(String startPolicy) {
        this.startPolicy = startPolicy;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getTrialPeriodDays() {
        return trialPeriodDays;
    }

    public void setTrialPeriodDays(long trialPeriodDays) {
        this.trialPeriodDays = trialPeriodDays;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}

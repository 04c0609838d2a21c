package com.syvivia.mobile.android.mtlib;

/**
 * Collects a reader's card data as it arrives; ScraDevice hands the data on once it is ready.
 */
public interface IMTCardDataHandler {
    void setConfiguration(String configuration);

    /**
     * Adds the bytes to the data collected so far.
     */
    void setData(byte[] data);

    void handleData(byte[] data);

    boolean isDataReady();

    /**
     * Call between reads, since setData appends and the next card would follow the last.
     */
    void clearData();
}

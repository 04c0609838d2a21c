package com.starmicronics.starprntsdk;

import android.content.Context;

/**
 * Sends command bytes to a Star printer through StarIO and reports the outcome to a callback.
 */
public class Communication {

    public enum Result {
        Success,
        ErrorUnknown,
        ErrorOpenPort,
        ErrorBeginCheckedBlock,
        ErrorEndCheckedBlock,
        ErrorReadPort,
        ErrorWritePort,
    }

    public interface SendCallback {
        void onStatus(boolean communicateResult, Result result);

        void onError(Throwable e);
    }

    /**
     * Opens the port by name, writes the commands and releases the port; returns when that is done
     * and the callback has been told. Sends sharing the same lock run one after another.
     */
    public static void sendPlainCommandsSync(Object lock, byte[] commands, String portName, String portSettings, int timeout, Context context, SendCallback callback) {
        SendPlainCommandThreadNoBlock thread = new SendPlainCommandThreadNoBlock(lock, commands, portName, portSettings, timeout, context, callback);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the send thread keeps running, so the callback may come
            // after this returns.
            Thread.currentThread().interrupt();
        }
    }
}

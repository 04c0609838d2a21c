/*
 * Sends a byte array of printer commands to a StarIO port on a background thread and reports the
 * outcome through a SendCallback. The port is either passed in or opened from a name, settings and
 * timeout. The bytes are written in chunks of at most 4096, with a 200 ms pause after each. All of
 * this runs while holding a caller-supplied lock object. Port exceptions go to onError, and the
 * finally block reports the final status through onStatus.
 */
package com.starmicronics.starprntsdk;

import android.content.Context;

import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;

import org.apache.commons.lang3.ArrayUtils;

class SendPlainCommandThreadNoBlock extends Thread {
    private byte[] mCommands;
    private Context mContext;
    private String mPortName = null;
    private String mPortSettings;
    private int mTimeout;
    /**
     * Held for the whole of run, so threads built with the same lock object take turns using the
     * port.
     */
    private final Object mLock;
    /**
     * When true, the port is released and the field cleared after sending. The name-based
     * constructor always sets it, since that path opens the port itself.
     */
    private boolean mShouldReleasePort;
    private StarIOPort mPort;
    private Communication.SendCallback mCallback;

    SendPlainCommandThreadNoBlock(Object lock, byte[] commands, StarIOPort port, boolean shouldReleasePort, Communication.SendCallback callback) {
        mCommands = commands;
        mPort = port;
        mCallback = callback;
        mLock = lock;
        mShouldReleasePort = shouldReleasePort;
    }

    SendPlainCommandThreadNoBlock(Object lock, byte[] commands, String portName, String portSettings, int timeout, Context context, Communication.SendCallback callback) {
        mCommands = commands;
        mPortName = portName;
        mPortSettings = portSettings;
        mTimeout = timeout;
        mContext = context;
        mCallback = callback;
        mLock = lock;
        mShouldReleasePort = true;
    }

    @Override
    public void run() {
        // Starts at ErrorOpenPort, so failing to obtain a port reports that value.
        Communication.Result communicateResult = Communication.Result.ErrorOpenPort;

        synchronized (mLock) {
            boolean result = false;

            try {
                if (mPort == null) {
                    if (mPortName == null) {
                        resultSendCallback(false, communicateResult, mCallback);
                        return;
                    }

                    mPort = StarIOPort.getPort(mPortName, mPortSettings, mTimeout, mContext);
                }

                if (mPort == null) {
                    communicateResult = Communication.Result.ErrorOpenPort;
                    resultSendCallback(false, communicateResult, mCallback);
                    return;
                }

                // From here a StarIOPortException during writing leaves this value, and the
                // finally block reports it with result false.
                communicateResult = Communication.Result.ErrorBeginCheckedBlock;

                int port_buff_size = 4096;
                int port_buff_ptr = 0;

                int command_length = mCommands.length;
                int port_buff_remain = command_length;

                // Each pass writes the next slice: for 10000 bytes the slices are 4096, 4096 and
                // 1808, then port_buff_remain reaches 0 and the loop breaks. An empty array skips
                // the loop and still reports Success.
                for(int i = 0; i < command_length; i++) {
                    int send_size = port_buff_remain >= port_buff_size ? port_buff_size : port_buff_remain;
                    byte[] port_buff = ArrayUtils.subarray(mCommands, port_buff_ptr, port_buff_ptr + send_size);
                    mPort.writePort(port_buff, 0, port_buff.length);
                    port_buff_ptr += send_size;
                    port_buff_remain -= send_size;

                    try {
                        // Runs after every chunk, including the last; an interrupt is only printed
                        // and sending continues.
                        Thread.sleep(200);
                    }
                    catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }

                    if(port_buff_remain == 0) {
                        break;
                    }
                }

                result = true;
                communicateResult = Communication.Result.Success;
            }
            catch (StarIOPortException e) {
                errorSendCallback(e, mCallback);
                e.printStackTrace();
            }
            finally {
                // The release is wrapped in 200 ms and 400 ms sleeps. A release failure goes to
                // onError but does not change the status passed to onStatus.
                if (mShouldReleasePort && mPort != null) {
                    try {
                        Thread.sleep(200);
                        StarIOPort.releasePort(mPort);
                        Thread.sleep(400);
                    }
                    catch (StarIOPortException e) {
                        errorSendCallback(e, mCallback);
                        e.printStackTrace();
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Cleared even when release threw, so the released port object is not kept.
                    mPort = null;
                }

                resultSendCallback(result, communicateResult, mCallback);
            }
        }
    }

    /**
     * A null callback drops the error silently.
     */
    private static void errorSendCallback(Throwable t, Communication.SendCallback callback) {
        if (callback != null) {
            callback.onError(t);
        }
    }

    /**
     * A null callback drops the status silently.
     */
    private static void resultSendCallback(boolean result, Communication.Result resultInfo, Communication.SendCallback callback) {
        if (callback != null) {
            callback.onStatus(result, resultInfo);
        }
    }
}

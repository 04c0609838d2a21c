/*
 * Adapts the uniMag reader library to the card reader interface. The constructor builds the
 * library reader with this object as its message callback. open registers for events and connects
 * with a fixed profile, and the library's connected callback then starts swipe capture and reports
 * arrival. Each card data callback encodes the bytes as Base64, re-arms swipe capture and passes
 * the text to the listener, while disconnection reports removal. close stops any running swipe,
 * then unregisters, disconnects and releases the library reader.
 */
package com.garvavan.antroshell.hardware;

import IDTech.MSR.XMLManager.StructConfigParameters;
import IDTech.MSR.uniMag.uniMagReader;
import IDTech.MSR.uniMag.uniMagReaderMsg;

import android.content.Context;
import android.util.Base64;

import com.garvavan.pos.Logger;

public class IdTechAudioCardReader extends AbstractCardReader implements uniMagReaderMsg {
    private static final String TAG = "IdTechAudioCardReader";

    /**
     * This is Integer.MAX_VALUE, the largest timeout an int can express.
     */
    private static final int SWIPE_TIMEOUT = 0x7FFFFFFF;

    private uniMagReader reader = null;

    public IdTechAudioCardReader(final Context context) {
        reader = new uniMagReader(this, context);
        reader.setVerboseLoggingEnable(true);
        reader.setTimeoutOfSwipeCard(SWIPE_TIMEOUT);
    }

    @Override
    public DeviceInterface getDeviceInterface() {
        return DeviceInterface.Audio;
    }

    @Override
    public String getModelName() {
        // The model name is the fixed class tag rather than a value read from the device, so it is
        // available before open and after close.
        return IdTechAudioCardReader.TAG;
    }

    @Override
    public boolean isOpened() {
        return false;
    }

    @Override
    public boolean open() {
        reader.registerListen();

        final StructConfigParameters profile = new StructConfigParameters();
        profile.setDirectionOutputWave((short) 1);
        profile.setFrequenceInput(48000);
        profile.setFrequenceOutput(48000);
        profile.setBaudRate(9600);
        profile.setVolumeLevelAdjust((short) 2);
        // Returns only the library's connect result. Arrival is reported later, from
        // onReceiveMsgConnected, not here.
        final boolean result = reader.connectWithProfile(profile);
        return result;
    }

    @Override
    public void close() {
        // Swipe capture is stopped only if it is running, and this happens before unregistering
        // and disconnecting; release comes last.
        if(reader.isSwipeCardRunning()) {
            reader.stopSwipeCard();
        }

        reader.unregisterListen();
        reader.disconnect();
        reader.release();
    }

    @Override
    public void onReceiveMsgToConnect() {
        Logger.info("onReceiveMsgToConnect");
    }

    @Override
    public void onReceiveMsgConnected() {
        Logger.info("onReceiveMsgConnected");
        // Swipe capture starts on connection rather than in open, so it runs only once the library
        // reports a link.
        reader.startSwipeCard();
        fireArrival(getModelName());
    }

    @Override
    public void onReceiveMsgDisconnected() {
        Logger.info("onReceiveMsgDisconnected");
        fireRemoval(getModelName());
    }

    @Override
    public void onReceiveMsgFailureInfo(int i, String error) {
        Logger.error("onReceiveMsgFailureInfo. " + error);
    }

    @Override
    public void onReceiveMsgProcessingCardData() {
        Logger.info("onReceiveMsgProcessingCardData");
    }

    @Override
    public void onReceiveMsgCardData(byte flag, byte[] cardData) {
        // NO_WRAP yields a single Base64 line with no line breaks, and the false flag passed below
        // marks this as swipe data rather than a response.
        final String magData = Base64.encodeToString(cardData, Base64.NO_WRAP);
        // Card data is not written to the log.
        Logger.info("onReceiveMsgCardData.");

        // Swipe capture is restarted before the listener is notified, so the next card can be read
        // even if the listener throws.
        reader.startSwipeCard();
        fireDataReceived(false, magData);
    }

    @Override
    public void onReceiveMsgCommandResult(int i, byte[] bytes) {
        Logger.info("onReceiveMsgCommandResult");
    }

    @Override
    public void onReceiveMsgToSwipeCard() {
        Logger.info("onReceiveMsgToSwipeCard");
    }

    @Override
    public void onReceiveMsgAutoConfigCompleted(StructConfigParameters structConfigParameters) {
        Logger.info("onReceiveMsgAutoConfigCompleted");
    }

    @Override
    public void onReceiveMsgAutoConfigProgress(int i) {
        Logger.info("onReceiveMsgAutoConfigProgress");
    }

    @Override
    public void onReceiveMsgAutoConfigProgress(int i, double v, String s) {
        Logger.info("onReceiveMsgAutoConfigProgress");
    }

    @Override
    public boolean getUserGrant(int i, String s) {
        return true;
    }

    @Override
    @Deprecated
    public void onReceiveMsgSDCardDFailed(String s) {

    }

    @Override
    public void onReceiveMsgTimeout(String s) {
        Logger.error("onReceiveMsgTimeout: " + s);
    }

    @Override
    public void onReceiveMsgToCalibrateReader() {
        Logger.info("onReceiveMsgToCalibrateReader");
    }
}

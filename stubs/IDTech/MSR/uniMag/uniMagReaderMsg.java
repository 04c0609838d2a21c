/*
 * Stand-in for the listener interface of the IDTech uniMag audio-jack reader SDK, which no registry
 * serves: the callbacks the shell's readers implement.
 */
package IDTech.MSR.uniMag;

import IDTech.MSR.XMLManager.StructConfigParameters;

public interface uniMagReaderMsg {
    void onReceiveMsgToConnect();

    void onReceiveMsgConnected();

    void onReceiveMsgDisconnected();

    void onReceiveMsgFailureInfo(int errorCode, String message);

    void onReceiveMsgProcessingCardData();

    void onReceiveMsgCardData(byte flag, byte[] data);

    void onReceiveMsgCommandResult(int command, byte[] result);

    void onReceiveMsgToSwipeCard();

    void onReceiveMsgAutoConfigCompleted(StructConfigParameters profile);

    void onReceiveMsgAutoConfigProgress(int progress);

    void onReceiveMsgAutoConfigProgress(int progress, double result, String profileName);

    boolean getUserGrant(int type, String message);

    @Deprecated
    void onReceiveMsgSDCardDFailed(String message);

    void onReceiveMsgTimeout(String message);

    void onReceiveMsgToCalibrateReader();
}

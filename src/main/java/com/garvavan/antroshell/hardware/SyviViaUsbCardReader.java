/*
 * Drives a USB card reader through the MTSCRA SDK object and turns the SDK's notifications into
 * AbstractCardReader events. The constructor builds the SDK object with a Handler whose
 * SCRAHandlerCallback receives every notification and dispatches it by message code to the On*
 * methods. Those methods mostly log, fire arrival, removal or data events, or answer an ARQC with
 * an approval built by buildAcquirerResponse. Outgoing work runs the other way: the open, close,
 * transaction, LED and configuration methods call into m_scra. Their outcomes arrive later as
 * handler messages rather than as return values. The connection state is cached in
 * m_connectionState, which is written only when a connection-state message arrives.
 */
package com.garvavan.antroshell.hardware;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;

import com.garvavan.antroshell.hardware.syvivia.TLVParser;
import com.garvavan.pos.Logger;
import com.syvivia.mobile.android.mtlib.IMTCardData;
import com.syvivia.mobile.android.mtlib.MTCardDataState;
import com.syvivia.mobile.android.mtlib.MTConnectionState;
import com.syvivia.mobile.android.mtlib.MTConnectionType;
import com.syvivia.mobile.android.mtlib.MTDeviceConstants;
import com.syvivia.mobile.android.mtlib.MTSCRA;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

public class SyviViaUsbCardReader extends AbstractCardReader implements Handler.Callback {
    private static final String TAG = SyviViaUsbCardReader.class.getSimpleName();

    private Context context;

    private String m_deviceName;
    private String m_deviceAddress;
    private MTSCRA m_scra;
    /**
     * Mirrors the last state delivered by a connection-state message; it starts as Disconnected
     * and is read by isDeviceOpened.
     */
    private MTConnectionState m_connectionState;
    private MTConnectionType m_connectionType;
    /**
     * Receives the SDK's notifications; stopAllListener clears its queue and sets it to null.
     */
    private Handler m_scraHandler;

    public SyviViaUsbCardReader(Context context) {
        this.m_connectionState = MTConnectionState.Disconnected;
        // Handler(Callback) binds to the Looper of the constructing thread, so the reader must be
        // built on a thread that has one, and every callback then runs on that thread.
        this.m_scraHandler = new Handler(new SCRAHandlerCallback());
        this.context = context;
        this.m_connectionType = MTConnectionType.USB;
        // The SDK object is given the handler at construction, so the handler has to exist before
        // this line, which is why it is created above.
        this.m_scra = new MTSCRA(context, this.m_scraHandler);
    }

    private void setState(MTConnectionState state) {
        this.m_connectionState = state;
    }

    /**
     * Called for message code 0. It records the state before firing events so that listeners
     * calling isDeviceOpened see the new value. Connected fires an arrival and Disconnected a
     * removal, each with getModelName, which yields null whenever the SDK does not report the
     * device as connected. States other than the three listed only update the field.
     */
    protected void OnDeviceStateChanged(MTConnectionState state) {
        this.setState(state);
        switch (state) {
            case Connected:
                Logger.info("Syvivia Usb Reader: connected.");
                fireArrival(getModelName());
                break;
            case Disconnected:
                Logger.info("Syvivia Usb Reader: disconnected.");
                fireRemoval(getModelName());
                break;
            // Only logs; no removal event is fired here, so listeners keep the last arrival they
            // saw.
            case Error:
                Logger.error(TAG + " [Device State Error]");
                break;
        }
    }

    /**
     * Called for message code 1; it only logs, and no event is fired for any card data state.
     */
    protected void OnCardDataStateChanged(MTCardDataState state) {
        switch (state) {
            case DataReady:
                Log.d(TAG, "[Card Data Ready]");
                break;
            case DataNotReady:
                Log.d(TAG, "[Card Data Not Ready]");
                break;
            case DataError:
                Log.d(TAG, "[Card Data Error]");
                break;
        }
    }

    /**
     * Called for message code 2. getBytes encodes the masked track string with the platform
     * default charset, then Base64 with NO_WRAP keeps line breaks out of the value passed to
     * fireDataReceived.
     */
    protected void OnCardDataReceived(IMTCardData cardData) {
        fireDataReceived(false, Base64.encodeToString(cardData.getMaskedTracks().getBytes(), Base64.NO_WRAP));
    }

    /**
     * Called for message code 3; the response text is only logged.
     */
    protected void OnDeviceResponse(String data) {
        Log.d(TAG, "[Device Response]");
        Log.d(TAG, data);
    }

    /**
     * Called for message code 200; the raw payload is logged as hex.
     */
    protected void OnTransactionStatus(byte[] data) {
        Log.d(TAG, "[Transaction Status]");
        Log.d(TAG, TLVParser.getHexString(data));
    }

    /**
     * Called for message code 201; the payload is logged as text starting at offset 0.
     */
    protected void OnDisplayMessageRequest(byte[] data) {
        Log.d(TAG, "[Display Message Request]");
        Log.d(TAG, TLVParser.getTextString(data, 0));
    }

    /**
     * Called for message code 202; nothing is answered here, and setUserSelectionResult is the
     * call that sends a choice back.
     */
    protected void OnUserSelectionRequest(byte[] data) {
        Log.i(TAG, "[User Selection Request]: " + TLVParser.getHexString(data));
    }

    /**
     * Called for message code 205; the payload is only logged as hex.
     */
    protected void OnEMVCommandResult(byte[] data) {
        Log.d(TAG, "[EMV Command Result]");
        Log.d(TAG, TLVParser.getHexString(data));
    }

    /**
     * Called for message code 206; the text is only logged.
     */
    protected void OnDeviceExtendedResponse(String data) {
        Log.d(TAG, "[Device Extended Response]");
        Log.d(TAG, data);
    }

    /**
     * Called for message code 203. It parses the payload as TLV data, takes tag DFDF25 as the
     * serial number and at once sends back an acquirer response built from it. No host is
     * contacted, and a null parse result sends nothing.
     */
    protected void OnARQCReceived(byte[] data) {
        Log.d(TAG, "[ARQC Received]");
        Log.d(TAG, TLVParser.getHexString(data));

        // Read the device serial number (DFDF25) and answer with an approval
        List<HashMap<String,String>> tlvs = TLVParser.parseEMVData(data, true, "");
        if (tlvs != null) {
            String snTag    = TLVParser.getTagValue(tlvs, "DFDF25");
            // The tag's hex text becomes raw bytes, which buildAcquirerResponse copies verbatim
            // into the reply.
            byte[]  snBytes = TLVParser.getByteArrayFromHexString(snTag);
            byte[]  acquirerResponse;
            Log.d(TAG, "SN Bytes=" + snTag);
            Log.d(TAG, "SN String=" + TLVParser.getTextString(snBytes, 2));
            // Passes true, so the reply built on this path always carries the approval bytes.
            acquirerResponse = buildAcquirerResponse(snBytes, true);
            setAcquirerResponse(acquirerResponse);
        }
    }

    /**
     * Builds a two-byte big-endian length, then an 0xF9 tag with a one-byte length, whose body is
     * the DFDF25 header with the serial length, the serial bytes, the four FA header bytes and
     * four result bytes chosen by approved. serialNumber must be non-null because it is copied
     * directly. Example: a 10-byte serial gives a 26-byte buffer and dataLength 24, so buf[0]=0x00
     * and buf[1]=0x18, and buf[3]=22 covers the 22 bytes from offset 4 to the end.
     */
    protected byte[] buildAcquirerResponse(byte[] serialNumber, boolean approved) {
        int contentLength = (serialNumber != null ? serialNumber.length : 0);
        // The cast keeps only the low byte of the serial length, so the layout holds only for
        // serials of at most 255 bytes.
        byte[] v1    = { (byte)0xdf, (byte)0xdf, (byte)0x25, (byte)contentLength };
        byte[] v2    = {     (byte)0xfa,     (byte)0x06,    (byte)0x70,     (byte)0x04 };
        // vApp and vDec differ only in their final byte; exactly one of them fills the last four
        // bytes of the buffer.
        byte[] vApp  = { (byte)0x8a, (byte)0x02,    (byte)0x30, (byte)0x30 };
        byte[] vDec  = { (byte)0x8a, (byte)0x02,    (byte)0x30, (byte)0x35 };
        byte[] buf;

        // The 12 fixed bytes are the length prefix, the F9 tag and length, the DFDF25 header and
        // the FA header; the serial and the four result bytes are added to them.
        buf = new byte[12 + contentLength + 4];
        // Counts every byte after the two-byte prefix itself.
        int dataLength = (2 + 8 + contentLength + 4);
        buf[0] = (byte)((dataLength >> 8) & 0xFF);
        buf[1] = (byte)(dataLength & 0xFF);
        buf[2] = (byte)0xf9;
        // Counts the bytes after this one: the 8 header bytes, the serial and the 4 result bytes.
        buf[3] = (byte)(8 + contentLength + 4);
        System.arraycopy(v1,   0, buf,  4, v1.length);   // DFDF25
        System.arraycopy(serialNumber, 0, buf,  8, serialNumber.length);
        System.arraycopy(v2,   0, buf,  8 + serialNumber.length, v2.length);   // FA0670 04
        if (approved) {
            System.arraycopy(vApp, 0, buf, 12 + serialNumber.length, vApp.length);
        } else {
            System.arraycopy(vDec, 0, buf, 12 + serialNumber.length, vDec.length);
        }

        return buf;
    }

    /**
     * Called for message code 204. A nonzero first byte sets resultCode to 1. Bytes from index 3
     * onward are parsed as TLV data and logged, and the first byte of tag 9F27, masked with 0x40,
     * decides which signature line is logged. The LED is switched off at the end whatever the
     * payload, including null or empty.
     */
    protected void OnTransactionResult(byte[] data)
    {
        int resultCode;

        Log.d(TAG, "[Transaction Result]");

        if (data != null && data.length > 0)
        {
            resultCode = (data[0] != 0) ? 1 : 0;

            // Example: a 3-byte payload gives 0 and nothing is parsed; a 20-byte payload copies
            // the 17 bytes starting at index 3.
            int dataLength = data.length - 3;
            if (dataLength > 0)
            {
                byte[] emvData = new byte[dataLength];
                System.arraycopy(data, 3, emvData, 0, dataLength);

                Log.d(TAG, "(Parsed Batch Data)");
                List<HashMap<String,String>> tlvs = TLVParser.parseEMVData(emvData, false, "");
                displayParsedTLV(tlvs);

                byte cvmMethod = 0x00;
                String cvmString = TLVParser.getTagValue(tlvs, "9F27");
                byte[] cvmBytes = TLVParser.getByteArrayFromHexString(cvmString);
                if (cvmBytes != null && cvmBytes.length > 0)
                {
                    cvmMethod = cvmBytes[0];
                    // Only bit 0x40 of the first byte survives; when it is clear, neither
                    // signature message is logged.
                    cvmMethod &= (byte)0x40;
                    if (cvmMethod != 0)
                    {
                        if (resultCode != 0)
                        {
                            Log.d(TAG, "( Signature Required )");
                        }
                        else
                        {
                            Log.d(TAG, "( No Signature Required )");
                        }
                    }
                }

            }

        }
        setLED(false);
    }

    /**
     * Sends a hex command string as given; when m_scra is null, as after stopAllListener, this and
     * the fixed-command helpers below do nothing.
     */
    public void sendCommand(String command)
    {
        if (m_scra != null)
        {
            Log.d(TAG, "[Sending Command]");
            Log.d(TAG, command);
            m_scra.sendCommandToDevice(command);
        }

    }

    /**
     * The helpers below each send one fixed command string through sendCommand, used as it stands.
     */
    public void sendGetSwipeOutput()
    {
        sendCommand("4800");
    }

    public void sendSetSwipeToBLE()
    {
        sendCommand("480101");
    }

    public void sendSetSwipeToUSB()
    {
        sendCommand("480100");
    }

    public void sendResetDevice()
    {
        sendCommand("0200");
    }

    /**
     * Only turns the LED on; the transaction itself is begun by startTransaction, and
     * OnTransactionResult turns the LED off again.
     */
    public void startTransactionWithLED()
    {
        setLED(true);
    }


    /**
     * Starts a transaction with fixed type, category, payment method, reporting, option and data
     * arguments; the SDK's return code is only logged, not returned.
     */
    public void startTransaction()
    {
        if (m_scra != null)
        {
            byte    tranType = 0x3C;
            byte    tranCategory = 3;
            byte    paymentMethod = 0x00;
            byte[]  reportingData = {
                    0, 0, 0, 0, (byte)0x15, 0
            };

            byte dccEnabled = 0x00;

            byte[] options = {
                     0, 0, 0, 0, 0, 0
            };

            byte[] transactionData = {
                    8, 64
            };


            int result = m_scra.startTransaction(tranType, tranCategory, paymentMethod, reportingData,
                    dccEnabled, options, transactionData, (byte)0x02);
            Log.d(TAG, "[Start Transaction]" + " (Result=" + result + ")");
        }

    }



    /**
     * Answers a user selection request, forwarding status and selection to the SDK unchanged.
     */
    public void     setUserSelectionResult(byte status, byte selection)
    {
        if (m_scra != null)
        {
            Log.d(TAG, "[Sending Selection Result]" +
                    " Status=" + status + " Selection=" + selection);
            m_scra.setUserSelectionResult(status, selection);
        }
    }

    /**
     * A null arpc or a missing SDK object skips the send entirely.
     */
    public void setAcquirerResponse(byte[] arpc)
    {
        if (m_scra != null && arpc != null)
        {
            Log.d(TAG, "[Sending Acquirer Response]\n" + TLVParser.getHexString(arpc));
            m_scra.setAcquirerResponse(arpc);
        }
    }

    public void cancelTransaction()
    {
        if (m_scra != null)
        {
            int result = m_scra.cancelTransaction();
            Log.d(TAG, "[Cancel Transaction]" + " (Result=" + result + ")");
        }
    }

    /**
     * Sends the SDK's predefined LED command strings directly rather than through sendCommand, so
     * these commands are not logged.
     */
    public void setLED(boolean on)
    {
        if (m_scra != null)
        {
            if (on){
                m_scra.sendCommandToDevice(MTDeviceConstants.SCRA_DEVICE_COMMAND_STRING_SET_LED_ON);
            }
            else{
                m_scra.sendCommandToDevice(MTDeviceConstants.SCRA_DEVICE_COMMAND_STRING_SET_LED_OFF);
            }
        }
    }

    /**
     * getTerminalConfiguration, setTerminalConfiguration and commitConfiguration each send one
     * fixed extended command string, used as it stands.
     */
    public void getTerminalConfiguration()
    {
        if (m_scra != null)
        {
            Log.d(TAG, "[Get Terminal Configuration]");
            m_scra.sendExtendedCommand("03060003010F00");
        }
    }

    public void setTerminalConfiguration()
    {
        if (m_scra != null)
        {
            Log.d(TAG, "[Set Terminal Configuration]");
            m_scra.sendExtendedCommand("0305001D0001010042333039343633303932323135414100FA00000000B75CD164");
        }
    }

    public void commitConfiguration()
    {
        if (m_scra != null)
        {
            Log.d(TAG, "[Commit Configuration]");
            m_scra.sendExtendedCommand("030E000100");
        }
    }


    /**
     * Returns 0 as soon as the SDK has been asked to open, not once the device is connected; the
     * real outcome arrives later as a connection-state message handled by OnDeviceStateChanged. -1
     * means the SDK object is gone.
     */
    public long openDevice() {
        long result;
        Log.i(TAG, "SCRADevice openDevice");

        if (m_scra != null) {
            // Type and address are set before openDevice so that the open uses this configuration.
            m_scra.setConnectionType(m_connectionType);
            m_scra.setAddress(m_deviceAddress);
            m_scra.openDevice();
            result = 0;
        } else {
            result = -1;
        }
        return result;
    }

    /**
     * Each map entry carries the keys "tag" and "value"; an entry missing one logs null in its
     * place, and a null list logs nothing.
     */
    private void displayParsedTLV(List<HashMap<String,String>> tlvs) {
        if (tlvs != null) {
            ListIterator<HashMap<String,String>> iterator = tlvs.listIterator();

            while(iterator.hasNext()) {
                HashMap<String, String> map = iterator.next();
                String strTag = map.get("tag");
                String strValue = map.get("value");

                Log.d(TAG, "  " + strTag + "=" + strValue);
            }
        }
    }

    /**
     * Like openDevice, 0 only means the close was requested, and -1 means the SDK object is gone.
     */
    public long closeDevice() {
        long result = 0;
        Log.i(TAG, "SCRADevice closeDevice");

        if (m_scra != null) {
            m_scra.closeDevice();
        } else {
            result = -1;
        }
        return result;
    }

    /**
     * Reads the cached state from the last connection message, whereas isOpened asks the SDK
     * directly, so the two can differ while a state message is still queued.
     */
    public boolean isDeviceOpened() {
        boolean result;

        Log.i(TAG, "SCRADevice isDeviceOpened");

        result = (m_connectionState == MTConnectionState.Connected);
        return result;
    }


    /**
     * Builds a multi-line report with one "name=value " line per field read from the SDK's current
     * card data. Fields passed through formatStringIfNotEmpty or formatStringIfNotValueZero are
     * left out when empty or zero; the others always appear. m_scra must be set.
     */
    public String getCardInfo() {

        StringBuilder sbInfo = new StringBuilder();

        sbInfo.append(String.format("Tracks.Masked=%s \n", this.m_scra.getMaskedTracks()));
        sbInfo.append(String.format("Track1.Encrypted=%s \n", this.m_scra.getTrack1()));
        sbInfo.append(String.format("Track2.Encrypted=%s \n", this.m_scra.getTrack2()));
        sbInfo.append(String.format("Track3.Encrypted=%s \n", this.m_scra.getTrack3()));
        sbInfo.append(String.format("Track1.Masked=%s \n", this.m_scra.getTrack1Masked()));
        sbInfo.append(String.format("Track2.Masked=%s \n", this.m_scra.getTrack2Masked()));
        sbInfo.append(String.format("Track3.Masked=%s \n", this.m_scra.getTrack3Masked()));
        sbInfo.append(String.format("MagnePrint.Encrypted=%s \n", this.m_scra.getMagnePrint()));
        sbInfo.append(String.format("MagnePrint.Status=%s \n", this.m_scra.getMagnePrintStatus()));
        sbInfo.append(String.format("Device.Serial=%s \n", this.m_scra.getDeviceSerial()));
        sbInfo.append(String.format("Session.ID=%s \n", this.m_scra.getSessionID()));
        sbInfo.append(String.format("KSN=%s \n", this.m_scra.getKSN()));
        sbInfo.append(formatStringIfNotEmpty("Cap.MagnePrint=%s \n", this.m_scra.getCapMagnePrint()));
        sbInfo.append(formatStringIfNotEmpty("Cap.MagnePrintEncryption=%s \n",this.m_scra.getCapMagnePrintEncryption()));
        sbInfo.append(formatStringIfNotEmpty("Cap.MagneSafe20Encryption=%s \n",this.m_scra.getCapMagneSafe20Encryption()));
        sbInfo.append(formatStringIfNotEmpty("Cap.MagStripeEncryption=%s \n",this.m_scra.getCapMagStripeEncryption()));
        sbInfo.append(formatStringIfNotEmpty("Cap.MSR=%s \n",this.m_scra.getCapMSR()));
        sbInfo.append(formatStringIfNotEmpty("Cap.Tracks=%s \n",this.m_scra.getCapTracks()));
        sbInfo.append(String.format("Card.Data.CRC=%d \n",this.m_scra.getCardDataCRC()));
        sbInfo.append(String.format("Card.Exp.Date=%s \n",this.m_scra.getCardExpDate()));
        sbInfo.append(String.format("Card.IIN=%s \n",this.m_scra.getCardIIN()));
        sbInfo.append(String.format("Card.Last4=%s \n",this.m_scra.getCardLast4()));
        sbInfo.append(String.format("Card.Name=%s \n",this.m_scra.getCardName()));
        sbInfo.append(String.format("Card.PAN.Length=%d \n",this.m_scra.getCardPANLength()));
        sbInfo.append(String.format("Card.Service.Code=%s \n",this.m_scra.getCardServiceCode()));
        sbInfo.append(String.format("Card.Status=%s \n",this.m_scra.getCardStatus()));
        sbInfo.append(formatStringIfNotEmpty("HashCode=%s \n",this.m_scra.getHashCode()));
        sbInfo.append(formatStringIfNotValueZero("Data.Field.Count=%s \n",this.m_scra.getDataFieldCount()));
        sbInfo.append(String.format("Encryption.Status=%s \n",this.m_scra.getEncryptionStatus()));
        sbInfo.append(formatStringIfNotEmpty("SyviVia.Device.Serial=%s \n",this.m_scra.getSyviViaDeviceSerial()));
        sbInfo.append(formatStringIfNotEmpty("Response.Type=%s \n",this.m_scra.getResponseType()));
        sbInfo.append(formatStringIfNotEmpty("TLV.Version=%s \n",this.m_scra.getTLVVersion()));
        sbInfo.append(String.format("Track.Decode.Status=%s \n",this.m_scra.getTrackDecodeStatus()));

        // The decode status is read as three two-character codes, one per track; for example
        // "000102" gives 00, 01 and 02. A shorter string adds no per-track lines, and the value
        // must be non-null.
        String trackDecodeStatus = this.m_scra.getTrackDecodeStatus();
        if (trackDecodeStatus.length() >= 6)
        {
            String track1Status = trackDecodeStatus.substring(0, 2);
            String track2Status = trackDecodeStatus.substring(2, 4);
            String track3Status = trackDecodeStatus.substring(4, 6);
            sbInfo.append(String.format("Track1.Status=%s \n",track1Status));
            sbInfo.append(String.format("Track2.Status=%s \n",track2Status));
            sbInfo.append(String.format("Track3.Status=%s \n",track3Status));
        }

        sbInfo.append(String.format("SDK.Version=%s \n", this.m_scra.getSDKVersion()));
        sbInfo.append(String.format("Battery.Level=%d \n", this.m_scra.getBatteryLevel()));

        return sbInfo.toString();

    }

    /**
     * Returns the formatted line for non-empty input and an empty string otherwise; input must be
     * non-null because isEmpty is called on it.
     */
    public String formatStringIfNotEmpty(String formatString, String input){

        if(!input.isEmpty())
            return String.format(formatString, input);
        else
            return "";
    }

    /**
     * The %s specifier prints the boxed int as decimal text; zero yields an empty string, so the
     * line is left out of the report.
     */
    public String formatStringIfNotValueZero(String formatString, int input){

        if(input != 0)
            return String.format(formatString, input);
        else
            return "";
    }


    @Override
    public DeviceInterface getDeviceInterface() {
        return DeviceInterface.USB;
    }

    /**
     * Returns null when the SDK reports no connection, so arrival and removal events can carry
     * null.
     */
    @Override
    public String getModelName() {
        if (m_scra.isDeviceConnected()) {
            return m_scra.getDeviceName();
        }
        else {
            return null;
        }
    }

    /**
     * True only means openDevice found an SDK object; whether the device actually connects is
     * reported later through a state message.
     */
    @Override
    public boolean open() {
        long rc = openDevice();
        if (rc != 0) {
            Logger.error(TAG + " [Failed to connect to the device]");
            Logger.error(" [Failed to connect to the device]");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Closes the device only when it is connected and the connection type is Audio; for any other
     * type, pausing leaves the device open.
     */
    @Override
    public void pause() {
        if (m_scra.isDeviceConnected() && m_connectionType == MTConnectionType.Audio) {
            m_scra.closeDevice();
        }
    }

    @Override
    public void close() {
        closeDevice();
    }

    /**
     * Asks the SDK directly rather than reading the cached m_connectionState.
     */
    @Override
    public boolean isOpened() {
        return m_scra.isDeviceConnected();
    }

    /**
     * Dispatches SDK message codes to the On* handlers and ignores unknown codes. Any exception,
     * including a ClassCastException from an unexpected msg.obj type, is logged and swallowed.
     * Returning true tells the Handler that the message was handled.
     */
    @Override
    public boolean handleMessage(Message msg)
    {
        try {
            Log.i(TAG, "*** Callback " + msg.what);

            switch (msg.what) {
                case 0:     // connection state changed
                    OnDeviceStateChanged((MTConnectionState) msg.obj);
                    break;

                case 1:     // card data state changed
                    OnCardDataStateChanged((MTCardDataState) msg.obj);
                    break;

                case 2:     // card data received
                    OnCardDataReceived((IMTCardData) msg.obj);
                    break;

                case 3:     // device response
                    OnDeviceResponse((String) msg.obj);
                    break;

                case 200:
                    OnTransactionStatus((byte[]) msg.obj);
                    break;

                case 201:
                    OnDisplayMessageRequest((byte[]) msg.obj);
                    break;

                case 202:
                    OnUserSelectionRequest((byte[]) msg.obj);
                    break;

                case 203:
                    OnARQCReceived((byte[]) msg.obj);
                    break;

                case 204:
                    OnTransactionResult((byte[]) msg.obj);
                    break;

                case 205:
                    OnEMVCommandResult((byte[]) msg.obj);
                    break;

                case 206:
                    OnDeviceExtendedResponse((String) msg.obj);
                    break;
            }
        }
        catch (Exception ex) {
            Logger.error(ex);
        }

        return true;
    }


    /**
     * Drops queued SDK messages and releases the handler and the SDK object. Afterwards the
     * methods that check m_scra do nothing, while getModelName, isOpened, pause and getCardInfo
     * dereference it and throw, so they must not be called after this.
     */
    public void stopAllListener()
    {
        // A null token removes every pending callback and message, so no queued notification is
        // dispatched after this point.
        m_scraHandler.removeCallbacksAndMessages(null);
        m_scraHandler = null;

        if (m_scra != null) {
            m_scra = null;
        }
    }

    /**
     * This is the callback attached to m_scraHandler in the constructor, so SDK notifications
     * arrive here. It uses the same code-to-handler mapping and error handling as the outer
     * handleMessage.
     */
    private class SCRAHandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg)
        {
            try {
                Log.i(TAG, "*** Callback " + msg.what);

                switch (msg.what) {
                    case 0:     // connection state changed
                        OnDeviceStateChanged((MTConnectionState) msg.obj);
                        break;

                    case 1:     // card data state changed
                        OnCardDataStateChanged((MTCardDataState) msg.obj);
                        break;

                    case 2:     // card data received
                        OnCardDataReceived((IMTCardData) msg.obj);
                        break;

                    case 3:     // device response
                        OnDeviceResponse((String) msg.obj);
                        break;

                    case 200:
                        OnTransactionStatus((byte[]) msg.obj);
                        break;

                    case 201:
                        OnDisplayMessageRequest((byte[]) msg.obj);
                        break;

                    case 202:
                        OnUserSelectionRequest((byte[]) msg.obj);
                        break;

                    case 203:
                        OnARQCReceived((byte[]) msg.obj);
                        break;

                    case 204:
                        OnTransactionResult((byte[]) msg.obj);
                        break;

                    case 205:
                        OnEMVCommandResult((byte[]) msg.obj);
                        break;

                    case 206:
                        OnDeviceExtendedResponse((String) msg.obj);
                        break;
                }
            }
            catch (Exception ex) {
                Logger.error(ex);
            }

            return true;
        }

    };


}

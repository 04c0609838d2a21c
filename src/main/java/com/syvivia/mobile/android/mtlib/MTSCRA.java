/*
 * Drives a card reader through a bound USB service. openDevice binds MTUSBService, and the
 * connection callback builds a ScraDevice over that service. The device's Handler messages come
 * back through DeviceCallback, which passes them to the client handler under the client's codes
 * and keeps the latest card data for the getters. Commands go the other way: hex strings become
 * bytes for the ScraDevice, and EMV commands are wrapped in an extended command that carries a
 * length. Until the service has connected there is no ScraDevice, so sends return -1.
 */
package com.syvivia.mobile.android.mtlib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * The reader API. For USB it binds MTUSBService, runs a ScraDevice in the HID format on it and
 * passes the device's messages to the client handler: what 0 connection state, 1 card data state,
 * 2 card data, 3 device response (hex), 200-205 EMV data, 206 extended response (hex). The card
 * getters read the last card data. Build it on a thread with a Looper.
 */
public class MTSCRA {
    private static final String TAG = MTSCRA.class.getSimpleName();
    private static final String SDK_VERSION = "1.0";

    private final Context m_context;
    private final Handler m_clientHandler;
    /**
     * Created with the instance, so it is bound to the Looper of the constructing thread;
     * ScraDevice posts its messages here and DeviceCallback runs on that thread.
     */
    private final Handler m_deviceHandler = new Handler(new DeviceCallback());
    private MTConnectionType m_connectionType = MTConnectionType.USB;
    private String m_address;
    private MTConnectionState m_state = MTConnectionState.Disconnected;
    private ServiceConnection m_serviceConnection;
    private IMTService m_service;
    private ScraDevice m_device;
    /**
     * Latest card data from a what 2 message; each read replaces it, and every card getter reads
     * it through card().
     */
    private IMTCardData m_cardData;

    public MTSCRA(Context context, Handler handler) {
        m_context = context;
        m_clientHandler = handler;
    }

    public void setConnectionType(MTConnectionType connectionType) {
        m_connectionType = connectionType;
    }

    public void setAddress(String address) {
        m_address = address;
    }

    /**
     * Binds the transport; the connection state arrives later on the client handler. Only USB has
     * a transport here.
     */
    public void openDevice() {
        // Only USB is handled, and while a service connection exists a second call does nothing,
        // so repeated calls bind once.
        if (m_connectionType != MTConnectionType.USB || m_serviceConnection != null) {
            return;
        }
        m_serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                if (binder instanceof MTUSBService.LocalBinder) {
                    openService(((MTUSBService.LocalBinder) binder).getService());
                } else {
                    // Any other binder type gives no service to run the device on, so the client
                    // hears Error instead of waiting.
                    setState(MTConnectionState.Error);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // With the service gone, the device and service references are dropped, so sends
                // return -1 until a new bind.
                m_service = null;
                m_device = null;
                setState(MTConnectionState.Disconnected);
            }
        };
        m_context.bindService(new Intent(m_context, MTUSBService.class), m_serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void openService(IMTService service) {
        m_service = service;
        service.setAddress(m_address);
        m_device = new ScraDevice();
        // Threshold 0: each input report the service reads is one whole card read.
        m_device.initialize(m_deviceHandler, service, ScraFormat.SCRA_HID, 0);
        // Opening comes only after initialize has given the device its handler and service; its
        // state changes then arrive through DeviceCallback.
        m_device.open();
    }

    public void closeDevice() {
        if (m_device != null) {
            // The device is closed before the service is unbound, while the transport it uses is
            // still there.
            m_device.close();
            m_device = null;
        }
        if (m_serviceConnection != null) {
            m_context.unbindService(m_serviceConnection);
            m_serviceConnection = null;
        }
        m_service = null;
    }

    public boolean isDeviceConnected() {
        return m_state == MTConnectionState.Connected;
    }

    public String getDeviceName() {
        return m_service != null ? m_service.getDeviceName() : "";
    }

    /**
     * Sends the command given as hex; 0 when the device took it, -1 otherwise.
     */
    public int sendCommandToDevice(String command) {
        return send(MTParser.getByteArrayFromHexString(command, null));
    }

    /**
     * Sends an extended command, hex of <command 2 bytes><length 2 bytes><data>.
     */
    public int sendExtendedCommand(String command) {
        // With an empty prefix constant nothing is sent and -1 is returned.
        if (MTDeviceConstants.SCRA_DEVICE_COMMAND_STRING_SEND_EXTENDED.isEmpty()) {
            return -1;
        }
        return sendCommandToDevice(MTDeviceConstants.SCRA_DEVICE_COMMAND_STRING_SEND_EXTENDED + command);
    }

    public int startTransaction(byte tranType, byte tranCategory, byte paymentMethod, byte[] reportingData,
                                byte dccEnabled, byte[] options, byte[] transactionData, byte option) {
        // Fields are joined in parameter order: three single bytes, reportingData, dccEnabled,
        // options, transactionData, then option. Every array must be non-null because
        // sendEMVCommand reads its length.
        return sendEMVCommand(MTDeviceConstants.EMV_COMMAND_START_TRANSACTION, new byte[]{tranType, tranCategory, paymentMethod},
                reportingData, new byte[]{dccEnabled}, options, transactionData, new byte[]{option});
    }

    public int cancelTransaction() {
        // There are no fields, so the length written is 0000 and the extended command carries only
        // the command number and that length.
        return sendEMVCommand(MTDeviceConstants.EMV_COMMAND_CANCEL_TRANSACTION);
    }

    public int setUserSelectionResult(byte status, byte selection) {
        return sendEMVCommand(MTDeviceConstants.EMV_COMMAND_SET_USER_SELECTION_RESULT, new byte[]{status, selection});
    }

    public int setAcquirerResponse(byte[] response) {
        return sendEMVCommand(MTDeviceConstants.EMV_COMMAND_SET_ACQUIRER_RESPONSE, response);
    }

    /**
     * Sends an EMV command as an extended command: the command number, the length of the joined
     * fields, then the fields.
     */
    private int sendEMVCommand(String command, byte[]... fields) {
        if (command.isEmpty()) {
            return -1;
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (byte[] field : fields) {
            data.write(field, 0, field.length);
        }
        // The length is four hex digits of the joined byte count: two one-byte fields, as from
        // setUserSelectionResult, give 0002 followed by their two hex bytes.
        return sendExtendedCommand(command + String.format("%04X", data.size()) + MTParser.getHexString(data.toByteArray()));
    }

    private int send(byte[] command) {
        // Returns -1 without sending when no device exists or the command decodes to no bytes;
        // otherwise the device's own result decides between 0 and -1.
        return (m_device != null && command.length > 0 && m_device.sendCommand(command)) ? 0 : -1;
    }

    private void setState(MTConnectionState state) {
        // The state is stored before the client is told, so isDeviceConnected already agrees when
        // the client handles message 0.
        m_state = state;
        m_clientHandler.obtainMessage(0, state).sendToTarget();
    }

    /**
     * Maps ScraDevice's messages to the client's codes.
     */
    private class DeviceCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    setState((MTConnectionState) msg.obj);
                    break;
                case 1:
                    m_clientHandler.obtainMessage(1, msg.obj).sendToTarget();
                    break;
                case 2:
                    // The data is stored before it is passed on, so a client that reads the
                    // getters from its what 2 handler sees this read.
                    m_cardData = (IMTCardData) msg.obj;
                    m_clientHandler.obtainMessage(2, msg.obj).sendToTarget();
                    break;
                case 3:
                    // Device responses reach the client as hex text, not as bytes.
                    m_clientHandler.obtainMessage(3, MTParser.getHexString((byte[]) msg.obj)).sendToTarget();
                    break;
                case 4:
                    onEMVData((byte[]) msg.obj);
                    break;
                case 5:
                    // Extended responses go out under 206, just after the EMV range 200-205.
                    m_clientHandler.obtainMessage(206, MTParser.getHexString((byte[]) msg.obj)).sendToTarget();
                    break;
            }
            // Returns true for every what, so codes not listed here are consumed and dropped.
            return true;
        }
    }

    /**
     * EMV data is [header 2][total length 2][payload]; the header picks the client code 200-205 and
     * the client gets the payload.
     */
    private void onEMVData(byte[] data) {
        // The first two bytes form a big-endian header: 0x01 and 0x02 give 258.
        int header = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
        for (int i = 0; i < MTDeviceConstants.EMV_DATA_HEADERS.length; i++) {
            if (MTDeviceConstants.EMV_DATA_HEADERS[i] == header) {
                // The header's index in EMV_DATA_HEADERS sets the code, so index 3 goes out as
                // 203. The two length bytes at offsets 2 and 3 are skipped along with the header.
                m_clientHandler.obtainMessage(200 + i, Arrays.copyOfRange(data, 4, data.length)).sendToTarget();
                return;
            }
        }
        // Data whose header is not in the table reaches no client; it is only logged.
        Log.i(TAG, "EMV data, header " + header + ": " + MTParser.getHexString(data));
    }

    private IMTCardData card() {
        if (m_cardData != null) {
            return m_cardData;
        }
        // Before any card read, the getters answer from an empty HidCardDataHandler rather than
        // failing on a null card.
        HidCardDataHandler empty = new HidCardDataHandler();
        empty.setData(new byte[0]);
        return empty;
    }

    public String getSDKVersion() { return SDK_VERSION; }

    public String getMaskedTracks() { return card().getMaskedTracks(); }

    public String getTrack1() { return card().getTrack1(); }

    public String getTrack2() { return card().getTrack2(); }

    public String getTrack3() { return card().getTrack3(); }

    public String getTrack1Masked() { return card().getTrack1Masked(); }

    public String getTrack2Masked() { return card().getTrack2Masked(); }

    public String getTrack3Masked() { return card().getTrack3Masked(); }

    public String getMagnePrint() { return card().getMagnePrint(); }

    public String getMagnePrintStatus() { return card().getMagnePrintStatus(); }

    public String getDeviceSerial() { return card().getDeviceSerial(); }

    public String getSessionID() { return card().getSessionID(); }

    public String getKSN() { return card().getKSN(); }

    public long getBatteryLevel() { return card().getBatteryLevel(); }

    public String getCapMagnePrint() { return card().getCapMagnePrint(); }

    public String getCapMagnePrintEncryption() { return card().getCapMagnePrintEncryption(); }

    public String getCapMagneSafe20Encryption() { return card().getCapMagneSafe20Encryption(); }

    public String getCapMagStripeEncryption() { return card().getCapMagStripeEncryption(); }

    public String getCapMSR() { return card().getCapMSR(); }

    public String getCapTracks() { return card().getCapTracks(); }

    public long getCardDataCRC() { return card().getCardDataCRC(); }

    public String getCardExpDate() { return card().getCardExpDate(); }

    public String getCardIIN() { return card().getCardIIN(); }

    public String getCardLast4() { return card().getCardLast4(); }

    public String getCardName() { return card().getCardName(); }

    public int getCardPANLength() { return card().getCardPANLength(); }

    public String getCardServiceCode() { return card().getCardServiceCode(); }

    public String getCardStatus() { return card().getCardStatus(); }

    public String getHashCode() { return card().getHashCode(); }

    public int getDataFieldCount() { return card().getDataFieldCount(); }

    public String getEncryptionStatus() { return card().getEncryptionStatus(); }

    public String getSyviViaDeviceSerial() { return card().getSyviViaDeviceSerial(); }

    public String getResponseType() { return card().getResponseType(); }

    public String getTLVVersion() { return card().getTLVVersion(); }

    public String getTrackDecodeStatus() { return card().getTrackDecodeStatus(); }
}

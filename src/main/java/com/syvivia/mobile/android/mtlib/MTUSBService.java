/*
 * Connects to a USB HID card reader through Android's UsbManager, sends it commands as HID feature
 * reports over control transfers, and passes its input reports to the base class's m_eventHandler
 * as Messages. connect() picks the first attached device with a supported vendor and product ID,
 * registers usbReceiver and asks for permission. The permission or attach broadcast then runs
 * setupDevice, which claims interface 0, opens the connection, starts the poll thread running
 * run(), and reads descriptors before the state becomes Connected. Commands go out through
 * sendData/writeData, which write a feature report, read the reply on the same thread and hand it
 * to handleDeviceResponse. getFirmwareID and getDeviceSerial publish a lock object so that handler
 * stores the reply text for them. The poll thread and the command path share usbConnection,
 * m_state and stopRequested, and disconnect() stops the thread before releasing the interface and
 * closing the connection.
 */
package com.syvivia.mobile.android.mtlib;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.Binder;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Serves both as the bound Android service and as the Runnable handed to the poll thread in
 * setupDevice; m_state, setState and m_eventHandler come from MTBaseService.
 */
public class MTUSBService extends MTBaseService {

    private final static String TAG = MTUSBService.class.getSimpleName();

    private final int controlTimeout = 200;

    private UsbManager usbManager;
    private UsbDevice	usbDevice;
    private UsbInterface usbInterface;
    private UsbEndpoint usbEndpoint;
    private UsbDeviceConnection usbConnection;
	/**
	 * Set by readDeviceInfo from the USB serial-number string descriptor; stays null if that
	 * descriptor can't be read or decoded.
	 */
	private byte[]		serialBytes;

    /**
     * Length used for outgoing feature reports; -1 means unknown, and getReportSize then uses its
     * default. connect() resets it to -1 and readDeviceInfo stores the result of
     * parseHidDescriptor.
     */
    private int reportSize;
    private String productId;
    private String productName;
    /**
     * Thread running run(); assigned in setupDevice and cleared by disconnect, which uses it to
     * decide whether there is a reader to stop.
     */
    private Thread	pollThread;
    /**
     * Broadcast PendingIntent for the custom USB_PERMISSION action; created in connect() and
     * reused by setupDevice when it must ask again.
     */
    private PendingIntent permissionIntent;

    private final int configBufferSize = 512;
    private final int deviceBufferSize = 512;
    private final int hidBufferSize = 512;
    /**
     * Packet sizes for run1: 64 bytes for other readers, 1024 for PID_EDYNAMO.
     */
    private final int lowSpeedPacketSize = 64;
    private final int highSpeedPacketSize = 1024;

    private final int idleDelayMillis = 500;

    private final int retryCount = 10;
    /**
     * Poll loop pauses: idleSleepMillis between checks while not connected, busySleepMillis after
     * each read attempt.
     */
    private int idleSleepMillis = 500;
    private int busySleepMillis = 10;
    /**
     * Computed once at field initialisation, so it is 500 - 10 = 490 ms and does not follow later
     * changes to idleSleepMillis.
     */
    private int bulkTimeout = idleSleepMillis - 10;

    /**
     * Reply text for getFirmwareID; firmwareLock is non-null only while that request is in flight,
     * which is how handleDeviceResponse knows to parse the next reply as a firmware ID.
     */
    private String firmwareId = "";
    private Object firmwareLock;
    /**
     * Same pairing for getDeviceSerial: serialLock is set only during its request, and
     * deviceSerial receives the parsed reply.
     */
    private String deviceSerial = "";
    private Object serialLock;

    /**
     * Starts true so no poll loop runs until setupDevice clears it after claiming the interface;
     * disconnect sets it again to end run().
     */
    private boolean stopRequested = true;

    // Override

    @Override
	public IBinder onBind(final Intent intent) {
		// Returns the LocalBinder so clients in the same process can reach this instance through
		// getService().
		return binder;
	}

    @Override
    public boolean onUnbind(Intent intent) {
        // Make sure close() is called so that all of the USB resources are properly released.
        close();

        return super.onUnbind(intent);
    }

    /**
     * Replies are parsed as a status byte, a length byte, then that many bytes of text: {0x00,
     * 0x03, 'A', 'B', 'C'} gives "ABC". A status other than 0x00 leaves the stored text unchanged,
     * and a length larger than the bytes present stores an empty string. When reached from
     * getFirmwareID or getDeviceSerial this runs on the caller's thread inside their synchronized
     * block, which is what lets notifyAll hold the lock's monitor.
     */
    protected void handleDeviceResponse(final byte[] report) {
        if (report != null) {
            if (firmwareLock != null) {
                if (report.length >= 1 && report[0] == 0x00) {
                    byte firmwareLength = report[1];

                    // The two header bytes plus the declared length must fit in the report,
                    // otherwise the copy below would run past its end.
                    if (report.length - 2 >= firmwareLength) {
                        byte[] firmwareIdBytes = new byte[firmwareLength];
                        System.arraycopy(report, 2, firmwareIdBytes, 0, firmwareLength);
                        firmwareId = MTParser.getTextString(firmwareIdBytes, 0, firmwareLength);
                    }
                    else {
                        firmwareId = "";
                    }
                }
                firmwareLock.notifyAll();
            }

            // Parsed exactly like the firmware reply, but stored in deviceSerial for
            // getDeviceSerial.
            if (serialLock != null) {
                if (report.length >= 1 && report[0] == 0x00) {
                    byte serialLength = report[1];

                    if (report.length - 2 >= serialLength) {
                        byte[] serialBytes = new byte[serialLength];
                        System.arraycopy(report, 2, serialBytes, 0, serialLength);
                        deviceSerial = MTParser.getTextString(serialBytes, 0, serialLength);
                    }
                    else {
                        deviceSerial = "";
                    }
                }
                serialLock.notifyAll();
            }

            // Every non-null reply is also posted to the handler, whether or not a firmware or
            // serial request consumed it.
            if (m_eventHandler != null) {
                final Message msg = new Message();
                msg.what = 2; // device response
                msg.obj = report;
                m_eventHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Entry point for replies read back by writeData. The copy only supplies the logged length;
     * the original array is what handleDeviceResponse parses and posts.
     */
    protected void OnFeatureReportReceived(final byte[] report) {
        if (report != null) {
            byte[] data = Arrays.copyOf(report, report.length);
            Log.i(TAG, "Data Copy Length=" + data.length);
            handleDeviceResponse(report);
        }
    }

    /**
     * Called by the poll loop for reports from non-eDynamo readers and for eDynamo report ID 1.
     * The handler gets a new array, so later writes to the caller's buffer do not affect it.
     */
    protected void OnInputReportReceived(final byte[] report) {
        if (report != null) {
            byte[] data = Arrays.copyOf(report, report.length);
            Log.i(TAG, "Data Copy Length=" + data.length);

            if (m_eventHandler != null) {
                final Message msg = new Message();
                msg.what = 3; // input report received
                msg.obj = data;
                m_eventHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Called by the poll loop for eDynamo report ID 2, with the ID byte already removed.
     */
    protected void OnDeviceDataReceived(final byte[] data) {
        if (data != null) {
            byte[] dataCopy = Arrays.copyOf(data, data.length);
            Log.i(TAG, "Data Copy Length=" + dataCopy.length);

            if (m_eventHandler != null) {
                final Message msg = new Message();
                msg.what = 1; // device data received
                msg.obj = dataCopy;
                m_eventHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Starts an asynchronous connection: this method only finds the device, registers usbReceiver
     * and requests permission. The state stays Connecting until the receiver's permission or
     * attach broadcast reaches setupDevice, or drops to Disconnected if no device is found.
     */
    @Override
    public void connect() {

        setState(ConnectionEvent.Connecting);
        Log.i(TAG, "connecting");

        // Forces getReportSize back to its default until readDeviceInfo runs for the new
        // connection.
        reportSize = -1;

        // We need to get access to the UsbManager
        // Get the list of attached devices
        // Get the first one
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        // Only the first attached device with the SyviVia vendor ID and a listed SCRA product ID is
        // used.
        usbDevice = findDevice();

        if (usbDevice == null) {
            Log.w(TAG, "USB Device was not found");

            setState(ConnectionEvent.Disconnected);
            return;
        }

        // Create a PendingIntent that we'll use to give temporary permission for this app
        // to use the device
        Log.i(TAG, "preparing mPermissionIntent ");
        // Request code 0 and flags 0; setupDevice reuses this same intent if permission is found
        // missing later.
        permissionIntent = PendingIntent.getBroadcast(this, 0, new Intent("com.syvivia.mobile.android.mtlib.USB_PERMISSION"), 0);

        // Register for the device being plugged in or unplugged
        // and for the user giving us permission to access the device
        final IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // This action string must match the one in permissionIntent and the check in
        // usbReceiver.onReceive, or the grant result is never seen.
        filter.addAction("com.syvivia.mobile.android.mtlib.USB_PERMISSION");


        Log.i(TAG, "registering usbReceiver");
        // Registered before requestPermission so a receiver exists by the time the grant broadcast
        // is sent.
        registerReceiver(usbReceiver, filter);

        if (usbDevice != null) {
            // Have the operating system ask the user if this app can access the device.
            Log.i(TAG, "requestPermission");
            usbManager.requestPermission(usbDevice, permissionIntent);
        }
    }

    /**
     * Order matters here: the poll thread is told to stop before the connection it reads from is
     * closed, and the interface is released before the connection is closed.
     */
    @Override
    public void disconnect() {

        // Makes repeat calls do nothing, such as a detach broadcast arriving after an explicit
        // disconnect.
        if (m_state == ConnectionEvent.Disconnecting) return;
        if (m_state == ConnectionEvent.Disconnected)  return;

        setState(ConnectionEvent.Disconnecting);

        if (usbDevice != null) {

            // A local reference lets pollThread be cleared before interrupt() without losing the
            // thread to interrupt.
            Thread thread = pollThread;
            if (thread != null) {
                // run() and run1() test this flag at the top of each pass; the interrupt below
                // cuts short a sleep so the loop reaches that test sooner.
                stopRequested = true; // request thread to stop
                pollThread = null;  // setting to null will show thread is stopped

                Log.i(TAG, "Interrupt Thread");
                thread.interrupt();
            }

            if (usbConnection != null) {
                if (usbInterface != null) {
                    Log.i(TAG, "Releasig Connection Interface ");
                    // Undoes the claimInterface taken in setupDevice before the connection itself
                    // is closed.
                    usbConnection.releaseInterface(usbInterface);
                    usbInterface = null;
                }
                Log.i(TAG, "Closing Connection");
                usbConnection.close();
                usbDevice = null;
                usbConnection = null;
            }
            setState(ConnectionEvent.Disconnected);
        }

        if (usbReceiver != null) {
            Log.i(TAG, "unregistering usbReceiver");
            unregisterReceiver(usbReceiver);
        }

        return;
    }

    @Override
    public void sendData(final byte[] data) {
        // The boolean from writeData is dropped; any reply reaches listeners through
        // handleDeviceResponse.
        writeData(data);
    }

    @Override
    public long getBatteryLevel() {
        // Fixed value; no battery query is sent to the device.
        long batterLevel = MTDeviceConstants.BATTERY_LEVEL_MAX;

        return batterLevel;
    }

    @Override
    public String getDeviceName() {

        // Fixed name, independent of productName read from the descriptor.
        String devicename = "SyviVia MSR HID Device";

        return devicename;
    }

    /**
     * Blocking request that returns "" unless Connected. A fresh lock is published in
     * firmwareLock, the command is sent, and the text set by handleDeviceResponse is read once
     * wait(2000) returns by notification or timeout. The lock is then cleared so later replies are
     * no longer parsed as firmware IDs. An interrupt ends the wait early and is swallowed.
     */
    @Override
    public String getFirmwareID() {
        String id = "";

        if (m_state == ConnectionEvent.Connected) {
            firmwareLock = new Object();
            synchronized (firmwareLock) {
                // Reset inside the lock so a value from an earlier call is not returned if no
                // valid reply arrives.
                firmwareId = "";
                try {
                    sendData(MTDeviceConstants.SCRA_DEVICE_COMMAND_GET_FIRMWARE_ID);
                    firmwareLock.wait(2000);
                }
                catch(InterruptedException e) {
                }
                id = firmwareId;
            }
            firmwareLock = null;
        }
        return id;
    }

    /**
     * Same request pattern as getFirmwareID, using serialLock, deviceSerial and the serial-number
     * command; unrelated to serialBytes read from the USB descriptor.
     */
    @Override
    public String getDeviceSerial() {
        String sn = "";

        if (m_state == ConnectionEvent.Connected) {
            serialLock = new Object();
            synchronized (serialLock) {
                deviceSerial = "";
                try {
                    sendData(MTDeviceConstants.SCRA_DEVICE_COMMAND_GET_DEVICE_SN);
                    serialLock.wait(2000);
                }
                catch(InterruptedException e) {
                }
                sn = deviceSerial;
            }
            serialLock = null;
        }
        return sn;
    }

    /**
     * True only when a device has been found and its product ID is PID_DYNAMAX or PID_EDYNAMO.
     */
    @Override
    public boolean isOutputChannelConfigurable() {
        boolean bConfig = false;

        if ((usbDevice != null) &&
                ((usbDevice.getProductId() == MTDeviceConstants.PID_DYNAMAX) ||
                        (usbDevice.getProductId() == MTDeviceConstants.PID_EDYNAMO))) {
            bConfig = true;
        }
        return bConfig;
    }

    /**
     * True only when the found device's product ID is PID_EDYNAMO.
     */
    @Override
    public boolean isServiceEMV() {
        boolean bEMV = false;

        if ((usbDevice != null) && (usbDevice.getProductId() == MTDeviceConstants.PID_EDYNAMO)) {
            bEMV = true;
        }
        return bEMV;
    }

    // Private

    //Get the list of matching attached USB devices
    //If multiple match find the first one

    private UsbDevice findDevice() {
        // Accessories are only logged. The device is chosen from getDeviceList() as the first
        // entry isSupportedDevice accepts, or null if none. Iteration follows the HashMap's order,
        // so with several matching readers this code does not define which one is picked.
        Log.i(TAG, "getDevice");

        UsbAccessory[] accessories = usbManager.getAccessoryList();

        if (accessories != null) {
            Log.i(TAG, "USB Accessory Count=" + accessories.length);
            for (int i = 0; i < accessories.length; i++) {
                Log.i(TAG, "USB Accessory " + i + ":");
                Log.i(TAG, "\tManafacturer=" + accessories[i].getManufacturer());
                Log.i(TAG, "\tModel=" + accessories[i].getModel());
            }
        }
        else {
            Log.i(TAG, "No USB Accessory found");
        }

        HashMap<String, UsbDevice> usbDevices = usbManager.getDeviceList();
        for (UsbDevice usbDevice : usbDevices.values()) {

            Log.i(TAG, "USB Device : VendorID=" + usbDevice.getVendorId() + ", ProductID=" + usbDevice.getProductId());

            // The interface and endpoint dump below is for diagnostics only; setupDevice later
            // picks interface 0 and endpoint 0 itself.
            if (isSupportedDevice(usbDevice)) {

                Log.i(TAG, "getDevice found: " + usbDevice.getDeviceName());
                Log.i(TAG, "Model: " + usbDevice.getDeviceName());
                Log.i(TAG, "ID: " + usbDevice.getDeviceId());
                Log.i(TAG, "Class: " + usbDevice.getDeviceClass());
                Log.i(TAG, "Protocol: " + usbDevice.getDeviceProtocol());
                Log.i(TAG, "Vendor ID " + usbDevice.getVendorId());
                Log.i(TAG, "Product ID: " + usbDevice.getProductId());
                Log.i(TAG, "Interface count: " + usbDevice.getInterfaceCount());
                Log.i(TAG, "---------------------------------------");
                // Get interfaces
                for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
                    UsbInterface intf = usbDevice.getInterface(i);

                    Log.i(TAG, "  *****     *****");
                    Log.i(TAG, "  Interface index: " + i);
                    Log.i(TAG, "  Interface ID: " + intf.getId());
                    Log.i(TAG, "  Inteface class: " + intf.getInterfaceClass());
                    Log.i(TAG, "  Interface protocol: " + intf.getInterfaceProtocol());
                    Log.i(TAG, "  Endpoint count: " + intf.getEndpointCount());
                    // Get endpoints of interface
                    for (int j = 0; j < intf.getEndpointCount(); j++) {
                        UsbEndpoint ep = intf.getEndpoint(j);

                        Log.i(TAG, "    ++++   ++++   ++++");
                        Log.i(TAG, "    Endpoint index: " + j);
                        Log.i(TAG, "    Attributes: " + ep.getAttributes());
                        Log.i(TAG, "    Direction: " + ep.getDirection());
                        Log.i(TAG, "    Number: " + ep.getEndpointNumber());
                        Log.i(TAG, "    Interval: " + ep.getInterval());
                        Log.i(TAG, "    Packet size: " + ep.getMaxPacketSize());
                        Log.i(TAG, "    Type: " + ep.getType());
                    }
                }

                // return the usbDevice if it's a SCRA device
                return usbDevice;
            }
        }
        return null;
    }

    /**
     * The vendor ID must equal VID_SYVIVIA and the product ID must appear in PID_SCRA; the scan
     * stops at the first match.
     */
    private static boolean isSupportedDevice(final UsbDevice device) {
        boolean bSupported = false;
        if (device.getVendorId() == MTDeviceConstants.VID_SYVIVIA) {
            int pid = device.getProductId();

            int deviceCount = MTDeviceConstants.PID_SCRA.length;
            for(int index = 0; index < deviceCount; index++) {
                if(pid == MTDeviceConstants.PID_SCRA[index]) {
                    bSupported = true;
                    break;
                }
            }
        }
        return bSupported;
    }

    /**
     * Feature reports to eDynamo carry report ID 1 in their first byte; other readers use ID 0,
     * meaning no ID byte is sent.
     */
    private byte getReportId() {
        byte reportId = 0;
        if ((usbDevice != null) && (usbDevice.getProductId() == MTDeviceConstants.PID_EDYNAMO)) {
            reportId = 1;
        }
        return reportId;
    }

    /**
     * A negative reportSize means no size was parsed, so a default is used: 60 bytes with ID 0, or
     * 61 with a nonzero ID, the extra byte holding the ID.
     */
    private int getReportSize(byte reportId) {
        int size = reportSize;
        if (size < 0) {
            size = (reportId != 0 ? 61 : 60);
        }
        return size;
    }

    private boolean isEdynamo() {
        return (usbDevice != null && usbDevice.getProductId() == MTDeviceConstants.PID_EDYNAMO);
    }

    /**
     * Sends one command and reads its reply on the same thread. The command is copied into a
     * fixed-length report: with ID 1 a 3-byte command becomes 61 bytes {0x01, c0, c1, c2, 0, ...},
     * and with ID 0 it starts at offset 0 of 60 bytes. data must fit after any ID byte, or
     * System.arraycopy throws. After SET_REPORT, the reply is fetched with GET_REPORT (1000 ms)
     * and trimmed before it reaches OnFeatureReportReceived. The result reflects only the write
     * step, so a missing reply still returns true.
     */
    public boolean writeData(final byte[] data) {
        boolean success = false;
        byte[] response = null;

        Log.i(TAG, "writeData data.length=" + data.length);

        if (data != null && data.length > 0) {
            // first byte is report ID
            final byte reportId = getReportId();
            int reportLength = getReportSize(reportId);

            byte[] reportBuffer = new byte[reportLength];
            if (reportId == 0) {
                System.arraycopy(data, 0, reportBuffer, 0, data.length);
            }
            else {
                reportBuffer[0] = reportId;
                System.arraycopy(data, 0, reportBuffer, 1, data.length);
            }

            success = setFeatureReport(reportId, reportBuffer);
            if (success) {
                byte[] buffer = new byte[reportLength];
                int length = getFeatureReport(reportId, buffer, 1000);

                Log.i(TAG, "Report ID=" + (int)reportId);
                if (reportId == 0) {
                    if (length > 1) {
                        // With ID 0, buffer[0] is the status and buffer[1] the payload length. If
                        // buffer[1] is 5, the response is 7 bytes copied from offset 0.
                        int responseDataLen = buffer[1] + 2;
                        response = new byte[responseDataLen];

                        Log.i(TAG, "Actual Report Length=" + length);
                        Log.i(TAG, "Response Data Length=" + responseDataLen);

                        System.arraycopy(buffer, 0, response, 0, responseDataLen);
                    }
                }
                else { // reportId == 1
                    // With ID 1 the buffer starts with the report ID, so the length is at
                    // buffer[2] and the copy starts at buffer[1], dropping the ID. For buffer[2] =
                    // 5, the response is the 7 bytes buffer[1..7].
                    if (length > 2) {
                        int responseDataLen = buffer[2] + 2;
                        response = new byte[responseDataLen];

                        Log.i(TAG, "Actual Report Length=" + length);
                        Log.i(TAG, "Response Data Length=" + responseDataLen);

                        System.arraycopy(buffer, 1, response, 0, responseDataLen);
                    }
                }
                if (response != null) {
                    OnFeatureReportReceived(response);
                }
            }
        }

        return success;
    }

    /**
     * HID SET_REPORT over the control pipe. Returns true whenever a connection exists; the
     * transferred length is only logged, so a negative result from controlTransfer does not reach
     * the caller.
     */
    public boolean setFeatureReport(byte reportId, byte[] buffer) {
        boolean bReturnResult = false;

        Log.i(TAG,"setFeatureReport ReportId=0x" + String.format("%02X", reportId));
        Log.i(TAG,"setFeatureReport Report=" + MTParser.getHexString(buffer));

        if (usbConnection != null) {

            final int reportType = 0x0300; // feature report
            // wValue packs the report type in the high byte and the report ID in the low byte:
            // feature type 0x03 with ID 1 gives 0x0301, and with ID 0 gives 0x0300. wIndex 0
            // addresses interface 0.
            final int reportTypeAndId = (reportType & 0x0ff00) | (reportId & 0x00ff);

            final int requestType = 0x21; // host to device, class, interface
            final byte request      = 0x09; //  AKA SET_REPORT

            Log.i(TAG,"setFeatureReport ReportTypeAndId=0x" + String.format("%04X", reportTypeAndId));

            int length = usbConnection.controlTransfer(requestType, request, reportTypeAndId, 0, buffer, buffer.length, 0);
            Log.i(TAG,"setFeatureReport Written=" + length);
            bReturnResult = true;
        }

        return bReturnResult;
    }

    /**
     * HID GET_REPORT. Returns the byte count written into buffer, 0 when there is no connection,
     * or the negative value controlTransfer returns on failure.
     */
    public int getFeatureReport(byte reportId, byte[] buffer, int timeout) {
        int length = 0;

        Log.i(TAG,"getFeatureReport ReportId=0x" + String.format("%02X", reportId));

        if (usbConnection != null) {

            final int reportType = 0x0300; // feature report
            final int reportTypeAndId = (reportType & 0x0ff00) | (reportId & 0x00ff);

            final int requestType = 0xA1; // device to host, class, interface
            final byte request      = 0x01; //  AKA GET_REPORT
            Log.i(TAG,"getFeatureReport ReportTypeAndId=0x" + String.format("%04X", reportTypeAndId));
            length = usbConnection.controlTransfer(requestType, request, reportTypeAndId, 0, buffer, buffer.length, timeout);
            Log.i(TAG,"getFeatureReport Length=" + length);
            if (length > 0) {
                byte[] data = Arrays.copyOfRange(buffer, 0, length);
            }
        }

        return length;
    }

    /**
     * Reads descriptors once the interface is claimed: the product ID and the product and serial
     * strings from the device descriptor, then the report size through parseHidDescriptor. Each
     * step depends on how many descriptor bytes came back. Decode failures are swallowed, leaving
     * productName or serialBytes unchanged.
     */
    private void readDeviceInfo() {
        byte[] deviceDescriptor = new byte[deviceBufferSize];
        byte[] stringDescriptor = new byte[deviceBufferSize];
        byte[] hidDescriptor = new byte[hidBufferSize];

        int descriptorLen = getDeviceDescriptor((byte)0, deviceDescriptor, 200);
        // idProduct is little-endian at bytes 10-11, so the bytes are swapped before hex
        // formatting: [10]=0x34, [11]=0x12 becomes {0x12, 0x34}.
        if (descriptorLen > 10) {
            byte[] bytes = new byte[2];
            bytes[0] = deviceDescriptor[11];
            bytes[1] = deviceDescriptor[10];
            productId = MTParser.getHexString(bytes, 0, null);
            Log.i(TAG, "Descriptor ProductID="+productId);
        }

        // Byte 16 is the iSerialNumber string index. A string descriptor starts with a 2-byte
        // header (length, type), so the text begins at offset 2 and is UTF-16LE.
        if (descriptorLen > 16) { // Serial Number
            int snLen = getStringDescriptor(deviceDescriptor[16], stringDescriptor, 200);
            if (snLen > 0) {
                byte[] sn = Arrays.copyOfRange(stringDescriptor, 2, snLen);
                Log.i(TAG, "Descriptor SN=" + MTParser.getHexString(sn));
                try {
                    String snString = new String(sn, "UTF16LE");
                    Log.i(TAG, "Descriptor SN="+ snString);
                    serialBytes = MTParser.getByteArrayFromHexString(snString, null); // keep the bytes for later use
                    Log.i(TAG, "Device SN=" + MTParser.getHexString(serialBytes));
                }
                catch (Exception ex) {

                }
            }
        }
        // Byte 15 is the iProduct string index; it uses the same header and encoding as the serial
        // string.
        if (descriptorLen > 15) { // Product
            int sLen = getStringDescriptor(deviceDescriptor[15], stringDescriptor, 200);
            if (sLen > 0) {
                byte[] str = Arrays.copyOfRange(stringDescriptor, 2, sLen);
                Log.i(TAG, "Product=" + MTParser.getHexString(str));
                try {
                    String strString = new String(str, "UTF16LE");
                    productName = strString;
                    Log.i(TAG, "Descriptor Product="+ strString);
                }
                catch (Exception ex) {

                }
            }
        }

        // Reuses the HID buffer allocated above; the stored value decides what getReportSize
        // returns.
        reportSize = parseHidDescriptor(hidDescriptor);
    }

    /**
     * Reads the HID class descriptor and takes the report descriptor length from bytes 7-8, low
     * byte first: [7]=0x2F and [8]=0x01 give 0x2F + 0x100 = 303. The report descriptor is then
     * fetched into a buffer one byte larger, but its contents are not interpreted.
     */
    private int parseHidDescriptor(byte[] hidDescriptor) {
        int hidLength = getHIDDescriptor((byte) 0, hidDescriptor, 200);
        int reportLen = 0;
        if (hidLength >= 8) {
            reportLen = (0x00ff & hidDescriptor[7]);
            if (hidLength >= 9) {
                int len2 = hidDescriptor[8];
                reportLen += (len2 << 8);
            }
        }
        if (reportLen > 0) {

            Log.i(TAG, "Descriptor Size=" + reportLen);

            byte[] reportDescriptor = new byte[reportLen + 1];

            int reportDesciptorLength = getReportDescriptor((byte)0, reportDescriptor, 200);

            // todo parse reportDescriptor

            for (int index = 0; index < reportDesciptorLength; index++) {

            }
        }

        return -1; // report size is not parsed; callers fall back to the default size
    }

    public int getDeviceDescriptor(byte descNum, byte[] bytes, int timeoutInMilliseconds) {
        final int descType = 0x0100; // device descriptor
        // Standard GET_DESCRIPTOR wValue: descriptor type in the high byte and index in the low
        // byte, so type 0x01 with index 0 gives 0x0100.
        final int descTypeAndId = (descType & 0x0ff00) | (descNum & 0x00ff);

        return getDescriptor(descTypeAndId, bytes, timeoutInMilliseconds);
    }

    public int getStringDescriptor(byte descNum, byte[] bytes, int timeoutInMilliseconds) {
        final int descType = 0x0300; // string descriptor
        // Type 0x03; descNum is the string index read from the device descriptor, so index 3 gives
        // 0x0303.
        final int descTypeAndId = (descType & 0x0ff00) | (descNum & 0x00ff);

        return getDescriptor(descTypeAndId, bytes, timeoutInMilliseconds);
    }

    public int getHIDDescriptor(byte descNum, byte[] bytes, int timeoutInMilliseconds) {
        final int descType = 0x2100; // HID descriptor
        // Type 0x21 with index 0 gives 0x2100.
        final int descTypeAndId = (descType & 0x0ff00) | (descNum & 0x00ff);

        return getDescriptor(descTypeAndId, bytes, timeoutInMilliseconds);
    }

    public int getReportDescriptor(byte descNum, byte[] bytes, int timeoutInMilliseconds) {
        final int descType = 0x2200; // report descriptor
        // Type 0x22 with index 0 gives 0x2200.
        final int descTypeAndId = (descType & 0x0ff00) | (descNum & 0x00ff);

        return getDescriptor(descTypeAndId, bytes, timeoutInMilliseconds);
    }

    /**
     * The control transfer shared by all descriptor reads. Returns the bytes received, 0 when no
     * connection is open, or a negative value on failure; callers compare the result against the
     * offsets they need.
     */
    public int getDescriptor(int descTypeAndId, byte[] bytes, int timeoutInMilliseconds) {
        int ret = 0;

        Log.i(TAG,"getDescriptor DescriptorTypeAndId=0x" + String.format("%04X", descTypeAndId));

        if (usbConnection != null) {
            final int requestType = 0x81; // device to host, standard, interface
            final byte request      = 0x06; //  AKA GET_DESCRIPTOR

            ret = usbConnection.controlTransfer(requestType, request, descTypeAndId, 0, bytes, bytes.length, timeoutInMilliseconds);
            Log.i(TAG,"getDescriptor Length=" + ret);
            if (ret > 0) {
                byte[] data = Arrays.copyOfRange(bytes, 0, ret);
                Log.i(TAG,"Service descriptor=" + MTParser.getHexString(data));
            }
        }
        return ret;
    }

    private int getIdleSleep() {
        return idleSleepMillis;
    }

    private int getBulkTimeout() {
        return bulkTimeout;
    }

    private int getBusySleep() {
        return busySleepMillis;
    }

    /**
     * Read loop that uses a blocking bulkTransfer with the 490 ms bulk timeout instead of a queued
     * UsbRequest; the Thread created in setupDevice runs run(). Each call reads at most one packet
     * into a buffer sized for two packets plus a report ID: 129 bytes at 64-byte packets, 2049 at
     * 1024.
     */
    public void run1() {

        boolean bEdynamo = isEdynamo();

        int packetSize = (bEdynamo) ? highSpeedPacketSize : lowSpeedPacketSize;

        int inputReportsLength = (packetSize * 2) + 1; // as per the report descriptor
        byte[] inputReports = new byte[inputReportsLength]; // +1 to include the report ID

        final byte[] data = new byte[inputReports.length];
        byte reportId = 0;
        
        while (!stopRequested) {

            if (usbConnection != null && m_state == ConnectionEvent.Connected) {

                // length is the byte count, or negative on error or timeout; a negative result
                // skips delivery and goes straight to the busy sleep.
                int length = usbConnection.bulkTransfer(usbEndpoint, inputReports, packetSize, getBulkTimeout());

                if (length >= 0) {
                    if (length > 0) { // Valid Report Data
                        try {
                            if (!bEdynamo) {
                                if (length > 0) {
                                    // no report ID on this device
                                    final byte[] report = Arrays.copyOfRange(inputReports, 0, length);
                                    if (report != null) {
                                        OnInputReportReceived(report);
                                    }
                                }
                            }
                            else {
                                // first byte is Report ID
                                reportId = inputReports[0];
                                Log.i(TAG, "InputReportId=" + reportId);

                                // eDynamo prefixes each input report with its ID: 1 goes to
                                // OnInputReportReceived, 2 goes to OnDeviceDataReceived, and any
                                // other ID is dropped. A report holding only the ID byte is
                                // dropped too.
                                if (reportId == 1) { // Device Report
                                    // Report ID 1 is a Device Report
                                    if (length > 1) { // Valid Report, strip off Report ID 1
                                        final byte[] report = Arrays.copyOfRange(inputReports, 1, length);
                                        if (report != null) {
                                            OnInputReportReceived(report);
                                        }
                                    }
                                }
                                else if (reportId == 2) { // Data Report
                                    // Report ID 2 is a Data Report
                                    if (length > 1) { // Valid Report, strip off Report ID 2
                                        final byte[] report = Arrays.copyOfRange(inputReports, 1, length);
                                        if (report != null) {
                                            OnDeviceDataReceived(report);
                                        }
                                    }
                                }
                            }
                        }
                        catch (Exception e) {
                            Log.e(TAG, "InputReport Thread Run Exception Caught");
                        }
                    }
                }

                try {
                    Thread.sleep(getBusySleep());
                }
                catch (InterruptedException e) {
                }
            }
            else {
                try {
                    Thread.sleep(getIdleSleep());
                }
                catch (InterruptedException e) {
                }
            }
        }
    }

    /**
     * Body of the poll thread started in setupDevice. The UsbRequest is bound to usbConnection and
     * usbEndpoint once, so both must already be set when the thread starts, as setupDevice
     * ensures. Each pass queues one read of up to 2047 bytes, blocks in requestWait until a
     * request completes, and takes the byte count from the buffer's position. Reports are then
     * routed as in run1, and the loop ends only once stopRequested is set.
     */
    @Override
    public void run() {

        boolean bEdynamo = isEdynamo();

        ByteBuffer buffer = ByteBuffer.allocate(1024 * 2);
        int length = 0;
        byte[] data = null;
        UsbRequest request = new UsbRequest();

        request.initialize(usbConnection, usbEndpoint);

        while (!stopRequested) {

            if (usbConnection != null && m_state == ConnectionEvent.Connected) {

                length = 0;
                data = null;

                try {
                    // Rechecked because disconnect may have run on another thread since the outer
                    // check.
                    if (usbConnection != null && m_state == ConnectionEvent.Connected) {

                        // queue request
                        request.queue(buffer, buffer.capacity() - 1);
                        // wait for status event
                        if (usbConnection.requestWait() == request) {
                            // position() is the number of bytes the completed request placed in
                            // the buffer, starting at index 0 of its backing array; a different
                            // completed request leaves length at 0.
                            length = buffer.position();
                            if (length > 0) {
                                data = new byte[length];
                                // ByteBuffer.allocate gives a heap buffer, so array() exposes the
                                // received bytes directly.
                                System.arraycopy(buffer.array(), 0, data, 0, length);
                            }
                        }
                    }
                }
                catch (Exception e) {
                    Log.e(TAG, "InputReport Thread USBRequest Exception Caught");
                }

                if (length >= 0) {
                    if (length > 0) { // Valid Report Data
                        try {
                            if (!bEdynamo) {
                                if (length > 0) {
                                    // no report ID on this device
                                    final byte[] report = Arrays.copyOfRange(data, 0, length);
                                    if (report != null) {
                                        OnInputReportReceived(report);
                                    }
                                }
                            }
                            else {
                                // On eDynamo the first byte is the report ID; routing matches
                                // run1.
                                byte reportId = data[0];
                                Log.i(TAG, "InputReportId=" + reportId);

                                if (reportId == 1) { // Device Report
                                    // Report ID 1 is a Device Report
                                    if (length > 1) { // Valid Report, strip off Report ID 1
                                        final byte[] report = Arrays.copyOfRange(data, 1, length);
                                        if (report != null) {
                                            OnInputReportReceived(report);
                                        }
                                    }
                                }
                                else if (reportId == 2) { // Data Report
                                    // Report ID 2 is a Data Report
                                    if (length > 1) { // Valid Report, strip off Report ID 2
                                        final byte[] report = Arrays.copyOfRange(data, 1, length);
                                        if (report != null) {
                                            OnDeviceDataReceived(report);
                                        }
                                    }
                                }
                            }
                        }
                        catch (Exception e) {
                            Log.e(TAG, "InputReport Thread Run Exception Caught");
                        }
                    }
                }

                // Resets the position to 0 so the next queue() fills the buffer from the start and
                // position() again equals the new length.
                buffer.clear();

                try {
                    // Short pause between reads; an interrupt from disconnect is swallowed, and
                    // the loop then sees stopRequested.
                    Thread.sleep(getBusySleep());
                }
                catch (InterruptedException e) {
                }
            }
            else {
                try {
                    // Not connected yet or the connection is gone, so the loop checks again after
                    // idleSleepMillis.
                    Thread.sleep(getIdleSleep());
                }
                catch (InterruptedException e) {
                }
            }
        }
    }

    // USB HID Device Communication

    private final BroadcastReceiver usbReceiver = new BroadcastReceiver(){
        // Runs for the three actions registered in connect(). A permission grant or an attach both
        // lead to setupDevice unless already connected; the detach of a supported device calls
        // disconnect().
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if("com.syvivia.mobile.android.mtlib.USB_PERMISSION".equals(action)){
                // Locks the anonymous receiver object, so permission broadcasts are handled one at
                // a time.
                synchronized (this){
                    final UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (isSupportedDevice(device)) {

                        // EXTRA_PERMISSION_GRANTED defaults to false here, so a broadcast without
                        // it counts as a denial.
                        if(intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)){

                            // Avoids a second setup when both a permission grant and an attach
                            // broadcast arrive for the same reader.
                            if (m_state != ConnectionEvent.Connected) {
                                if (setupDevice(device)) {
                                    onDeviceReady();
                                }
                                else {
                                    onDeviceUnavailable();
                                }
                            }
                        }
                        else {
                            onPermissionDenied();
                        }
                    }
                }
            }
            else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                final UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (isSupportedDevice(device)) {
                    if (device != null) {
                        if (m_state != ConnectionEvent.Connected) {
                            if (setupDevice(device)) {
                                onDeviceReady();
                            }
                            else {
                                onDeviceUnavailable();
                            }
                        }
                    }
                }
            }
            else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                final UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (isSupportedDevice(device)) {
                    onDeviceDetached();
                }
            }
        }

        // readDeviceInfo runs after setupDevice has already set Connected and started the poll
        // thread; the state is then set to Connected again.
        private void onDeviceReady() {
            readDeviceInfo();
            MTUSBService.this.setState(ConnectionEvent.Connected);
        }
        private void onDeviceUnavailable() {
            MTUSBService.this.setState(ConnectionEvent.Disconnected);
        }
        private void onPermissionDenied() {
            MTUSBService.this.setState(ConnectionEvent.Disconnected);
        }
        private void onDeviceDetached() {
            MTUSBService.this.disconnect();
        }

        // Uses the first interface and its first endpoint whatever the counts are, since
        // mismatches are only logged, then opens and claims the device unless a connection already
        // exists. On success the state becomes Connected, stopRequested is cleared and the poll
        // thread starts, in that order, so run() finds the connection and state ready. Exceptions
        // are logged and give false.
        private boolean setupDevice(final UsbDevice usbDevice) {
            boolean bStatus = false;
            try {
                // If you don't have permission yet, ask the user if this app can access the device.
                if ((usbDevice != null) && (!usbManager.hasPermission(usbDevice))) {
                    usbManager.requestPermission(usbDevice, permissionIntent);
                }

                int count = usbDevice.getInterfaceCount();
                if (count != 1) {
                    Log.i(TAG, "InterfaceCount() != 1");
                }

                usbInterface = usbDevice.getInterface(0);

                count = usbInterface.getEndpointCount();
                if (count != 1) {
                    Log.i(TAG, "EndpointCount() != 1");
                }

                UsbEndpoint ep = usbInterface.getEndpoint(0);
                // Expected to be an interrupt endpoint; any other type is logged but still used.
                if (ep.getType() !=  UsbConstants.USB_ENDPOINT_XFER_INT) {
                    Log.i(TAG, "Endpoint Type != XFER_INT");
                }
                usbEndpoint = ep;

                if ((usbDevice != null) && (usbConnection == null)) {

                    final UsbDeviceConnection connection = usbManager.openDevice(usbDevice);

                    if (connection != null) {
                        // force = true lets the platform detach a kernel driver bound to the
                        // interface so this app can claim it.
                        if (connection.claimInterface(usbInterface, true)){
                            usbConnection = connection;
                            setState(ConnectionEvent.Connected);
                           stopRequested = false; // Reset the stop variable
                            pollThread = new Thread(MTUSBService.this);
                            pollThread.start();
                        } else {
                            usbConnection = null;
                        }
                    } else {
                        usbConnection = null;
                    }
                }

                // This returns true only when a USB connection is open. False is returned when
                // openDevice or claimInterface fails, or when an exception is thrown.
                bStatus = (usbConnection != null);
            }
            catch (Exception ex) {
                Log.i(TAG, "Exception caught in setDevice()");
            }
            return bStatus;
        }
    };

    public class LocalBinder extends Binder {
        /**
         * getService is package-private, so only code in this package can get the service instance
         * from the binder.
         */
        MTUSBService getService() {
            return MTUSBService.this;
        }
    }

    /**
     * Created once with the service; onBind returns this same binder to every client.
     */
    private final IBinder binder = new LocalBinder();
}

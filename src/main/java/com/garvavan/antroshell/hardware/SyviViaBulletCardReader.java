/*
 * Drives a paired Bluetooth card reader through the SyviViaSCRA library, which posts its events as
 * Handler messages back to this object. open scans the bonded devices for the first whose name
 * starts with the search tag, points the library at that device's address, opens it and sets the
 * opened flag; close clears the flag. handleMessage maps message codes to listener calls: device
 * changes become arrival or removal, reader data is Base64-encoded and sent as a response, and
 * errors send a fixed text. getModelName depends on the opened flag.
 */
package com.garvavan.antroshell.hardware;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import com.garvavan.pos.Logger;
import com.syvivia.mobile.android.scra.SyviViaSCRA;

import java.util.Set;

public class SyviViaBulletCardReader extends AbstractCardReader implements Handler.Callback {
    private static final String TAG="SyviViaBulletCardReader";
    private static final String DEVICE_SEARCH_TAG = "SYVIVIA";

    private SyviViaSCRA reader = null;
    private boolean isOpened = false;
    private boolean reopenDevice = false;
    private String address = null;

    public SyviViaBulletCardReader(final Context context) {
        // The Handler binds to the constructing thread's Looper, so handleMessage runs on that
        // thread, and constructing this on a thread without a Looper throws.
        reader = new SyviViaSCRA(new Handler(this));
    }

    @Override
    public DeviceInterface getDeviceInterface() {
        return DeviceInterface.Bluetooth;
    }

    @Override
    public String getModelName() {
        // Returns null before open and after close, so removal events that arrive after close
        // carry a null name.
        if(isOpened) {
            return reader.getDeviceName();
        }

        return null;
    }

    @Override
    public boolean open() {
        try {
            // getDefaultAdapter returns null on devices without Bluetooth, and the resulting
            // exception is caught below, which makes open return false.
            final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            final Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();

            // Try get the first Syvivia card reader.
            BluetoothDevice btDevice = null;
            for(final BluetoothDevice device : pairedDevices) {
                // The first paired device whose name starts with SYVIVIA is chosen, so several
                // paired readers make the choice depend on set order. A device with a null name
                // would throw, which the catch turns into a false result.
                if(device.getName().startsWith(DEVICE_SEARCH_TAG)) {
                    btDevice = device;
                    break;
                }
            }

            if(btDevice == null) {
                final String msg = "Cannot find paired SyviVia Bluetooth CardReader.";
                Logger.error(msg);
                fireError(msg);
                return false;
            }

            this.address = btDevice.getAddress();
            // The device type and address are set before openDevice, and the connection outcome
            // arrives later as a device-change message.
            reader.setDeviceType(2);
            reader.setDeviceID(address);
            reader.openDevice();
            this.reopenDevice = true;
            // The flag becomes true as soon as openDevice returns, before any connected message
            // arrives, so it means opened rather than connected.
            this.isOpened = true;
            return true;
        }
        catch(final Exception e) {
            Logger.error(e);
            this.isOpened = false;
            return false;
        }
    }

    @Override
    public void close() {
        this.reopenDevice = false;
        reader.closeDevice();
        this.isOpened = false;
    }

    @Override
    public boolean isOpened() {
        return this.isOpened;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returning true tells the Handler the message is handled, which skips the Handler's own
        // handleMessage.
        boolean result = false;
        final String errErrMessage = "CardReader error.";

        switch(message.what){
            case 1: // Device change
                switch(message.arg1){
                    case 0: // Disconnected
                        Logger.info("Bluetooth Reader: disconnected.");
                        fireRemoval(getModelName());
                        break;
                    case 1: // Connected
                        Logger.info("Bluetooth Reader: connected.");
                        fireArrival(getModelName());
                        break;
                    case 2: // Connecting
                        Logger.info("Bluetooth Reader: connecting.");
                        break;
                    case 3: // Cannot Connect
                        Logger.info("Bluetooth Reader: Cannot Connect.");
                        break;
                    default:
                        break;
                }

                break;
            case 2: // Transaction status
                Logger.info("Bluetooth Reader: Message Start.");

                if(message.obj != null) {
                    result = true;
                }

                break;
            case 3: // Data received
                if(message.obj != null) {
                    // The response is read and the library buffers are cleared before encoding, so
                    // the next data message starts from empty buffers.
                    String response = reader.getResponseData();
                    reader.clearBuffers();
                    // Card data is not written to the log.
                    Logger.info("Bluetooth Reader: Message Change.");

                    // getBytes uses the platform default charset, NO_WRAP keeps the Base64 on one
                    // line, and the true flag marks this as a response.
                    final String encodedResponse = Base64.encodeToString(response.getBytes(), Base64.NO_WRAP);
                    fireDataReceived(true, encodedResponse);
                    result = true;
                    message.obj = null;
                }

                break;
            case 4: // Error
                Logger.info("Bluetooth Reader: Message Error.");

                fireError(errErrMessage);
                result = true;

                break;
            default:
                // Unrecognised codes count as handled only when they carry an object.
                if(message.obj != null) {
                    result = true;
                }
                break;
        }

        return result;
    }


}

/*
 * Manages one BLE GATT link to a scale at a fixed address and turns the asynchronous
 * BluetoothGattCallback events into blocking steps on worker threads. connect, updateSetting and
 * updateOutputConditionSetting each start a thread that takes the object's lock, starts a GATT
 * operation and waits on the shared semaphore. The callback releases that semaphore when a step
 * ends or fails, and the thread then reads the state and writeResult fields to pick its result
 * code. The state field moves from connected through service discovery and notification enabling
 * to ready (5), and writes and incoming data are handled only in the ready state. Incoming
 * notification bytes are gathered in receivedBuffer and parsed into readings and setting
 * responses, and every result reaches the caller's ScaleCallback through a post to the main-thread
 * Handler.
 */
package com.starmicronics.starmgsio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

class GattScaleConnection extends Scale {
    /**
     * Passed to getRemoteDevice, and checked by BluetoothAddressValidator at the start of each
     * connect.
     */
    private String address;
    private BluetoothAdapter bluetoothAdapter;
    private Context context;
    /**
     * Bound to the main looper, so every ScaleCallback method runs on the main thread; it is also
     * used to call connectGatt from that thread.
     */
    private Handler handler;
    // 0: disconnected, 1: disconnecting, 2: connected, 3: enabling notification, 4: notification enabled, 5: ready
    private int state;
    /**
     * Set by connect; while it is null, every notify method drops its event.
     */
    private ScaleCallback scaleCallback;
    /**
     * Bytes that were received but not yet used as a reading or a setting response; emptied on
     * each connect and prepended to the next notification's data.
     */
    private byte[] receivedBuffer;
    /**
     * Snapshot of the leftover bytes taken after the last notification that produced a reading.
     */
    private byte[] previousBuffer;
    /**
     * Assigned on the main thread by connectGatt and cleared by resetConnection; null means no
     * link object exists.
     */
    private BluetoothGatt gatt;
    /**
     * The writable, notifying characteristic found during discovery; the write threads use it
     * without a null check, which holds because state 5 is reached only after it has been
     * assigned.
     */
    private BluetoothGattCharacteristic characteristic;
    // 0: success, 1: waiting, 2: failed
    private int writeResult;
    /**
     * Recreated with zero permits before each wait; the callback methods release it to wake the
     * waiting thread whether the step succeeded or failed, and the thread then inspects state or
     * writeResult.
     */
    private Semaphore semaphore;

    /**
     * Starts disconnected, with writeResult set to failed and no callback; getDefaultAdapter
     * returns null on devices without Bluetooth, and isBleReady reports that as not ready.
     */
    GattScaleConnection(String address, Context context) {
        this.address = address;
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        scaleCallback = null;
        state = 0;
        writeResult = 2;
    }

    @Override
    public void connect(ScaleCallback scaleCallback) {
        this.scaleCallback = scaleCallback;

        ResultCallback callback = new ResultCallback() {
            @Override
            void onResult(int code) {
                notifyConnect(code);
            }
        };

        new ConnectThread(10000, callback).start();
    }

    @Override
    public void disconnect() {
        if (gatt == null) {
            notifyDisconnect(102);
        } else {
            state = 1; // disconnecting
            gatt.disconnect();
            // BluetoothGattCallback.onConnectionStateChange will notify result of terminate.
        }
    }

    @Override
    public void updateOutputConditionSetting(final ScaleOutputConditionSetting setting) {
        ResultCallback callback = new ResultCallback() {
            @Override
            void onResult(int code) {
                notifyOutputConditionSetting(setting, code);
            }
        };
        new OutputConditionWriteThread(setting, 10000, callback).start();
    }

    @Override
    public void updateSetting(final ScaleSetting setting) {
        ResultCallback callback = new ResultCallback() {
            @Override
            void onResult(int code) {
                notifySetting(setting, code);
            }
        };
        new SettingWriteThread(setting, 10000, callback).start();
    }

    /**
     * Closes and drops the GATT object and the characteristic and returns to state 0 with
     * writeResult failed, so any later write thread sees a connection that is not ready.
     */
    private void resetConnection() {
        if (gatt != null) {
            gatt.close();
        }
        gatt = null;
        characteristic = null;
        state = 0;
        writeResult = 2; // RESULT_FAILED
    }

    /**
     * Checks the callback under the lock, then posts the call so the caller's code runs on the
     * main thread instead of a Bluetooth or worker thread; the other notify methods follow the
     * same pattern.
     */
    private void notifyConnect(final int code) {
        synchronized (this) {
            if (this.scaleCallback == null) {
                return;
            }
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    scaleCallback.onConnect(GattScaleConnection.this, code);
                }
            });
        }
    }

    private void notifyReadScaleData(final ScaleData data) {
        synchronized (this) {
            if (this.scaleCallback == null) {
                return;
            }
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    scaleCallback.onReadScaleData(GattScaleConnection.this, data);
                }
            });
        }
    }

    private void notifyOutputConditionSetting(final ScaleOutputConditionSetting setting, final int code) {
        synchronized (this) {
            if (this.scaleCallback == null) {
                return;
            }
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    scaleCallback.onUpdateOutputConditionSetting(GattScaleConnection.this, setting, code);
                }
            });
        }
    }

    private void notifySetting(final ScaleSetting setting, final int code) {
        synchronized (this) {
            if (this.scaleCallback == null) {
                return;
            }
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    scaleCallback.onUpdateSetting(GattScaleConnection.this, setting, code);
                }
            });
        }
    }

    /**
     * Reads the state before resetConnection clears it: a disconnect requested through disconnect
     * (state 1) reports 0, and a drop from the ready state reports 104.
     */
    private void handleDisconnect() {
        synchronized (this) {
            int previousState = state;
            resetConnection();
            if (previousState == 1) {
                notifyDisconnect(0);
            } else {
                notifyDisconnect(104);
            }
        }
    }

    private void notifyDisconnect(final int code) {
        synchronized (this) {
            if(scaleCallback == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    scaleCallback.onDisconnect(GattScaleConnection.this, code);
                }
            });
        }
    }

    /**
     * Called by the Bluetooth stack on threads other than the waiting worker threads, so it
     * coordinates with them only through the semaphore and the state and writeResult fields.
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // A successful connection moves to state 2 and starts service discovery without
            // releasing the semaphore, so the connect thread keeps waiting until discovery fails
            // or the link becomes ready.
            if ((status == BluetoothGatt.GATT_SUCCESS) && (newState == BluetoothProfile.STATE_CONNECTED)) {
                GattScaleConnection.this.state = 2; // connected
                GattScaleConnection.this.gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Wakes a connect thread that may be waiting, so it sees a state that is not ready
                // and retries.
                semaphore.release();
                // A drop while connecting (states 0, 2 to 4) is left to the connect thread,
                // which holds the lock and retries until its timeout.
                if (GattScaleConnection.this.state == 5 || GattScaleConnection.this.state == 1) {
                    handleDisconnect();
                }
            } else if ((newState == BluetoothProfile.STATE_CONNECTING) || (newState == BluetoothProfile.STATE_DISCONNECTING)) {
                // transitional states need no action
            } else {
                // Any other new state also wakes the waiting thread, which treats the attempt as
                // failed unless the state is already 5.
                semaphore.release();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Discovery results are ignored unless the link is in the connected state 2 set just
            // above.
            if (GattScaleConnection.this.state != 2) {
                return;
            }

            // A failed discovery wakes the connect thread, which resets the link and retries while
            // time remains.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                semaphore.release();
                return;
            }

            // Takes the first service that matches the fixed UUID and whose fixed characteristic
            // supports both write and notify, enables notifications on it and writes its
            // notification descriptor; a failing step moves on to the next service.
            for (BluetoothGattService service : gatt.getServices()) {
                if (service == null) {
                    continue;
                }
                if (service.getUuid() == null) {
                    continue;
                }

                if (!"".equalsIgnoreCase(service.getUuid().toString())) {
                    continue;
                }

                BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(""));
                if (characteristic == null) {
                    continue;
                }
                if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) == 0) {
                    continue;
                }

                GattScaleConnection.this.characteristic = characteristic;

                if ((GattScaleConnection.this.characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
                    continue;
                }

                if (!GattScaleConnection.this.gatt.setCharacteristicNotification(GattScaleConnection.this.characteristic, true)) {
                    continue;
                }

                BluetoothGattDescriptor descriptor = GattScaleConnection.this.characteristic.getDescriptor(UUID.fromString(""));
                if (descriptor == null) {
                    continue;
                }

                if (!descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                    continue;
                }

                // The default write type asks the scale to acknowledge each write that the write
                // threads send later.
                GattScaleConnection.this.characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                if (!GattScaleConnection.this.gatt.writeDescriptor(descriptor)) {
                    continue;
                }

                // The thread is not released here; onDescriptorWrite releases it once the
                // descriptor write completes.
                GattScaleConnection.this.state = 3; // enabling notification
                return;
            }

            // No usable service was found, so the connect thread is woken to reset and retry.
            semaphore.release();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Holds the object lock, so a notification is processed only when no worker thread is
            // inside its locked section.
            synchronized (GattScaleConnection.this) {
                if (!"".equalsIgnoreCase(characteristic.getUuid().toString())) {
                    return;
                }

                if (GattScaleConnection.this.state != 5) {
                    return;
                }

                byte[] readBuffer = characteristic.getValue();
                if (readBuffer == null) {
                    return;
                }

                // The new chunk is appended to the leftover bytes so that a frame split across
                // notifications can be parsed whole; for example, 10 leftover bytes and a 20-byte
                // chunk give a 30-byte buffer that can hold one 26-byte frame.
                int receivedBuffer = GattScaleConnection.this.receivedBuffer.length;
                int readBufferSize = readBuffer.length;
                int currentBufferSize = receivedBuffer + readBufferSize;

                byte[] buffer = new byte[currentBufferSize];
                System.arraycopy(GattScaleConnection.this.receivedBuffer, 0, buffer, 0, receivedBuffer);
                System.arraycopy(readBuffer, 0, buffer, receivedBuffer, readBufferSize);

                ParsedScaleData.Parser parser = new ParsedScaleData.Parser();
                parser.feed(buffer);

                // Only the last complete frame in the buffer is reported; earlier frames in the
                // same buffer are not delivered.
                ParsedScaleData data = parser.getLastReading();
                if (data != null) {
                    notifyReadScaleData(data);
                }

                boolean ret = false;
                // Bytes that did not form a frame are then checked for a setting response.
                byte[] settingsBuffer = parser.getRemainder();

                SettingResponseParser responseParser = new SettingResponseParser();
                responseParser.parse(settingsBuffer);

                // At most one setting result is reported per notification: the loop stops at the
                // first setting, in ScaleSetting declaration order, for which the response parser
                // has a result; true maps to code 0 and false to 103.
                for (ScaleSetting setting : ScaleSetting.values()) {
                    Boolean result = responseParser.getResult(setting);
                    if (result == null) {
                        continue;
                    }

                    if (result) {
                        notifySetting(setting, 0);
                    } else {
                        notifySetting(setting, 103);
                    }
                    ret = true;
                    break;
                }

                // Whatever neither parser consumed is carried over to the next notification.
                byte[] remainder = responseParser.getRemainder();
                GattScaleConnection.this.receivedBuffer = remainder;

                // A leftover identical to the snapshot taken after the last reading is discarded
                // instead of carried forward again.
                if (GattScaleConnection.this.receivedBuffer.length > 0) {
                    if (Arrays.equals(GattScaleConnection.this.receivedBuffer, GattScaleConnection.this.previousBuffer)) {
                        GattScaleConnection.this.receivedBuffer = new byte[0];
                    }
                }

                // The snapshot is refreshed only when this notification produced a reading, so the
                // comparison above uses the leftover from the last notification that produced one.
                if (data != null) {
                    GattScaleConnection.this.previousBuffer = new byte[GattScaleConnection.this.receivedBuffer.length];
                    System.arraycopy(GattScaleConnection.this.receivedBuffer, 0, GattScaleConnection.this.previousBuffer, 0, GattScaleConnection.this.receivedBuffer.length);
                }

                // A parsed setting response counts as a successful write and wakes any write
                // thread waiting on the semaphore.
                if (ret) {
                    GattScaleConnection.this.writeResult = 0; // RESULT_SUCCESS
                    GattScaleConnection.this.semaphore.release();
                }
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            synchronized (GattScaleConnection.this) {
                if (!"".equalsIgnoreCase(characteristic.getUuid().toString())) {
                    return;
                }

                if (GattScaleConnection.this.state != 5) {
                    return;
                }

                if (status != BluetoothGatt.GATT_SUCCESS) {
                    GattScaleConnection.this.writeResult = 2; // RESULT_FAILED
                    GattScaleConnection.this.semaphore.release();
                }
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // The descriptor UUID is compared with a fixed string so that only the descriptor
            // written during discovery is handled.
            if (!"".equalsIgnoreCase(descriptor.getUuid().toString())) {
                return;
            }

            if (GattScaleConnection.this.state != 3) {
                return;
            }

            // On success the state goes straight to ready (5); the thread is woken in either case,
            // and a failure leaves state 3, which the connect thread treats as a failed attempt.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                GattScaleConnection.this.state = 4;
                GattScaleConnection.this.state = 5;
            }
            GattScaleConnection.this.semaphore.release();
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            // Completes the move to ready only from state 4; in any other state an MTU change is
            // ignored.
            if (GattScaleConnection.this.state != 4){
                return;
            }
            GattScaleConnection.this.state = 5;
            GattScaleConnection.this.semaphore.release();
        }
    };

    private class ConnectThread extends Thread {
        private int timeoutMillis;
        private ResultCallback callback;

        ConnectThread(int timeoutMillis, ResultCallback callback) {
            this.timeoutMillis = timeoutMillis;
            this.callback = callback;
        }

        public void run() {
            // The start time sets one overall deadline that all retry attempts share.
            long millis = System.currentTimeMillis();
            // The lock is held for the whole connect, retries included, so write threads and
            // notification handling wait until it ends; the connection callbacks that do not lock
            // can still run and release the semaphore.
            synchronized (GattScaleConnection.this) {
                // Checks run in order, each with its own code: 100 when Bluetooth is not ready,
                // 106 for an invalid address, 101 when the link is already ready.
                if (!BleAvailability.isBleReady(GattScaleConnection.this.context, GattScaleConnection.this.bluetoothAdapter)) {
                    this.callback.onResult(100);
                    return;
                }

                if (!BluetoothAddressValidator.isValid(GattScaleConnection.this.address)) {
                    this.callback.onResult(106);
                    return;
                }

                if (GattScaleConnection.this.state == 5) {
                    this.callback.onResult(101);
                    return;
                }

                final BluetoothDevice device = GattScaleConnection.this.bluetoothAdapter.getRemoteDevice(GattScaleConnection.this.address);
                // Both parse buffers are emptied so that bytes from an earlier session never join
                // the new stream.
                GattScaleConnection.this.receivedBuffer = new byte[0];
                GattScaleConnection.this.previousBuffer = new byte[0];

                while (true) {
                    // Each attempt starts from state 0 with a fresh semaphore that has zero
                    // permits, so permits left by an earlier attempt are discarded.
                    GattScaleConnection.this.state = 0;
                    GattScaleConnection.this.semaphore = new Semaphore(0);

                    // connectGatt is called on the main thread through the handler, and the result
                    // is stored in gatt there; the callbacks then use that field.
                    GattScaleConnection.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            GattScaleConnection.this.gatt = device.connectGatt(context, false, GattScaleConnection.this.gattCallback, BluetoothDevice.TRANSPORT_LE);
                        }
                    });

                    try {
                        // Waits for what is left of the overall budget; for example, if 3500 ms
                        // have passed since the start, this attempt waits at most 6500 ms. The
                        // return value is ignored because the state decides the outcome.
                        GattScaleConnection.this.semaphore.tryAcquire(this.timeoutMillis - (System.currentTimeMillis() - millis), TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        // An interrupted wait closes the attempt and ends the connect with code
                        // 105.
                        GattScaleConnection.this.resetConnection();
                        GattScaleConnection.this.state = 0;
                        this.callback.onResult(105);
                        return;
                    }

                    // Only state 5 counts as success; any other state, a timed-out wait included,
                    // closes this attempt and retries while time remains.
                    if (GattScaleConnection.this.state == 5) {
                        this.callback.onResult(0);
                        return;
                    }

                    GattScaleConnection.this.resetConnection();
                    GattScaleConnection.this.state = 0;

                    // The deadline is checked after the reset, so the last attempt is closed
                    // before 105 is reported.
                    if (System.currentTimeMillis() - millis > this.timeoutMillis) {
                        this.callback.onResult(105);
                        return;
                    }
                }
            }
        }
    }

    private class SettingWriteThread extends Thread {
        private ScaleSetting setting;
        private int timeoutMillis;
        private ResultCallback callback;

        SettingWriteThread(ScaleSetting setting, int timeoutMillis, ResultCallback callback) {
            this.setting = setting;
            this.timeoutMillis = timeoutMillis;
            this.callback = callback;
        }

        public void run() {
            long startTime = System.currentTimeMillis();
            synchronized (GattScaleConnection.this) {
                // Writing needs the ready state and otherwise reports 102 at once.
                if (GattScaleConnection.this.state != 5) {
                    this.callback.onResult(102);
                    return;
                }

                byte[] writeBuffer = new ScaleCommandBuilder().withSetting(this.setting).build();

                // writeResult and the semaphore are reset under the lock before the write is
                // issued, so the callbacks that set writeResult and release the semaphore act on
                // this write's values.
                GattScaleConnection.this.writeResult = 1; // RESULT_WAITING
                GattScaleConnection.this.semaphore = new Semaphore(0);

                // If the characteristic rejects the value, nothing is sent and 200 is reported
                // without waiting.
                if (GattScaleConnection.this.characteristic.setValue(writeBuffer)) {
                    GattScaleConnection.this.gatt.writeCharacteristic(GattScaleConnection.this.characteristic);
                } else {
                    GattScaleConnection.this.writeResult = 2; // RESULT_FAILED
                    this.callback.onResult(200);
                    return;
                }
            }

            // The wait happens outside the lock so that onCharacteristicChanged and
            // onCharacteristicWrite, which take the same lock, can run and release the semaphore;
            // the timeout is what remains of the 10000 ms budget since startTime.
            try {
                GattScaleConnection.this.semaphore.tryAcquire(this.timeoutMillis - (System.currentTimeMillis() - startTime), TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // the result is checked below
            }

            synchronized (GattScaleConnection.this) {
                // Reports 105 when the link left the ready state or no parsed response set
                // writeResult to 0; success is not reported here because onCharacteristicChanged
                // already reported it through notifySetting.
                if (GattScaleConnection.this.state != 5 || GattScaleConnection.this.writeResult != 0) {
                    GattScaleConnection.this.writeResult = 2; // RESULT_FAILED
                    this.callback.onResult(105);
                }
                return;
            }
        }
    }

    /**
     * Follows the same sequence as SettingWriteThread, but this thread also reports success itself
     * with code 0.
     */
    private class OutputConditionWriteThread extends Thread {
        private ScaleOutputConditionSetting setting;
        private int timeoutMillis;
        private ResultCallback callback;

        OutputConditionWriteThread(ScaleOutputConditionSetting setting, int timeoutMillis, ResultCallback callback) {
            this.setting = setting;
            this.timeoutMillis = timeoutMillis;
            this.callback = callback;
        }

        public void run() {
            long startTime = System.currentTimeMillis();
            synchronized (GattScaleConnection.this) {
                if (GattScaleConnection.this.state != 5) {
                    this.callback.onResult(102);
                    return;
                }

                byte[] writeBuffer = new ScaleCommandBuilder().withOutputConditionSetting(this.setting).build();

                GattScaleConnection.this.writeResult = 1; // RESULT_WAITING
                GattScaleConnection.this.semaphore = new Semaphore(0);

                if (GattScaleConnection.this.characteristic.setValue(writeBuffer)) {
                    GattScaleConnection.this.gatt.writeCharacteristic(GattScaleConnection.this.characteristic);
                } else {
                    GattScaleConnection.this.writeResult = 2; // RESULT_FAILED
                    this.callback.onResult(200);
                    return;
                }
            }

            try {
                GattScaleConnection.this.semaphore.tryAcquire(this.timeoutMillis - (System.currentTimeMillis() - startTime), TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // the result is checked below
            }

            synchronized (GattScaleConnection.this) {
                // Success needs writeResult 0, which is set only by onCharacteristicChanged after
                // it parses a setting response; a good write status by itself is not enough.
                if (GattScaleConnection.this.state != 5 || GattScaleConnection.this.writeResult != 0) {
                    GattScaleConnection.this.writeResult = 2; // RESULT_FAILED
                    this.callback.onResult(105);
                } else {
                    this.callback.onResult(0);
                }
                return;
            }
        }
    }
}

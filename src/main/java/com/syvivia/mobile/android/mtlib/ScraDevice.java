/*
 * Drives a card reader through an IMTService and turns what the service reports into Messages for
 * the caller's Handler. Call initialize first to store the caller's Handler, the service, the card
 * format and the data threshold, then open to push the configuration and connect. The service
 * posts its events to a private Handler. That Handler's callback sends each event to the right
 * processor. Multi-part EVM data and multi-part extended responses are rebuilt in field buffers
 * that persist between packets. Card data goes to a handler object chosen by format, which is
 * created on first use. Outgoing message codes: 0 connection state, 1 card data state, 2 card
 * data, 3 plain response, 4 EVM data, 5 extended response.
 */
package com.syvivia.mobile.android.mtlib;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Arrays;

class ScraDevice implements IMTSCRADevice {
    private static final String TAG = "g";
    private ScraFormat format;
    private int dataThreshold;
    /**
     * Counts payload bytes copied into evmData so far; it is not the buffer size.
     */
    private int evmDataLength;
    /**
     * Reassembly buffer for the current EVM message; it is null between messages.
     */
    private byte[] evmData;
    private int responseLength;
    private byte[] responseData;
    private IMTCardData cardData;
    private IMTCardDataHandler cardDataHandler;
    private MTConnectionState connectionState;
    private MTCardDataState cardDataState;
    private Handler messageHandler;
    private IMTService service;
    /**
     * Built with the constructor, so it uses the Looper of the constructing thread; open passes it
     * to the service, so service events run on that thread.
     */
    private Handler serviceHandler = new Handler(new ServiceCallback());
    /**
     * Sent to the service in open, to a new TLV handler and to every card data copy.
     */
    protected String configuration;

    public ScraDevice() {
    }

    @Override
    public boolean initialize(Handler messageHandler, IMTService service, ScraFormat format, int dataThreshold) {
        this.messageHandler = messageHandler;
        this.dataThreshold = dataThreshold;
        this.service = service;
        this.format = format;
        this.cardData = null;
        this.connectionState = MTConnectionState.Disconnected;
        this.cardDataState = MTCardDataState.DataNotReady;
        return true;
    }

    @Override
    public void setConfiguration(String configuration) {
        this.configuration = configuration;
    }

    @Override
    public boolean open() {
        boolean ok = false;

        try {
            this.evmDataLength = 0;
            this.evmData = null;
            this.responseLength = 0;
            this.responseData = null;
            this.cardData = null;
            this.cardDataState = MTCardDataState.DataNotReady;
            if (this.service != null) {
                this.service.setConfiguration(this.configuration);
                this.service.initialize(this.serviceHandler);
                this.service.connect();
                ok = true;
            }
        } catch (Exception e) {
        }

        return ok;
    }

    @Override
    public void close() {
        try {
            if (this.service != null) {
                this.service.disconnect();
            }
        } catch (Exception e) {
        }

    }

    @Override
    public boolean sendCommand(byte[] command) {
        boolean ok = false;

        try {
            if (this.service != null) {
                this.service.sendData(command);
                ok = true;
            }
        } catch (Exception e) {
        }

        return ok;
    }

    /**
     * Error is kept only if no case matches; each of the four events maps to the state of the same
     * name.
     */
    private MTConnectionState toConnectionState(ConnectionEvent event) {
        MTConnectionState state = MTConnectionState.Error;
        switch(event) {
            case Disconnected:
                state = MTConnectionState.Disconnected;
                break;
            case Connecting:
                state = MTConnectionState.Connecting;
                break;
            case Connected:
                state = MTConnectionState.Connected;
                break;
            case Disconnecting:
                state = MTConnectionState.Disconnecting;
        }

        return state;
    }

    /**
     * Posts message 0 only on a real change, so repeated identical events produce one
     * notification.
     */
    private void setConnectionState(MTConnectionState state) {
        if (state != this.connectionState) {
            this.connectionState = state;
            if (this.messageHandler != null) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = state;
                this.messageHandler.sendMessage(msg);
            }

        }
    }

    /**
     * Same change-only rule as connection state, posted as message 1.
     */
    private void setCardDataState(MTCardDataState state) {
        if (state != this.cardDataState) {
            this.cardDataState = state;
            if (this.messageHandler != null) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = state;
                this.messageHandler.sendMessage(msg);
            }

        }
    }

    protected void onConnectionEvent(ConnectionEvent event) {
        this.setConnectionState(this.toConnectionState(event));
    }

    protected void onEvmData(byte[] data) {
        this.processEvmData(data);
    }

    protected void onExtendedData(byte[] data) {
        this.processExtendedResponse(data);
    }

    // Packet layout: [0-1] part length, [2-3] offset, [4-5] header, [6-7] total length, then payload.
    private void processEvmData(byte[] data) {
        // Packets shorter than the 8-byte prefix are ignored entirely.
        if (data != null && data.length >= 8) {
            int high = (data[0] & 255) << 8;
            int partLength = high + (data[1] & 255);
            high = (data[2] & 255) << 8;
            int offset = high + (data[3] & 255);
            byte[] header = new byte[]{data[4], data[5]};
            high = (data[6] & 255) << 8;
            int totalLength = high + (data[7] & 255);
            // The first packet of a message sizes the buffer as totalLength + 4. Bytes 0-1 hold
            // the header, bytes 2-3 hold the total length, and payload starts at index 4 + offset.
            // For example, total 0x0020 gives a 36-byte buffer.
            if (this.evmData == null) {
                this.evmDataLength = 0;
                this.evmData = new byte[totalLength + 4];
                Arrays.fill(this.evmData, (byte)0);
                Log.i(TAG, "*** Total Length =" + totalLength);
                this.evmData[0] = header[0];
                this.evmData[1] = header[1];
                this.evmData[2] = data[6];
                this.evmData[3] = data[7];
            }

            // A part is copied only if the packet really holds partLength bytes and the part fits
            // the buffer. For example, part 16 at offset 16 in a 36-byte buffer fills indexes
            // 20-35.
            if (data.length >= 8 + partLength && 4 + offset + partLength <= this.evmData.length) {
                System.arraycopy(data, 8, this.evmData, 4 + offset, partLength);
                this.evmDataLength += partLength;
                Log.i(TAG, "*** EVM Data Partial Length =" + partLength);
            }

            // Completion is judged by the summed lengths of the parts. Two 16-byte parts reach a
            // total of 32 and send the whole buffer as message 4.
            if (this.evmDataLength >= totalLength) {
                Log.i(TAG, "*** EVM Data Length =" + this.evmDataLength);
                if (this.messageHandler != null) {
                    Message msg = new Message();
                    msg.what = 4;
                    msg.obj = this.evmData;
                    this.messageHandler.sendMessage(msg);
                }

                // Resetting here makes the next packet start a new message.
                this.evmDataLength = 0;
                this.evmData = null;
            }

        }
    }

    // Responses starting with 0x0A are extended responses that may arrive in several parts.
    protected void processExtendedResponse(byte[] data) {
        if (data != null && data.length > 0) {
            if (data[0] == 10) {
                int high;
                byte[] header;
                // A short 0x0A response sends only its two header bytes as message 5 and discards
                // any partial response.
                if (data.length < 8) {
                    header = new byte[]{data[4], data[5]};
                    if (this.messageHandler != null) {
                        Message shortMsg = new Message();
                        shortMsg.what = 5;
                        shortMsg.obj = header;
                        this.messageHandler.sendMessage(shortMsg);
                    }

                    this.responseLength = 0;
                    this.responseData = null;
                } else {
                    // The length byte counts six bytes besides the payload. A value of 0x0E gives
                    // 8 payload bytes.
                    int partLength = data[1] & 255;
                    partLength -= 6;
                    high = (data[2] & 255) << 8;
                    int offset = high + (data[3] & 255);
                    header = new byte[]{data[4], data[5]};
                    high = (data[6] & 255) << 8;
                    int totalLength = high + (data[7] & 255);
                    Log.i(TAG, "*** Total Length =" + totalLength);
                    if (this.responseData == null) {
                        this.responseLength = 0;
                        this.responseData = new byte[totalLength + 4];
                        Arrays.fill(this.responseData, (byte)0);
                        this.responseData[0] = header[0];
                        this.responseData[1] = header[1];
                        this.responseData[2] = data[6];
                        this.responseData[3] = data[7];
                    }

                    Log.i(TAG, "*** Data Length =" + data.length);
                    Log.i(TAG, "*** Partial Length =" + partLength);
                    // A negative length, a short packet or a part that overruns the buffer is
                    // skipped, but the completion check below still runs.
                    if (partLength >= 0 && data.length - 8 >= partLength && offset + 4 + partLength <= this.responseData.length) {
                        Log.i(TAG, "*** Extended Command Response Partial Length =" + partLength);
                        System.arraycopy(data, 8, this.responseData, offset + 4, partLength);
                        this.responseLength += partLength;
                    }

                    Log.i(TAG, "*** Extended Command Response Length =" + this.responseLength);
                    // When complete, the buffer goes out as message 5. Otherwise the two-byte
                    // request {74, 0} is sent to ask for the next part.
                    if (this.responseLength >= totalLength) {
                        if (this.messageHandler != null) {
                            Message responseMsg = new Message();
                            responseMsg.what = 5;
                            responseMsg.obj = this.responseData;
                            this.messageHandler.sendMessage(responseMsg);
                        }

                        this.responseLength = 0;
                        this.responseData = null;
                    } else {
                        Log.i(TAG, "*** Request more partial response");
                        byte[] request = new byte[]{74, 0};
                        this.sendCommand(request);
                    }
                }
            } else if (this.messageHandler != null) {
                Message msg = new Message();
                msg.what = 3;
                msg.obj = data;
                this.messageHandler.sendMessage(msg);
            }

        }
    }

    protected void onCardData(byte[] data) {
        this.processCardData(data);
    }

    /**
     * The handler is created on the first chunk after open. Its type follows the format: HID gets
     * the data threshold and TLV gets the configuration.
     */
    private void processCardData(byte[] data) {
        if (data != null && data.length > 0) {
            if (this.cardData == null) {
                switch(this.format) {
                    case SCRA_ASC:
                        AscCardDataHandler ascHandler = new AscCardDataHandler();
                        this.cardData = ascHandler;
                        this.cardDataHandler = ascHandler;
                        break;
                    case SCRA_HID:
                        HidCardDataHandler hidHandler = new HidCardDataHandler();
                        this.cardData = hidHandler;
                        this.cardDataHandler = hidHandler;
                        hidHandler.setDataThreshold(this.dataThreshold);
                        break;
                    case SCRA_TLV:
                        TlvCardDataHandler tlvHandler = new TlvCardDataHandler();
                        this.cardData = tlvHandler;
                        this.cardDataHandler = tlvHandler;
                        tlvHandler.setConfiguration(this.configuration);
                }
            }

            // The handler keeps adding chunks until it reports a complete record.
            if (this.cardDataHandler != null) {
                this.cardDataHandler.handleData(data);
                if (this.cardDataHandler.isDataReady()) {
                    this.setCardDataState(MTCardDataState.DataReady);
                    Log.i(TAG, "RawCardData=" + this.cardData.getData().length);
                    if (this.messageHandler != null) {
                        try {
                            // Hand a fresh copy of the card data to the listener.
                            IMTCardData copy = (IMTCardData)this.cardData.getClass().newInstance();
                            // Needs the handler class to have a no-argument constructor and to
                            // implement both interfaces. If anything throws, message 2 is dropped,
                            // but clearData below still runs.
                            IMTCardDataHandler copyHandler = (IMTCardDataHandler)copy;
                            copyHandler.setConfiguration(this.configuration);
                            copyHandler.setData(this.cardData.getData());
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = copy;
                            this.messageHandler.sendMessage(msg);
                        } catch (Exception e) {
                        }
                    }

                    // Clearing lets the next card's chunks start a new record.
                    this.cardDataHandler.clearData();
                } else {
                    // Each incomplete chunk reports DataNotReady, which is posted only when the
                    // state changes.
                    this.setCardDataState(MTCardDataState.DataNotReady);
                }
            }

        }
    }

    /**
     * An error only moves the card data state to DataError, posted as message 1 if it changed.
     */
    protected void onDeviceError(TransmissionError error) {
        this.setCardDataState(MTCardDataState.DataError);
    }

    /**
     * Maps the service's message codes to the handlers above; these incoming codes differ from the
     * outgoing ones.
     */
    private class ServiceCallback implements Handler.Callback {
        private ServiceCallback() {
        }

        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch(msg.what) {
                    case 0:
                        ScraDevice.this.onConnectionEvent((ConnectionEvent)msg.obj);
                        break;
                    case 1:
                        ScraDevice.this.onEvmData((byte[])msg.obj);
                        break;
                    case 2:
                        ScraDevice.this.onExtendedData((byte[])msg.obj);
                        break;
                    case 3:
                        ScraDevice.this.onCardData((byte[])msg.obj);
                        break;
                    case 4:
                        ScraDevice.this.onDeviceError((TransmissionError)msg.obj);
                }
            } catch (Exception e) {
            }

            // Returns true, marking every message handled, even when a cast or handler threw.
            return true;
        }
    }
}

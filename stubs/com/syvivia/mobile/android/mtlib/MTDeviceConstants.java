/*
 * Stand-in for the reader's device facts, which the tree does not hold: mtlib's constants class with
 * only the members mtlib and the USB reader use. The USB ids are -1, which matches no device; the
 * command bytes, the EMV command numbers, the EMV data headers and the card-data TLV tags are empty
 * or -1, so nothing is sent for them, EMV data is only logged and the TLV payload holds no field,
 * until the device's own values are filled in. The battery and swipe-count values are the
 * library's markers for "full" and "not available".
 */
package com.syvivia.mobile.android.mtlib;

public class MTDeviceConstants {
    public static final int VID_SYVIVIA = -1;
    public static final int[] PID_SCRA = {};
    public static final int PID_DYNAMAX = -1;
    public static final int PID_EDYNAMO = -1;

    public static final long BATTERY_LEVEL_MAX = 100;
    public static final long BATTERY_LEVEL_NA = -1;
    public static final long SWIPE_COUNT_NA = -1;

    public static final byte[] SCRA_DEVICE_COMMAND_GET_FIRMWARE_ID = {};
    public static final byte[] SCRA_DEVICE_COMMAND_GET_DEVICE_SN = {};
    public static final String SCRA_DEVICE_COMMAND_STRING_SET_LED_ON = "";
    public static final String SCRA_DEVICE_COMMAND_STRING_SET_LED_OFF = "";

    /** Bytes put before an extended command (<command 2><length 2><data>) to send it. */
    public static final String SCRA_DEVICE_COMMAND_STRING_SEND_EXTENDED = "";
    /** Extended command numbers (2 bytes as hex) of the EMV commands. */
    public static final String EMV_COMMAND_START_TRANSACTION = "";
    public static final String EMV_COMMAND_CANCEL_TRANSACTION = "";
    public static final String EMV_COMMAND_SET_USER_SELECTION_RESULT = "";
    public static final String EMV_COMMAND_SET_ACQUIRER_RESPONSE = "";
    /** Headers of the EMV data reports, in the order of the client codes 200 to 205. */
    public static final int[] EMV_DATA_HEADERS = {-1, -1, -1, -1, -1, -1};
    /**
     * TLV tags (hex) of the card fields in a TLV payload, in TLVPayloadBuilder's order: track decode
     * status, tracks 1 to 3, masked tracks 1 to 3, MagnePrint status, MagnePrint, device serial, KSN.
     */
    public static final String[] TLV_PAYLOAD_TAGS = {"", "", "", "", "", "", "", "", "", "", ""};
}

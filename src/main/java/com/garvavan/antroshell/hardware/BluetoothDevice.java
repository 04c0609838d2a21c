package com.garvavan.antroshell.hardware;

/**
 * A paired Bluetooth device as the page sees it: its name and address.
 */
public class BluetoothDevice {

    /**
     * There are no getters, so the fields leave this class only through reflection.
     */
    private String name;
    private String address;

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

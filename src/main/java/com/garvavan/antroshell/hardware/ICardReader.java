package com.garvavan.antroshell.hardware;

/**
 * Interface abstracting a CardReader.
 */
public interface ICardReader {
    /**
     * Get a human-friendly name of this cardreader device.
     */
    String getModelName();

    /**
     * Get the device interface type.
     */
    DeviceInterface getDeviceInterface();

    /**
     * If the CardReader has been opened and can receive messages.
     */
    boolean isOpened();

    /**
     * Set a listener to be notified of device arrival and removal, and swipe data received.
     */
    void setCardReaderListener(final ICardReaderListener listener);

    /**
     * Open the CardReader.
     */
    boolean open();

    /**
     * Pause the CardReader.
     */
    void pause();

    /**
     * Close the CardReader.
     */
    void close();
}

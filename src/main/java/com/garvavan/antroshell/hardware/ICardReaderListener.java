/*
 * Callbacks for card reader arrival, removal, error text, and received data with a response flag.
 */
package com.garvavan.antroshell.hardware;

public interface ICardReaderListener {
    void arrival(final String deviceName);

    void removal(final String deviceName);

    void error(final String errorMessage);

    void dataReceived(boolean isResponse, final String data);
}

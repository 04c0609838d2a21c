/*
 * Gives card readers one replaceable listener and null-safe fire helpers, which subclasses call to
 * report arrival, removal, errors and data.
 */
package com.garvavan.antroshell.hardware;

/**
 * Base class for a CardReader implementation.
 */
public abstract class AbstractCardReader implements ICardReader {
    /**
     * Only one listener is held: setting another replaces it, and setting null silences all
     * events.
     */
    private ICardReaderListener listener = null;

    @Override
    public void setCardReaderListener(final ICardReaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void pause() {

    }

    protected void fireArrival(String modelName) {
        if(listener != null) listener.arrival(modelName);
    }

    protected void fireRemoval(String modelName) {
        if(listener != null) listener.removal(modelName);
    }

    protected void fireError(String errorMessage) {
        if(listener != null) listener.error(errorMessage);
    }

    protected void fireDataReceived(boolean isResponse, String encodedData) {
        if(listener != null) listener.dataReceived(isResponse, encodedData);
    }
}

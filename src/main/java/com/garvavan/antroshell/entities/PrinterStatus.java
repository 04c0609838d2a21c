package com.garvavan.antroshell.entities;

import com.starmicronics.stario.StarPrinterStatus;

/**
 * What a printer reported when asked: plain flags, all false until set, and for Star printers the
 * library's own status.
 */
public class PrinterStatus {

    public boolean printerError;
    public boolean isOffline;
    public boolean paperEnd;
    public boolean paperNearEnd;
    public boolean drawerIsOpen;
    public boolean coverIsOpen;
    public boolean feeding;
    public boolean cutterError;

    /**
     * ready is kept apart from the flags and nothing derives it from them, so a status can be
     * ready with an error flag set.
     */
    private boolean ready;
    /**
     * Null until set; check for it before reading the Star status.
     */
    private StarPrinterStatus additionalStatus;

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public StarPrinterStatus getAdditionalStatus() {
        return additionalStatus;
    }

    public void setAdditionalStatus(StarPrinterStatus additionalStatus) {
        this.additionalStatus = additionalStatus;
    }
}

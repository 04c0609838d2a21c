/*
 * Checked exception declared by the command-building hooks of AbstractPrinterManager.
 */
package com.garvavan.antroshell.printer;

public class PrinterException extends Exception {

    public PrinterException(String message) {
        super(message);
    }

    public PrinterException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Turns a Receipt into one list of printer command bytes and sends it in a single call.
 * printReceipt checks the printer status and sets the language. For each ReceiptLine it then runs
 * printReceiptLine and newLine, and finally calls sendCommand. printReceiptLine emits line height,
 * alignment and font, dispatches on the line type, and resets the font when it changed it. Every
 * command hook here returns -1 or does nothing, so a subclass supplies the real bytes by
 * overriding them.
 */
package com.garvavan.antroshell.printer;

import android.content.Context;

import com.garvavan.antroshell.entities.PrinterStatus;
import com.garvavan.antroshell.entities.Receipt;
import com.garvavan.antroshell.entities.ReceiptFormat;
import com.garvavan.antroshell.entities.ReceiptLine;
import com.garvavan.antroshell.entities.ReceiptLineAlign;

import java.util.ArrayList;

public abstract class AbstractPrinterManager implements IPrinterManager {

    /**
     * Empty so that managers holding no resources need not override it;
     * PrinterManagerFactory.releaseManagers calls it on every registered manager.
     */
    @Override
    public void release() {
    }

    /**
     * Returns false only for a null receipt, a printer reported in an error, offline or
     * paper-end state, or any exception thrown while building or sending commands.
     */
    protected boolean printReceipt(Context context, Receipt receipt) {
        if (receipt == null) {
            return false;
        }

        try {

            // Status is checked before any bytes are built, so a printer in error, offline or out
            // of paper is sent nothing.
            if (!checkIfCanBePrinted(context)) {
                return false;
            }

            ArrayList<Byte> alCommands = new ArrayList<>();

            setLanguage(LanguageType.English, alCommands);

            for (ReceiptLine rl : receipt.getLines()) {
                printReceiptLine(alCommands, rl);
                // A newLine command follows every receipt line, including barcode and feed lines.
                newLine(alCommands);
            }

            // Bytes go out in one batch only after every line is built, so an exception from any
            // hook means nothing is sent.
            sendCommand(alCommands);
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after an exception was caught, so callers see that printing
        // failed.
        return false;

    }

    /**
     * Default hooks add no bytes and return -1; alignLine passes this value straight back.
     */
    protected int alignCenter(ArrayList<Byte> alCommands) throws PrinterException {
        return -1;
    }

    protected int alignLeft(ArrayList<Byte> alCommands) throws PrinterException {
        return -1;
    }

    protected int alignLine(ReceiptLineAlign align, ArrayList<Byte> alCommands) throws PrinterException {
        switch (align) {
            case left:
                return alignLeft(alCommands);
            case right:
                return alignRight(alCommands);
            case center:
                return alignCenter(alCommands);
            default:
                return -1;
        }
    }

    protected int alignRight(ArrayList<Byte> alCommands) throws PrinterException {
        return -1;
    }

    protected int cutPaper() {
        return 0;
    }

    /**
     * Defaults to three lines through the overload, which returns -1 unless overridden.
     */
    protected int feedLine() {
        return feedLine(3);
    }

    protected int feedLine(int lines) {
        return -1;
    }

    protected int getLineHeight() {
        return 10;
    }

    /**
     * checkIfCanBePrinted reads a null status as permission to print.
     */
    @Override
    public PrinterStatus getPrinterStatus(Context context) {
        return null;
    }

    protected int newLine(ArrayList<Byte> alCommands) throws PrinterException {
        return -1;
    }

    protected int printBarCode(ReceiptLine rl, ArrayList<Byte> alCommands) throws PrinterException {
        return -1;
    }

    protected int printContent(String receipts, ArrayList<Byte> alCommands) throws PrinterException {
        return -1;
    }

    protected int printLineFeed(ArrayList<Byte> alCommands) throws PrinterException {
        return -1;
    }

    protected int resetFont(ArrayList<Byte> alCommands) {
        return -1;
    }

    protected void sendCommand(ArrayList<Byte> alCommands) {

    }

    protected int setFont(LanguageType languageType, ReceiptFormat format, int fontIndex, int fontSize, ArrayList<Byte> alCommands) {
        return -1;
    }

    protected void setLanguage(LanguageType languageType, ArrayList<Byte> alCommands) {

    }

    protected int setLineHeight(int lineHeight, ArrayList<Byte> alCommands) {
        return -1;
    }

    protected boolean checkIfCanBePrinted(Context context) {
        PrinterStatus status = getPrinterStatus(context);

        if (status != null)
            return !status.printerError && !status.isOffline && !status.paperEnd;

        return true;
    }

    protected void printReceiptLine(ArrayList<Byte> alCommands, ReceiptLine rl) throws PrinterException {
        ReceiptFormat format = rl.getFormat();
        ReceiptLineAlign align = ReceiptLineAlign.left;
        // Stays 0 unless the format gives a positive size; a size of 300 reaches setFont as 300 >>
        // 8 = 1 and 300 & 0xFF = 44.
        int fontSize = 0;
        int lineHeight = 0;

        // The height comes from getLineHeight (10 by default), not from the line's format.
        lineHeight = getLineHeight();

        if (format != null) {
            if (format.getAlign() != null)
                align = format.getAlign();
            if (format.getFontSize() > 0)
                fontSize = format.getFontSize();
        }

        setLineHeight(lineHeight, alCommands);

        alignLine(align, alCommands);

        // High byte and low byte of the font size are passed separately
        setFont(LanguageType.English, format, fontSize >> 8, fontSize & 0xFF, alCommands);


        // Barcode lines print only the barcode; feed lines emit a line feed and then their
        // content; header, hr, priceLine and general lines print their content.
        switch (rl.getType()) {
            case barcode:

                printBarCode(rl, alCommands);


                break;

            case feed:
                printLineFeed(alCommands);
                // falls through to print the line content as well
            case header:
            case hr:
            case priceLine:
            case general:
                printContent(rl.getContent(), alCommands);
                break;
        }

        // The font is reset only when a positive size was applied, so the next line starts from
        // the default font.
        if (fontSize > 0) {
            resetFont(alCommands);
        }
    }

}

/*
 * A serializable bundle describing one print job: the target printer, the HTML content, an
 * optional receipt, a bitmap name, an action string and a retry counter. The no-argument
 * constructor leaves every object field null and the count at zero. The other two constructors set
 * the printer and HTML, and the third also sets the receipt.
 */
package com.garvavan.antroshell.entities;

import java.io.Serializable;

public class PrintTaskDescriptor implements Serializable {

    /**
     * The version id is fixed, so serialized instances stay readable while it is unchanged. Java
     * serialization also fails at runtime unless the printer descriptor and receipt objects are
     * themselves serializable.
     */
    private static final long serialVersionUID = 1L;

    private String action;
    private String bitmapName;
    private Receipt receipt;
    /**
     * Starts at zero, and the setter accepts any int without a range check.
     */
    private int triesCount = 0;
    private PrinterDescriptor printerDescriptor;
    private String html;

    public PrintTaskDescriptor() {
        super();
    }

    public PrintTaskDescriptor(PrinterDescriptor printerDescriptor, String html) {
        this.printerDescriptor = printerDescriptor;
        this.html = html;
    }

    public PrintTaskDescriptor(PrinterDescriptor printerDescriptor, String html, Receipt receipt) {
        this.setPrinterDescriptor(printerDescriptor);
        this.html = html;
        this.setReceipt(receipt);
    }

    public PrinterDescriptor getPrinterDescriptor() {
        return printerDescriptor;
    }

    public void setPrinterDescriptor(PrinterDescriptor printerDescriptor) {
        this.printerDescriptor = printerDescriptor;
    }

    public String getBitmapName() {
        return bitmapName;
    }

    public void setBitmapName(String bitmapName) {
        this.bitmapName = bitmapName;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getTriesCount() {
        return triesCount;
    }

    public void setTriesCount(int triesCount) {
        this.triesCount = triesCount;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public void setReceipt(Receipt receipt) {
        this.receipt = receipt;
    }
}

package com.garvavan.antroshell.entities;

import java.io.Serializable;

/**
 * A printer as the page and the print service see it: where it is, who made it and how a receipt
 * fits its paper. Serializable, because it rides in a PrintTaskDescriptor inside an Intent; the
 * page reads and writes it as JSON with these field names.
 */
public class PrinterDescriptor implements Serializable {

    /**
     * Changing it makes descriptors serialized by an earlier form of the class unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The field names are the JSON keys the page uses, so renaming one breaks that exchange.
     */
    private String address;
    private String fullAddress;
    private String modelName;
    private PrinterType printerType;
    /**
     * Unset lets PrinterManagerFactory derive the manufacturer from the printer type.
     */
    private PrinterManaufacture printerManaufacture = PrinterManaufacture.Unset;
    /**
     * -1 while the emulation is unknown; Star printers use it only when it is 0 or more.
     */
    private int emulationInt = -1;
    /**
     * Primitive fields read 0 or false when never set; only emulationInt has a separate unknown
     * value.
     */
    private double scale;
    /**
     * Several fields have only setters: nothing in this class reads them, so their values leave
     * only through the serialized form.
     */
    private int textLength;
    private float printableAreaWidth;
    private float dpi;
    private float dpiX;
    private float dpiY;
    private int paperSize;
    private String paperSizeName;
    private boolean paperSizeNotSwitchable;
    private String portSettings;
    private boolean drawerOpenActiveHigh;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public PrinterType getPrinterType() {
        return printerType;
    }

    public void setPrinterType(PrinterType printerType) {
        this.printerType = printerType;
    }

    public PrinterManaufacture getPrinterManaufacture() {
        return printerManaufacture;
    }

    public void setPrinterManaufacture(PrinterManaufacture printerManaufacture) {
        this.printerManaufacture = printerManaufacture;
    }

    public int getEmulationInt() {
        return emulationInt;
    }

    public void setEmulationInt(int emulationInt) {
        this.emulationInt = emulationInt;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setTextLength(int textLength) {
        this.textLength = textLength;
    }

    public float getPrintableAreaWidth() {
        return printableAreaWidth;
    }

    public void setPrintableAreaWidth(float printableAreaWidth) {
        this.printableAreaWidth = printableAreaWidth;
    }

    public void setDpi(float dpi) {
        this.dpi = dpi;
    }

    public void setDpiX(float dpiX) {
        this.dpiX = dpiX;
    }

    public void setDpiY(float dpiY) {
        this.dpiY = dpiY;
    }

    public void setPaperSize(int paperSize) {
        this.paperSize = paperSize;
    }

    public void setPaperSizeName(String paperSizeName) {
        this.paperSizeName = paperSizeName;
    }

    public void setPaperSizeNotSwitchable(boolean paperSizeNotSwitchable) {
        this.paperSizeNotSwitchable = paperSizeNotSwitchable;
    }

    public String getPortSettings() {
        return portSettings;
    }

    public void setPortSettings(String portSettings) {
        this.portSettings = portSettings;
    }

    public void setDrawerOpenActiveHigh(boolean drawerOpenActiveHigh) {
        this.drawerOpenActiveHigh = drawerOpenActiveHigh;
    }
}

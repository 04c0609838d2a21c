/*
 * Gives each printer kind a scale factor and a text length. Most use 1.0 and 30, but one constant
 * scales by 2.44 and another by 1.5 with length 42.
 */
package com.garvavan.antroshell.entities;

public enum PrinterType {
    Network(1.0, 30),
    Bluetooth(1.0, 30),
    USB(1.0, 30),
    BELVINO(2.44, 30),
    SNBC(1.5, 42),
    SUNMI(1.0, 30),
    BIXOLON(1.0, 30);

    private double scale;
    private int textLength;

    PrinterType(double scale, int textLength) {
        this.scale = scale;
        this.textLength = textLength;
    }

    public double scale() {
        return scale;
    }

    public int textLength() {
        return textLength;
    }
}

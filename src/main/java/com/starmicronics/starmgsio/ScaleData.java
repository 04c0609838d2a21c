/*
 * Read-only view of one scale reading: the weight with its decimal places, unit, stability,
 * comparator result, data type and raw text.
 */
package com.starmicronics.starmgsio;

/**
 * One reading of the scale.
 */
public interface ScaleData {
    /**
     * Each enum here lists INVALID first, so INVALID has ordinal 0.
     */
    enum Unit {
        INVALID, MG, G, CT, MOM, OZ, LB, OZT, DWT, GN, TLH, TLS, TLT, TO, MSG, BAT, PCS, PERCENT, COEFFICIENT
    }

    enum ComparatorResult {
        INVALID, OK, OVER, SHORTAGE
    }

    enum DataType {
        INVALID, NET_NOT_TARED, NET, PRESET_TARE, TARE, TOTAL, GROSS, UNIT
    }

    enum Status {
        INVALID, STABLE, UNSTABLE, ERROR
    }

    double getWeight();

    Unit getUnit();

    Status getStatus();

    int getNumberOfDecimalPlaces();

    ComparatorResult getComparatorResult();

    DataType getDataType();

    String getRawString();
}

/*
 * Immutable pair of a weight and its decimal-place count, made only through the nested Builder
 * because the constructor is private.
 */
package com.starmicronics.starmgsio;

/**
 * A weight and its number of decimal places; a value built without a weight has -1 places.
 */
class WeightValue {
    private final double weight;
    private final int numberOfDecimalPlaces;

    private WeightValue(double weight, int numberOfDecimalPlaces) {
        this.weight = weight;
        this.numberOfDecimalPlaces = numberOfDecimalPlaces;
    }

    double getWeight() {
        return weight;
    }

    int getNumberOfDecimalPlaces() {
        return numberOfDecimalPlaces;
    }

    static class Builder {
        private double weight = 0;
        /**
         * This -1 stays if setNumberOfDecimalPlaces is never called; e.g. new
         * Builder().setWeight(1.5).build() has weight 1.5 and -1 places.
         */
        private int numberOfDecimalPlaces = -1;

        /**
         * Setters return the builder so calls chain before build.
         */
        Builder setWeight(double weight) {
            this.weight = weight;
            return this;
        }

        Builder setNumberOfDecimalPlaces(int numberOfDecimalPlaces) {
            this.numberOfDecimalPlaces = numberOfDecimalPlaces;
            return this;
        }

        WeightValue build() {
            return new WeightValue(weight, numberOfDecimalPlaces);
        }
    }
}

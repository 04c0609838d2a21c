package com.starmicronics.starmgsio;

/**
 * Base of the readings parsed from the scale's output.
 */
abstract class ScaleDataBase implements ScaleData {
    /**
     * Package-private constructor keeps reading types inside this package.
     */
    ScaleDataBase() {
    }
}

package com.starmicronics.starmgsio;

/**
 * Hands the result code of a connection or write thread on to the ScaleCallback.
 */
abstract class ResultCallback {
    /**
     * The code follows ScaleCallback: 0 means success.
     */
    abstract void onResult(int code);
}

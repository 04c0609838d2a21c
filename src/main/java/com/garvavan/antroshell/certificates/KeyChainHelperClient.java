/*
 * Callbacks telling whether the user chose a key alias or cancelled.
 */
package com.garvavan.antroshell.certificates;

public interface KeyChainHelperClient {
    void onCancel();
    void onAllow();
}

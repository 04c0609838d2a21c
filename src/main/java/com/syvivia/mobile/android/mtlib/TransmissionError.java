/*
 * Declares six constants naming timeout, packet, transaction and checksum errors.
 */
package com.syvivia.mobile.android.mtlib;

enum TransmissionError {
    INTRA_PACKET_TIMEOUT,
    INTER_PACKET_TIMEOUT,
    TRANSACTION_ERROR,
    PACKET_ERROR,
    MISSING_PACKET_ERROR,
    CHECKSUM_ERROR
}

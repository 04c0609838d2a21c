/*
 * Base class whose four result callbacks have empty bodies, so a subclass overrides only what it
 * needs. BelvinoBridge overrides all four to forward results to the page.
 */
package com.garvavan.antroshell.belvino;

import co.belvino.api.model.Transaction;
import co.belvino.os.model.Payment;
import co.belvino.os.model.BelvinoError;

public class BelvinoPaymentClient {

    public void onTransactionResult(String referenceId, Transaction transaction, BelvinoError belvinoError) {

    }

    public void onPaymentResult(Payment payment, BelvinoError belvinoError) {

    }

    public void onScanResult(String code) {

    }

    public void onServiceResult(String referenceId, Object object, BelvinoError error) {

    }
}

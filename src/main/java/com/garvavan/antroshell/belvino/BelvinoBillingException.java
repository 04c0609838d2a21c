/*
 * Checked exception that carries only a message string and adds no fields.
 */
package com.garvavan.antroshell.belvino;

public class BelvinoBillingException extends Exception {

    public BelvinoBillingException(String message) {
        super(message);
    }

}

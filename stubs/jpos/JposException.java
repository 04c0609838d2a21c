/*
 * Stand-in for jpos.JposException of the JavaPOS library that ships inside the Bixolon SDK, which
 * no registry serves here: the checked exception its calls throw.
 */
package jpos;

public class JposException extends Exception {

    public JposException(String description) {
        super(description);
    }
}

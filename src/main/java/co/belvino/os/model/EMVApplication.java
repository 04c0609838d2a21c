package co.belvino.os.model;

/**
 * One EMV application found on the card of a card session.
 */
public class EMVApplication {
}

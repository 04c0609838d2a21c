/*
 * Names the checks that can be requested about a payment, each with a lowercase string form.
 */
package co.belvino.os.model;

public enum CheckPaymentAction {
  CHECK_VOIDABLE("check_voidable"),
  CHECK_CAPTURE_ELIGIBILITY("check_capture_eligibility"),
  CHOOSE_APPLICATIONS("choose_applications"),
  CHOOSE_ACQUIRERS("choose_acquirers");

  private String value;

  CheckPaymentAction(String value) {
    this.value = value;
  }

  public String action() {
    return this.value;
  }

  /**
   * Matches the lowercase string, so "check_voidable" gives CHECK_VOIDABLE while
   * findByName("check_voidable") gives null; unknown or null input yields null.
   */
  public static CheckPaymentAction findByValue(String value) {

    for (CheckPaymentAction action : CheckPaymentAction.values()) {
      if (action.action().equals(value)) {
        return action;
      }
    }
    return null;
  }

  public static CheckPaymentAction findByName(String name) {

    for (CheckPaymentAction action : CheckPaymentAction.values()) {
      if (action.name().equals(name)) {
        return action;
      }
    }
    return null;
  }
}

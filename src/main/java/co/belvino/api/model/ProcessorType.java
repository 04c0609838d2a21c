/*
 * Maps the one-letter codes A and G to the two constants and back.
 */
package co.belvino.api.model;

public enum ProcessorType {

  ACQUIRER("A"), GATEWAY("G");

  /**
   * processor type code.
   */
  private String type;

  ProcessorType(String type) {
    this.type = type;
  }

  /**
   * @return the type
   */
  public String type() {
    return type;
  }

  /**
   * Case-sensitive linear search; an unknown or null code returns null.
   */
  public static ProcessorType findByType(String type) {
    for (ProcessorType e : values()) {
      if (e.type().equals(type)) {
        return e;
      }
    }
    return null;
  }

}

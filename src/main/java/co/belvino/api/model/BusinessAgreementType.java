/*
 * Lists the agreement kinds, ties each to a one-letter code, and looks a code up by linear search.
 */
package co.belvino.api.model;

public enum BusinessAgreementType {
  APPSTORE("A"),
  DEVELOPER_DISTRIBUTION("D"),
  EULA("E");
  private String type;

  BusinessAgreementType(String type) {
    this.type = type;
  }

  public String type() {
    return this.type;
  }

  public static BusinessAgreementType findByType(String type) {
    // Matching is case-sensitive: "E" gives EULA, while "e", null or any unknown code gives null.
    for (BusinessAgreementType businessAgreementType : BusinessAgreementType.values()) {
      if (businessAgreementType.type().equals(type)) {
        return businessAgreementType;
      }
    }
    return null;
  }
}

/*
 * Lists string keys, each paired with a readable note on its allowed values, and finds a constant
 * from its key.
 */
package co.belvino.api.model;

public enum BusinessAttribute {

  AUTO_INVENTORY_UPDATE("autoInventoryUpdate", "Possible options: 0 [OFF], 1 [ON]"),
  SETTLEMENT_MODE("settlementMode","Possible options: HOST, TERMINAL, BELVINO_HOST"),
  ENABLE_LOYALTY("enableLoyalty", "Possible options: 0 [OFF], 1 [ON]"),
  EVO_VERSION("evoVersion", "Possible options: 2.0.19, 2.1.23"),
  DISTRIBUTOR_ID("distributorId", "The UUID Of the distributor this business is associated with."),
  AMEX_SECOND_MID("amexSENumber", "Amex MID"),
  DINERS_SECOND_MID("dinersSENumber", "Diners MID"),
  VISA_SECOND_MID("visaSENumber", "Visa MID"),
  DISCOVER_SECOND_MID("discoverSENumber", "Discover MID");

  BusinessAttribute(String value, String description) {
    this.value = value;
    this.description = description;
  }

  private String value;
  private String description;

  public String value() {
    return this.value;
  }

  public String description() {
    return this.description;
  }

  /**
   * Linear, case-sensitive search on the key: "enableLoyalty" returns ENABLE_LOYALTY, while an
   * unknown key or null returns null instead of throwing.
   */
  public static BusinessAttribute findByValue(String value) {
    for (BusinessAttribute businessAttribute : BusinessAttribute.values()) {
      if (businessAttribute.value().equals(value)) {
        return businessAttribute;
      }
    }
    return null;
  }
}

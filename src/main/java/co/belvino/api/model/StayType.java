package co.belvino.api.model;

/**
 * Each constant maps to a one-letter code that is used for lookup by findByType.
 */
public enum StayType {

	GENERAL_CONTAINER("G"), // general container
	REGULAR_STAY("R"), // guest stayed with regular rate
	QUICK_STAY("Q"), // guest stayed with quick rate
	NON_LODGING_SALE("N"), //non lodging sale
	NON_LODGING_NRR("O"); //non lodging NRR
	private String type;

	private StayType(String type) {
		this.type = type;
	}

	public String type() {
		return this.type;
	}

	/**
	 * Matches case-sensitively and returns null for unknown or null codes; callers must check the
	 * result.
	 */
	public static StayType findByType(String type) {
		for (StayType s : StayType.values()) {
			if (s.type().equals(type)) {
				return s;
			}
		}
		return null;
	}

}

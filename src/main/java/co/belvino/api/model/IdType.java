/*
 * Maps each identity-document kind to a one-letter code; findByType reverses this case-sensitively
 * and returns null for unmatched or null codes.
 */
package co.belvino.api.model;

public enum IdType {
	DRIVERS_LICENCE("D"),
	EMAIL("E"),
	PASSPORT("P"),
	PHONE("Q"),
	NATIONAL_ID_CARD("N");

	private String type;
	private IdType(String type) {
		this.type = type;
	}

	public String type() {
		return this.type;
	}

	public static IdType findByType(String type) {
		for (IdType sp : IdType.values()) {
			if (sp.type().equals(type)) {
				return sp;
			}
		}

		return null;
	}
}

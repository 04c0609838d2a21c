package co.belvino.api.model;

/**
 * Pairs each account type with a one-letter code. findByType returns the first constant whose code
 * equals the argument exactly, so "C" gives CHECKING, while "c", null or an unlisted code gives
 * null.
 */
public enum FundingSourceAccountType {

    EBT("E"),// EBT
    CHECKING("C"),  // (C)hecking
    SAVINGS("S");  // (S)avings
    
    private String type;
    
    private FundingSourceAccountType(String type) {
        this.type = type;
    }

    /**
     * @return the type
     */
    public String type() {
        return type;
    }

    public static FundingSourceAccountType findByType(String type) {
        for(FundingSourceAccountType t : FundingSourceAccountType.values()) {
            if(t.type().equals(type)) {
                return t;
            }
        }
        return null;
    }
}

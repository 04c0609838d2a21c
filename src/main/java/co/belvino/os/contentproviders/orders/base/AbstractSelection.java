package co.belvino.os.contentproviders.orders.base;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds the WHERE clause and its arguments for a query or update on the table given by uri().
 * Each filter call adds one condition; successive conditions are joined with AND. Within one call,
 * several values of an equals or LIKE filter match any of them, and several values of a not-equals
 * filter must all differ.
 * <p>
 * Values are bound as they are stored: a Date as epoch milliseconds, a Boolean as 1 or 0, an enum
 * as its ordinal. A null value compares with IS NULL / IS NOT NULL. A byte[] cannot travel as a
 * String argument, so it is written into the clause as a blob literal and compared exactly.
 */
public abstract class AbstractSelection<T extends AbstractSelection<?>> {
    private static final String EQ = "=?";
    private static final String NOT_EQ = "<>?";
    private static final String IS_NULL = " IS NULL";
    private static final String IS_NOT_NULL = " IS NOT NULL";
    private static final String LIKE = " LIKE ?";
    private static final String GT = ">?";
    private static final String GT_EQ = ">=?";
    private static final String LT = "<?";
    private static final String LT_EQ = "<=?";
    private static final String AND = " AND ";
    private static final String OR = " OR ";

    private final StringBuilder mSelection = new StringBuilder();
    private final List<String> mSelectionArgs = new ArrayList<String>(5);

    public abstract Uri uri();

    /**
     * A null array selects rows where the column IS NULL. A null element inside the array does the
     * same for that one alternative.
     */
    protected void addEquals(String column, Object[] value) {
        startCondition();
        if (value == null) {
            mSelection.append(column).append(IS_NULL);
            return;
        }
        addGroup(column, value, EQ, IS_NULL, OR);
    }

    /**
     * A null array means IS NOT NULL. Otherwise every value must differ, so the parts are joined
     * with AND.
     */
    protected void addNotEquals(String column, Object[] value) {
        startCondition();
        if (value == null) {
            mSelection.append(column).append(IS_NOT_NULL);
            return;
        }
        addGroup(column, value, NOT_EQ, IS_NOT_NULL, AND);
    }

    /**
     * The values are LIKE patterns used as given; the caller supplies % and _ where wanted.
     */
    protected void addLike(String column, String[] values) {
        startCondition();
        addGroup(column, values, LIKE, IS_NULL, OR);
    }

    protected void addGreaterThan(String column, Object value) {
        addComparison(column, value, GT);
    }

    protected void addGreaterThanOrEquals(String column, Object value) {
        addComparison(column, value, GT_EQ);
    }

    protected void addLessThan(String column, Object value) {
        addComparison(column, value, LT);
    }

    protected void addLessThanOrEquals(String column, Object value) {
        addComparison(column, value, LT_EQ);
    }

    /**
     * AND is added only after an earlier condition, so the first condition starts the clause bare.
     */
    private void startCondition() {
        if (mSelection.length() > 0) mSelection.append(AND);
    }

    /**
     * Appends "(column op value JOIN column op value ...)". An empty array leaves a condition that
     * matches no row, so an empty id list never widens an update to the whole table.
     */
    private void addGroup(String column, Object[] values, String operator, String nullOperator, String join) {
        if (values.length == 0) {
            mSelection.append("0");
            return;
        }
        mSelection.append("(");
        for (int i = 0; i < values.length; i++) {
            if (i > 0) mSelection.append(join);
            Object value = values[i];
            // Null and blob values add no argument, which keeps each ? aligned with mSelectionArgs
            // in order.
            if (value == null) {
                mSelection.append(column).append(nullOperator);
            } else if (value instanceof byte[]) {
                // Drops the operator's trailing ? so the literal follows directly: "=?" gives
                // column=X'0AFF'.
                mSelection.append(column).append(operator.substring(0, operator.length() - 1)).append(blobLiteral((byte[]) value));
            } else {
                mSelection.append(column).append(operator);
                mSelectionArgs.add(valueOf(value));
            }
        }
        mSelection.append(")");
    }

    private void addComparison(String column, Object value, String operator) {
        startCondition();
        mSelection.append(column).append(operator);
        mSelectionArgs.add(valueOf(value));
    }

    private static String valueOf(Object value) {
        if (value instanceof Date) return String.valueOf(((Date) value).getTime());
        if (value instanceof Boolean) return (Boolean) value ? "1" : "0";
        // Reordering enum constants changes these ordinals and so which stored rows match.
        if (value instanceof Enum) return String.valueOf(((Enum<?>) value).ordinal());
        // A Float is stored widened to double, so it is compared in that form.
        if (value instanceof Float) return String.valueOf(((Float) value).doubleValue());
        return value.toString();
    }

    private static String blobLiteral(byte[] value) {
        // Two hex digits per byte plus X and two quotes. For example, 2 bytes need 7 chars, as in
        // X'0AFF'.
        StringBuilder sb = new StringBuilder(value.length * 2 + 3).append("X'");
        // The mask gives an int from 0 to 255, so a negative byte prints as two digits, not eight.
        for (byte b : value) sb.append(String.format("%02X", b & 0xff));
        return sb.append("'").toString();
    }

    /**
     * An empty string until a filter is added.
     */
    public String sel() {
        return mSelection.toString();
    }

    /**
     * Returned in the order their placeholders appear in sel().
     */
    public String[] args() {
        return mSelectionArgs.toArray(new String[mSelectionArgs.size()]);
    }

    /**
     * Boxes each value to Long so that valueOf formats it with toString.
     */
    protected Object[] toObjectArray(long... array) {
        Object[] res = new Object[array.length];
        for (int i = 0; i < array.length; i++) {
            res[i] = array[i];
        }
        return res;
    }

    /**
     * Boxes each value to Integer so that valueOf formats it with toString.
     */
    protected Object[] toObjectArray(int... array) {
        Object[] res = new Object[array.length];
        for (int i = 0; i < array.length; i++) {
            res[i] = array[i];
        }
        return res;
    }

    /**
     * A null value becomes a single null, which selects rows where the column IS NULL.
     */
    protected Object[] toObjectArray(Boolean value) {
        return new Object[] { value };
    }
}

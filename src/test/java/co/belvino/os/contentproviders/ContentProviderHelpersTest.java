/*
 * Checks the generated content-provider helpers end to end. ContentValues builders insert and
 * update rows through a ContentResolver, Selection builders produce the WHERE clause and its bound
 * arguments, and Cursor wrappers read typed values back. setUp registers TableContentProvider
 * under both authorities, so each test starts with a resolver that reaches it. The last test also
 * checks the clause and argument text directly.
 */
package co.belvino.os.contentproviders;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.discounts.DiscountsColumns;
import co.belvino.os.contentproviders.orders.discounts.DiscountsContentValues;
import co.belvino.os.contentproviders.orders.discounts.DiscountsCursor;
import co.belvino.os.contentproviders.orders.discounts.DiscountsSelection;
import co.belvino.os.contentproviders.orders.transactions.TransactionsSelection;
import co.belvino.os.contentproviders.products.taxes.TaxesColumns;
import co.belvino.os.contentproviders.products.taxes.TaxesContentValues;
import co.belvino.os.contentproviders.products.taxes.TaxesCursor;
import co.belvino.os.contentproviders.products.taxes.TaxesSelection;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK's content-provider helpers (XxxContentValues, XxxSelection, XxxCursor) against the
 * stand-in provider registered under the orders and products authorities.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentProviderHelpersTest {
    private ContentResolver resolver;

    @Before
    public void setUp() {
        // The discounts and taxes helpers each address their own authority, so the resolver needs
        // one registration per authority to find a provider.
        Robolectric.setupContentProvider(TableContentProvider.class, DiscountsColumns.AUTHORITY);
        Robolectric.setupContentProvider(TableContentProvider.class, TaxesColumns.AUTHORITY);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @Test
    public void ordersDiscountRoundTrip() {
        // putCustomname(null) stores an explicit null, which getCustomname must hand back as null.
        Uri uri = new DiscountsContentValues().putOrderid("o-1").putOrderItemId("i-1").putDiscountId("d-1")
                .putCustomname(null).putAmount(250L).putPercentage(2.3f).putAppliedBeforeTax(true).insert(resolver);
        new DiscountsContentValues().putOrderid("o-1").putOrderItemId("i-2").putDiscountId("d-2")
                .putAmount(90L).putPercentage(2.3f).putAppliedBeforeTax(false).insert(resolver);

        // 2.3f is stored widened to double; the selection must compare it in that form.
        DiscountsCursor c = new DiscountsSelection().orderid("o-1").percentage(2.3f).amountGt(100)
                .appliedBeforeTax(true).query(resolver, DiscountsColumns.FULL_PROJECTION);
        // Only the first row passes: the second has amount 90, which is not above 100, and
        // appliedBeforeTax false.
        assertEquals(1, c.getCount());
        assertTrue(c.moveToNext());
        assertEquals(ContentUris.parseId(uri), c.getLong(c.getColumnIndexOrThrow(DiscountsColumns._ID)));
        assertEquals("d-1", c.getDiscountId());
        assertEquals(Long.valueOf(250), c.getAmount());
        // Read back, the value compares equal to the float that was stored.
        assertEquals(Float.valueOf(2.3f), c.getPercentage());
        assertEquals(Boolean.TRUE, c.getAppliedBeforeTax());
        assertNull(c.getCustomname());
        c.close();

        // update() takes the same selection: only the row with that id changes.
        assertEquals(1, new DiscountsContentValues().putAmount(300L)
                .update(resolver, new DiscountsSelection().id(ContentUris.parseId(uri))));
        // After the update the first row holds 300, so excluding 300 leaves only d-2.
        c = new DiscountsSelection().amountNot(300L).query(resolver);
        assertTrue(c.moveToNext());
        assertEquals("d-2", c.getDiscountId());
        assertEquals(Boolean.FALSE, c.getAppliedBeforeTax());
        assertFalse(c.moveToNext());
        c.close();
    }

    @Test
    public void productsTaxRoundTrip() {
        Date created = new Date(1700000000123L);
        // putAmount(null) stores null, which getAmount later returns as null rather than zero.
        new TaxesContentValues().putTaxid("t-1").putLinkedid("p-1").putName("State VAT").putRate(0.07)
                .putAmount(null).putCreatedat(created).insert(resolver);
        new TaxesContentValues().putTaxid("t-2").putLinkedid("p-1").putName("City tax").putRate(0.01)
                .putAmount(15).putCreatedat(new Date(1000L)).insert(resolver);

        // The second row fails on several counts: its creation time lies before created, its rate
        // 0.01 is not above 0.05, and its name lacks VAT.
        TaxesCursor c = new TaxesSelection().linkedid("p-1").nameLike("%VAT%").createdatAfterEq(created)
                .rateGt(0.05).query(resolver, TaxesColumns.FULL_PROJECTION);
        assertTrue(c.moveToNext());
        assertEquals("t-1", c.getTaxid());
        assertEquals(created, c.getCreatedat());
        assertEquals(Double.valueOf(0.07), c.getRate());
        assertNull(c.getAmount());
        assertFalse(c.moveToNext());
        c.close();
    }

    @Test
    public void aColumnFirstStoredAsNullComparesNumbersAsNumbers() {
        // The null row is inserted first, so the column's first stored value is null.
        new DiscountsContentValues().putOrderid("o-2").putAmountNull().insert(resolver);
        new DiscountsContentValues().putOrderid("o-2").putAmount(120L).insert(resolver);

        // NULL > 100 is not true in SQL, so only the 120 row matches.
        DiscountsCursor c = new DiscountsSelection().orderid("o-2").amountGt(100).query(resolver);
        assertTrue(c.moveToNext());
        assertEquals(Long.valueOf(120), c.getAmount());
        assertFalse(c.moveToNext());
        c.close();
    }

    @Test
    public void selectionOperatorsBuildClauseAndArgs() {
        DiscountsSelection s = new DiscountsSelection().id(1, 2).orderid("o-1").customnameNot("a", null)
                .providerLike("Be%", "%x").amountGt(100).amountLtEq(500).percentage(2.5f).appliedBeforeTax(null);
        // Conditions that take values are parenthesised and joined with AND; the greater-than and
        // less-or-equal comparisons are not. A null value gives IS NULL or IS NOT NULL and adds no
        // argument, which is why Be% follows "a" directly in args.
        assertEquals("(_id=? OR _id=?) AND (orderid=?) AND (customname<>? AND customname IS NOT NULL)"
                + " AND (provider LIKE ? OR provider LIKE ?) AND amount>? AND amount<=? AND (percentage=?)"
                + " AND (appliedBeforeTax IS NULL)", s.sel());
        // Every argument is bound as text, in clause order, with numbers and the float in their
        // decimal form.
        assertArrayEquals(new String[] {"1", "2", "o-1", "a", "Be%", "%x", "100", "500", "2.5"}, s.args());

        // Dates bind as epoch milliseconds, booleans as 1/0, blobs go into the clause as literals.
        TaxesSelection t = new TaxesSelection().createdat(new Date(1000L)).updatedatBefore(new Date(2000L));
        assertEquals("(createdat=?) AND updatedat<?", t.sel());
        assertArrayEquals(new String[] {"1000", "2000"}, t.args());
        TransactionsSelection x = new TransactionsSelection().signature(new byte[] {0x0A, (byte) 0xFF}).authonly(false);
        assertEquals("(signature=X'0AFF') AND (authonly=?)", x.sel());
        assertArrayEquals(new String[] {"0"}, x.args());

        // No ids matches no row, so an update with it touches nothing.
        assertEquals("0", new DiscountsSelection().id().sel());
        // The clause 0 is false for every row in SQLite, so the update reports 0 changed rows.
        assertEquals(0, new DiscountsContentValues().putAmount(1L).update(resolver, new DiscountsSelection().id()));
    }
}

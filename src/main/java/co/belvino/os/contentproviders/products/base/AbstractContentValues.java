/*
 * Base for table-specific value builders: subclasses fill the shared ContentValues and supply the
 * target URI, which insert combines into one resolver call.
 */
package co.belvino.os.contentproviders.products.base;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

public abstract class AbstractContentValues {
    protected ContentValues mContentValues = new ContentValues();

    public ContentValues values() {
        return mContentValues;
    }
    public abstract Uri uri();

    public Uri insert(ContentResolver contentResolver) {
        return contentResolver.insert(uri(), values());
    }
}

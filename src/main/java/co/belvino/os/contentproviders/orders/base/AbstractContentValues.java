/*
 * Collects a row's column values in a ContentValues that subclasses fill, then inserts them at the
 * Uri each subclass returns.
 */
package co.belvino.os.contentproviders.orders.base;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

public abstract class AbstractContentValues {
  protected ContentValues mContentValues = new ContentValues();

  public abstract Uri uri();

  public ContentValues values() {
    return mContentValues;
  }

  public Uri insert(ContentResolver contentResolver) {
    return contentResolver.insert(uri(), values());
  }
}

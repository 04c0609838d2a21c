/*
 * Serves files from the file-resources directory through content URIs, read-only. Each URI path is
 * joined under that directory and checked with Util.isInsideFileResources, and the MIME type comes
 * from the path's extension. Query, insert, delete and update do nothing.
 */
package com.garvavan.antroshell.web;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import com.garvavan.antroshell.util.Util;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Serves the page's file resources (Util.addFileResource) at content://<package>/<path>, the
 * scheme that ShellBridge.getFileResourceScheme gives the page.
 */
public class FileResourceProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // Nothing to set up here; returning true reports that the provider started.
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(Util.getFileResourcesDir(getContext()), uri.getPath());
        // Any file the join places outside the resources directory is reported as not found rather
        // than opened.
        if (!Util.isInsideFileResources(getContext(), file)) {
            throw new FileNotFoundException(uri.getPath());
        }
        // The requested mode is ignored: callers always get a read-only descriptor.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // The type comes only from the extension. For an extension MimeTypeMap does not know, the
        // result is null.
        String extension = Util.getFileExtension(uri.getPath());
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

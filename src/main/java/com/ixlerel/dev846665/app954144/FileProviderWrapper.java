/*
 * Maps files under the app's files folder to content URIs and back. getUriForFile builds a URI
 * whose path is the file's location relative to getFilesDir(). openFile resolves that same path
 * against getFilesDir() again, so a URI made by the one opens in the other. openFile is the only
 * method that returns real content. query, getType, insert, delete and update answer with null or
 * 0.
 */
package com.ixlerel.dev846665.app954144;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Serves the files of the app's files folder, read-only, to the apps a share grants the URI to.
 */
public class FileProviderWrapper extends ContentProvider {
    /** The URI of a file in the app's files folder. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        // For a files folder ending in files/ and a file at files/share/photo.jpg, relativize
        // gives share/photo.jpg. For a file outside the folder, java.net.URI.relativize returns
        // the file's URI unchanged, so its whole absolute path becomes the URI path.
        final String relativePath = context.getFilesDir().toURI().relativize(file.toURI()).getPath();
        return new Uri.Builder().scheme("content").authority(authority).path(relativePath).build();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode argument is not read, so every descriptor is opened read-only.
        return ParcelFileDescriptor.open(new File(getContext().getFilesDir(), uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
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

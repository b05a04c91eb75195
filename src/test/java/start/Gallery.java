package start;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;

import org.robolectric.Robolectric;

/** A gallery to pick from: a provider that answers each column asked for with the path of the file its URI names, as the media store's DATA column does. */
public class Gallery extends ContentProvider {

    /** The URI of the given file in the gallery, as a gallery pick hands it back. */
    public static Uri of(File file) {
        Robolectric.setupContentProvider(Gallery.class, "start.gallery");
        return Uri.parse("content://start.gallery" + file.getAbsolutePath());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        cursor.addRow(java.util.Collections.nCopies(projection.length, uri.getPath()).toArray());
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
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

/*
 * A content provider that plays the device gallery under the authority start.gallery. Each URI's
 * path is the absolute path of a real file. of() registers the provider and builds such a URI,
 * photo() writes a generated PNG to a temporary folder and returns its URI, and open() reads the
 * bytes back through the same path. query answers every requested column from that file, and the
 * writing operations do nothing.
 */
package start;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Random;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;

/** A gallery to pick from, as a device's media provider describes its files: the name, the size, and the path in any other column asked for. */
public class Gallery extends ContentProvider {

    /** The URI of the given file in the gallery, as a gallery pick hands it back. */
    public static Uri of(File file) {
        // The provider is registered again on every call, before any URI that uses the authority
        // is handed out.
        Robolectric.setupContentProvider(Gallery.class, "start.gallery");
        // The absolute path is appended straight after the authority, so uri.getPath() gives the
        // file path back in open, query and getType.
        return Uri.parse("content://start.gallery" + file.getAbsolutePath());
    }

    /** A photo in the gallery: photo.png, a 48x48 PNG of coloured dots, a few kB. */
    public static Uri photo() throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        // A fixed seed gives the same image, and the same file size, on every run.
        Random random = new Random(7);
        for (int x = 0; x < 48; x++)
            for (int y = 0; y < 48; y++) image.setRGB(x, y, random.nextInt(0xffffff));
        // Each call writes to a new temporary folder, so two photos never overwrite each other.
        File png = Files.createTempDirectory("gallery").resolve("photo.png").toFile();
        ImageIO.write(image, "png", png);
        return of(png);
    }

    /** The bytes of the gallery's file. */
    public static InputStream open(Uri uri) {
        try {
            return new FileInputStream(uri.getPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // With no projection given, the cursor reports the display name and size, as a device's
        // provider does for an opened file.
        if (projection == null) projection = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        File file = new File(uri.getPath());
        Object[] row = new Object[projection.length];
        for (int i = 0; i < row.length; i++)
            row[i] = projection[i].equals(OpenableColumns.DISPLAY_NAME) ? file.getName() : projection[i].equals(OpenableColumns.SIZE) ? file.length() : file.getPath();
        MatrixCursor cursor = new MatrixCursor(projection);
        // The cursor always holds exactly one row, even when the file does not exist.
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Any path not ending in .png is reported as image/jpeg.
        return uri.getPath().endsWith(".png") ? "image/png" : "image/jpeg";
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

package tw.pelrolio.android;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;

/** The device's image store for the tests: one picture file, which the image picker lists. */
public class PictureStore extends ContentProvider {
    private static String path;

    /** Writes a picture file (photo.png) and registers the store that lists it. */
    public static void withOnePicture(File folder) {
        File picture = new File(folder, "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        withPicture(picture);
    }

    /** Writes a 40 x 40 PNG of one colour to the file and registers the store that lists it. */
    public static void withPicture(File picture, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        withPicture(picture);
    }

    /** Registers the store that lists this picture file. */
    public static void withPicture(File picture) {
        path = picture.getAbsolutePath();
        Robolectric.setupContentProvider(PictureStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[]{path});
        return cursor;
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

/*
 * Test ContentProvider under the authority "media" that serves JPEG files written by add. Rows
 * live in a static list as {id, path, bucket id, album, date taken, orientation 0}. query returns
 * them newest first, projected to the requested columns and optionally narrowed to one id;
 * openFile opens the file behind an id read-only. install clears the rows, so it comes before add
 * in a test.
 */
package com.NorroRa.AutoRemoveBackgroundChanger;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The device's media store for tests: the pictures a test puts in, with their albums. */
public class TestMediaStore extends ContentProvider {
    /**
     * Static so add works without a provider instance. Ids are the row count plus 1, giving 1, 2,
     * 3 in insertion order; only install clears them.
     */
    private static final List<Object[]> rows = new ArrayList<>();

    /** Registers the store, empty. */
    public static void install() {
        rows.clear();
        Robolectric.setupContentProvider(TestMediaStore.class, "media");
    }

    /** Writes a JPEG of one colour with a square of another in the middle and adds it to an album. */
    public static File add(String album, int bucketId, long dateTaken, int background, int square) throws IOException {
        // A 120x90 picture with a 40x40 square centred in it: x from 40 to 79 is (120-40)/2, and y
        // from 25 to 64 is (90-40)/2.
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(background);
        for (int x = 40; x < 80; x++) for (int y = 25; y < 65; y++) bitmap.setPixel(x, y, square);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), album);
        dir.mkdirs();
        // The file name comes only from dateTaken, so two adds to one album with the same date
        // write one file but add two rows.
        File file = new File(dir, "IMG_" + dateTaken + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The column order must match COLUMNS, which query indexes by name.
        rows.add(new Object[]{(long) rows.size() + 1, file.getPath(), bucketId, album, dateTaken, 0});
        return file;
    }

    private static final String[] COLUMNS = {"_id", "_data", "bucket_id", "bucket_display_name", "datetaken", "orientation"};

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        List<Object[]> sorted = new ArrayList<>(rows);
        // Sorts by datetaken, descending. The selection, its arguments and sortOrder are ignored.
        sorted.sort(Comparator.comparingLong(r -> -(long) r[4]));
        // A numeric last path segment selects that one id, so .../media/3 returns only row 3; any
        // other URI gives -1 and returns every row.
        long id = uri.getLastPathSegment().matches("\\d+") ? ContentUris.parseId(uri) : -1;
        for (Object[] row : sorted) {
            if (id >= 0 && (long) row[0] != id) continue;
            Object[] values = new Object[columns.length];
            // Each requested column is found by name in COLUMNS to pick the row's value, so a
            // projection may reorder or omit columns.
            for (int i = 0; i < columns.length; i++) values[i] = row[java.util.Arrays.asList(COLUMNS).indexOf(columns[i])];
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Finds the row whose id matches the URI's; an unknown id throws FileNotFoundException.
        for (Object[] row : rows)
            if ((long) row[0] == ContentUris.parseId(uri))
                return ParcelFileDescriptor.open(new File((String) row[1]), ParcelFileDescriptor.MODE_READ_ONLY);
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI is reported as a JPEG.
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // insert, delete and update change nothing; rows come only from add.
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

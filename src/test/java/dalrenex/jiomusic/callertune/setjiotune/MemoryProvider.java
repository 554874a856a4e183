/*
 * A content provider that keeps its rows in memory, which tests register under the media and
 * contacts authorities so the app's writes can be read back directly. Insert gives each row the
 * next numeric _id and returns the uri ending in it. Query and update find rows either by that id
 * in the uri's last segment or by a "_data=?" selection. Delete matches nothing and changes
 * nothing.
 */
package dalrenex.jiomusic.callertune.setjiotune;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's MediaStore or contacts provider, for the tests: rows kept in memory, found by their
 * id in the uri or by "_data=?".
 */
public class MemoryProvider extends ContentProvider {
    /**
     * Tests read this list directly. Rows are only ever appended, so the row at index i always
     * holds _id i + 1.
     */
    public final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    public ContentValues row(Uri uri) {
        String id = uri.getLastPathSegment();
        for (ContentValues row : rows) {
            if (row.getAsString("_id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    private List<ContentValues> select(Uri uri, String selection, String[] args) {
        List<ContentValues> found = new ArrayList<>();
        for (ContentValues row : rows) {
            // Identity check against the single row that the uri names, so at most one row matches
            // by id.
            boolean byId = row == row(uri);
            // Short-circuiting means args[0] is read only when the selection is exactly "_data=?".
            // Any other selection matches by id alone.
            boolean byData = "_data=?".equals(selection) && args[0].equals(row.getAsString("_data"));
            if (byId || byData) {
                found.add(row);
            }
        }
        return found;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // A null projection falls back to the columns the app and tests read.
        String[] columns = projection != null ? projection : new String[]{"_id", "_data", "display_name", "custom_ringtone"};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : select(uri, selection, args)) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // A column the row lacks yields null in the cursor rather than an error.
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        ContentValues row = row(uri);
        return row == null ? null : row.getAsString("mime_type");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // The id is the count plus one, so the first insert gets 1 and the returned uri ends in
        // /1. After the add, that equals rows.size(), which the return line relies on.
        row.put("_id", (long) rows.size() + 1);
        rows.add(row);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Nothing is ever removed, which keeps the id-to-index rule above intact.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        List<ContentValues> found = select(uri, selection, args);
        for (ContentValues row : found) {
            // Overwrites the given columns in place on each matching row, and reports how many
            // rows changed.
            row.putAll(values);
        }
        return found.size();
    }
}

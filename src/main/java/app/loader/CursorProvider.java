/*
 * Lets callers supply a cursor for a given content URI.
 */
package app.loader;

import android.database.Cursor;
import android.net.Uri;

public interface CursorProvider {
    Cursor query(Uri uri);
}

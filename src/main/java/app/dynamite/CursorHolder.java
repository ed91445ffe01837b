/*
 * Holds one mutable Cursor, which both constructors leave null.
 */
package app.dynamite;

import android.database.Cursor;

import com.google.android.gms.dynamite.zzm;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder(zzm source) {
    }

    public CursorHolder() {
    }
}

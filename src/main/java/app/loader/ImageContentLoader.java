/*
 * Holds what loading images through a content resolver needs: header parsers, a cursor source, a
 * bitmap pool and a shared object pool. The constructor stores the given references as they are,
 * without copying the parser list.
 */
package app.loader;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import app.cache.BitmapPool;
import app.support.ObjectPool;

import java.util.List;

public class ImageContentLoader {
    public final BitmapPool bitmapPool;
    public final ContentResolver contentResolver;
    public final CursorProvider cursorProvider;
    /**
     * Created once when the class loads and shared by every instance through pool.
     */
    public static final ObjectPool DEFAULT_POOL = new ObjectPool(3);
    public final ObjectPool pool = DEFAULT_POOL;
    public final List<ImageHeaderParser> parsers;

    public ImageContentLoader(List<ImageHeaderParser> list, CursorProvider cursorProvider, BitmapPool bitmapPool, ContentResolver contentResolver) {
        this.cursorProvider = cursorProvider;
        this.bitmapPool = bitmapPool;
        this.contentResolver = contentResolver;
        this.parsers = list;
    }
}

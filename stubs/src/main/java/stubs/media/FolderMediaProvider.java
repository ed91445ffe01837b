/*
 * Serves a host folder's images, newest first, as media store rows and files; insert creates an
 * empty file there.
 */
package stubs.media;

/*
 * Stand-in for the device's media store (Robolectric has none): serves the images of one folder of
 * the host as MediaStore.Images, newest first; each subfolder is an album (bucket). The host installs
 * it for the authority "media" (Robolectric.setupContentProvider) and names the folder. An image
 * saved to the album (insert, then openOutputStream) becomes a file under the folder.
 */

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class FolderMediaProvider extends ContentProvider {
    private static volatile File folder;

    /** The folder whose images the media store holds. */
    public static void setFolder(File dir) {
        folder = dir;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private static List<File> images() {
        List<File> list = new ArrayList<>();
        if (folder != null) {
            collect(folder, list);
        }
        list.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return list;
    }

    private static void collect(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) collect(f, out);
            else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) out.add(f);
        }
    }

    /** The image's id is its place in the folder's sorted listing of paths, counted from 1. */
    private static long idOf(File file) {
        // Ids here shift when an earlier path is added, unlike the platform's fixed row ids.
        List<String> paths = new ArrayList<>();
        for (File f : images()) paths.add(f.getAbsolutePath());
        paths.sort(null);
        return paths.indexOf(file.getAbsolutePath()) + 1;
    }

    private static File fileOf(long id) {
        for (File f : images()) {
            if (idOf(f) == id) return f;
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        List<File> files = images();
        // Selection and sort order are ignored here, unlike the platform's provider, which filters
        // and orders by them.
        if (uri.getPathSegments().size() > 3) {
            File one = fileOf(ContentUris.parseId(uri));
            files = new ArrayList<>();
            if (one != null) files.add(one);
        }
        for (File f : files) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case MediaStore.Images.Media._ID: row[i] = idOf(f); break;
                    case MediaStore.Images.Media.DISPLAY_NAME: row[i] = f.getName(); break;
                    case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row[i] = f.getParentFile().getName(); break;
                    case MediaStore.Images.Media.DATE_ADDED: row[i] = f.lastModified() / 1000; break;
                    case MediaStore.Images.Media.DATA: row[i] = f.getAbsolutePath(); break;
                    case MediaStore.Images.Media.MIME_TYPE: row[i] = f.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg"; break;
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileOf(ContentUris.parseId(uri));
        if (file == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(file, mode.contains("w")
                ? ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_TRUNCATE : ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Always image/jpeg here; the platform reports each row's own type, such as image/png.
        return "image/jpeg";
    }

    @Override
    /** A saved image: an empty file under the folder at its relative path, written through openFile. */
    public Uri insert(Uri uri, ContentValues values) {
        if (folder == null) return null;
        String path = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        File dir = new File(folder, path == null ? "Pictures" : path);
        if (name == null || !name.toLowerCase().matches(".*\\.(jpe?g|png)")) name = (name == null ? System.currentTimeMillis() : name) + ".jpg";
        File file = new File(dir, name);
        for (int n = 1; file.exists(); n++) file = new File(dir, n + "_" + name);
        try {
            if (!dir.mkdirs() && !dir.isDirectory() || !file.createNewFile()) return null;
        } catch (java.io.IOException e) {
            return null;
        }
        return ContentUris.withAppendedId(uri, idOf(file));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes nothing and returns 0, unlike the platform, which removes matching rows and
        // files.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

package stubs.media;

/*
 * Stand-in for the device's media store, part 2: Robolectric's own MediaStore.Images.Media.getBitmap
 * gives a blank placeholder bitmap; on the host the image is decoded from what the content resolver
 * opens for the Uri (a file, or FolderMediaProvider's image), as the platform does. Installed from
 * the host side as a Robolectric shadow.
 */

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        try (InputStream in = cr.openInputStream(url)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("not an image: " + url);
            return bitmap;
        }
    }
}

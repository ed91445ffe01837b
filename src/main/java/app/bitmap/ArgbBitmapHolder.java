/*
 * Holds an Android bitmap that must be non-null and ARGB_8888; cloning copies its pixels with the
 * same config and mutability.
 */
package app.bitmap;

import android.graphics.Bitmap;

import app.util.Preconditions;

public final class ArgbBitmapHolder implements ImageDownloader {
    public final Bitmap bitmap;

    @Override // app.bitmap.ImageDownloader
    public ArgbBitmapHolder clone() {
        Bitmap bitmap = this.bitmap;
        return new ArgbBitmapHolder(bitmap.copy(bitmap.getConfig(), bitmap.isMutable()));
    }

    public ArgbBitmapHolder(Bitmap bitmap) {
        // Runs before the config check, which would otherwise dereference null.
        Preconditions.checkNotNull(bitmap, "Cannot load null bitmap.");
        Preconditions.checkArgument(bitmap.getConfig().equals(Bitmap.Config.ARGB_8888), "Only supports loading ARGB_8888 bitmaps.");
        this.bitmap = bitmap;
    }
}

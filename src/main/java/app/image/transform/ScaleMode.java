package app.image.transform;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** Downsampling used with the avatar transformations. */
public final class ScaleMode {
    public static final DownsampleStrategy circleCropMode = DownsampleStrategy.CENTER_INSIDE;

    private ScaleMode() {
    }
}

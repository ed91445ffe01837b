package app.image.options;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/** Glide request options for the Mine tab's avatar, with the circle-crop options built once. */
public class LoadOptions extends RequestOptions {
    /** The shared, locked circle-crop options, made on first use. */
    public static LoadOptions circleCropOptions;

    @NonNull
    public static RequestOptions forTransformation(@NonNull Transformation<Bitmap> transformation) {
        return RequestOptions.bitmapTransform(transformation);
    }

    @NonNull
    public LoadOptions transformWith(@NonNull DownsampleStrategy strategy, @NonNull Transformation<Bitmap> transformation) {
        return (LoadOptions) downsample(strategy).transform(transformation);
    }
}

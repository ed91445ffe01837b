/*
 * A Glide transformation that circle-crops the image and draws a ring along the circle's edge.
 * equals, hashCode and the disk cache key all include the width and colour, so Glide keeps results
 * with different rings apart.
 */
package app.image.border;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** A member's avatar: circle-cropped, with a ring of the given width (dp) and colour. */
public class BorderedCircleTransform extends BitmapTransformation {
    private static final String ID = "app.image.border.BorderedCircleTransform";
    private final int borderWidth;
    private final int borderColor;

    public BorderedCircleTransform(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        // The width is in dp and is converted with the system display density, so 2 dp at density
        // 3 gives 6 px.
        float stroke = borderWidth * Resources.getSystem().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(borderColor);
        float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
        // Insetting the radius by half the stroke keeps the whole ring inside the bitmap: a 100 px
        // circle with a 6 px stroke gets radius 47 and paints from 44 to 50.
        new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius - stroke / 2f, paint);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BorderedCircleTransform && ((BorderedCircleTransform) o).borderWidth == borderWidth
                && ((BorderedCircleTransform) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return (ID.hashCode() * 31 + borderWidth) * 31 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The ID prefix keeps this key apart from the keys of other transformations.
        messageDigest.update((ID + borderWidth + "/" + borderColor).getBytes(StandardCharsets.UTF_8));
    }
}

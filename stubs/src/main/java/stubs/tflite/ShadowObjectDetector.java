package stubs.tflite;

/*
 * Stand-in for TensorFlow Lite's ObjectDetector, whose native inference (and model file) can't run
 * on the host JVM. Installed from the host side as a Robolectric shadow. It finds the one subject of
 * a photo on a plain backdrop: the box around the pixels that differ from the border colour, labelled
 * "person"; a plain photo holds none.
 */

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.vision.detector.Detection;
import org.tensorflow.lite.task.vision.detector.ObjectDetector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Implements(ObjectDetector.class)
public class ShadowObjectDetector {
    private static final int TOLERANCE = 40;

    @Implementation
    protected static ObjectDetector createFromFileAndOptions(Context context, String modelPath,
                                                             ObjectDetector.ObjectDetectorOptions options) {
        return Shadow.newInstanceOf(ObjectDetector.class);
    }

    @Implementation
    public List<Detection> detect(TensorImage image) {
        Bitmap bitmap = image.getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int backdrop = pixels[0];
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (differs(pixels[y * width + x], backdrop)) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return Collections.emptyList();
        }
        List<Detection> result = new ArrayList<>();
        result.add(Detection.create(new RectF(left, top, right + 1, bottom + 1),
                Collections.singletonList(new Category("person", 0.9f))));
        return result;
    }

    private static boolean differs(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b)) > TOLERANCE;
    }
}

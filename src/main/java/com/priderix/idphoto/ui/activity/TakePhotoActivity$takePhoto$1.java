/*
 * Finishes an in-memory capture. onImageSaved reads back the bytes held in the stream it was built
 * with, turns them into a bitmap, rotates it by its EXIF rotation and launches
 * CreateImageUriCoroutine with the bitmap and the activity's view model. When the bytes cannot be
 * decoded, or the capture reports an error, the view model's start is called instead.
 */
package com.priderix.idphoto.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.LifecycleOwnerKt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import app.idphoto.coroutine.CreateImageUriCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Receives the photo that ImageCapture wrote into memory: turns the JPEG bytes, upright, into a
 * bitmap and has it saved as the captured image's Uri.
 */
public final class TakePhotoActivity$takePhoto$1 implements ImageCapture.OnImageSavedCallback {
    private final ByteArrayOutputStream outputStream;
    private final TakePhotoActivity activity;

    public TakePhotoActivity$takePhoto$1(ByteArrayOutputStream outputStream, TakePhotoActivity activity) {
        this.outputStream = outputStream;
        this.activity = activity;
    }

    @Override
    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
        byte[] bytes = outputStream.toByteArray();
        // decodeByteArray returns null for empty or undecodable bytes; then start is called, as on
        // a capture error.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            activity.getViewModel().start();
            return;
        }
        int degrees = 0;
        // getRotationDegrees gives 0, 90, 180 or 270. A read failure leaves 0, so the bitmap is
        // kept as decoded.
        try {
            degrees = new ExifInterface(new ByteArrayInputStream(bytes)).getRotationDegrees();
        } catch (IOException ignored) {
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // Makes a new upright bitmap; for 90 or 270 degrees width and height swap, e.g.
            // 4000x3000 becomes 3000x4000, and filter=true smooths the result.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        CreateImageUriCoroutine saver = new CreateImageUriCoroutine(bitmap, activity.getViewModel());
        // Runs the save on the main dispatcher within the activity's lifecycle scope, so it is
        // cancelled if the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> saver.run(continuation));
    }

    @Override
    public void onError(@NonNull ImageCaptureException exception) {
        // The picture failed: the preview runs again so another can be taken.
        activity.getViewModel().start();
    }
}

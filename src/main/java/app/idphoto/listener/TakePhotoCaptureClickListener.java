/*
 * Serves three camera screen buttons by type. Type 0 finishes the activity, type 1 captures a
 * photo, and any other type swaps between the back and front cameras. Capture freezes the view
 * model's camera, detaches the preview surface, and has CameraX write the image into memory,
 * delivering it to TakePhotoActivity$takePhoto$1 on the main thread. Swapping stores a new
 * cameraSelector on the activity and calls startCamera(), so the camera runs with that selector.
 */
package app.idphoto.listener;

import android.app.Activity;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.core.content.ContextCompat;

import com.priderix.idphoto.ui.activity.TakePhotoActivity;
import com.priderix.idphoto.ui.activity.TakePhotoActivity$takePhoto$1;

import java.io.ByteArrayOutputStream;
import kotlin.jvm.internal.Intrinsics;


public final class TakePhotoCaptureClickListener implements View.OnClickListener {
    // Selects which camera button this listener serves.
    public final int type;
    public final TakePhotoActivity takePhotoActivity;

    public TakePhotoCaptureClickListener(TakePhotoActivity takePhotoActivity, int type) {
        this.type = type;
        this.takePhotoActivity = takePhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Activity activity = this.takePhotoActivity;
                int initMarker = TakePhotoActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                TakePhotoActivity takePhotoActivity = this.takePhotoActivity;
                int initMarker = TakePhotoActivity.initMarker;
                Intrinsics.checkNotNullParameter(takePhotoActivity, "this$0");
                // Freezing happens first on every capture click, whether or not the activity has
                // an ImageCapture ready.
                takePhotoActivity.getViewModel().getCamera().freeze();
                ImageCapture imageCapture = takePhotoActivity.imageCapture;
                // If the activity has no ImageCapture, the click ends right after freezing.
                if (imageCapture != null) {
                    Preview preview = takePhotoActivity.preview;
                    if (preview != null) {
                        // Clearing the surface provider stops preview frames from reaching the
                        // screen while the capture runs.
                        preview.setSurfaceProvider(null);
                    }
                    // OutputFileOptions built on a ByteArrayOutputStream makes takePicture write
                    // the encoded image into this buffer instead of a file. The same stream is
                    // handed to the callback, so the callback can reach the bytes.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    ImageCapture.OutputFileOptions build = new ImageCapture.OutputFileOptions.Builder(byteArrayOutputStream).build();
                    Intrinsics.checkNotNullExpressionValue(build, "Builder(byteArrayOutputS\u2026eam)\n            .build()");
                    // getMainExecutor runs the capture callback on the main thread, where the
                    // activity's views may be touched.
                    imageCapture.takePicture(build, ContextCompat.getMainExecutor(takePhotoActivity), new TakePhotoActivity$takePhoto$1(byteArrayOutputStream, takePhotoActivity));
                    return;
                }
                return;
            }
            default: {
                TakePhotoActivity takePhotoActivity2 = this.takePhotoActivity;
                int initMarker = TakePhotoActivity.initMarker;
                Intrinsics.checkNotNullParameter(takePhotoActivity2, "this$0");
                // Only an exact match with DEFAULT_BACK_CAMERA switches to the front camera. Any
                // other selector, including the front one, leads back to the back camera.
                CameraSelector cameraSelector = takePhotoActivity2.cameraSelector;
                CameraSelector cameraSelector2 = CameraSelector.DEFAULT_BACK_CAMERA;
                // Toggle between the back and the front camera.
                if (Intrinsics.areEqual(cameraSelector, cameraSelector2)) {
                    CameraSelector cameraSelector3 = CameraSelector.DEFAULT_FRONT_CAMERA;
                    Intrinsics.checkNotNullExpressionValue(cameraSelector3, "DEFAULT_FRONT_CAMERA");
                    takePhotoActivity2.cameraSelector = cameraSelector3;
                    // startCamera() runs after the field is updated, so the new selector is the
                    // one used.
                    takePhotoActivity2.startCamera();
                    return;
                }
                Intrinsics.checkNotNullExpressionValue(cameraSelector2, "DEFAULT_BACK_CAMERA");
                takePhotoActivity2.cameraSelector = cameraSelector2;
                takePhotoActivity2.startCamera();
                return;
            }
        }
    }
}

package stubs.camera;

/*
 * Stand-in for the camera device, part 1: CameraX's provider on a host with no camera. Binding use
 * cases succeeds and binds them to nothing; the pictures come from ShadowImageCapture.
 */

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(ProcessCameraProvider.class)
public class ShadowProcessCameraProvider {

    @Implementation
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        return null;
    }

    @Implementation
    public void unbindAll() {
    }

    /** ProcessCameraProvider.getInstance as Kotlin callers reach it, through the companion. */
    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider$Companion")
    public static class ShadowCompanion {
        @Implementation
        public ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
            ProcessCameraProvider provider = Shadow.newInstanceOf(ProcessCameraProvider.class);
            return CallbackToFutureAdapter.getFuture(completer -> completer.set(provider));
        }
    }
}

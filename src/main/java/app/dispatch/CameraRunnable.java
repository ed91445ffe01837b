/*
 * Wraps one of two deferred camera calls as a Runnable. Each constructor fixes the mode and
 * captures a target and a flag, and run() passes both to the matching static helper.
 */
package app.dispatch;

import android.media.MediaCodec;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.VideoCapture;

public final class CameraRunnable implements Runnable {
    // Selects which of the two camera tasks run() performs.
    public final int mode;
    public final Object target;
    public final boolean enabled;

    public CameraRunnable(Camera2CameraControl target, boolean enabled) {
        this.mode = 0;
        this.target = target;
        this.enabled = enabled;
    }

    /**
     * Mode 1 stores a MediaCodec target, and run() reaches it through the default branch, so any
     * mode other than 0 takes that path.
     */
    public CameraRunnable(boolean enabled, MediaCodec target) {
        this.mode = 1;
        this.enabled = enabled;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Camera2CameraControl.g((Camera2CameraControl) target, enabled);
                return;
            default:
                VideoCapture.c(enabled, (MediaCodec) target);
                return;
        }
    }
}

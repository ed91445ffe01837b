/*
 * Copies the named image file's bytes into the capture's output stream instead of a camera frame;
 * no file gives ERROR_FILE_IO.
 */
package stubs.camera;

/*
 * Stand-in for the camera device, part 2: a picture taken into an OutputStream is the JPEG bytes of
 * the image file that StandInCamera names.
 */

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.Executor;

@Implements(ImageCapture.class)
public class ShadowImageCapture {

    @Implementation
    public void takePicture(ImageCapture.OutputFileOptions options, Executor executor, ImageCapture.OnImageSavedCallback callback) {
        File file = StandInCamera.imageFile();
        try {
            if (file == null) {
                throw new IOException("no camera image");
            }
            OutputStream out = options.getOutputStream();
            out.write(Files.readAllBytes(file.toPath()));
            out.flush();
            executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(null)));
        } catch (IOException e) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.getMessage(), e)));
        }
    }
}

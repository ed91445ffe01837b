package stubs.camera;

/*
 * Stand-in for the camera device (CameraX can open no camera on the host): the host names an image
 * file, and each picture the app takes is that file's JPEG bytes. Installed from the host side as
 * the Robolectric shadows ShadowProcessCameraProvider and ShadowImageCapture.
 */

import java.io.File;

public final class StandInCamera {
    private static volatile File imageFile;

    private StandInCamera() {}

    /** The image file each picture is taken from; null takes none (the capture fails). */
    public static void setImageFile(File file) {
        imageFile = file;
    }

    static File imageFile() {
        File file = imageFile;
        if (file == null) {
            String path = System.getProperty("stubs.camera.image");
            file = path == null ? null : new File(path);
        }
        return file;
    }
}

// Stand-in, on the host, for the OpenGL ES rendering of GPUImage (jp.co.cyberagent.android.gpuimage,
// the real library otherwise): the JVM under Robolectric has no OpenGL ES, so a filter is applied by
// its own CPU version (a public `Bitmap applyOnCpu(Bitmap)`), and a filter without one leaves the
// picture as it was. Installed from the host side (robolectric.properties: shadows,
// instrumentedPackages), never by the app.
package stubs.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GPUImage.class, isInAndroidSdk = false)
public class ShadowGPUImage {
    private GPUImageFilter filter;

    /** The real constructor refuses a device without OpenGL ES 2. */
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        if (filter != null) {
            try {
                Method cpu = filter.getClass().getMethod("applyOnCpu", Bitmap.class);
                return (Bitmap) cpu.invoke(filter, bitmap);
            } catch (NoSuchMethodException e) {
                // no CPU version: unchanged
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException(e);
            }
        }
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}

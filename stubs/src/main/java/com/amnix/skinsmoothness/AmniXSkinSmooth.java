// Stand-in for the AmniX skin-smoothing library (com.amnix.skinsmoothness, served only by JitPack,
// native in the original): the same calls, done in Java. Skin-coloured pixels are blended toward a
// box blur of themselves, more strongly and with a wider box as the level (0..1000) grows.
package com.amnix.skinsmoothness;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public final class AmniXSkinSmooth {
    /** Pixel data stored by jniStoreBitmapData: width, height, then the ARGB pixels. */
    public static ByteBuffer a;
    private static ByteBuffer target;

    /** Frees the stored pixel data. */
    public void a() {
        a = null;
    }

    public ByteBuffer jniStoreBitmapData(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        ByteBuffer data = ByteBuffer.allocate(4 * (2 + px.length));
        data.asIntBuffer().put(w).put(h).put(px);
        return data;
    }

    public void jniInitBeauty(ByteBuffer data) {
        target = data;
    }

    public void jniUninitBeauty() {
        target = null;
    }

    public void jniStartSkinSmooth(float level) {
        if (target == null || level <= 0) return;
        IntBuffer ints = target.asIntBuffer();
        int w = ints.get(0), h = ints.get(1);
        int[] px = new int[w * h];
        ints.position(2);
        ints.get(px);
        float t = Math.min(1f, level / 1000f);
        int[] blur = boxBlur(px, w, h, 1 + Math.round(4 * t));
        for (int i = 0; i < px.length; i++) {
            if (isSkin(px[i])) px[i] = mix(px[i], blur[i], t);
        }
        ints.position(2);
        ints.put(px);
    }

    public Bitmap jniGetBitmapFromStoredBitmapData(ByteBuffer data) {
        IntBuffer ints = data.asIntBuffer();
        int w = ints.get(0), h = ints.get(1);
        int[] px = new int[w * h];
        ints.position(2);
        ints.get(px);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static boolean isSkin(int c) {
        int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
        return r > 95 && g > 40 && b > 20 && r > g && r > b && r - Math.min(g, b) > 15;
    }

    private static int mix(int c, int d, float t) {
        int out = c & 0xff000000;
        for (int s = 0; s <= 16; s += 8) {
            int x = (c >> s) & 0xff, y = (d >> s) & 0xff;
            out |= Math.round(x + (y - x) * t) << s;
        }
        return out;
    }

    /** A box blur of radius r: one pass along rows, one along columns. */
    private static int[] boxBlur(int[] px, int w, int h, int r) {
        int[] tmp = new int[px.length], out = new int[px.length];
        pass(px, tmp, h, w, r, w, 1);
        pass(tmp, out, w, h, r, 1, w);
        return out;
    }

    /** Averages n lines of len pixels; step is the distance between neighbours, line between lines. */
    private static void pass(int[] in, int[] out, int n, int len, int r, int line, int step) {
        for (int l = 0; l < n; l++) {
            int base = l * line;
            for (int i = 0; i < len; i++) {
                int sr = 0, sg = 0, sb = 0, k = 0;
                for (int j = Math.max(0, i - r); j <= Math.min(len - 1, i + r); j++, k++) {
                    int c = in[base + j * step];
                    sr += (c >> 16) & 0xff;
                    sg += (c >> 8) & 0xff;
                    sb += c & 0xff;
                }
                out[base + i * step] = (in[base + i * step] & 0xff000000) | (sr / k << 16) | (sg / k << 8) | sb / k;
            }
        }
    }
}

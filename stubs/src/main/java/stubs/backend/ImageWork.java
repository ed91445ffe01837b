/*
 * Stand-in for the image work of the app's backend (ID-photo parse, cartoon avatar, AI portrait):
 * plain pixel arithmetic, no model. The backdrop is the mean colour of the photo's border; the
 * subject is every pixel clearly different from it; the head is the top of the subject down to
 * where it narrows (neck) or widens (shoulders); the face sits inside the head.
 */
package stubs.backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

final class ImageWork {
    /** Colour distance from the backdrop above which a pixel belongs to the subject. */
    private static final int SUBJECT_DISTANCE = 60;

    final BufferedImage image;
    final int width, height;
    final boolean[] mask;
    int[] head; // x, y, w, h
    int[] face; // x, y, w, h
    double roll;
    String failure; // null when a subject was found

    private ImageWork(BufferedImage image) {
        this.image = image;
        width = image.getWidth();
        height = image.getHeight();
        mask = new boolean[width * height];
    }

    static BufferedImage decode(byte[] bytes) {
        try {
            return bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static byte[] solid(int w, int h, int rgb) {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) image.setRGB(x, y, rgb);
        return png(image);
    }

    /** Finds backdrop, subject, head and face; on failure only {@link #failure} is set. */
    static ImageWork analyse(BufferedImage image) {
        ImageWork work = new ImageWork(image);
        work.run();
        return work;
    }

    private void run() {
        long r = 0, g = 0, b = 0, n = 0;
        for (int x = 0; x < width; x++) for (int y : new int[]{0, height - 1}) {
            int c = image.getRGB(x, y); r += c >> 16 & 255; g += c >> 8 & 255; b += c & 255; n++;
        }
        for (int y = 0; y < height; y++) for (int x : new int[]{0, width - 1}) {
            int c = image.getRGB(x, y); r += c >> 16 & 255; g += c >> 8 & 255; b += c & 255; n++;
        }
        int br = (int) (r / n), bg = (int) (g / n), bb = (int) (b / n);
        int[] left = new int[height], right = new int[height];
        int top = -1, bottom = -1, count = 0;
        for (int y = 0; y < height; y++) {
            left[y] = -1;
            for (int x = 0; x < width; x++) {
                int c = image.getRGB(x, y);
                int dr = (c >> 16 & 255) - br, dg = (c >> 8 & 255) - bg, db = (c & 255) - bb;
                if (dr * dr + dg * dg + db * db > SUBJECT_DISTANCE * SUBJECT_DISTANCE) {
                    mask[y * width + x] = true;
                    count++;
                    if (left[y] < 0) left[y] = x;
                    right[y] = x;
                }
            }
            // a row counts when more than 1% of it (at least 2 pixels) is subject
            if (left[y] >= 0 && right[y] - left[y] + 1 > Math.max(1, width / 100)) {
                if (top < 0) top = y;
                bottom = y;
            } else left[y] = -1;
        }
        if (top < 0 || count < width * height / 200) {
            failure = "检测不到人像";
            return;
        }
        // head: from the top down to where the subject narrows (neck) or widens (shoulders)
        int maxW = 0, headBottom = bottom, hl = width, hr = 0;
        for (int y = top; y <= bottom; y++) {
            if (left[y] < 0) continue;
            int w = right[y] - left[y] + 1;
            if (y - top > 4 && maxW > 0 && (w < 0.8 * maxW || (w > 1.5 * maxW && y - top > maxW / 2))) {
                headBottom = y - 1;
                break;
            }
            maxW = Math.max(maxW, w);
            hl = Math.min(hl, left[y]);
            hr = Math.max(hr, right[y]);
            if (y - top > 1.6 * maxW) {
                headBottom = y;
                break;
            }
        }
        int hw = hr - hl + 1, hh = headBottom - top + 1;
        head = new int[]{hl, top, hw, hh};
        face = new int[]{hl + hw / 10, top + hh * 15 / 100, hw * 8 / 10, hh * 8 / 10};
        // roll: tilt of the head's principal axis from the vertical, by second moments
        double sx = 0, sy = 0, m = 0;
        for (int y = top; y <= headBottom; y++) for (int x = hl; x <= hr; x++) {
            if (mask[y * width + x]) { sx += x; sy += y; m++; }
        }
        double cx = sx / m, cy = sy / m, mu20 = 0, mu02 = 0, mu11 = 0;
        for (int y = top; y <= headBottom; y++) for (int x = hl; x <= hr; x++) {
            if (mask[y * width + x]) { mu20 += (x - cx) * (x - cx); mu02 += (y - cy) * (y - cy); mu11 += (x - cx) * (y - cy); }
        }
        roll = Math.abs(mu02 - mu20) < 1e-6 * m * m ? 0 : Math.toDegrees(0.5 * Math.atan2(2 * mu11, mu02 - mu20));
    }

    /** The subject on a transparent backdrop, the photo's size. */
    BufferedImage cutout() {
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) {
            if (mask[y * width + x]) out.setRGB(x, y, 0xFF000000 | image.getRGB(x, y));
        }
        return out;
    }

    /** The head box grown by a fifth on each side, clipped to the photo: x, y, w, h. */
    int[] headBox() {
        int mx = head[2] / 5, my = head[3] / 5;
        int x = Math.max(0, head[0] - mx), y = Math.max(0, head[1] - my);
        return new int[]{x, y, Math.min(width, head[0] + head[2] + mx) - x, Math.min(height, head[1] + head[3] + my) - y};
    }

    /** Mean absolute Laplacian of the luma inside the face: low means blurred. */
    double sharpness() {
        double sum = 0;
        int n = 0;
        for (int y = Math.max(1, face[1]); y < Math.min(height - 1, face[1] + face[3]); y++) {
            for (int x = Math.max(1, face[0]); x < Math.min(width - 1, face[0] + face[2]); x++) {
                sum += Math.abs(4 * luma(x, y) - luma(x - 1, y) - luma(x + 1, y) - luma(x, y - 1) - luma(x, y + 1));
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    double brightness() {
        double sum = 0;
        int n = 0;
        for (int y = face[1]; y < face[1] + face[3]; y++) for (int x = face[0]; x < face[0] + face[2]; x++) {
            sum += luma(x, y);
            n++;
        }
        return n == 0 ? 0 : sum / n / 255;
    }

    private int luma(int x, int y) {
        int c = image.getRGB(x, y);
        return ((c >> 16 & 255) * 299 + (c >> 8 & 255) * 587 + (c & 255) * 114) / 1000;
    }

    /** Checks the app's FaceCheckResult names; null when the photo passes. */
    String check(double sharpness) {
        if (face[2] > width * 0.7 || face[3] > height * 0.7) return "FACE_OVERSIZE";
        if (head[1] <= 1 || head[0] <= 1 || head[0] + head[2] >= width - 1) return "FACE_CLOSE_BORDER";
        if (Math.abs(roll) > 15) return "ROLL_DEGREE_OVERSIZE";
        if (face[2] < width / 10 || sharpness < 0.5) return "PHOTO_CLARITY_LOW";
        return null;
    }

    /** 210 landmark coordinates (105 points in five groups) laid out inside the face box. */
    List<Float> landmarks() {
        List<Float> out = new ArrayList<>();
        arc(out, 24, 0.5, 0.45, 0.5, 0.5, 0, Math.PI); // lower contour
        row(out, 16, 0.15, 0.45, 0.3); // left eyebrow
        row(out, 16, 0.55, 0.85, 0.3); // right eyebrow
        row(out, 6, 0.45, 0.55, 0.55); // nose
        arc(out, 34, 0.5, 0.4, 0.12, 0.1, 0, 2 * Math.PI); // eyes ring
        arc(out, 9, 0.5, 0.75, 0.15, 0.05, 0, Math.PI); // mouth
        return out;
    }

    List<Float> eyes() {
        float r = face[2] * 0.05f;
        return List.of(fx(0.3), fy(0.4), r, fx(0.7), fy(0.4), r);
    }

    private void arc(List<Float> out, int n, double cx, double cy, double rx, double ry, double a0, double a1) {
        for (int i = 0; i < n; i++) {
            double a = a0 + (a1 - a0) * i / (n - 1);
            out.add(fx(cx + rx * 0.98 * Math.cos(a)));
            out.add(fy(cy + ry * 0.98 * Math.sin(a)));
        }
    }

    private void row(List<Float> out, int n, double x0, double x1, double y) {
        for (int i = 0; i < n; i++) {
            out.add(fx(x0 + (x1 - x0) * i / (n - 1)));
            out.add(fy(y));
        }
    }

    private float fx(double f) {
        return (float) (face[0] + f * face[2]);
    }

    private float fy(double f) {
        return (float) (face[1] + f * face[3]);
    }

    /** Cartoon look: colours posterized to four levels a channel, dark where edges are strong. */
    static BufferedImage cartoon(BufferedImage in) {
        int w = in.getWidth(), h = in.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
            int c = in.getRGB(x, y), n = in.getRGB(Math.min(w - 1, x + 1), Math.min(h - 1, y + 1));
            int edge = Math.abs((c >> 16 & 255) - (n >> 16 & 255)) + Math.abs((c >> 8 & 255) - (n >> 8 & 255)) + Math.abs((c & 255) - (n & 255));
            int q = edge > 90 ? 0x202020 : (poster(c >> 16 & 255) << 16 | poster(c >> 8 & 255) << 8 | poster(c & 255));
            out.setRGB(x, y, q);
        }
        return out;
    }

    private static int poster(int v) {
        return Math.min(255, (v / 64) * 85);
    }

    /** AI-portrait look: the subject over the style's colour, tinted towards it by strength 0..1. */
    BufferedImage portrait(Color style, double strength) {
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int sr = style.getRed(), sg = style.getGreen(), sb = style.getBlue();
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) {
            if (!mask[y * width + x]) { out.setRGB(x, y, style.getRGB() & 0xFFFFFF); continue; }
            int c = image.getRGB(x, y);
            int r = (int) ((c >> 16 & 255) * (1 - strength) + sr * strength);
            int g = (int) ((c >> 8 & 255) * (1 - strength) + sg * strength);
            int b = (int) ((c & 255) * (1 - strength) + sb * strength);
            out.setRGB(x, y, r << 16 | g << 8 | b);
        }
        return out;
    }

    /** The face check a portrait upload gets (PortraitUploadResult: objectStatus 9 = usable). */
    static Map<String, Object> portraitCheck(byte[] bytes) {
        Map<String, Object> result = new LinkedHashMap<>();
        BufferedImage image = decode(bytes);
        ImageWork work = image == null ? null : analyse(image);
        String error = image == null ? "图片无法识别" : work.failure != null ? work.failure
                : work.face[2] < 50 ? "人脸像素太小" : null;
        result.put("objectStatus", error == null ? 9 : 2);
        result.put("errorInfo", error);
        return result;
    }
}

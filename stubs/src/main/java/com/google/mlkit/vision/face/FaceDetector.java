// Stand-in for ML Kit face detection (com.google.mlkit.vision.face, not served by any registry): a
// small detector for photos taken against a plain backdrop. The backdrop colour is the median of
// the image's border; pixels that differ clearly from it are the subject. The face is the upper
// part of the subject's bounding box: as wide as the subject in its top quarter (the head, above
// the shoulders), 1.2 times that tall, at most half the subject. An image with no such subject (a
// plain one-colour photo) has no face.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FaceDetector {
    /** A subject pixel differs from the backdrop by more than this in some channel. */
    private static final int THRESHOLD = 48;
    /** Samples along the longer side. */
    private static final int GRID = 256;
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "face-detector");
        t.setDaemon(true);
        return t;
    });

    final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        return Tasks.call(EXECUTOR, () -> detect(image));
    }

    /** The stand-in holds no native model, so there is nothing to release. */
    public void close() {
    }

    private static List<Face> detect(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap == null) throw new IllegalArgumentException("only bitmap input is supported");
        if (image.getRotationDegrees() != 0) {
            Matrix m = new Matrix();
            m.postRotate(image.getRotationDegrees());
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int step = Math.max(1, Math.max(w, h) / GRID);
        int cols = (w + step - 1) / step, rows = (h + step - 1) / step;
        int[][] grid = new int[rows][cols];
        int[] line = new int[w];
        for (int r = 0; r < rows; r++) {
            bitmap.getPixels(line, 0, w, 0, r * step, w, 1);
            for (int c = 0; c < cols; c++) grid[r][c] = line[c * step];
        }
        int backdrop = borderMedian(grid, rows, cols);
        boolean[][] subject = new boolean[rows][cols];
        int count = 0, top = rows, bottom = -1;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                if (differs(grid[r][c], backdrop)) {
                    subject[r][c] = true;
                    count++;
                    top = Math.min(top, r);
                    bottom = Math.max(bottom, r);
                }
            }
        }
        List<Face> faces = new ArrayList<>();
        // Fewer subject samples than 1 in 200 are noise, not a person.
        if (count * 200 < rows * cols) return faces;
        int left = cols, right = -1;
        for (int r = top; r <= top + (bottom - top) / 4; r++) {
            for (int c = 0; c < cols; c++) {
                if (subject[r][c]) {
                    left = Math.min(left, c);
                    right = Math.max(right, c);
                }
            }
        }
        int faceBottom = Math.min(top + (bottom - top) / 2, top + (right - left + 1) * 6 / 5);
        faces.add(new Face(new Rect(left * step, top * step,
                Math.min(w, (right + 1) * step), Math.min(h, (faceBottom + 1) * step))));
        return faces;
    }

    private static int borderMedian(int[][] grid, int rows, int cols) {
        List<Integer> border = new ArrayList<>();
        for (int c = 0; c < cols; c++) {
            border.add(grid[0][c]);
            border.add(grid[rows - 1][c]);
        }
        for (int r = 1; r < rows - 1; r++) {
            border.add(grid[r][0]);
            border.add(grid[r][cols - 1]);
        }
        int[] ch = new int[border.size()];
        int out = 0;
        for (int s = 0; s <= 16; s += 8) {
            for (int i = 0; i < ch.length; i++) ch[i] = (border.get(i) >> s) & 0xff;
            Arrays.sort(ch);
            out |= ch[ch.length / 2] << s;
        }
        return out;
    }

    private static boolean differs(int a, int b) {
        for (int s = 0; s <= 16; s += 8) {
            if (Math.abs(((a >> s) & 0xff) - ((b >> s) & 0xff)) > THRESHOLD) return true;
        }
        return false;
    }
}

/*
 * Replaces Bitmap.createBitmap for a source region and matrix by copying the region's pixels. With
 * no matrix or an identity one it returns them unchanged. Otherwise it sizes the output by the
 * matrix-mapped bounds and fills each output pixel by mapping its centre back through the inverse
 * matrix to a source pixel.
 */
package com.zalvanix;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

/** Robolectric's stand-in bitmap keeps no pixels when made through a matrix: maps every pixel through it. */
@Implements(Bitmap.class)
public class ShadowTurningBitmap extends ShadowLegacyBitmap {

    @Implementation
    protected static Bitmap createBitmap(Bitmap source, int x, int y, int width, int height, Matrix matrix, boolean filter) {
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, x, y, width, height);
        if (matrix == null || matrix.isIdentity()) {
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        }
        RectF bounds = new RectF(0, 0, width, height);
        matrix.mapRect(bounds);
        int outWidth = Math.round(bounds.width());
        int outHeight = Math.round(bounds.height());
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        int[] out = new int[outWidth * outHeight];
        float[] point = new float[2];
        for (int oy = 0; oy < outHeight; oy++) {
            for (int ox = 0; ox < outWidth; ox++) {
                // Sampling at pixel centres, then flooring: a 90° rotation of a 4x2 region maps to
                // bounds with left -2, 2 wide and 4 high. Output (0,0) samples (-1.5,0.5), which
                // maps back to (0.5,1.5), source pixel (0,1).
                point[0] = bounds.left + ox + 0.5f;
                point[1] = bounds.top + oy + 0.5f;
                inverse.mapPoints(point);
                int sx = (int) Math.floor(point[0]);
                int sy = (int) Math.floor(point[1]);
                // Output pixels that map outside the source keep 0, which is fully transparent in
                // ARGB_8888.
                if (sx >= 0 && sx < width && sy >= 0 && sy < height) {
                    out[oy * outWidth + ox] = pixels[sy * width + sx];
                }
            }
        }
        return Bitmap.createBitmap(out, outWidth, outHeight, Bitmap.Config.ARGB_8888);
    }
}

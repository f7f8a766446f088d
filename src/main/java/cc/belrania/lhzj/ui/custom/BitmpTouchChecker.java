package cc.belrania.lhzj.ui.custom;

import android.graphics.Bitmap;

/**
 * Tells whether a touch lands on the drawn part of an irregular button image: a point counts only
 * where the bitmap's pixel is not transparent. The bitmap is scaled onto the view's size.
 */
public class BitmpTouchChecker {
    private final Bitmap bitmap;

    public BitmpTouchChecker(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * @param x      touch x in view coordinates
     * @param y      touch y in view coordinates
     * @param width  view width
     * @param height view height
     */
    public boolean isInTouchArea(int x, int y, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return true;
        }
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return false;
        }
        int bx = x * bitmap.getWidth() / width;
        int by = y * bitmap.getHeight() / height;
        return (bitmap.getPixel(bx, by) >>> 24) != 0;
    }
}

/*
 * Scales and fades the pages of a multi-page ViewPager, so the centred page is full size and
 * opaque while its neighbours shrink toward 0.7 and fade to half alpha. Pages more than one page
 * away are fixed at those minimum values.
 */
package cc.belrania.lhzj.ui.custom.viewpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 多个viewpager切换动画
 */
public class ScaleTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.7f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {

        if (position < -1 || position > 1) {
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else if (position <= 1) { // [-1,1]
            // scaleFactor drives only the alpha and reaches its 0.7 floor at |position| 0.3. At
            // 0.2 it is 0.8, which gives alpha 0.5 + 0.1 / 0.3 × 0.5 ≈ 0.67, and from 0.3 outward
            // the alpha stays 0.5.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // Both branches work out to 1 - 0.3 × |position|, so the scale runs from 1 at the
            // centre to 0.7 at ±1, the same value used off screen.
            if (position < 0) {
                float xyScale = 1 + 0.3f * position;
                page.setScaleX(xyScale);
                page.setScaleY(xyScale);
            } else {
                float xyScale = 1 - 0.3f * position;
                page.setScaleX(xyScale);
                page.setScaleY(xyScale);
            }
            // Fade the page relative to its size.
            page.setAlpha(MIN_ALPHA +
                    (scaleFactor - MIN_SCALE) /
                            (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}

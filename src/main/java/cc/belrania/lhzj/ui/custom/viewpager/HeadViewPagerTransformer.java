/*
 * Animates the header pager. Pages left of -1 are hidden, and pages within [-1, 1] are fully
 * opaque, shifted against the scroll by two thirds of their width per unit of position, and scaled
 * from 0.75 at the edges up to 2.0 at the centre.
 */
package cc.belrania.lhzj.ui.custom.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 头部viewpager切换动画
 */
public class HeadViewPagerTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        int width = page.getWidth();

        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 0f) {
            page.setAlpha(1f);
            page.setTranslationX(0);
            page.setTranslationX(width * -0.6666667f * position);
            // At position -0.5 the scale is 0.75 + 0.5 × 1.25 = 1.375.
            float xyScale = 0.75f + (1 - Math.abs(position)) * 1.25f;
            page.setScaleX(xyScale);
            page.setScaleY(xyScale);
        } else if (position <= 1f) {
            page.setAlpha(1f);
            page.setTranslationX(width * -0.6666667f * position);
            float xyScale = 0.75f + (1 - Math.abs(position)) * 1.25f;
            page.setScaleX(xyScale);
            page.setScaleY(xyScale);
        }

    }

}

package cc.belrania.lhzj.utils;

import android.content.Context;

/**
 * Sizes on the screen in pixels.
 */
public class DensityUtil {

    /** dp to px, rounded: 220 dp at density 2 gives 440. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

// Stand-in for the unserved MagicIndicator library: the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** The marker a CommonNavigator draws under its titles (it must be a View). */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** Where each title lies, in the indicator's coordinates. */
    void onTitleBoundsChanged(List<Rect> titleBounds);
}

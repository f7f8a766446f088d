/*
 * Serves a fixed list of prebuilt MyImageView pages to a ViewPager, and each page view is also its
 * own key object. instantiateItem adds the list's view at the given position and returns it,
 * isViewFromObject compares by identity, and destroyItem removes that same view.
 */
package cc.belrania.lhzj.ui.custom.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 头部viewpager适配器.
 */
public class HeadViewPagerAdapter extends PagerAdapter {

    private List<MyImageView> mList;
    private Context mContext;

    public HeadViewPagerAdapter(Context context, List<MyImageView> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is found again by position, so the list must keep its order and size while the
        // pager holds pages; a shorter list makes get throw.
        container.removeView(mList.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(mList.get(position), 0);
        return mList.get(position);
    }

}

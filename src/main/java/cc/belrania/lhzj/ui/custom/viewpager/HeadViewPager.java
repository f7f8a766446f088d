package cc.belrania.lhzj.ui.custom.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Header carousel: a ViewPager narrower than this frame, so the neighbouring pages show at its
 * sides, scaled down by HeadViewPagerTransformer.
 */
public class HeadViewPager extends FrameLayout {
    private ViewPager mViewPager;

    public HeadViewPager(Context context) {
        this(context, null);
    }

    public HeadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        mViewPager = new ViewPager(context);
        mViewPager.setClipChildren(false);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mViewPager, params);
    }

    @Override
    protected void onSizeChanged(final int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The middle third holds the current page; set after this layout pass.
        post(new Runnable() {
            @Override
            public void run() {
                LayoutParams params = (LayoutParams) mViewPager.getLayoutParams();
                params.leftMargin = w / 3;
                params.rightMargin = w / 3;
                mViewPager.setLayoutParams(params);
            }
        });
    }

    /**
     * Shows the given pages, each view once.
     */
    public void creatView(Context context, List<MyImageView> views) {
        mViewPager.setOffscreenPageLimit(Math.max(1, views.size()));
        mViewPager.setPageTransformer(false, new HeadViewPagerTransformer());
        mViewPager.setAdapter(new HeadViewPagerAdapter(context, views));
    }

    public ViewPager getmViewPager() {
        return mViewPager;
    }
}

// Stand-in for the unserved Mango image viewer (com.jelly) library: the members this app calls.
package com.jelly.mango;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer: open() shows the set images in a black dialog, one per page from the
 * set position, with "n / total" on top. Swiping reports the new index to the listener; a tap
 * closes the viewer. Glide loads the pictures; with loading shown, a spinner waits for each one.
 */
public final class Mango {

    private static List<MultiplexImage> images = new ArrayList<>();
    private static int position;
    private static boolean showLoading = true;
    private static ImageSelectListener imageSelectListener;

    private Mango() {
    }

    public static void setImages(List<MultiplexImage> images) {
        Mango.images = images == null ? new ArrayList<>() : images;
    }

    public static void setPosition(int position) {
        Mango.position = position;
    }

    public static void setIsShowLoading(boolean showLoading) {
        Mango.showLoading = showLoading;
    }

    public static void setImageSelectListener(ImageSelectListener listener) {
        Mango.imageSelectListener = listener;
    }

    public static void open(Context context) {
        final List<MultiplexImage> shown = new ArrayList<>(images);
        final boolean loading = showLoading;
        final ImageSelectListener listener = imageSelectListener;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        final TextView counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        counter.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        counter.setPadding(pad, pad, pad, pad);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                FrameLayout page = new FrameLayout(container.getContext());
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dialog.dismiss());
                page.addView(image, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                final ProgressBar spinner = new ProgressBar(container.getContext());
                spinner.setVisibility(loading ? View.VISIBLE : View.GONE);
                page.addView(spinner, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                Glide.with(container.getContext()).load(shown.get(index).path)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, @NonNull Target<Drawable> target,
                                                        boolean isFirstResource) {
                                spinner.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model,
                                                           Target<Drawable> target, @NonNull DataSource dataSource,
                                                           boolean isFirstResource) {
                                spinner.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(image);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                counter.setText((index + 1) + " / " + shown.size());
                if (listener != null) {
                    listener.select(index);
                }
            }
        });
        int start = Math.max(0, Math.min(position, shown.size() - 1));
        pager.setCurrentItem(start, false);
        counter.setText(shown.isEmpty() ? "" : (start + 1) + " / " + shown.size());

        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(counter, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        dialog.setContentView(root);
        dialog.show();
    }
}

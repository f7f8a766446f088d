/*
 * Provides ViewPager pages, one for each string in the array, each inflated from item_relate with
 * the string as its name. The first page shows the selected icon and every other page the
 * unselected one. The inflated view is both added to the container and returned as the page key,
 * which isViewFromObject and destroyItem rely on.
 */
package cc.belrania.lhzj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cc.belrania.lhzj.R;

public class RelatePageAdapter extends PagerAdapter {

    private String[] list;
    private Context context;

    public RelatePageAdapter(String[] list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The page count is fixed by the array length given to the constructor.
        return list.length;
    }

    @Override
    public int getItemPosition(Object object) {
        // Defers to PagerAdapter, which treats existing pages as unchanged, so
        // notifyDataSetChanged does not rebuild pages that are already created.
        return super.getItemPosition(object);
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent; the view is attached to the pager by the addView call below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_relate, null);
        TextView name = view.findViewById(R.id.name);
        name.setText(list[position]);
        ImageView img = view.findViewById(R.id.img);
        // The icon depends only on the position, so position 0 is always drawn as selected when it
        // is created.
        if (position == 0) {
            img.setImageResource(R.drawable.relate_select);
        } else {
            img.setImageResource(R.drawable.relate_unselect);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page key is the view itself, so it can be removed from the container directly.
        container.removeView((View) object);
    }

    /**
     * @param view 来自ViewPager
     * @param o    来自instantiateItem
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity comparison works because instantiateItem returns the same view it added.
        return view == o;
    }
}

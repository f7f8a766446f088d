package cc.belrania.lhzj.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the given fragments, in list order. A state pager, so a new adapter with a rebuilt list
 * shows the new fragments rather than ones the fragment manager still holds for the positions.
 */
public class MainPageAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> list;

    public MainPageAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }
}

/*
 * Pager adapter for the home tabs, where the title array sets both the page count and each page's
 * title.
 */
package cc.belrania.lhzj.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cc.belrania.lhzj.utils.FragmentFactory;

public class HomeAdapter extends FragmentStatePagerAdapter {

    private String[] list;

    public HomeAdapter(FragmentManager fm, String[] list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment through FragmentFactory. Position 0 and position 1 get
        // fixed fragments, and every later position gets the deploy fragment, so a title array of
        // five gives three deploy pages.
        if (position == 0)
            return FragmentFactory.creatRecommendFragment();
        else if (position == 1)
            return FragmentFactory.createSmartFragment();
        else
            return FragmentFactory.createDeployFragment();
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list[position];
    }
}

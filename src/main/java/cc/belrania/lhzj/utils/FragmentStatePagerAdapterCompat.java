/*
 * Pages fragments for a ViewPager. Live fragments are kept in mFragments and the saved state of
 * removed pages in mSavedState, both indexed by position. Within one pager update (startUpdate,
 * then instantiateItem and destroyItem calls, then finishUpdate), all adds and removes go into a
 * single transaction that finishUpdate commits. saveState and restoreState carry both lists across
 * recreation under the key "states" and the keys "f" plus index.
 */
package cc.belrania.lhzj.utils;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * A FragmentStatePagerAdapter for pages that come and go with the data (one page per room). Like
 * the androidx one it keeps the saved state of pages that scroll out of reach, but
 * notifyDataSetChanged drops all saved state, so a page that takes a position after a change
 * starts fresh instead of receiving the state of the page that was there before.
 */
public abstract class FragmentStatePagerAdapterCompat extends PagerAdapter {

    private final FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction = null;
    /**
     * A null entry means the position has no saved state. The list grows by null padding and is
     * emptied only by notifyDataSetChanged and restoreState.
     */
    private final ArrayList<Fragment.SavedState> mSavedState = new ArrayList<>();
    /**
     * Holds the live fragment at each position, or null where its page was destroyed.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private Fragment mCurrentPrimaryItem = null;
    /** True while the pager drops pages in answer to notifyDataSetChanged. */
    private boolean mDataChanging = false;

    public FragmentStatePagerAdapterCompat(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /**
     * The fragment shown at position.
     */
    public abstract Fragment getItem(int position);

    @Override
    public void notifyDataSetChanged() {
        // The flag is set before super runs so that the pages destroyed during it store null
        // instead of state. The finally block clears the flag even if super throws.
        mDataChanging = true;
        mSavedState.clear();
        try {
            super.notifyDataSetChanged();
        } finally {
            mDataChanging = false;
        }
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // Fragments are added into the container by its id, so a pager without an id cannot host
        // them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fragment that is already live, for example one put back by restoreState, is reused
        // instead of being created again.
        if (mFragments.size() > position) {
            Fragment f = mFragments.get(position);
            if (f != null) {
                return f;
            }
        }
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        Fragment fragment = getItem(position);
        // The state has to be given before the fragment is added, because setInitialSavedState
        // only applies to a fragment that is not yet added.
        if (mSavedState.size() > position) {
            Fragment.SavedState fss = mSavedState.get(position);
            if (fss != null) {
                fragment.setInitialSavedState(fss);
            }
        }
        // The padding lets set(position) work: with size 1 and position 3, three nulls are added.
        while (mFragments.size() <= position) {
            mFragments.add(null);
        }
        // The page stays hidden until setPrimaryItem picks it.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        mFragments.set(position, fragment);
        mCurTransaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        while (mSavedState.size() <= position) {
            mSavedState.add(null);
        }
        // The state is saved only for a fragment that is still added, and never while the data is
        // changing.
        mSavedState.set(position, !mDataChanging && fragment.isAdded()
                ? mFragmentManager.saveFragmentInstanceState(fragment) : null);
        // The identity check keeps a newer fragment that already holds this position from being
        // cleared.
        if (mFragments.size() > position && mFragments.get(position) == fragment) {
            mFragments.set(position, null);
        }
        mCurTransaction.remove(fragment);
        if (fragment == mCurrentPrimaryItem) {
            mCurrentPrimaryItem = null;
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Committing now runs the adds and removes before the pager calls isViewFromObject, so
            // the fragments' views exist by then. Allowing state loss lets the commit happen after
            // onSaveInstanceState.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        Bundle state = null;
        if (mSavedState.size() > 0) {
            state = new Bundle();
            // The array keeps its null entries, so positions still line up after a restore.
            state.putParcelableArray("states", mSavedState.toArray(new Fragment.SavedState[0]));
        }
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment f = mFragments.get(i);
            if (f != null && f.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }
                // The fragment is stored by reference under "f" plus its position, for example
                // "f2", which restoreState reads back.
                mFragmentManager.putFragment(state, "f" + i, f);
            }
        }
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state == null) return;
        Bundle bundle = (Bundle) state;
        // The class loader is needed to unparcel the Fragment.SavedState entries.
        bundle.setClassLoader(loader);
        Parcelable[] fss = bundle.getParcelableArray("states");
        mSavedState.clear();
        mFragments.clear();
        if (fss != null) {
            for (Parcelable p : fss) {
                mSavedState.add((Fragment.SavedState) p);
            }
        }
        for (String key : bundle.keySet()) {
            // Only fragment keys start with "f", since "states" does not; "f3" gives index 3.
            if (key.startsWith("f")) {
                int index = Integer.parseInt(key.substring(1));
                Fragment f = mFragmentManager.getFragment(bundle, key);
                if (f != null) {
                    while (mFragments.size() <= index) {
                        mFragments.add(null);
                    }
                    // A restored fragment stays hidden until setPrimaryItem picks it.
                    f.setMenuVisibility(false);
                    mFragments.set(index, f);
                }
            }
        }
    }
}

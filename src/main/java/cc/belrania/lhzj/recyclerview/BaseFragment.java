package cc.belrania.lhzj.recyclerview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.belrania.lhzj.base.SupportFragment;

/**
 * Base of list fragments without Dagger or ButterKnife. onCreateView inflates getLayoutId() and
 * then calls, in this order, initCustomView (find the views), initListener, initPresenter (set up
 * the list and make the presenter), the presenter's getData and the fragment's getData. A
 * presenter's answer comes back through refreshView.
 *
 * @param <T> the presenter
 * @param <V> what refreshView shows
 */
public abstract class BaseFragment<T extends BasePresenter, V> extends SupportFragment implements View.OnClickListener {

    /** Page of showRightPage: the content. */
    public static final int PAGE_CONTENT = 1;

    protected Context mContext;
    protected T mPresenter;
    protected View mRootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        initCustomView(mRootView);
        initListener();
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.getData();
        }
        getData();
        return mRootView;
    }

    /**
     * Shows the content for PAGE_CONTENT and hides it for any other page (loading, no data).
     */
    protected void showRightPage(int page) {
        if (mRootView != null) {
            mRootView.setVisibility(page == PAGE_CONTENT ? View.VISIBLE : View.INVISIBLE);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initCustomView(View view);

    protected abstract void initListener();

    protected abstract T initPresenter();

    protected abstract void getData();

    /** Shows bean, of the kind type, from the presenter. */
    public abstract void refreshView(int type, V bean);
}

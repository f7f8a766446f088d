/*
 * Base fragment that handles presenters, view binding and EventBus the same way as BaseActivity,
 * and adds an empty-state view. onCreateView builds the fragment component, lets the subclass
 * inject, attaches the presenter, inflates the layout once, binds views, registers with EventBus
 * if the class asks for it, calls showLoading and then initView. showEmpty adds an empty view next
 * to the layout's normal_view the first time it is needed and tracks the current state in
 * currentState. onDestroy unbinds, unregisters and detaches the presenter.
 */
package cc.belrania.lhzj.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.di.component.DaggerFragmentComponent;
import cc.belrania.lhzj.di.component.FragmentComponent;
import cc.belrania.lhzj.di.moudule.FragmentModule;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<T extends BaseContract.Basepresenter> extends SupportFragment implements BaseContract.Baseview {
    @Inject
    protected T mPresenter;
    protected Activity activity;
    protected FragmentComponent mFragmentComponent;
    private Unbinder unbinder;
    /**
     * Inflated only once and then reused, so a later onCreateView on the same instance returns the
     * same root view.
     */
    private View mRootView;

    private static final int NORMAL_STATE = 0;//正常显示内容状态

    private static final int LOADING_STATE = 1;//正在加载状态

    public static final int ERROR_STATE = 2;//加载错误状态

    public static final int EMPTY_STATE = 3;//数据为空状态

    /**
     * Starts at NORMAL_STATE. showEmpty sets it to EMPTY_STATE, and hideCurrentView reads it to
     * decide which view to hide.
     */
    private int currentState = NORMAL_STATE;//默认为正常显示内容状态

    private ViewGroup mNormalView;
    private View mEmptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //注入prenter
    private void attachView() {
        if (mPresenter != null) {
            mPresenter.attachview(this);
        }
    }

    /**
     * 获取所有需要本 Fragment 的数据的方法
     */
    private void initFragmentComponent() {
        mFragmentComponent = DaggerFragmentComponent.builder()
                .applicationComponent(MyApplication.getInstance().getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. The component must exist before the subclass injects, and injection
        // must come before attachView, or the presenter is still null when it is attached.
        initFragmentComponent();
        initInjector();
        attachView();
        inflaterView(inflater, container);
        // Binding uses the stored root, so a recreated view binds again to the same views.
        unbinder = ButterKnife.bind(this, mRootView);
        activity = getActivity();
        // The isRegistered check stops a second registration when the view is created again on the
        // same instance; EventBus throws if a subscriber registers twice.
        if (getClass().isAnnotationPresent(BindEventBus.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showLoading();
        initView(mRootView);

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initRefreshView() {
        // Needs getView(), so this works only after onCreateView has returned. The layout must
        // contain normal_view inside a ViewGroup, or an IllegalStateException is thrown.
        if (getView() == null) {
            return;
        }
        mNormalView = (ViewGroup) getView().findViewById(R.id.normal_view);
        if (mNormalView == null) {
            throw new IllegalStateException("The subclass of RootActivity must contain a View named 'mNormalView'.");
        }
        if (!(mNormalView.getParent() instanceof ViewGroup)) {
            throw new IllegalStateException("mNormalView's ParentView should be a ViewGroup.");
        }


        ViewGroup mNormalViewParent = (ViewGroup) mNormalView.getParent();

        // Inflating with a parent adds view_empty as the last child of normal_view's parent. Its
        // empty_group starts hidden.
        View.inflate(activity, R.layout.view_empty, mNormalViewParent);
        mEmptyView = mNormalViewParent.findViewById(R.id.empty_group);
        mEmptyView.setVisibility(View.GONE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the Unbinder from the latest onCreateView. This runs in onDestroy, not
        // onDestroyView.
        unbinder.unbind();
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
        detachView();
    }

    //解除注入prenter
    private void detachView() {
        if (mPresenter != null) {
            mPresenter.destroyview();
        }
    }

    protected abstract void initView(View rootView);

    protected abstract void initInjector();

    protected abstract int getLayoutId();

    /**
     * 子类重写返回是否需要加载更多
     *
     * @return
     */
    protected boolean useLoadMore() {
        return true;
    }


    private void inflaterView(LayoutInflater inflater, ViewGroup container) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
        }
    }

    /**
     * Repeated calls do nothing. mEmptyView is set only by initRefreshView, which runs here on
     * first use.
     */
    @Override
    public void showEmpty() {
        if (currentState == EMPTY_STATE) {
            return;
        }
        if (mEmptyView == null) {
            initRefreshView();
        }
        // The previous state's view is hidden before currentState changes. From NORMAL_STATE
        // nothing is hidden; normal_view itself is never hidden here.
        hideCurrentView();
        currentState = EMPTY_STATE;
        mEmptyView.setVisibility(View.VISIBLE);
    }

    private void hideCurrentView() {
        switch (currentState) {
            case EMPTY_STATE://数据为空状态
                mEmptyView.setVisibility(View.GONE);
                break;
            case NORMAL_STATE://正在显示内容状态
                break;
        }
    }

    @Override
    public void refreshTokenCallBack(DataResponse dataResponse) {

        // Code 0 stores the returned "accessToken" and 1305 calls CommonUtil.exitApp. Codes 1, 2
        // and any others do nothing.
        switch (dataResponse.getErrorCode()) {
            case 1:
                break;
            case 2:
                break;
            case 0:
                Map<String, String> m = (Map<String, String>) dataResponse.getData();
                String accessToken = m.get("accessToken");
                SPUtils.getInstance().put("accessToken", accessToken);

                break;
            case 1305:
                CommonUtil.exitApp(dataResponse.getErrorCode(), CodeLine.getCaller());
                break;
        }

    }

    @Override
    public void showFaild(String messErr) {
        // Unlike BaseActivity, only "505" and "504" are checked here, so a message with "404"
        // shows nothing.
        if(TextUtils.isEmpty(messErr)){
            return;
        }
        //请求超时，连接服务器超时
        if(messErr.contains("505")){
            ToastUtils.showShort(R.string.device_add_tip280);
        }
        else if(messErr.contains("504")){
            ToastUtils.showShort(R.string.device_add_tip281);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSuccess(String success) {

    }

    @Override
    public <V> LifecycleTransformer<V> bindToLife() {
        // Gives BasePresenter.refreshToken this fragment's lifecycle transformer.
        return bindToLifecycle();
    }

    /**
     * 子类重写加载更多
     *
     * @param refreshLayout
     */
    protected void onLoadMoreData(RefreshLayout refreshLayout) {
    }


}

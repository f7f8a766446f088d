/*
 * Base list adapter built on BaseQuickAdapter. Each constructor passes its arguments to the
 * matching super constructor and then runs init, so every subclass starts with the RvLoadMoreView
 * footer, load-more enabled and item load animation on.
 */
package cc.belrania.lhzj.adapter.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseCompatAdapter<T,K extends BaseViewHolder> extends BaseQuickAdapter<T,K> {


    public BaseCompatAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        init();
    }

    public BaseCompatAdapter(List<T> data) {
        super(data);
        init();
    }


    public BaseCompatAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    private void init(){

            //设置加载更多视图
        setLoadMoreView(new RvLoadMoreView());
        //启动加载
        setEnableLoadMore(true);
        //开启列表项加载动画
        openLoadAnimation();
    }

}

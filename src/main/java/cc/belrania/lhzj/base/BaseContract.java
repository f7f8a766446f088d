/*
 * Pairs a presenter with its view. A presenter is attached to a view, can refresh the token and is
 * then detached. The view shows loading, failure, success and empty states, receives the refresh
 * result and supplies a lifecycle transformer for Rx streams.
 */
package cc.belrania.lhzj.base;

import cc.belrania.lhzj.bean.DataResponse;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface BaseContract {
    interface Basepresenter<T extends Baseview>{
        void attachview(T view);

        void destroyview();
        /**
         * 刷新token
         */
        void refreshToken();


    }

    interface Baseview{
        /**
         * 显示错误异常信息
         * @param messErr
         */
        void showFaild(String messErr);

        /**
         * 提示加载框
         */
        void showLoading();

        /**
         * 隐藏提示框
         */
        void hideLoading();
        void showSuccess(String success);
        void showEmpty();
        /**
         * 刷新token请求后的回调
         */
        void refreshTokenCallBack(DataResponse callbackResopnse);


        <V> LifecycleTransformer<V> bindToLife();


    }
}

/*
 * Fetches and updates a camera's video-input options through the MNJni native call on a background
 * pool thread. Replies are parsed with Gson and posted through mainHandler to the view. Both
 * methods share threadPool, mainHandler and mView from BasePresenter.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPlay;

import MNSDK.MNJni;

import android.text.TextUtils;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.camera.BaseResult;
import cc.belrania.lhzj.bean.camera.VideoInOptBean;
import cc.belrania.lhzj.bean.camera.VideoOptionsBean;

import com.google.gson.Gson;

import javax.inject.Inject;

public class CameraPlayPresenter extends BasePresenter<CameraPlayContract.View> implements CameraPlayContract.Presenter {
    @Inject
    public CameraPlayPresenter() {
    }


    @Override
    public void getVideoInOptions(String sn) {
        // The native request blocks, so it runs on threadPool rather than on the calling thread.
        threadPool.execute(() -> {
            VideoOptionsBean videoOptionsBean = null;
            try {
                String str = MNJni.RequestVideoInOptions(sn, "{\"method\":\"getConfig\"}", 15);
                // A null or empty reply leaves the bean null. The view is still called back, just
                // with null.
                if (!TextUtils.isEmpty(str)) {
                    Gson gson = new Gson();
                    videoOptionsBean = gson.fromJson(str.trim(), VideoOptionsBean.class);
                }
                // This check runs after the blocking call, because the view may have detached
                // while it was waiting.
                if (mView == null || mainHandler == null) return;
                VideoOptionsBean finalVideoOptionsBean = videoOptionsBean;
                mainHandler.post(() -> mView.onGetVideoOptionsCallBack(finalVideoOptionsBean));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void setVideoInOptions(String sn, VideoInOptBean videoInOptBean) {
        threadPool.execute(() -> {
            BaseResult baseResult = null;
            try {
                Gson gson = new Gson();
                String params = gson.toJson(videoInOptBean);
                // The bean's JSON is embedded as params. For example, a bean serializing to
                // {"a":1} gives {"method":"setConfig","params":{"a":1}}.
                String cmd = "{\"method\":\"setConfig\",\"params\":" + params + "}";
                String str = MNJni.RequestVideoInOptions(sn, cmd, 15);
                if (!TextUtils.isEmpty(str)) {
                    baseResult = gson.fromJson(str.trim(), BaseResult.class);
                }
                if (mView == null || mainHandler == null) return;
                BaseResult finalBaseResult = baseResult;
                mainHandler.post(() -> mView.onSetVideoOptionsBack(finalBaseResult));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}

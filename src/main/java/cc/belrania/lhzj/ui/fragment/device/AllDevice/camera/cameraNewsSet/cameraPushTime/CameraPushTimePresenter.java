/*
 * Reads and writes one camera channel's push-notification settings over HTTP and reports each
 * outcome to the attached view. Both requests send the same three headers, read from SPUtils
 * preferences under APP_KEY, APP_SECRET and cameraAccessToken. Responses are parsed by
 * GenericsCallback into beans, and only code 2000 counts as success. Every callback first checks
 * mView, because the view can detach while a request is still in flight.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNewsSet.cameraPushTime;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.camera.BaseBean;
import cc.belrania.lhzj.bean.camera.DevpushConfigBean;
import cc.belrania.lhzj.utils.Constant;
import cc.belrania.lhzj.utils.okhttp3.JsonGenericsSerializator;
import cc.belrania.lhzj.utils.okhttp3.OkHttpUtils;
import cc.belrania.lhzj.utils.okhttp3.callback.GenericsCallback;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;

public class CameraPushTimePresenter extends BasePresenter<CameraPushTimeContract.View> implements CameraPushTimeContract.Presenter {
    @Inject
    public CameraPushTimePresenter() {
    }

    @Override
    public void getV3DevPushConfig(String sn, int channelNo) {
        // The query is built by plain concatenation. For example, sn "A1" and channelNo 0 give
        // DEV_PUSH_CONFIG_GET + "?sn=A1&channel_no=0".
        String getV3DevPushCfgUrl = Constant.DEV_PUSH_CONFIG_GET + "?sn=" + sn + "&channel_no=" + channelNo;
        OkHttpUtils.get().url(getV3DevPushCfgUrl).addHeader("app_key", SPUtils.getInstance().getString("APP_KEY")).addHeader("app_secret", SPUtils.getInstance().getString("APP_SECRET")).addHeader("access_token", SPUtils.getInstance().getString("cameraAccessToken")).build().execute(new GenericsCallback<DevpushConfigBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A null mView means the view has detached, so the network failure is dropped
                // rather than shown.
                if (mView == null) return;
                mView.showFaild(null);
            }

            @Override
            public void onResponse(DevpushConfigBean bean, int id) {
                if (mView == null) return;
                // Only 2000 passes the parsed bean on. Code 3000 and any other code both end in
                // showFaild(null), so the view cannot tell them apart.
                switch (bean.getCode()) {
                    case 2000:
                        mView.onGetV3DevPushConfigBack(bean);
                        break;
                    case 3000:
                        mView.showFaild(null);
                        break;
                    default:
                        mView.showFaild(null);
                        break;
                }
            }
        });
    }

    @Override
    public void setDevPushV3Config(String sn, int channelNo, List<DevpushConfigBean.PushconfigBean.PushListBean> pushList, int level, int sleepEnable, ArrayList<DevpushConfigBean.PushconfigBean.SleepTimeRangeBean> sleepTimeRanges) {
        // The pushenable flag comes from the list, not from a caller argument. A null or empty
        // list sends 0, while a list with two entries sends 1.
        int pushEnable = 0;
        if (pushList != null && pushList.size() != 0) {
            pushEnable = 1;
        }

        // The list arguments are serialized by fastjson into JSON arrays. With fastjson's default
        // settings, a null list is left out of the body entirely.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sn", sn);
        jsonObject.put("pushenable", pushEnable);
        jsonObject.put("sleepenable", sleepEnable);
        jsonObject.put("sleep_time_range", sleepTimeRanges);
        jsonObject.put("push_list", pushList);
        jsonObject.put("level", level);
        jsonObject.put("channel_no", channelNo);
        String jsonStr = jsonObject.toJSONString();

        OkHttpUtils.postString().mediaType(jsonType).url(Constant.DEV_PUSH_CONFIG_SET).addHeader("app_key", SPUtils.getInstance().getString("APP_KEY")).addHeader("app_secret", SPUtils.getInstance().getString("APP_SECRET")).addHeader("access_token", SPUtils.getInstance().getString("cameraAccessToken")).content(jsonStr).build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.showFaild(null);
            }

            @Override
            public void onResponse(BaseBean bean, int id) {
                if (mView == null) return;
                // Success carries no data to the view; any code other than 2000 is reported as a
                // plain failure.
                if (bean.getCode() == 2000) {
                    mView.onSetDevCfgCallBack();
                } else {
                    mView.showFaild(null);
                }
            }

        });
    }

}

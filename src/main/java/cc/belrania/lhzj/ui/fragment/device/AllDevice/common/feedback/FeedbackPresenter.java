/*
 * Posts one feedback message to the server and hands the reply back to the view. feedback builds a
 * map of appCode, the stored accessToken, contact, text, device id and type, and sends it through
 * ApiServer.problemFeedback. The DataResponse goes to feedCallBack, and an error's message goes to
 * showFaild.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.common.feedback;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter {
    @Inject
    public FeedbackPresenter() {
    }

    @Override
    public void feedback(String contact,String feedback,long devId,String DeviceType) {
        Map<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("contact",contact);
        map.put("feedback",feedback);
        // devId is boxed to Long in the map; the DeviceType parameter is sent under the lowercase
        // key deviceType.
        map.put("devId",devId);
        map.put("deviceType",DeviceType);
        RetrofitManager.create(ApiServer.class).problemFeedback(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.feedCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}

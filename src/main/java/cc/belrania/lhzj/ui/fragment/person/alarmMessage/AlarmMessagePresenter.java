/*
 * Builds the paged alarm-record request from the caller's mac, start offset and page size, adds
 * the app code and the stored access token, and sends it. It hands the raw response, or the
 * failure message, back to the view, which handles the error codes.
 */
package cc.belrania.lhzj.ui.fragment.person.alarmMessage;

import android.text.TextUtils;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.AlarmMessage;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class AlarmMessagePresenter extends BasePresenter<AlarmMessageContract.View> implements AlarmMessageContract.Presenter {
    @Inject
    public AlarmMessagePresenter() {
    }

    @Override
    public void alarmMessage(String mac, int start, int limit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // TextUtils.isEmpty is true for null and for an empty string, so in either case the mac
        // key is left out entirely rather than sent blank.
        if (!TextUtils.isEmpty(mac)) {
            map.put("mac", mac);
        }
        // start and limit are passed through unchecked; the activity sends its loaded count and
        // 20.
        map.put("start", start);
        map.put("limit", limit);
        RetrofitManager.create(ApiServer.class).alarmMessage(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<List<AlarmMessage>>>() {
                    @Override
                    public void accept(DataResponse<List<AlarmMessage>> dataResponse) throws Exception {
                        mView.alarmMessageCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}

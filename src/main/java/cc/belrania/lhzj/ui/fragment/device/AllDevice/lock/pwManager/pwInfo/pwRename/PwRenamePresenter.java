/*
 * Sends a rename request for one password entry to the server and hands the outcome back to the
 * attached view. The nickname method copies only id and nickname out of the caller's map, adds the
 * app code and the access token stored in shared preferences, and posts the body through the API
 * service. A response goes to nicknameCallBack and a failure's message goes to showFaild.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.pwRename;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

public class PwRenamePresenter extends BasePresenter<PwRenameConstract.View> implements PwRenameConstract.Presenter {

    @Inject
    public PwRenamePresenter() {
    }

    @Override
    public void nickname(HashMap<String, Object> params) {
        // A fresh map is built, so any other keys in params are not sent, and a missing id or
        // nickname is put as null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("id", params.get("id"));
        map.put("nickname", params.get("nickname"));
        RetrofitManager.create(ApiServer.class)
                .nickname(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.<DataResponse>bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.nicknameCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}

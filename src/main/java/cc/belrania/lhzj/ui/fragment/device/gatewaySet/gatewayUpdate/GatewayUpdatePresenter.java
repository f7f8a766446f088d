/*
 * Builds request maps for gateway firmware work, sends them with Retrofit and passes each response
 * to the bound view. controlDevice wraps an update command (versionCode, url, md5, wareUnit) in a
 * JSON object and posts it through subDevice. versionCheck asks for version data of a given type.
 * parseXml downloads a descriptor file and maps it to Android for type 3 or to Fixware for other
 * types. Each request reads the access token from SPUtils at call time, switches threads through
 * RxSchedulers and is tied to the view lifecycle by bindToLife, so mView must be attached before
 * any call; errors reach showFaild with the throwable's message.
 */
package cc.belrania.lhzj.ui.fragment.device.gatewaySet.gatewayUpdate;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.Android;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.Fixware;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

public class GatewayUpdatePresenter extends BasePresenter<GatewayUpdateContract.View> implements GatewayUpdateContract.Presenter {

    @Inject
    public GatewayUpdatePresenter(){}

    @Override
    public void controlDevice(HashMap<String, Object> datas) {
        // A fresh map is built, so only the listed keys from datas reach the request body; any
        // other entries the caller passes are dropped.
        HashMap<String, Object> data = new HashMap<>();
        data.put("appCode", "YOUR_APP_CODE");
        data.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        data.put("bizCode", datas.get("bizCode"));

        data.put("targetMac", datas.get("targetMac"));
        data.put("deviceType", datas.get("deviceType"));
        // The casts expect versionCode, url, md5 and wareUnit to be Strings or absent. A
        // non-String value throws ClassCastException, which is caught and printed; "command" is
        // then left out while the request is still sent.
        try {
            JsonObject object = new JsonObject();
            object.addProperty("versionCode", (String) datas.get("versionCode"));
            object.addProperty("url", (String) datas.get("url"));
            object.addProperty("md5", (String) datas.get("md5"));
            object.addProperty("wareUnit", (String) datas.get("wareUnit"));
            data.put("command", object);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The response is handed to controlDeviceCallBack whatever its error code; the view
        // decides what the code means.
        RetrofitManager.create(ApiServer.class)
                .subDevice(CommonUtil.getBody(data))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse integerDataResponse) throws Exception {
                        mView.controlDeviceCallBack(integerDataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void versionCheck(int type) {
        // type is passed straight through as the "type" field and has no meaning inside this
        // presenter.
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("appCode", "YOUR_APP_CODE");
        datas.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        datas.put("type", type);

        RetrofitManager.create(ApiServer.class)
                .versionCheck(CommonUtil.getBody(datas))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse integerDataResponse) throws Exception {
                        mView.versionCheckCallBack(integerDataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void parseXml(String url,int type) {
        // Split the URL into its base part (up to the last '/') and the file name
        String baseUrl = url.substring(0,url.lastIndexOf("/")+1);
        String downloadUrl = url.substring(url.lastIndexOf("/")+1);

        // Type 3 uses parseAXml with an Android result and parseAXmlCallBack; every other value
        // uses parseXml with a Fixware result and parseXmlCallBack.
        if (type == 3){
            // createXml builds a client rooted at baseUrl, so the bare file name resolves against
            // that directory.
            RetrofitManager.createXml(ApiServer.class,baseUrl)
                    .parseAXml(downloadUrl)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(mView.bindToLife())
                    .subscribe(new Consumer<Android>() {
                        @Override
                        public void accept(Android xml) throws Exception {
                            // A null result calls neither the success callback nor showFaild.
                            if (xml!=null){
                                mView.parseAXmlCallBack(xml);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            // Parse failures go to showFaild
                            mView.showFaild(e.getMessage());
                        }
                    });
        }else {
            RetrofitManager.createXml(ApiServer.class,baseUrl)
                    .parseXml(downloadUrl)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(mView.bindToLife())
                    .subscribe(new Consumer<Fixware>() {
                        @Override
                        public void accept(Fixware xml) throws Exception {
                            if (xml!=null){
                                mView.parseXmlCallBack(xml);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            // Parse failures go to showFaild
                            mView.showFaild(e.getMessage());
                        }
                    });
        }
    }
}

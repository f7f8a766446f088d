/*
 * Builds request bodies for binding a child device to a gateway and for querying a child device,
 * posts both through the API's subDevice call, and relays results to the attached view. Each
 * request map carries the app code and the access token read from shared preferences. The query
 * wraps its command in a JSON directive that is encrypted with the AES key before sending. Success
 * goes to the matching view callback, and any error's message goes to showFaild.
 */
package cc.belrania.lhzj.ui.fragment.device.deviceAdd;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.AESUtil;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;
import cc.belrania.lhzj.utils.Constant;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceAddPresenter extends BasePresenter<DeviceAddContract.View> implements DeviceAddContract.Presenter {
  @Inject
  public DeviceAddPresenter() {
  }

  /**
   * 绑定子设备
   *
   * @param targetMac  网关Mac
   * @param deviceType 设备类型
   * @param command    需要发送到网关的指令
   */
  @Override
  public void subDevice(String targetMac, String deviceType, HashMap<String, Object> command) {
    // mView is read while the chain is built, so a view must be attached before this call; command
    // should hold bizCode, childMac and duration, and any absent key becomes a null entry in the
    // map.
    HashMap<String, Object> map = new HashMap<>();
    map.put("appCode", "YOUR_APP_CODE");
    map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
    map.put("bizCode", command.get("bizCode"));
    map.put("targetMac", targetMac);
    map.put("deviceType", deviceType);
    map.put("childMac", command.get("childMac"));
    try {
      JsonObject jsonObject = new JsonObject();
      // If duration is not a String the cast throws, the exception is printed, and the body is
      // sent without a command entry.
      jsonObject.addProperty("duration", (String) command.get("duration"));
      map.put("command", jsonObject);
    } catch (Exception e) {
      e.printStackTrace();
    }

    RetrofitManager.create(ApiServer.class)
        .subDevice(CommonUtil.getBody(map))
        .compose(RxSchedulers.applySchedulers())
        .compose(mView.bindToLife())
        .subscribe(new Consumer<DataResponse>() {
          @Override
          public void accept(DataResponse response) throws Exception {
            mView.subDeviceCallBack(response);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            mView.showFaild(throwable.getMessage());
          }
        });
  }

  @Override
  public void getSubDeviceInfo(SubDeviceInfo subDeviceInfo) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("appCode", "YOUR_APP_CODE");
    map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
    map.put("BusinessType", "3");
    map.put("TargetMac", subDeviceInfo.getGatewayMac());
    map.put("DeviceType", subDeviceInfo.getDeviceType());
    // A JSONException skips the Directive entry, and the request is still posted with the
    // remaining fields.
    try {
      JSONObject cmdJson = new JSONObject();
      JSONObject sdkJson = new JSONObject();
      JSONObject directive = new JSONObject();
      sdkJson.put("Address", subDeviceInfo.getMac());
      sdkJson.put("GroupId", "0");
      sdkJson.put("EndpointId", "255");
      sdkJson.put("CommandType", "0116");
      // The inner Command is an empty JSON object, and only Address varies with the input; the
      // other SDK fields are fixed.
      sdkJson.put("Command", cmdJson);

      directive.put("SdkCommand", sdkJson);

      // 指令经 AES 加密后发送
      String directiveStr = AESUtil.encryptString2String(directive.toString(), Constant.AES_KEY);
      map.put("Directive", directiveStr);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // Posts to the same subDevice endpoint as binding, with this map as the body.
    RetrofitManager.create(ApiServer.class)
        .subDevice(CommonUtil.getBody(map))
        .compose(RxSchedulers.applySchedulers())
        .compose(mView.bindToLife())
        .subscribe(new Consumer<DataResponse>() {
          @Override
          public void accept(DataResponse response) throws Exception {
            mView.getSubDeviceInfoCallBack(response);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            mView.showFaild(throwable.getMessage());
          }
        });
  }
}

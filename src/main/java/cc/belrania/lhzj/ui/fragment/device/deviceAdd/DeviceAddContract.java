/*
 * Pairs the device-add screen's view callbacks with presenter requests: subDevice leads to
 * subDeviceCallBack and getSubDeviceInfo to getSubDeviceInfoCallBack, each receiving the raw
 * DataResponse, while failures go to the view's showFaild.
 */
package cc.belrania.lhzj.ui.fragment.device.deviceAdd;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.SubDeviceInfo;

import java.util.HashMap;

public class DeviceAddContract {
  interface View extends BaseContract.Baseview {
    // 绑定子设备
    void subDeviceCallBack(DataResponse response);

    // 查询子设备
    void getSubDeviceInfoCallBack(DataResponse response);
  }

  interface Presenter extends BaseContract.Basepresenter<DeviceAddContract.View> {
    // 绑定子设备
    void subDevice(String targetMac, String deviceType, HashMap<String, Object> command);

    // 查询子设备
    void getSubDeviceInfo(SubDeviceInfo subDeviceInfo);
  }
}

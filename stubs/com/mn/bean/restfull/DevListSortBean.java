/* Stand-in for the camera vendor cloud's device list answer: code 2000 and the devices. */
package com.mn.bean.restfull;

import java.util.List;

public class DevListSortBean {
    private int code;
    private List<DevicesBean> devices;

    public DevListSortBean(int code, List<DevicesBean> devices) {
        this.code = code;
        this.devices = devices;
    }

    public int getCode() {
        return code;
    }

    public List<DevicesBean> getDevices() {
        return devices;
    }
}

package cc.belrania.lhzj.bean.camera;

import com.mn.bean.restfull.DevicesBean;

import java.util.List;

/**
 * The camera cloud's device answer: the account's camera list (devices) or, for a single serial
 * number, that camera (device).
 */
public class DevListSortBean extends BaseBean {
    private List<DevicesBean> devices;
    private DevicesBean device;

    public List<DevicesBean> getDevices() {
        return devices;
    }

    public DevicesBean getDevice() {
        return device;
    }
}

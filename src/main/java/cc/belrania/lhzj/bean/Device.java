package cc.belrania.lhzj.bean;

/**
 * A sub-device as the binding state check answers it: its mac, the name the server holds and the
 * small product icon.
 */
public class Device {
    private String mac;
    private String deviceName;
    private String prodIconSml;

    public String getMac() {
        return mac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getProdIconSml() {
        return prodIconSml;
    }
}

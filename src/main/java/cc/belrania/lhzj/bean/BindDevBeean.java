package cc.belrania.lhzj.bean;

/**
 * What a camera reports when it asks to be bound after Wi-Fi set-up: its serial number, its
 * verification number and its binding state (0 or 3000 free, 3001 bound to another user, 3002 no
 * user slot left).
 */
public class BindDevBeean {
    private String deviceSn;
    private String vn;
    private int bindState;

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getVn() {
        return vn;
    }

    public int getBindState() {
        return bindState;
    }
}

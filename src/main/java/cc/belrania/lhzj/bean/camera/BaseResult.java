package cc.belrania.lhzj.bean.camera;

/**
 * A camera's answer to a configuration request made through MNJni ({"method": ..., "params": ...}):
 * result tells whether it was done, code is the device's own status (0 = ok).
 */
public class BaseResult {
    private boolean result;
    private int code;

    public boolean isResult() {
        return result;
    }

    public int getCode() {
        return code;
    }
}

package cc.belrania.lhzj.bean.camera;

/**
 * The camera cloud's REST answer: code (2000 = ok) and msg.
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

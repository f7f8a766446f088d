/* Stand-in for the camera vendor SDK's plain device answer: result and code (0 = done). */
package com.mn.bean.setting;

public class BaseResult {
    private boolean result;
    private int code;

    public BaseResult(boolean result, int code) {
        this.result = result;
        this.code = code;
    }

    public boolean isResult() {
        return result;
    }

    public int getCode() {
        return code;
    }
}

/*
 * Stand-in for the camera vendor SDK's short TF card state answer. Status is the card state:
 * "Normal", "NeedFormat", "Reinsert", "AutoFormat", "UnSupported", or "NULL" for no card.
 */
package com.mn.bean.setting;

import com.google.gson.annotations.SerializedName;

public class TFStateBean {
    private boolean result;
    private int code;
    private ParamsBean params;

    public TFStateBean(boolean result, int code, ParamsBean params) {
        this.result = result;
        this.code = code;
        this.params = params;
    }

    public boolean isResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {
        @SerializedName("Status")
        private String status;

        public ParamsBean(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }
}

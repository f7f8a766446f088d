/*
 * Stand-in for the camera vendor SDK's TF card answer, parsed with Gson from MNJni.GetTFState:
 * {"result":true,"code":0,"params":[{"Name":"sd0","Status":"Normal","TotalSpace":..,"FreeSpace":..}]}
 * (bytes; an empty list when no card is in). Status as in TFStateBean.
 */
package com.mn.bean.setting;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TFStateConfigBean {
    private boolean result;
    private int code;
    private List<ParamsBean> params;

    public boolean isResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public List<ParamsBean> getParams() {
        return params;
    }

    public static class ParamsBean {
        @SerializedName("Name")
        private String name;
        @SerializedName("Status")
        private String status;
        @SerializedName("TotalSpace")
        private long totalSpace;
        @SerializedName("FreeSpace")
        private long freeSpace;

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public long getTotalSpace() {
            return totalSpace;
        }

        public long getFreeSpace() {
            return freeSpace;
        }
    }
}

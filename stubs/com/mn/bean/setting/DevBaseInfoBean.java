/* Stand-in for the camera vendor SDK's device base info answer: serial, model, firmware, Wi-Fi. */
package com.mn.bean.setting;

public class DevBaseInfoBean {
    private boolean result;
    private ParamsBean params;

    public DevBaseInfoBean(boolean result, ParamsBean params) {
        this.result = result;
        this.params = params;
    }

    public boolean isResult() {
        return result;
    }

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {
        private String sn;
        private String model;
        private String ver;
        private String ssid;

        public ParamsBean(String sn, String model, String ver, String ssid) {
            this.sn = sn;
            this.model = model;
            this.ver = ver;
            this.ssid = ssid;
        }

        public String getSn() {
            return sn;
        }

        public String getModel() {
            return model;
        }

        public String getVer() {
            return ver;
        }

        public String getSsid() {
            return ssid;
        }
    }
}

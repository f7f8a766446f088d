/* Stand-in for the camera vendor SDK's motion-tracking config answer. */
package com.mn.bean.setting;

public class LocationMobileBean {
    private boolean result;
    private ParamsBean params;

    public LocationMobileBean(boolean result, ParamsBean params) {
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
        private boolean MotionTrack;

        public ParamsBean(boolean motionTrack) {
            MotionTrack = motionTrack;
        }

        public boolean isMotionTrack() {
            return MotionTrack;
        }
    }
}

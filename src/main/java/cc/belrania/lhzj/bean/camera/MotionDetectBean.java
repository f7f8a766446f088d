/*
 * Maps a motion detection reply into params, where Gson reads Sensitivity as an int and
 * MotionDetect as the on or off flag. Missing keys read 0 or false, and a missing params stays
 * null.
 */
package cc.belrania.lhzj.bean.camera;

import com.google.gson.annotations.SerializedName;

/**
 * A camera's motion detection settings (MNJni.RequestMotionDetect getConfig).
 */
public class MotionDetectBean extends BaseResult {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {
        @SerializedName("Sensitivity")
        private int sensitivity;
        @SerializedName("MotionDetect")
        private boolean motionDetect;

        public int getSensitivity() {
            return sensitivity;
        }

        public boolean isMotionDetect() {
            return motionDetect;
        }
    }
}

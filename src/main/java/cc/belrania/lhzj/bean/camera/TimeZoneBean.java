/*
 * Maps a time settings reply: Gson reads the TimeZone key into an int that is 0 if the key is
 * missing, while params itself stays null if absent.
 */
package cc.belrania.lhzj.bean.camera;

import com.google.gson.annotations.SerializedName;

/**
 * A camera's time settings (MNJni.RequestNTPConfig getConfig).
 */
public class TimeZoneBean extends BaseResult {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {
        @SerializedName("TimeZone")
        private int timeZone;

        public int getTimeZone() {
            return timeZone;
        }
    }
}

/*
 * Maps a prompt sound reply into params, where Gson reads SilentMode and VoiceEnable into the
 * nested booleans. A missing key reads false, and a missing params stays null.
 */
package cc.belrania.lhzj.bean.camera;

import com.google.gson.annotations.SerializedName;

/**
 * A camera's prompt sound settings (MNJni.RequestSound getConfig).
 */
public class DevSoundBean extends BaseResult {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {
        @SerializedName("SilentMode")
        private boolean silentMode;
        @SerializedName("VoiceEnable")
        private boolean voiceEnable;

        public boolean isSilentMode() {
            return silentMode;
        }

        public boolean isVoiceEnable() {
            return voiceEnable;
        }
    }
}

/*
 * Maps a volume reply: Gson fills params and, inside it, AudioOutputVolume. If params is missing
 * it stays null, and if the volume key is missing it reads 0.
 */
package cc.belrania.lhzj.bean.camera;

import com.google.gson.annotations.SerializedName;

/**
 * A camera's speaker volume (MNJni.RequestAudioOutputVolume getConfig).
 */
public class AudioOutputBean extends BaseResult {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {
        @SerializedName("AudioOutputVolume")
        private int audioOutputVolume;

        public int getAudioOutputVolume() {
            return audioOutputVolume;
        }
    }
}

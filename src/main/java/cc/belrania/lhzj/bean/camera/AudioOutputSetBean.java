/*
 * Collects a volume change to send: the setters fill both fields, and Gson writes them under the
 * keys Channel and AudioOutputVolume, with any unset value sent as 0.
 */
package cc.belrania.lhzj.bean.camera;

import com.google.gson.annotations.SerializedName;

/**
 * The params of a speaker volume change (MNJni.RequestAudioOutputVolume setConfig).
 */
public class AudioOutputSetBean {
    @SerializedName("Channel")
    private int channel;
    @SerializedName("AudioOutputVolume")
    private int audioOutputVolume;

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setAudioOutputVolume(int audioOutputVolume) {
        this.audioOutputVolume = audioOutputVolume;
    }
}

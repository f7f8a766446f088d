package cc.belrania.lhzj.bean.camera;

import com.google.gson.annotations.SerializedName;

/**
 * A camera's image settings: picture flipped and mirrored, and the day/night colour mode (0, 1 or
 * 3). Read from and written back to the camera as the params of RequestVideoInOptions.
 */
public class VideoInOptBean {
    @SerializedName("Flip")
    private boolean flip;
    @SerializedName("Mirror")
    private boolean mirror;
    @SerializedName("DayNightColor")
    private int dayNightColor;

    public boolean isFlip() {
        return flip;
    }

    public void setFlip(boolean flip) {
        this.flip = flip;
    }

    public boolean isMirror() {
        return mirror;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public int getDayNightColor() {
        return dayNightColor;
    }

    public void setDayNightColor(int dayNightColor) {
        this.dayNightColor = dayNightColor;
    }
}

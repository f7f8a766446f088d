/*
 * Groups one settings object per mode (auto, cool, dry, heat and wind) behind plain getters and
 * setters. It is not Parcelable, and each field stays null until set.
 */
package cc.belrania.lhzj.bean;

public class Mode {
    /**
     * Holds the objects by reference, and each getter returns the stored object itself.
     */
    private Auto auto;
    private Cool cool;
    private Dry dry;
    private Heat heat;
    private Wind wind;

    public Dry getDry() {
        return dry;
    }

    public void setDry(Dry dry) {
        this.dry = dry;
    }

    public Auto getAuto() {
        return auto;
    }

    public void setAuto(Auto auto) {
        this.auto = auto;
    }

    public Heat getHeat() {
        return heat;
    }

    public void setHeat(Heat heat) {
        this.heat = heat;
    }

    public Cool getCool() {
        return cool;
    }

    public void setCool(Cool cool) {
        this.cool = cool;
    }

    public Wind getWind() {
        return wind;
    }

    public void setWind(Wind wind) {
        this.wind = wind;
    }
}

/*
 * Describes a capability set: an integer temperature range plus five booleans for up-down swing
 * and four fan-speed options. Dry and Heat each hold one instance. Fields that are never set keep
 * their Java defaults, 0 for temperatures and false for flags.
 */
package cc.belrania.lhzj.bean;

public class Features {
    /**
     * The setters store values as given, and both temperature bounds start at 0.
     */
    private int maxTemperature;

    private int minTemperature;

    private boolean upDownSwing;

    private boolean fanSpeedAuto;

    private boolean fanSpeedLow;

    private boolean fanSpeedHigh;

    private boolean fanSpeedMedium;

    public boolean isFanSpeedAuto() {
        return fanSpeedAuto;
    }

    public void setFanSpeedAuto(boolean fanSpeedAuto) {
        this.fanSpeedAuto = fanSpeedAuto;
    }

    public boolean isFanSpeedLow() {
        return fanSpeedLow;
    }

    public void setFanSpeedLow(boolean fanSpeedLow) {
        this.fanSpeedLow = fanSpeedLow;
    }

    public boolean isFanSpeedHigh() {
        return fanSpeedHigh;
    }

    public void setFanSpeedHigh(boolean fanSpeedHigh) {
        this.fanSpeedHigh = fanSpeedHigh;
    }

    public boolean isFanSpeedMedium() {
        return fanSpeedMedium;
    }

    public void setFanSpeedMedium(boolean fanSpeedMedium) {
        this.fanSpeedMedium = fanSpeedMedium;
    }

    public int getMinTemperature() {
        return minTemperature;
    }

    public void setMinTemperature(int minTemperature) {
        this.minTemperature = minTemperature;
    }

    public int getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(int maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public boolean isUpDownSwing() {
        return upDownSwing;
    }

    public void setUpDownSwing(boolean upDownSwing) {
        this.upDownSwing = upDownSwing;
    }
}

/*
 * Holds three string values, State, WorkMode and FanMode; those same three names are the map keys
 * whose presence DeviceItem's content check tests.
 */
package cc.belrania.lhzj.bean;

public class DeviceStateDetail {
    private String State;
    private String WorkMode;
    private String FanMode;

    public String getWorkMode() {
        return WorkMode;
    }

    public void setWorkMode(String workMode) {
        WorkMode = workMode;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getFanMode() {
        return FanMode;
    }

    public void setFanMode(String fanMode) {
        FanMode = fanMode;
    }
}

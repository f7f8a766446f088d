package cc.belrania.lhzj.bean.camera;

/**
 * One alarm type filter of the alarm list query. fastjson writes it through the getters.
 */
public class AlarmTypeBean {
    private int alarmType;
    private String subAlarmType;

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getSubAlarmType() {
        return subAlarmType;
    }

    public void setSubAlarmType(String subAlarmType) {
        this.subAlarmType = subAlarmType;
    }
}

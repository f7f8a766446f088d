/*
 * Holds one alarm row: when it happened, which family and device raised it, the device's icon and
 * the alarm text. The class has only getters, so nothing in it sets the fields.
 */
package cc.belrania.lhzj.bean;

/**
 * One alarm record of the message centre. createTime reads "yyyy-MM-dd HH:mm:ss".
 */
public class AlarmMessage {
    private String createTime;
    private String familyName;
    private String deviceName;
    private String deviceIcon;
    private String alarmText;

    public String getCreateTime() {
        return createTime;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public String getAlarmText() {
        return alarmText;
    }
}

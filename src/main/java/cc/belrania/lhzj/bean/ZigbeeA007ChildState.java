/*
 * Holds one endpoint's state values as strings, exactly as reported, and leaves any parsing of
 * numbers, modes or battery values to the code that reads them. There are only getters and the
 * default constructor, so the fields can be filled only by reflective JSON mapping that matches
 * the capitalised field names. A reader must treat a null from any getter as a value the device
 * did not report.
 */
package cc.belrania.lhzj.bean;

/**
 * The State object of a ZigbeeA007State report. Every value is a string, and a key the device does
 * not report stays null. Field names are the report's keys, as in CommonUtil.getSubInfo(JSONObject,
 * JSONObject, SubDeviceInfo).
 */
public class ZigbeeA007ChildState {
    /**
     * State, Result and the readings below are strings even when the report holds a number, so
     * callers compare or parse them rather than treating them as ints.
     */
    private String State;
    private String Result;
    private String Level;
    private String Consumption;
    private String Current;
    private String ActivePower;
    private String Voltage;
    private String Metering;
    private String WorkMode;
    private String RunMode;
    private String FanMode;
    private String Temperature;
    private String Humidity;
    private String TargetTemperature;
    private String Tamper;
    private String BatteryLevel;
    private String BatteryStatus;
    private String BatPercentage;
    private String ZCLVersion;
    private String StackVersion;
    private String ResponseType;

    public String getState() {
        return State;
    }

    public String getResult() {
        return Result;
    }

    public String getLevel() {
        return Level;
    }

    public String getConsumption() {
        return Consumption;
    }

    public String getCurrent() {
        return Current;
    }

    public String getActivePower() {
        return ActivePower;
    }

    public String getVoltage() {
        return Voltage;
    }

    public String getMetering() {
        return Metering;
    }

    public String getWorkMode() {
        return WorkMode;
    }

    public String getRunMode() {
        return RunMode;
    }

    public String getFanMode() {
        return FanMode;
    }

    public String getTemperature() {
        return Temperature;
    }

    public String getHumidity() {
        return Humidity;
    }

    public String getTargetTemperature() {
        return TargetTemperature;
    }

    public String getTamper() {
        return Tamper;
    }

    public String getBatteryLevel() {
        return BatteryLevel;
    }

    public String getBatteryStatus() {
        return BatteryStatus;
    }

    public String getBatPercentage() {
        return BatPercentage;
    }

    /**
     * Returns the ZCLVersion field, even though the getter's name starts with a lower-case z.
     */
    public String getzCLVersion() {
        return ZCLVersion;
    }

    public String getStackVersion() {
        return StackVersion;
    }

    public String getResponseType() {
        return ResponseType;
    }
}

/*
 * Holds one status snapshot for a sub-device endpoint: a MAC string, an int endpointId, an int
 * state and fourteen readings such as level, current, voltage and battery values, all kept as
 * strings. Plain getters and setters fill and read it. writeToParcel and the Parcel constructor
 * copy every field in the same fixed order. CREATOR calls that constructor so Android can rebuild
 * an instance passed through an Intent or Bundle.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SubDeviceInfoState implements Parcelable {
    private String mac;
    private int endpointId;
    /**
     * This is an int, so an instance made with the no-arg constructor reports 0 until setState is
     * called, and the same holds for endpointId.
     */
    private int state;//设备状态
    /**
     * From here on every reading is a string, so this class does no number parsing or unit
     * conversion. Any reading may be null, and writeString/readString carry null through a parcel
     * unchanged.
     */
    private String level;//灯光亮度
    private String consumption;//功耗
    private String current;//电流
    private String activePower;//有功功率
    private String voltage;//电压
    private String metering;//累计功率
    private String workMode;
    private String fanMode;
    private String temperature;
    private String humidity;//湿度
    private String targetTemperature;
    private String batteryLevel;
    private String batteryStatus;
    private String batPercentage;//电池电量

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(int endpointId) {
        this.endpointId = endpointId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getActivePower() {
        return activePower;
    }

    public void setActivePower(String activePower) {
        this.activePower = activePower;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getMetering() {
        return metering;
    }

    public void setMetering(String metering) {
        this.metering = metering;
    }

    public String getWorkMode() {
        return workMode;
    }

    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }

    public String getFanMode() {
        return fanMode;
    }

    public void setFanMode(String fanMode) {
        this.fanMode = fanMode;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getTargetTemperature() {
        return targetTemperature;
    }

    public void setTargetTemperature(String targetTemperature) {
        this.targetTemperature = targetTemperature;
    }

    public String getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public String getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public String getBatPercentage() {
        return batPercentage;
    }

    public void setBatPercentage(String batPercentage) {
        this.batPercentage = batPercentage;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here must line up with the read at the same position in the Parcel
        // constructor. If a field is added, removed or moved in only one place, every later value
        // shifts; for example, swapping the two writeInt calls would silently exchange endpointId
        // and state on the other side.
        dest.writeString(this.mac);
        dest.writeInt(this.endpointId);
        dest.writeInt(this.state);
        dest.writeString(this.level);
        dest.writeString(this.consumption);
        dest.writeString(this.current);
        dest.writeString(this.activePower);
        dest.writeString(this.voltage);
        dest.writeString(this.metering);
        dest.writeString(this.workMode);
        dest.writeString(this.fanMode);
        dest.writeString(this.temperature);
        dest.writeString(this.humidity);
        dest.writeString(this.targetTemperature);
        dest.writeString(this.batteryLevel);
        dest.writeString(this.batteryStatus);
        dest.writeString(this.batPercentage);
    }

    /**
     * Leaves all strings null and both ints 0; callers fill fields through the setters.
     */
    public SubDeviceInfoState() {
    }

    /**
     * Reads the values back in the order writeToParcel wrote them: one string, two ints, then the
     * fourteen reading strings.
     */
    protected SubDeviceInfoState(Parcel in) {
        this.mac = in.readString();
        this.endpointId = in.readInt();
        this.state = in.readInt();
        this.level = in.readString();
        this.consumption = in.readString();
        this.current = in.readString();
        this.activePower = in.readString();
        this.voltage = in.readString();
        this.metering = in.readString();
        this.workMode = in.readString();
        this.fanMode = in.readString();
        this.temperature = in.readString();
        this.humidity = in.readString();
        this.targetTemperature = in.readString();
        this.batteryLevel = in.readString();
        this.batteryStatus = in.readString();
        this.batPercentage = in.readString();
    }

    /**
     * Android finds this by the exact name CREATOR through reflection when unparceling, so the
     * field must stay public, static and named this way.
     */
    public static final Parcelable.Creator<SubDeviceInfoState> CREATOR = new Parcelable.Creator<SubDeviceInfoState>() {
        @Override
        public SubDeviceInfoState createFromParcel(Parcel source) {
            return new SubDeviceInfoState(source);
        }

        @Override
        public SubDeviceInfoState[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new SubDeviceInfoState[size];
        }
    };
}

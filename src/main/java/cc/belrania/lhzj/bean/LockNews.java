/*
 * Carries one record that pairs lock device details with time strings, an integer data value, a
 * state, battery and signal values, and the nickname and type of a lock user. It parcels the
 * record for Android. Every field is a string or a primitive, so only writeString, writeInt and
 * writeLong are used. writeToParcel and LockNews(Parcel) walk the fields in declaration order, and
 * the two must stay aligned.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LockNews implements Parcelable {

    private String deviceType;

    /**
     * data is a plain int; this class gives it no meaning and no range check.
     */
    private int data;

    private String createTime;

    private String reportTime;

    private String deviceIcon;

    private String modelId;

    private String familyName;

    /**
     * id is a primitive long, so a missing id can't be told apart from 0.
     */
    private long id;

    private String deviceName;

    private int wifiSignal;

    private int state;

    private int battery;

    private String lockUserNickname;

    private int lockUserType;

    /**
     * The getters and setters appear in a different order from the fields; the parcel layout
     * follows the field declarations, not these methods.
     */
    public int getLockUserType() {
        return lockUserType;
    }

    public void setLockUserType(int lockUserType) {
        this.lockUserType = lockUserType;
    }

    public String getLockUserNickname() {
        return lockUserNickname;
    }

    public void setLockUserNickname(String lockUserNickname) {
        this.lockUserNickname = lockUserNickname;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public int getWifiSignal() {
        return wifiSignal;
    }

    public void setWifiSignal(int wifiSignal) {
        this.wifiSignal = wifiSignal;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public String getDeviceType() {
        return deviceType;
    }

    /**
     * The setter parameter names are capitalised, but each one assigns the lower-case field of the
     * same name.
     */
    public void setDeviceType(String DeviceType) {
        this.deviceType = DeviceType;
    }

    public int getData() {
        return data;
    }

    public void setData(int Data) {
        this.data = Data;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String CreateTime) {
        this.createTime = CreateTime;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public void setDeviceIcon(String DeviceIcon) {
        this.deviceIcon = DeviceIcon;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String ModelId) {
        this.modelId = ModelId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String FamilyName) {
        this.familyName = FamilyName;
    }

    public long getId() {
        return id;
    }

    public void setId(long Id) {
        this.id = Id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String DeviceName) {
        this.deviceName = DeviceName;
    }

    /**
     * Leaves the strings null and the numbers zero until the setters are called.
     */
    public LockNews() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and primitives, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceType);
        dest.writeInt(this.data);
        dest.writeString(this.createTime);
        dest.writeString(this.reportTime);
        dest.writeString(this.deviceIcon);
        dest.writeString(this.modelId);
        dest.writeString(this.familyName);
        dest.writeLong(this.id);
        dest.writeString(this.deviceName);
        dest.writeInt(this.wifiSignal);
        dest.writeInt(this.state);
        dest.writeInt(this.battery);
        dest.writeString(this.lockUserNickname);
        dest.writeInt(this.lockUserType);
    }

    /**
     * Mirrors writeToParcel read for read; each typed read must match the write at the same
     * position.
     */
    protected LockNews(Parcel in) {
        this.deviceType = in.readString();
        this.data = in.readInt();
        this.createTime = in.readString();
        this.reportTime = in.readString();
        this.deviceIcon = in.readString();
        this.modelId = in.readString();
        this.familyName = in.readString();
        this.id = in.readLong();
        this.deviceName = in.readString();
        this.wifiSignal = in.readInt();
        this.state = in.readInt();
        this.battery = in.readInt();
        this.lockUserNickname = in.readString();
        this.lockUserType = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild LockNews objects and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<LockNews> CREATOR = new Parcelable.Creator<LockNews>() {
        @Override
        public LockNews createFromParcel(Parcel source) {
            return new LockNews(source);
        }

        @Override
        public LockNews[] newArray(int size) {
            return new LockNews[size];
        }
    };
}

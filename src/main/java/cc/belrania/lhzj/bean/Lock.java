/*
 * Holds one lock record and parcels it for Android: name, type and model strings, signal, battery,
 * online and wake values, version strings and numeric links to a room, a family and a user. sysId,
 * roomId, familyId and username are boxed Long, so they may be null. writeToParcel stores them
 * with writeValue, which records a type tag, and the protected constructor reads them back with
 * readValue and a cast. The write order and the read order must match exactly. createTime,
 * wifiSignal and battery sit in the middle of that order even though they are declared first.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Lock implements Parcelable {
    /**
     * createTime and stamp are kept as plain strings; this class never parses them or checks their
     * format.
     */
    private String createTime;
    private String deviceName;

    private String deviceType;

    private String modelId;

    /**
     * Primitive ints default to 0, so an unset signal, battery, online, wake or dataFlag value
     * reads as zero.
     */
    private int wifiSignal;

    private int battery;

    private int isOnline;

    private int wakeSource;

    private String equipmentId;

    private String deviceSn;

    /**
     * Boxed Long, where null means no value. A caller that unboxes a null result into a primitive
     * long gets a NullPointerException.
     */
    private Long roomId;

    private String roomName;

    private String protocolVersion;

    private String firmwareVersion;

    private int dataFlag;

    /**
     * sysId is the first value in the parcel, and it is written with writeValue so a null
     * survives.
     */
    private Long sysId;

    private Long familyId;
    private Long username;

    private String stamp;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getWifiSignal() {
        return wifiSignal;
    }

    public void setWifiSignal(int wifiSignal) {
        this.wifiSignal = wifiSignal;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public Long getSysId() {
        return sysId;
    }

    public void setSysId(Long sysId) {
        this.sysId = sysId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * The setter parameters are capitalised (DeviceName, ModelId and so on), but each one still
     * assigns the matching lower-case field.
     */
    public void setDeviceName(String DeviceName) {
        this.deviceName = DeviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String DeviceType) {
        this.deviceType = DeviceType;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String ModelId) {
        this.modelId = ModelId;
    }

    public int getWakeSource() {
        return wakeSource;
    }

    public void setWakeSource(int WakeSource) {
        this.wakeSource = WakeSource;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int IsOnline) {
        this.isOnline = IsOnline;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String EquipmentId) {
        this.equipmentId = EquipmentId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String DeviceSn) {
        this.deviceSn = DeviceSn;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String RoomName) {
        this.roomName = RoomName;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(String ProtocolVersion) {
        this.protocolVersion = ProtocolVersion;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String FirmwareVersion) {
        this.firmwareVersion = FirmwareVersion;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String Stamp) {
        this.stamp = Stamp;
    }

    public int getDataFlag() {
        return dataFlag;
    }

    public void setDataFlag(int DataFlag) {
        this.dataFlag = DataFlag;
    }

    public Long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }

    public Long getUsername() {
        return username;
    }

    public void setUsername(Long username) {
        this.username = username;
    }

    /**
     * Leaves the Long fields and the strings null and the int fields zero.
     */
    public Lock() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue(null) writes a null tag, and readValue turns that tag back into null, so an
        // unset sysId stays unset after a round trip.
        dest.writeValue(this.sysId);
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceType);
        dest.writeString(this.modelId);
        dest.writeInt(this.wakeSource);
        dest.writeInt(this.isOnline);
        dest.writeString(this.equipmentId);
        dest.writeString(this.deviceSn);
        dest.writeValue(this.roomId);
        dest.writeString(this.roomName);
        dest.writeString(this.protocolVersion);
        dest.writeString(this.firmwareVersion);
        dest.writeString(this.createTime);
        dest.writeInt(this.wifiSignal);
        dest.writeInt(this.battery);
        dest.writeString(this.stamp);
        // dataFlag goes out as an int, between stamp and the two trailing Long values.
        dest.writeInt(this.dataFlag);
        dest.writeValue(this.familyId);
        dest.writeValue(this.username);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. The four Long values come back through
     * readValue and a cast, which holds because writeValue stored either a Long or null at each of
     * those slots.
     */
    protected Lock(Parcel in) {
        this.sysId = (Long) in.readValue(Long.class.getClassLoader());
        this.deviceName = in.readString();
        this.deviceType = in.readString();
        this.modelId = in.readString();
        this.wakeSource = in.readInt();
        this.isOnline = in.readInt();
        this.equipmentId = in.readString();
        this.deviceSn = in.readString();
        this.roomId = (Long) in.readValue(Long.class.getClassLoader());
        this.roomName = in.readString();
        this.protocolVersion = in.readString();
        this.firmwareVersion = in.readString();
        this.createTime = in.readString();
        this.wifiSignal = in.readInt();
        this.battery = in.readInt();
        this.stamp = in.readString();
        this.dataFlag = in.readInt();
        this.familyId = (Long) in.readValue(Long.class.getClassLoader());
        this.username = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android uses this static CREATOR to rebuild Lock objects and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<Lock> CREATOR = new Parcelable.Creator<Lock>() {
        @Override
        public Lock createFromParcel(Parcel source) {
            return new Lock(source);
        }

        @Override
        public Lock[] newArray(int size) {
            return new Lock[size];
        }
    };
}

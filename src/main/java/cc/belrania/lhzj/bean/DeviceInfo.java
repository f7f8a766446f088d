/*
 * Mutable Parcelable record of a device: identity and location ids, MAC and IP, bind and online
 * state, names and icons, model and product codes, key and secret strings, hardware and software
 * versions, a stamp, a username and a data flag. The id, userId, familyId and roomId fields are
 * primitive longs, but their accessors take and return Long, so values are boxed when read and
 * unboxed when set. writeToParcel and the protected Parcel constructor share one positional field
 * order, and CREATOR links that constructor to Android's unparceling.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfo implements Parcelable {

    private long id;

    private String mac;

    private long userId;

    /**
     * Declared next to userId but written to the Parcel after stamp, close to the end; the reader
     * follows that Parcel order.
     */
    private long familyId;

    private long roomId;

    private int bindState;

    private String name;

    private String prodIcon;

    private String deviceIcon;

    private String deviceType;

    private String state;

    private String ip;

    private int isOnline;

    private String modelId;

    private String prodCode;

    private String deviceSecret;

    private String deviceKey;

    private String hwVersion;

    private String swVersion;

    private String stamp;

    private String roomName;

    /**
     * Numeric, unlike the String name, and parcelled as a long after familyId.
     */
    private long username;

    private int dataFlag;

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getDataFlag() {
        return dataFlag;
    }

    public void setDataFlag(int dataFlag) {
        this.dataFlag = dataFlag;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public String getSwVersion() {
        return swVersion;
    }

    public void setSwVersion(String swVersion) {
        this.swVersion = swVersion;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHwVersion() {
        return hwVersion;
    }

    public void setHwVersion(String hwVersion) {
        this.hwVersion = hwVersion;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getDeviceSecret() {
        return deviceSecret;
    }

    public void setDeviceSecret(String deviceSecret) {
        this.deviceSecret = deviceSecret;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public long getUsername() {
        return username;
    }

    public void setUsername(long username) {
        this.username = username;
    }

    /**
     * Never returns null, because the primitive field is auto-boxed; an unset value comes back as
     * Long 0.
     */
    public Long getUserId() {
        return userId;
    }

    /**
     * Passing null throws NullPointerException, because the Long argument is unboxed into the
     * primitive field. The same holds for setFamilyId, setRoomId and setId.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public int getBindState() {
        return bindState;
    }

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }

    public String getProdIcon() {
        return prodIcon;
    }

    public void setProdIcon(String prodIcon) {
        this.prodIcon = prodIcon;
    }

    public DeviceInfo() {
    }


    /**
     * Returns 0 because no file descriptors are parcelled.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 23 values (5 longs, 15 strings and 3 ints) in an order that differs from the
     * declarations, with familyId and username placed after stamp. Every change here needs a
     * matching change at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.mac);
        dest.writeLong(this.userId);
        dest.writeLong(this.roomId);
        dest.writeString(this.roomName);
        dest.writeInt(this.bindState);
        dest.writeString(this.name);
        dest.writeString(this.prodIcon);
        dest.writeString(this.deviceIcon);
        dest.writeString(this.deviceType);
        dest.writeString(this.state);
        dest.writeString(this.ip);
        dest.writeInt(this.isOnline);
        dest.writeString(this.modelId);
        dest.writeString(this.prodCode);
        dest.writeString(this.deviceSecret);
        dest.writeString(this.deviceKey);
        dest.writeString(this.hwVersion);
        dest.writeString(this.swVersion);
        dest.writeString(this.stamp);
        dest.writeLong(this.familyId);
        dest.writeLong(this.username);
        dest.writeInt(this.dataFlag);
    }

    /**
     * Reads the 23 values back in the write order. The Parcel keeps no names, so reading familyId
     * right after userId, as the declarations would suggest, would take the roomId slot: a roomId
     * of 12 would become familyId 12.
     */
    protected DeviceInfo(Parcel in) {
        this.id = in.readLong();
        this.mac = in.readString();
        this.userId = in.readLong();
        this.roomId = in.readLong();
        this.roomName = in.readString();
        this.bindState = in.readInt();
        this.name = in.readString();
        this.prodIcon = in.readString();
        this.deviceIcon = in.readString();
        this.deviceType = in.readString();
        this.state = in.readString();
        this.ip = in.readString();
        this.isOnline = in.readInt();
        this.modelId = in.readString();
        this.prodCode = in.readString();
        this.deviceSecret = in.readString();
        this.deviceKey = in.readString();
        this.hwVersion = in.readString();
        this.swVersion = in.readString();
        this.stamp = in.readString();
        this.familyId = in.readLong();
        this.username = in.readLong();
        this.dataFlag = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to unparcel DeviceInfo; createFromParcel delegates to
     * the protected constructor and newArray returns an array of null slots.
     */
    public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel source) {
            return new DeviceInfo(source);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };
}

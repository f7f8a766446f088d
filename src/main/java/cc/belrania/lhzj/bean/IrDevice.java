/*
 * Holds one device record as plain getter/setter properties: ids, links to a room and a family,
 * serial and MAC strings, network and signal values, library strings and status ints. It is
 * flattened into an Android Parcel so it can be passed between components. The layout is purely
 * positional: writeToParcel writes each field with no name or tag, and the protected
 * IrDevice(Parcel) constructor must read them back in exactly the same order and with the same
 * types. That order follows neither the field list nor the getter order, so check it against
 * writeToParcel itself.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IrDevice implements Parcelable {
    /**
     * Every numeric field is a primitive, so an unset value reads as 0 rather than null, and after
     * a Parcel round trip an unset value can't be told apart from a real zero.
     */
    private long id;
    /**
     * fwVersion is declared near the top, but in the parcel layout it sits between relayCd and
     * version.
     */
    private String fwVersion;
    private String ssid;
    private String roomName;
    private int type;
    private String deviceSn;
    private String deviceMac;
    private long roomId;
    private String deviceType;
    private String modelId;
    private int mode;
    private int irStudy;
    private int stdType;
    private int rssi;
    private int temp;
    private String lxPpYk;
    private String irLibPp;
    private String irLibXh;
    private int relayCd;
    private int version;
    private int isClosed;
    private int isOnline;
    private String deviceName;
    private String password;
    private int dataFlag;
    private long familyId;
    /**
     * username holds a long, not text, and is parceled with writeLong like id and familyId.
     */
    private long username;

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFwVersion() {
        return this.fwVersion;
    }

    public void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public String getSsid() {
        return this.ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeviceSn() {
        return this.deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceMac() {
        return this.deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getModelId() {
        return this.modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getIrStudy() {
        return this.irStudy;
    }

    public void setIrStudy(int irStudy) {
        this.irStudy = irStudy;
    }

    public int getStdType() {
        return this.stdType;
    }

    public void setStdType(int stdType) {
        this.stdType = stdType;
    }

    public int getRssi() {
        return this.rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getTemp() {
        return this.temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public String getLxPpYk() {
        return this.lxPpYk;
    }

    public void setLxPpYk(String lxPpYk) {
        this.lxPpYk = lxPpYk;
    }

    public String getIrLibPp() {
        return this.irLibPp;
    }

    public void setIrLibPp(String irLibPp) {
        this.irLibPp = irLibPp;
    }

    public String getIrLibXh() {
        return this.irLibXh;
    }

    public void setIrLibXh(String irLibXh) {
        this.irLibXh = irLibXh;
    }

    public int getRelayCd() {
        return this.relayCd;
    }

    public void setRelayCd(int relayCd) {
        this.relayCd = relayCd;
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getIsClosed() {
        return this.isClosed;
    }

    public void setIsClosed(int isClosed) {
        this.isClosed = isClosed;
    }

    public int getIsOnline() {
        return this.isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getDataFlag() {
        return this.dataFlag;
    }

    public void setDataFlag(int dataFlag) {
        this.dataFlag = dataFlag;
    }

    public long getFamilyId() {
        return this.familyId;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    public long getUsername() {
        return this.username;
    }

    public void setUsername(long username) {
        this.username = username;
    }

    /**
     * Leaves every string null and every number zero; callers fill the object through the setters.
     */
    public IrDevice() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout starts with id, type, serial and MAC, in that order, and the constructor
        // begins reading from the same point.
        dest.writeLong(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.deviceSn);
        dest.writeString(this.deviceMac);
        dest.writeLong(this.roomId);
        dest.writeString(this.roomName);
        dest.writeString(this.deviceType);
        dest.writeString(this.modelId);
        dest.writeInt(this.mode);
        dest.writeInt(this.irStudy);
        dest.writeInt(this.stdType);
        dest.writeString(this.ssid);
        dest.writeInt(this.rssi);
        dest.writeInt(this.temp);
        dest.writeString(this.lxPpYk);
        dest.writeString(this.irLibPp);
        dest.writeString(this.irLibXh);
        dest.writeInt(this.relayCd);
        // fwVersion is written here, after relayCd; the constructor reads it at the same slot.
        dest.writeString(this.fwVersion);
        dest.writeInt(this.version);
        dest.writeInt(this.isClosed);
        dest.writeInt(this.isOnline);
        dest.writeString(this.deviceName);
        dest.writeString(this.password);
        dest.writeInt(this.dataFlag);
        // familyId and username close the layout, so a new field appended after them must be added
        // at the end of both this method and the constructor.
        dest.writeLong(this.familyId);
        dest.writeLong(this.username);
    }

    /**
     * Rebuilds a device from a Parcel that writeToParcel produced, reading each value in the same
     * sequence. It is protected, so CREATOR is the normal entry point. A parcel written with a
     * different layout would fill fields with the wrong values.
     */
    protected IrDevice(Parcel in) {
        this.id = in.readLong();
        this.type = in.readInt();
        this.deviceSn = in.readString();
        this.deviceMac = in.readString();
        this.roomId = in.readLong();
        this.roomName = in.readString();
        this.deviceType = in.readString();
        this.modelId = in.readString();
        this.mode = in.readInt();
        this.irStudy = in.readInt();
        this.stdType = in.readInt();
        this.ssid = in.readString();
        this.rssi = in.readInt();
        this.temp = in.readInt();
        this.lxPpYk = in.readString();
        this.irLibPp = in.readString();
        this.irLibXh = in.readString();
        this.relayCd = in.readInt();
        this.fwVersion = in.readString();
        this.version = in.readInt();
        this.isClosed = in.readInt();
        this.isOnline = in.readInt();
        this.deviceName = in.readString();
        this.password = in.readString();
        this.dataFlag = in.readInt();
        this.familyId = in.readLong();
        this.username = in.readLong();
    }

    /**
     * Android's Parcel code requires this static factory. createFromParcel hands off to the
     * protected constructor, and newArray only allocates an empty typed array.
     */
    public static final Parcelable.Creator<IrDevice> CREATOR = new Parcelable.Creator<IrDevice>() {
        @Override
        public IrDevice createFromParcel(Parcel source) {
            return new IrDevice(source);
        }

        @Override
        public IrDevice[] newArray(int size) {
            return new IrDevice[size];
        }
    };
}

/*
 * Holds one device record that carries a familyId: identifiers, MACs, type and model, room and
 * area, online, binding and topping flags, string timestamps, endpoint data and three icon sizes.
 * It is moved between Android components as a Parcelable. Values go in and out only through the
 * getters and setters, and the no-argument constructor leaves every field at its Java default.
 * writeToParcel and the Parcel constructor walk all 31 fields in one fixed order, and CREATOR
 * links the two for Parcel readers.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FamilyDevice implements Parcelable {

    /**
     * Written first into the parcel, as a long, so the reader must start with readLong.
     */
    private long sysId;
    private String prodCode;
    private String deviceMac;
    private String deviceSn;
    private String gatewayMac;
    private String deviceType;
    private String modelId;
    private String deviceName;
    private String endptLabel;
    /**
     * roomId, areaId and familyId are longs and travel with writeLong/readLong; changing one's
     * type means changing both ends.
     */
    private long roomId;
    private String roomName;
    private long areaId;
    private int isOnline;
    /**
     * stamp is kept as an opaque string; nothing in this class parses or compares it.
     */
    private String stamp;
    private int dataFlag;
    private int bindState;
    /**
     * toppingFlag and topFlag are separate ints, each parcelled at its own position; setting one
     * never changes the other.
     */
    private int toppingFlag;
    /**
     * toppingTime, createTime and updateTime are stored as strings; no date parsing happens in
     * this class.
     */
    private String toppingTime;
    private String createTime;
    private String updateTime;
    private String creator;
    private int endptCount;
    private String prtcType;
    /**
     * The three icon fields are parcelled in small, mid, big order, and the reader must follow
     * that order.
     */
    private String prodIconSml;
    private String prodIconMid;
    private String prodIconBig;
    private long familyId;

    /**
     * username is a long, not a string, and is parcelled with writeLong, so any value given to it
     * must fit a long.
     */
    private long username;
    private int callType;
    private int state;
    private int topFlag;

    public String getProdIconSml() {
        return prodIconSml;
    }

    public void setProdIconSml(String prodIconSml) {
        this.prodIconSml = prodIconSml;
    }

    public String getProdIconMid() {
        return prodIconMid;
    }

    public void setProdIconMid(String prodIconMid) {
        this.prodIconMid = prodIconMid;
    }

    public String getProdIconBig() {
        return prodIconBig;
    }

    public void setProdIconBig(String prodIconBig) {
        this.prodIconBig = prodIconBig;
    }

    public int getBindState() {
        return bindState;
    }

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getGatewayMac() {
        return gatewayMac;
    }

    public void setGatewayMac(String gatewayMac) {
        this.gatewayMac = gatewayMac;
    }

    public String getEndptLabel() {
        return endptLabel;
    }

    public void setEndptLabel(String endptLabel) {
        this.endptLabel = endptLabel;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public long getSysId() {
        return sysId;
    }

    public void setSysId(long sysId) {
        this.sysId = sysId;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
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

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public int getDataFlag() {
        return dataFlag;
    }

    public void setDataFlag(int dataFlag) {
        this.dataFlag = dataFlag;
    }

    public int getToppingFlag() {
        return toppingFlag;
    }

    public void setToppingFlag(int toppingFlag) {
        this.toppingFlag = toppingFlag;
    }

    public String getToppingTime() {
        return toppingTime;
    }

    public void setToppingTime(String toppingTime) {
        this.toppingTime = toppingTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public int getEndptCount() {
        return endptCount;
    }

    public void setEndptCount(int endptCount) {
        this.endptCount = endptCount;
    }

    public String getPrtcType() {
        return prtcType;
    }

    public void setPrtcType(String prtcType) {
        this.prtcType = prtcType;
    }

    public long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    public long getUsername() {
        return username;
    }

    public void setUsername(long username) {
        this.username = username;
    }

    /**
     * ints and longs start at 0 and strings at null until the setters fill them.
     */
    public FamilyDevice() {

    }

    /**
     * Values are written by position, with no names, so the sequence here and the reads in the
     * Parcel constructor must stay identical. writeString accepts null, and readString returns
     * null for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sysId);
        dest.writeString(this.prodCode);
        dest.writeString(this.deviceMac);
        dest.writeString(this.deviceSn);
        dest.writeString(this.gatewayMac);
        dest.writeString(this.deviceType);
        dest.writeString(this.modelId);
        dest.writeString(this.deviceName);
        dest.writeString(this.endptLabel);
        dest.writeLong(this.roomId);
        dest.writeString(this.roomName);
        dest.writeLong(this.areaId);
        dest.writeInt(this.isOnline);
        dest.writeString(this.stamp);
        dest.writeInt(this.dataFlag);
        dest.writeInt(this.bindState);
        dest.writeInt(this.toppingFlag);
        dest.writeString(this.toppingTime);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.creator);
        dest.writeInt(this.endptCount);
        dest.writeString(this.prtcType);
        dest.writeString(this.prodIconSml);
        dest.writeString(this.prodIconMid);
        dest.writeString(this.prodIconBig);
        dest.writeLong(this.familyId);
        // The reader must use readLong for username at this same point, or every later int would
        // be read out of step.
        dest.writeLong(this.username);
        dest.writeInt(this.callType);
        dest.writeInt(this.state);
        dest.writeInt(this.topFlag);
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are part of the flattened data.
        return 0;
    }

    /**
     * Mirrors writeToParcel read for read; adding a field only on one side would leave every later
     * field wrong.
     */
    protected FamilyDevice(Parcel in) {
        this.sysId = in.readLong();
        this.prodCode = in.readString();
        this.deviceMac = in.readString();
        this.deviceSn = in.readString();
        this.gatewayMac = in.readString();
        this.deviceType = in.readString();
        this.modelId = in.readString();
        this.deviceName = in.readString();
        this.endptLabel = in.readString();
        this.roomId = in.readLong();
        this.roomName = in.readString();
        this.areaId = in.readLong();
        this.isOnline = in.readInt();
        this.stamp = in.readString();
        this.dataFlag = in.readInt();
        this.bindState = in.readInt();
        this.toppingFlag = in.readInt();
        this.toppingTime = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.creator = in.readString();
        this.endptCount = in.readInt();
        this.prtcType = in.readString();
        this.prodIconSml = in.readString();
        this.prodIconMid = in.readString();
        this.prodIconBig = in.readString();
        this.familyId = in.readLong();
        this.username = in.readLong();
        this.callType = in.readInt();
        this.state = in.readInt();
        // topFlag is the last value in both the writer and the reader, so anything new must be
        // added after it on both sides.
        this.topFlag = in.readInt();
    }

    /**
     * Parcel readers find this public static CREATOR field to rebuild single records and to size
     * arrays of them.
     */
    public static final Creator<FamilyDevice> CREATOR = new Creator<FamilyDevice>() {
        @Override
        public FamilyDevice createFromParcel(Parcel source) {
            return new FamilyDevice(source);
        }

        @Override
        public FamilyDevice[] newArray(int size) {
            return new FamilyDevice[size];
        }
    };
}

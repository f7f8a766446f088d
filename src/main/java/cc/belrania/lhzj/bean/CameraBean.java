/*
 * Carries one camera's record (serial, owner, room, family, online and flag values, plus key,
 * secret and token strings) as a mutable bean that Android can pass between components through a
 * Parcel. The no-argument constructor and the setters build an instance, writeToParcel flattens
 * it, and CREATOR rebuilds it through the protected Parcel constructor. The Parcel stores values
 * only by position, so the write order and the read order form one contract that must stay
 * identical. Primitive fields default to 0 and string fields to null until set.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CameraBean implements Parcelable {

    private long sysId;

    private String deviceSn;

    private String userId;

    private String name;

    /**
     * Declared here but parcelled after familyId and username; the reader depends on the Parcel
     * order, not on this declaration order.
     */
    private long roomId;

    private String stamp;

    private String idmToken;

    private String appKey;

    private String appSecret;

    private String accessToken;
    private String roomName;
    private String deviceType;
    private String modelId;
    private long familyId;
    private int isOnline;
    private long username;
    private int dataFlag;
    private int callType;
    private int topFlag;

    public int getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public long getUsername() {
        return username;
    }

    public void setUsername(long username) {
        this.username = username;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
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

    public int getDataFlag() {
        return dataFlag;
    }

    public void setDataFlag(int dataFlag) {
        this.dataFlag = dataFlag;
    }

    public long getSysId() {
        return sysId;
    }

    public void setSysId(long sysId) {
        this.sysId = sysId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public String getIdmToken() {
        return idmToken;
    }

    public void setIdmToken(String idmToken) {
        this.idmToken = idmToken;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Leaves every field at its default so the caller can fill it through setters, unlike the
     * Parcel constructor.
     */
    public CameraBean() {
    }

    /**
     * Returns 0 because only longs, ints and strings are parcelled and no file descriptors, so no
     * CONTENTS_FILE_DESCRIPTOR bit is needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 19 fields in a fixed order that differs from the declaration order; flags is not
     * used. Any field added, removed or moved here must be mirrored at the same position in the
     * Parcel constructor, or every later read lands on the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sysId);
        dest.writeString(this.deviceSn);
        dest.writeString(this.userId);
        dest.writeString(this.name);
        dest.writeLong(this.familyId);
        dest.writeLong(this.username);
        dest.writeLong(this.roomId);
        dest.writeString(this.roomName);
        dest.writeString(this.deviceType);
        dest.writeString(this.modelId);
        dest.writeInt(this.isOnline);
        dest.writeInt(this.topFlag);
        dest.writeString(this.stamp);
        dest.writeInt(this.dataFlag);
        dest.writeInt(this.callType);
        dest.writeString(this.idmToken);
        dest.writeString(this.appKey);
        dest.writeString(this.appSecret);
        dest.writeString(this.accessToken);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. For example, with
     * familyId 3 and username 1001 written as consecutive longs, swapping those two reads would
     * give familyId 1001 and username 3 with no error, since the Parcel carries no field names.
     */
    protected CameraBean(Parcel in) {
        this.sysId = in.readLong();
        this.deviceSn = in.readString();
        this.userId = in.readString();
        this.name = in.readString();
        this.familyId = in.readLong();
        this.username = in.readLong();
        this.roomId = in.readLong();
        this.roomName = in.readString();
        this.deviceType = in.readString();
        this.modelId = in.readString();
        this.isOnline = in.readInt();
        this.topFlag = in.readInt();
        this.stamp = in.readString();
        this.dataFlag = in.readInt();
        this.callType = in.readInt();
        this.idmToken = in.readString();
        this.appKey = in.readString();
        this.appSecret = in.readString();
        this.accessToken = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild CameraBean instances; createFromParcel
     * delegates to the protected constructor and newArray returns an array of null slots of the
     * requested size.
     */
    public static final Parcelable.Creator<CameraBean> CREATOR = new Parcelable.Creator<CameraBean>() {
        @Override
        public CameraBean createFromParcel(Parcel source) {
            return new CameraBean(source);
        }

        @Override
        public CameraBean[] newArray(int size) {
            return new CameraBean[size];
        }
    };
}

/*
 * Holds one scene entry that ties a gateway MAC to a target device, group or remote by its MAC,
 * together with the action, flags and sequence strings. It moves between Android components as a
 * Parcelable. Callers fill it through setters after the public no-argument constructor. CREATOR
 * rebuilds it through the protected Parcel constructor, which must read the fields back in exactly
 * the order writeToParcel wrote them. Setters only assign, so nothing is validated or defaulted
 * beyond Java's initial nulls and zeros.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SceneDetail implements Parcelable {
    private String id;//id	主键
    private String gatewayMac;//网关MAC	网关MAC
    private String sdevMac;//设备MAC或者组MAC或者手势遥控MAC	子设备MAC
    private String deviceName;//设备名 或 组名 或分享用户手机号码

    private String deviceType;//设备类型	子设备类型
    private String modelId;//modelId
    private String action;//场景动作
    private String expand;//扩展字段
    /**
     * familyId and username are both longs, so each takes an 8-byte slot in the parcel, and
     * username holds a number, not text.
     */
    private long familyId;
    private long username;
    private int flag;//是否删除flag
    private int groupValue;//组的值
    private int childValue;//子设备值
    private int endPoint;
    private int addFlag;//增量更新标识
    /**
     * The two sequence fields are strings here, while Sequence keeps its sceneSequence and
     * groupSequence as ints.
     */
    private String groupSequence;
    private String sceneSequence;

    /**
     * shopFlag and deviceId are declared last, and they are also written and read last, after
     * childValue.
     */
    private int shopFlag;
    private long deviceId;

    public int getShopFlag() {
        return shopFlag;
    }

    public void setShopFlag(int shopFlag) {
        this.shopFlag = shopFlag;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public int getAddFlag() {
        return addFlag;
    }

    public void setAddFlag(int addFlag) {
        this.addFlag = addFlag;
    }


    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public String getSceneSequence() {
        return sceneSequence;
    }

    public void setSceneSequence(String sceneSequence) {
        this.sceneSequence = sceneSequence;
    }

    public int getChildValue() {
        return childValue;
    }

    public void setChildValue(int childValue) {
        this.childValue = childValue;
    }

    public int getGroupValue() {
        return groupValue;
    }

    public void setGroupValue(int groupValue) {
        this.groupValue = groupValue;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGatewayMac() {
        return gatewayMac;
    }

    public void setGatewayMac(String gatewayMac) {
        this.gatewayMac = gatewayMac;
    }

    public String getSdevMac() {
        return sdevMac;
    }

    public void setSdevMac(String sdevMac) {
        this.sdevMac = sdevMac;
    }

    public int getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(int endPoint) {
        this.endPoint = endPoint;
    }

    public String getGroupSequence() {
        return groupSequence;
    }

    public void setGroupSequence(String groupSequence) {
        this.groupSequence = groupSequence;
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
     * This is the only public constructor; every field stays null or zero until a setter or the
     * Parcel constructor fills it.
     */
    public SceneDetail() {
    }

    /**
     * Parcel uses this to rebuild instances: createFromParcel delegates to the protected
     * constructor, and newArray returns an array of the requested size whose slots are all null.
     */
    public static final Creator<SceneDetail> CREATOR = new Creator<SceneDetail>() {
        @Override
        public SceneDetail createFromParcel(Parcel in) {
            return new SceneDetail(in);
        }

        @Override
        public SceneDetail[] newArray(int size) {
            return new SceneDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the written contents hold no file descriptors, which fits because only
        // strings and numbers are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all 19 fields in a fixed order that differs from declaration order, for example
        // endPoint goes fifth, right after deviceName. A parcel carries no field names, so the
        // Parcel constructor must mirror both the position and the type of each value.
        dest.writeString(this.id);
        dest.writeString(this.gatewayMac);
        dest.writeString(this.sdevMac);
        dest.writeString(this.deviceName);
        dest.writeInt(this.endPoint);
        dest.writeString(this.deviceType);
        dest.writeString(this.groupSequence);
        dest.writeString(this.sceneSequence);
        dest.writeString(this.modelId);
        dest.writeString(this.action);
        dest.writeString(this.expand);
        // If writeInt and writeLong were mixed up here without the matching change on the read
        // side, every later value would be misaligned, because an int takes 4 bytes and a long
        // takes 8.
        dest.writeInt(this.addFlag);
        dest.writeLong(this.familyId);
        dest.writeLong(this.username);
        dest.writeInt(this.flag);
        dest.writeInt(this.groupValue);
        dest.writeInt(this.childValue);
        dest.writeLong(this.deviceId);
        dest.writeInt(this.shopFlag);
    }

    /**
     * Reads values in the same order writeToParcel wrote them. For example, the fifth read is
     * endPoint as an int; reading deviceType at that position would treat int bytes as a string
     * and corrupt every field after it.
     */
    protected SceneDetail(Parcel in) {
        this.id = in.readString();
        this.gatewayMac = in.readString();
        this.sdevMac = in.readString();
        this.deviceName = in.readString();
        this.endPoint = in.readInt();
        this.deviceType = in.readString();
        this.groupSequence = in.readString();
        this.sceneSequence = in.readString();
        this.modelId = in.readString();
        this.action = in.readString();
        this.expand = in.readString();
        this.addFlag = in.readInt();
        this.familyId = in.readLong();
        this.username = in.readLong();
        this.flag = in.readInt();
        this.groupValue = in.readInt();
        this.childValue = in.readInt();
        this.deviceId = in.readLong();
        this.shopFlag = in.readInt();
    }
}

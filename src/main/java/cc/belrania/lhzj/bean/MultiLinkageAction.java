/*
 * Holds one action step of a linkage rule, such as a device, endpoint, command string and delay,
 * and carries it between Android components through a Parcel. It points to its rule only by the
 * linkageId number, and nothing here checks that the rule exists. writeToParcel and the Parcel
 * constructor must stay in step: nineteen fields go out and come back in the same order. CREATOR
 * lets Android rebuild single objects and arrays.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MultiLinkageAction implements Parcelable {
    private long id;
    private long linkageId;

    /**
     * 1 本地局域网 device
     * 2 sendLan
     * 3 场景 scene
     * 4 报警指令sendLan
     * 5 view按键
     */
    private int type;

    /**
     * 设备id
     */
    private long devId;

    private String deviceType;

    private int endpointId;

    private String modelId;

    /**
     * 操作
     */
    private String action;

    /**
     * Stored and parceled as an int, and stays 0 unless it is set.
     */
    private int delayTime;

    private String gatewayMac;

    private String label;

    private String stamp;

    private long familyId;

    private long username;

    private String expand;

    private String deviceName;

    private int modifyType;

    private int flag;

    private String remark;

    /**
     * Leaves every id and int at 0 and every string null, so callers fill it through the setters.
     */
    public MultiLinkageAction() {

    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getModifyType() {
        return modifyType;
    }

    public void setModifyType(int modifyType) {
        this.modifyType = modifyType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLinkageId() {
        return linkageId;
    }

    public void setLinkageId(long linkageId) {
        this.linkageId = linkageId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDevId() {
        return devId;
    }

    public void setDevId(long devId) {
        this.devId = devId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(int endpointId) {
        this.endpointId = endpointId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public String getGatewayMac() {
        return gatewayMac;
    }

    public void setGatewayMac(String gatewayMac) {
        this.gatewayMac = gatewayMac;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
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
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all nineteen fields from id through remark. Fields declared later, such as expand,
     * deviceName, modifyType, flag and remark, follow username in the stream. A new field
     * therefore needs the same position both here and in the reading constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.linkageId);
        dest.writeInt(this.type);
        dest.writeLong(this.devId);
        dest.writeString(this.deviceType);
        dest.writeInt(this.endpointId);
        dest.writeString(this.modelId);
        dest.writeString(this.action);
        dest.writeInt(this.delayTime);
        dest.writeString(this.gatewayMac);
        dest.writeString(this.label);
        dest.writeString(this.stamp);
        dest.writeLong(this.familyId);
        dest.writeLong(this.username);
        dest.writeString(this.expand);
        dest.writeString(this.deviceName);
        dest.writeInt(this.modifyType);
        dest.writeInt(this.flag);
        dest.writeString(this.remark);
    }

    /**
     * Reads fields back in the exact write order, and the types must also match. endpointId was
     * written with writeInt, so reading it with readLong would take extra bytes. That would shift
     * modelId and every later value out of line.
     */
    protected MultiLinkageAction(Parcel in) {
        this.id = in.readLong();
        this.linkageId = in.readLong();
        this.type = in.readInt();
        this.devId = in.readLong();
        this.deviceType = in.readString();
        this.endpointId = in.readInt();
        this.modelId = in.readString();
        this.action = in.readString();
        this.delayTime = in.readInt();
        this.gatewayMac = in.readString();
        this.label = in.readString();
        this.stamp = in.readString();
        this.familyId = in.readLong();
        this.username = in.readLong();
        this.expand = in.readString();
        this.deviceName = in.readString();
        this.modifyType = in.readInt();
        this.flag = in.readInt();
        this.remark = in.readString();
    }

    /**
     * Found by name when Android unparcels a MultiLinkageAction, and it simply calls the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MultiLinkageAction> CREATOR = new Parcelable.Creator<MultiLinkageAction>() {
        @Override
        public MultiLinkageAction createFromParcel(Parcel source) {
            return new MultiLinkageAction(source);
        }

        // Allocates an array of nulls of the requested size, for unparceling arrays.
        @Override
        public MultiLinkageAction[] newArray(int size) {
            return new MultiLinkageAction[size];
        }
    };
}

/*
 * Holds one trigger condition of a linkage rule and passes it between Android components through a
 * Parcel. tableType picks the kind of trigger: device event, device property, remote trigger or
 * app timer. The field notes tie conditionType and propertyType to the device kinds, and
 * propertyOne, propertyTwo and week to timers. No method here enforces those pairings, and every
 * value is stored exactly as set. writeToParcel and the Parcel constructor move twenty-one fields
 * in one shared order, and CREATOR rebuilds objects from a Parcel.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MultiLinkageCondition implements Parcelable {
    private long id;
    /**
     * 联动id
     */
    private long linkageId;
    /**
     * 优先级：1: 本地局域网 event 事件，2: 本地局域网property属性
     * 3: 连接广域网后 sendLan，4: app 定时 timer
     */
    private int tableType;
    /**
     * tableType = 2;
     * 判断条件：0: 小于 less，1：等于 equal，2：大于 greater，
     */
    private int conditionType;

    /**
     * tableType = 1;
     * 判断属性：1：开关 onOff，2: 阈值大小 levelControl，3: 色温值 colorControl，
     */
    private int propertyType;

    /**
     * Stays 0 when no device is set, because it is a primitive long.
     */
    private long devId;

    private int endpointId;

    private String deviceType;

    /**
     * 经过带的设备判断传递
     */
    private String modelId;

    /**
     * 设备事件 appear(上报)
     * 设备自己报出来的推荐使用：appear ，因为与别的impact 相同
     */
    private int compareType;

    /**
     * tableType = 1;
     * propertyType =1 开关；
     * propertyType=2 阈值大小；
     *
     * tableType = 4;
     * 定时 星期内某天 每天：ALL
     */
    private String propertyOne;
    /**
     * tableType = 4;
     * 时间点
     */
    private String propertyTwo;

    /**
     * 定时使用
     */
    private int week;

    /**
     * Parceled as a plain string, so a null address stays null after a round trip.
     */
    private String gatewayMac;

    private String stamp;

    private long familyId;

    private long username;

    private String deviceName;

    private int flag;

    private int modifyType;

    private int editFlag;

    /**
     * Leaves tableType, conditionType, propertyType and week at 0, so a default object needs these
     * set explicitly before use. Strings start as null.
     */
    public MultiLinkageCondition() {

    }

    public int getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(int propertyType) {
        this.propertyType = propertyType;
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

    public int getEditFlag() {
        return editFlag;
    }

    public void setEditFlag(int editFlag) {
        this.editFlag = editFlag;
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

    public int getTableType() {
        return tableType;
    }

    public void setTableType(int tableType) {
        this.tableType = tableType;
    }

    public int getConditionType() {
        return conditionType;
    }

    public void setConditionType(int conditionType) {
        this.conditionType = conditionType;
    }

    public long getDevId() {
        return devId;
    }

    public void setDevId(long devId) {
        this.devId = devId;
    }

    public int getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(int endpointId) {
        this.endpointId = endpointId;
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

    public int getCompareType() {
        return compareType;
    }

    public void setCompareType(int compareType) {
        this.compareType = compareType;
    }

    public String getPropertyOne() {
        return propertyOne;
    }

    public void setPropertyOne(String propertyOne) {
        this.propertyOne = propertyOne;
    }

    public String getPropertyTwo() {
        return propertyTwo;
    }

    public void setPropertyTwo(String propertyTwo) {
        this.propertyTwo = propertyTwo;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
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
     * Writes the twenty-one fields in declaration order, ending with flag, modifyType and
     * editFlag. The two property strings are written as they are, so a condition with no time
     * keeps propertyTwo as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.linkageId);
        dest.writeInt(this.tableType);
        dest.writeInt(this.conditionType);
        dest.writeInt(this.propertyType);
        dest.writeLong(this.devId);
        dest.writeInt(this.endpointId);
        dest.writeString(this.deviceType);
        dest.writeString(this.modelId);
        dest.writeInt(this.compareType);
        dest.writeString(this.propertyOne);
        dest.writeString(this.propertyTwo);
        dest.writeInt(this.week);
        dest.writeString(this.gatewayMac);
        dest.writeString(this.stamp);
        dest.writeLong(this.familyId);
        dest.writeLong(this.username);
        dest.writeString(this.deviceName);
        dest.writeInt(this.flag);
        dest.writeInt(this.modifyType);
        dest.writeInt(this.editFlag);
    }

    /**
     * Mirrors writeToParcel field for field. A field added to only one side would shift every
     * value after it, for example giving week the int meant for flag.
     */
    protected MultiLinkageCondition(Parcel in) {
        this.id = in.readLong();
        this.linkageId = in.readLong();
        this.tableType = in.readInt();
        this.conditionType = in.readInt();
        this.propertyType = in.readInt();
        this.devId = in.readLong();
        this.endpointId = in.readInt();
        this.deviceType = in.readString();
        this.modelId = in.readString();
        this.compareType = in.readInt();
        this.propertyOne = in.readString();
        this.propertyTwo = in.readString();
        this.week = in.readInt();
        this.gatewayMac = in.readString();
        this.stamp = in.readString();
        this.familyId = in.readLong();
        this.username = in.readLong();
        this.deviceName = in.readString();
        this.flag = in.readInt();
        this.modifyType = in.readInt();
        this.editFlag = in.readInt();
    }

    /**
     * Found by name when Android unparcels a MultiLinkageCondition, and it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MultiLinkageCondition> CREATOR = new Parcelable.Creator<MultiLinkageCondition>() {
        @Override
        public MultiLinkageCondition createFromParcel(Parcel source) {
            return new MultiLinkageCondition(source);
        }

        // Allocates an array of nulls of the given size.
        @Override
        public MultiLinkageCondition[] newArray(int size) {
            return new MultiLinkageCondition[size];
        }
    };
}

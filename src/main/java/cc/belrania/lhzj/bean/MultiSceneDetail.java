/*
 * Holds one device step inside a scene and carries it between Android components through a Parcel.
 * A step records the target device, endpoint and gateway, the translated action, two ordering
 * numbers and several flags. It refers to its scene only through the int sceneId. writeToParcel
 * and the Parcel constructor exchange twenty-five fields in one fixed order. groupValue and
 * childValue are declared among the getters but are still written and read last. CREATOR rebuilds
 * objects and arrays from a Parcel.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MultiSceneDetail implements Parcelable {
    private long id;
    /**
     * 1 本地
     * 2 广域网
     */
    private int type;
    /**
     * Kept as an int and parceled with writeInt and readInt, so it holds only values in the int
     * range.
     */
    private int sceneId;
    //    型号
    private String deviceType;
    //  灯光名称
    private String deviceName;
    //    表示 第几
    private String modelId;
    //  设备一代码 T09
    private String prodCode;
    private String label;
    //     点击详情 保存时个图标
    private String prodIconSml;

    /**
     * 设备id
     */
    private long devId;

    /**
     * Parceled as an int right after devId, so the two must keep that order on both sides.
     */
    private int endpointId;

    /**
     * 网关mac地址
     */
    private String gatewayMac;

    /**
     * Stored only; nothing in this class sorts by sceneSequence or groupSequence or relates them
     * to each other.
     */
    private int sceneSequence;

    private int groupSequence;

    /**
     * 翻译后的操作
     */
    private String action;

    private String stamp;

    private long familyId;

    private long username;

    /**
     * Plain int flags that are stored and parceled as set. flag, modifyType, shopFlag and addFlag
     * appear in that order in the stream.
     */
    private int flag;

    private int modifyType;
    //商家定义1，否则0
    private int shopFlag;

    private int addFlag;
    //我的家里面的灯光，不可删除的表示是1  其他的可删除
    private String expand;

    public String getProdIconSml() {
        return prodIconSml;
    }

    public void setProdIconSml(String prodIconSml) {
        this.prodIconSml = prodIconSml;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    /**
     * Ordinary instance fields even though they are declared after the first getters. They start
     * at 0 and are the last two values in the Parcel.
     */
    private int groupValue;
    private int childValue;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getModifyType() {
        return modifyType;
    }

    public void setModifyType(int modifyType) {
        this.modifyType = modifyType;
    }

    public int getGroupValue() {
        return groupValue;
    }

    public void setGroupValue(int groupValue) {
        this.groupValue = groupValue;
    }

    public int getChildValue() {
        return childValue;
    }

    public void setChildValue(int childValue) {
        this.childValue = childValue;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public int getAddFlag() {
        return addFlag;
    }

    public void setAddFlag(int addFlag) {
        this.addFlag = addFlag;
    }

    public int getShopFlag() {
        return shopFlag;
    }

    public void setShopFlag(int shopFlag) {
        this.shopFlag = shopFlag;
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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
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

    public String getGatewayMac() {
        return gatewayMac;
    }

    public void setGatewayMac(String gatewayMac) {
        this.gatewayMac = gatewayMac;
    }

    public int getSceneSequence() {
        return sceneSequence;
    }

    public void setSceneSequence(int sceneSequence) {
        this.sceneSequence = sceneSequence;
    }

    public int getGroupSequence() {
        return groupSequence;
    }

    public void setGroupSequence(int groupSequence) {
        this.groupSequence = groupSequence;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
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
     * Leaves every number at 0 and every string null, including expand.
     */
    public MultiSceneDetail() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twenty-five fields from id through childValue. Strings go out as they are, so a
     * null action or expand comes back null. Any new field must take the same slot here and in the
     * reading constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.sceneId);
        dest.writeString(this.deviceType);
        dest.writeString(this.deviceName);
        dest.writeString(this.modelId);
        dest.writeString(this.prodCode);
        dest.writeString(this.label);
        dest.writeString(this.prodIconSml);
        dest.writeLong(this.devId);
        dest.writeInt(this.endpointId);
        dest.writeString(this.gatewayMac);
        dest.writeInt(this.sceneSequence);
        dest.writeInt(this.groupSequence);
        dest.writeString(this.action);
        dest.writeString(this.stamp);
        dest.writeLong(this.familyId);
        dest.writeLong(this.username);
        dest.writeInt(this.flag);
        dest.writeInt(this.modifyType);
        dest.writeInt(this.shopFlag);
        dest.writeInt(this.addFlag);
        dest.writeString(this.expand);
        dest.writeInt(this.groupValue);
        dest.writeInt(this.childValue);
    }

    /**
     * Reads back in the exact write order with matching types. If groupValue and childValue were
     * read in swapped order, each would silently take the other's value. If expand were read as an
     * int, every later read would be misaligned.
     */
    protected MultiSceneDetail(Parcel in) {
        this.id = in.readLong();
        this.type = in.readInt();
        this.sceneId = in.readInt();
        this.deviceType = in.readString();
        this.deviceName = in.readString();
        this.modelId = in.readString();
        this.prodCode = in.readString();
        this.label = in.readString();
        this.prodIconSml = in.readString();
        this.devId = in.readLong();
        this.endpointId = in.readInt();
        this.gatewayMac = in.readString();
        this.sceneSequence = in.readInt();
        this.groupSequence = in.readInt();
        this.action = in.readString();
        this.stamp = in.readString();
        this.familyId = in.readLong();
        this.username = in.readLong();
        this.flag = in.readInt();
        this.modifyType = in.readInt();
        this.shopFlag = in.readInt();
        this.addFlag = in.readInt();
        this.expand = in.readString();
        this.groupValue = in.readInt();
        this.childValue = in.readInt();
    }

    /**
     * Found by name when Android unparcels a MultiSceneDetail, and it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MultiSceneDetail> CREATOR = new Parcelable.Creator<MultiSceneDetail>() {
        @Override
        public MultiSceneDetail createFromParcel(Parcel source) {
            return new MultiSceneDetail(source);
        }

        // Allocates an array of nulls of the given size, which is filled when an array is
        // unparceled.
        @Override
        public MultiSceneDetail[] newArray(int size) {
            return new MultiSceneDetail[size];
        }
    };
}

/*
 * Mutable Parcelable record holding an id, groupId and devId, the deviceType, modelId, gatewayMac
 * and mac strings, a deviceName, a prodIconSml string, and the flag and modifyType ints. Instances
 * are filled through setters, flattened by writeToParcel and rebuilt by CREATOR through the
 * protected constructor. Here the Parcel order matches the declaration order: three longs, six
 * strings, then two ints.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeployDetail implements Parcelable {

    private long id;
    private long groupId;
    private long devId;
    private String deviceType;
    private String modelId;
    private String gatewayMac;
    private String mac;
    private String deviceName;
    private String prodIconSml;
    private int flag;
    private int modifyType;

    public int getModifyType() {
        return modifyType;
    }

    public void setModifyType(int modifyType) {
        this.modifyType = modifyType;
    }

    public String getProdIconSml() {
        return prodIconSml;
    }

    public void setProdIconSml(String prodIconSml) {
        this.prodIconSml = prodIconSml;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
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

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getGatewayMac() {
        return gatewayMac;
    }

    public void setGatewayMac(String gatewayMac) {
        this.gatewayMac = gatewayMac;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public DeployDetail() {
    }

    /**
     * Returns 0 because only numbers and strings are parcelled.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes three longs, six strings and two ints in declaration order; flags is not used. Adding
     * a field means putting it at the same position both here and in the Parcel constructor, or
     * every later read picks up the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.groupId);
        dest.writeLong(this.devId);
        dest.writeString(this.deviceType);
        dest.writeString(this.modelId);
        dest.writeString(this.gatewayMac);
        dest.writeString(this.mac);
        dest.writeString(this.deviceName);
        dest.writeString(this.prodIconSml);
        dest.writeInt(this.flag);
        dest.writeInt(this.modifyType);
    }

    /**
     * Mirrors writeToParcel read for read. A mismatch, such as reading deviceType before devId,
     * makes every field after it come from the wrong slot.
     */
    protected DeployDetail(Parcel in) {
        this.id = in.readLong();
        this.groupId = in.readLong();
        this.devId = in.readLong();
        this.deviceType = in.readString();
        this.modelId = in.readString();
        this.gatewayMac = in.readString();
        this.mac = in.readString();
        this.deviceName = in.readString();
        this.prodIconSml = in.readString();
        this.flag = in.readInt();
        this.modifyType = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild DeployDetail objects; newArray returns size
     * null slots.
     */
    public static final Parcelable.Creator<DeployDetail> CREATOR = new Parcelable.Creator<DeployDetail>() {
        @Override
        public DeployDetail createFromParcel(Parcel source) {
            return new DeployDetail(source);
        }

        @Override
        public DeployDetail[] newArray(int size) {
            return new DeployDetail[size];
        }
    };
}

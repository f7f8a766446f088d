/*
 * Carries a message received from the cloud: eight String header fields plus two payload slots of
 * the generic type T, each reached through a plain getter and setter. Only the eight Strings pass
 * through a Parcel. writeToParcel and the Parcel constructor handle them in one fixed order.
 * extras and sdkReport are never written, so an object rebuilt through CREATOR has both left null.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AbReceiveFromCloud<T> implements Parcelable {
    /**
     * 业务模块
     */
    protected String bizStage;
    /**
     * 针对客户端
     */
    protected String clientSide;
    /**
     * 源设备端标识
     */
    protected String originSide;
    /**
     * 业务事件
     */
    protected  String bizCode;
    /**
     * 状态码
     */
    protected String stateCode;


    /**
     * Generic payload of type T; it shares its type with sdkReport and is not part of the parcel
     * form.
     */
    protected T extras;

    public String getChildMac() {
        return childMac;
    }

    public void setChildMac(String childMac) {
        this.childMac = childMac;
    }

    /**
     * 子设备mac
     */
    protected String childMac;

    public String getSourceMac() {
        return sourceMac;
    }

    public void setSourceMac(String sourceMac) {
        this.sourceMac = sourceMac;
    }

    /**
     * 发起命令的设备mac
     */
    protected String sourceMac;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    protected String deviceType;

    /**
     * Second slot of type T, also left out of writeToParcel and the Parcel constructor.
     */
    protected T sdkReport;

    public T getSdkReport() {
        return sdkReport;
    }

    public void setSdkReport(T sdkReport) {
        this.sdkReport = sdkReport;
    }

    public String getBizStage() {
        return bizStage;
    }

    public void setBizStage(String bizStage) {
        this.bizStage = bizStage;
    }

    public String getClientSide() {
        return clientSide;
    }

    public void setClientSide(String clientSide) {
        this.clientSide = clientSide;
    }

    public String getOriginSide() {
        return originSide;
    }

    public void setOriginSide(String originSide) {
        this.originSide = originSide;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public T getExtras() {
        return extras;
    }

    public void setExtras(T extras) {
        this.extras = extras;
    }

    public AbReceiveFromCloud() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor; swapping two
        // lines would, for example, put the bizStage value into clientSide on the receiving side.
        dest.writeString(this.bizStage);
        dest.writeString(this.clientSide);
        dest.writeString(this.originSide);
        dest.writeString(this.bizCode);
        dest.writeString(this.stateCode);
        dest.writeString(this.deviceType);
        dest.writeString(this.sourceMac);
        dest.writeString(this.childMac);

    }

    /**
     * Reads the same eight strings in write order; being protected, it can be called by
     * subclasses, which would then read any fields of their own after these.
     */
    protected AbReceiveFromCloud(Parcel in) {
        this.bizStage = in.readString();
        this.clientSide = in.readString();
        this.originSide = in.readString();
        this.bizCode = in.readString();
        this.stateCode = in.readString();
        this.deviceType = in.readString();
        this.sourceMac = in.readString();
        this.childMac = in.readString();

    }

    /**
     * Android finds this static field by name when unparceling; it uses the raw type, so rebuilt
     * objects carry no T binding and come back with null payloads.
     */
    public static final Creator<AbReceiveFromCloud> CREATOR = new Creator<AbReceiveFromCloud>() {
        @Override
        public AbReceiveFromCloud createFromParcel(Parcel source) {
            return new AbReceiveFromCloud(source);
        }

        @Override
        public AbReceiveFromCloud[] newArray(int size) {
            return new AbReceiveFromCloud[size];
        }
    };
}

/*
 * Mutable bean for one endpoint row of a multi-control group, filled through setters. Not every
 * field can be both read and written here. deviceType, modelId and modifyType have setters but no
 * getters, and groupName has a getter but no setter.
 */
package cc.belrania.lhzj.bean;

/**
 * One endpoint of a multi-control group (switches that mirror each other). flag marks the row's
 * edit state on the screen (0 saved, 1 added, 2 to delete) and modifyType what the modify call does
 * with it (1 = delete).
 */
public class MultipointCtrlGroup {
    private int devId;
    private String mac;
    private String deviceName;
    private String deviceType;
    private String modelId;
    private String prodIconSml;
    private int endpointId;
    private String name;
    private String groupName;
    /**
     * A new object starts at 0, the saved state, until setFlag marks it added or to delete.
     */
    private int flag;
    /**
     * Stays 0 unless setModifyType changes it; of its values, only 1 (delete) is given a meaning
     * here.
     */
    private int modifyType;

    public int getDevId() {
        return devId;
    }

    public void setDevId(int devId) {
        this.devId = devId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getProdIconSml() {
        return prodIconSml;
    }

    public void setProdIconSml(String prodIconSml) {
        this.prodIconSml = prodIconSml;
    }

    public int getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(int endpointId) {
        this.endpointId = endpointId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setModifyType(int modifyType) {
        this.modifyType = modifyType;
    }
}

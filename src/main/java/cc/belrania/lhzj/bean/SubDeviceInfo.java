/*
 * Describes one sub-device or group under a gateway: its identity and MACs, icons, endpoint and
 * state ints, room, timestamps, versions, binding states, per-product readings as strings, the
 * addresses of a binding operation, and the list of rooms it sits in. Callers populate it through
 * setters after the public no-argument constructor and pass it between Android components as a
 * Parcelable. writeToParcel puts every field into the parcel in declaration order, and the
 * protected Parcel constructor reads them back in that same order, so the two must always change
 * together. No setter validates or converts its input.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SubDeviceInfo implements Parcelable {

    /**
     * The field is a primitive long, but getId and setId use the boxed Long type.
     */
    private long id;
    /**
     * mac and gatewayMac are independent strings; nothing in this class checks their format or
     * that they differ.
     */
    private String mac;
    private String gatewayMac;
    private String deviceType;
    private String modelId;
    private String prodCode;
    /**
     * deviceName and name are separate fields that are set and parcelled independently; neither
     * falls back to the other.
     */
    private String deviceName;
    private String name;
    /**
     * The three icon strings are written and read as consecutive entries, small, then mid, then
     * big.
     */
    private String deviceIconSml;//小图标
    private String deviceIconMid;//中型图标
    private String deviceIconBig;//大图标
    /**
     * endPoints and endPointId are separate ints with their own setters, and nothing here ties one
     * to the other.
     */
    private int endPoints;
    /**
     * The field is a plain int with no check against the values listed in the note; a new instance
     * holds 0, which is none of them.
     */
    private int type;//设备种类 1,2,普通"      "普通子设备"和"组   3"远程"
    private int endPointId;
    private int isOnline;
    private int reporting;
    private int state;
    /**
     * roomId and roomName describe a single room, while roomInfos holds a list of rooms, and
     * nothing in this class keeps them in step.
     */
    private long roomId;
    private String roomName;
    private String remark;
    /**
     * createTime, updateTime and stamp are kept as strings, so no date parsing or ordering check
     * happens here.
     */
    private String createTime;
    private String updateTime;
    private String stamp;
    private int dataFlag;
    private String manufacturer;//厂商号
    private String stackVersion;//堆协议号
    private String zCLVersion;//版本号
    private int topFlag;
    private long familyId;
    /**
     * username is a long like familyId, so it holds only a number, never letters.
     */
    private long username;
    /**
     * A new instance starts at 0, which is none of the four listed states, until setBindState
     * runs.
     */
    private int bindState;//绑定状态：1绑定中……；2绑定成功；3绑定失败；4解绑中……
    /**
     * This is kept apart from bindState; setting one never changes the other, and both start at 0.
     */
    private int gatewayMacBindState;//网关绑定状态：1绑定中；2绑定成功；3绑定失败；4解绑中
    private int gatewayMacDataFlag;//网关绑定状态同步标识。数据库和界面上显示的数据不一致，需要同步

    /*RGBW灯字段*/
    private String runMode;//运行模式
    /***end***/
    /*插座端点三字段*/
    private String level;
    /**
     * Readings from here down through humidity are all strings, so this class neither parses
     * numbers nor checks ranges, and the parcel code copies them as they are.
     */
    private String current;//电流
    private String activePower;//有功功率
    /***end***/
    /*插座类型产品*/
    private String voltage;//电压
    private String consumption;//电量
    /***end***/
    /*测量仪*/
    private String metering;//用电量
    /***end***/
    /*温控器*/
    private String workMode;
    private String fanMode;
    private String temperature;//当前温度
    private String targetTemperature;//目标温度
    private String humidity;//湿度
    /***end***/

    /*姿态联动传感器*/
    private String batteryLevel;
    private String batteryStatus;
    private String alarm;

    /**
     * 防拆测试
     */
    private String tamper;

    /**
     * 电池电量
     */
    private String batPercentage;
    /**
     * 0:成功 1:失败
     */
    private String result;

    private String stateType;

    /*绑定或者解绑修改的字段*/
    private String srcAddr;
    /**
     * The endpoint ids of the binding pair are strings, unlike the device's own int endPointId.
     */
    private String srcEndpointId;
    private String dstAddr;
    private String dstEndpointId;
    /*绑定关系表*/
    private String bindingTable;
    /* 根据此字段判断绑定或解绑操作，0:绑定,1:解绑*/
    private String responseType;

    //设备所在房间的集合
    private ArrayList<RoomInfo> roomInfos;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getRunMode() {
        return runMode;
    }

    public void setRunMode(String runMode) {
        this.runMode = runMode;
    }

    public String getDeviceIconSml() {
        return deviceIconSml;
    }

    public void setDeviceIconSml(String deviceIconSml) {
        this.deviceIconSml = deviceIconSml;
    }

    public String getDeviceIconMid() {
        return deviceIconMid;
    }

    public void setDeviceIconMid(String deviceIconMid) {
        this.deviceIconMid = deviceIconMid;
    }

    public String getDeviceIconBig() {
        return deviceIconBig;
    }

    public void setDeviceIconBig(String deviceIconBig) {
        this.deviceIconBig = deviceIconBig;
    }

    public String getResponseType() {
        return responseType;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getGatewayMacBindState() {
        return gatewayMacBindState;
    }

    public void setGatewayMacBindState(int gatewayMacBindState) {
        this.gatewayMacBindState = gatewayMacBindState;
    }

    public int getGatewayMacDataFlag() {
        return gatewayMacDataFlag;
    }

    public void setGatewayMacDataFlag(int gatewayMacDataFlag) {
        this.gatewayMacDataFlag = gatewayMacDataFlag;
    }

    public int getBindState() {
        return bindState;
    }

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }

    public int getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }

    public String getBindingTable() {
        return bindingTable;
    }

    public void setBindingTable(String bindingTable) {
        this.bindingTable = bindingTable;
    }

    public String getSrcAddr() {
        return srcAddr;
    }

    public void setSrcAddr(String srcAddr) {
        this.srcAddr = srcAddr;
    }

    public String getSrcEndpointId() {
        return srcEndpointId;
    }

    public void setSrcEndpointId(String srcEndpointId) {
        this.srcEndpointId = srcEndpointId;
    }

    public String getDstAddr() {
        return dstAddr;
    }

    public void setDstAddr(String dstAddr) {
        this.dstAddr = dstAddr;
    }

    public String getDstEndpointId() {
        return dstEndpointId;
    }

    public void setDstEndpointId(String dstEndpointId) {
        this.dstEndpointId = dstEndpointId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it also change this
     * object; it returns null until a list is set.
     */
    public ArrayList<RoomInfo> getRoomInfos() {
        return roomInfos;
    }

    /**
     * Keeps the caller's list reference without copying it, so later edits to that list appear
     * here and in the next writeToParcel.
     */
    public void setRoomInfos(ArrayList<RoomInfo> roomInfos) {
        this.roomInfos = roomInfos;
    }

    public String getStateType() {
        return stateType;
    }

    public void setStateType(String stateType) {
        this.stateType = stateType;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getStackVersion() {
        return stackVersion;
    }

    public void setStackVersion(String stackVersion) {
        this.stackVersion = stackVersion;
    }

    public String getzCLVersion() {
        return zCLVersion;
    }

    public void setzCLVersion(String zCLVersion) {
        this.zCLVersion = zCLVersion;
    }

    public String getBatPercentage() {
        return batPercentage;
    }

    public void setBatPercentage(String batPercentage) {
        this.batPercentage = batPercentage;
    }

    public String getTamper() {
        return tamper;
    }

    public void setTamper(String tamper) {
        this.tamper = tamper;
    }

    public String getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public String getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public String getAlarm() {
        return alarm;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public String getTargetTemperature() {
        return targetTemperature;
    }

    public void setTargetTemperature(String targetTemperature) {
        this.targetTemperature = targetTemperature;
    }

    public String getWorkMode() {
        return workMode;
    }

    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }

    public String getFanMode() {
        return fanMode;
    }

    public void setFanMode(String fanMode) {
        this.fanMode = fanMode;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getMetering() {
        return metering;
    }

    public void setMetering(String metering) {
        this.metering = metering;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getActivePower() {
        return activePower;
    }

    public void setActivePower(String activePower) {
        this.activePower = activePower;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getEndPointId() {
        return endPointId;
    }

    public void setEndPointId(int endPointId) {
        this.endPointId = endPointId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Autoboxes the primitive id, so the result is never null; an unset instance returns 0.
     */
    public Long getId() {
        return id;
    }

    /**
     * Unboxes the argument into the primitive field, so passing null throws NullPointerException.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getGatewayMac() {
        return gatewayMac;
    }

    public void setGatewayMac(String gatewayMac) {
        this.gatewayMac = gatewayMac;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getEndPoints() {
        return endPoints;
    }

    public void setEndPoints(int endPoints) {
        this.endPoints = endPoints;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getReporting() {
        return reporting;
    }

    public void setReporting(int reporting) {
        this.reporting = reporting;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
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
     * This is the only public constructor; strings and the room list start as null and numbers as
     * 0 until setters run.
     */
    public SubDeviceInfo() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field in declaration order, ending with roomInfos. A new field must be
        // added at the same position here and in the Parcel constructor, and each writeInt,
        // writeLong or writeString must match the read call at that position.
        dest.writeLong(this.id);
        dest.writeString(this.mac);
        dest.writeString(this.gatewayMac);
        dest.writeString(this.deviceType);
        dest.writeString(this.modelId);
        dest.writeString(this.prodCode);
        dest.writeString(this.deviceName);
        dest.writeString(this.name);
        dest.writeString(this.deviceIconSml);
        dest.writeString(this.deviceIconMid);
        dest.writeString(this.deviceIconBig);
        dest.writeInt(this.endPoints);
        dest.writeInt(this.type);
        dest.writeInt(this.endPointId);
        dest.writeInt(this.isOnline);
        dest.writeInt(this.reporting);
        dest.writeInt(this.state);
        dest.writeLong(this.roomId);
        dest.writeString(this.roomName);
        dest.writeString(this.remark);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.stamp);
        dest.writeInt(this.dataFlag);
        dest.writeString(this.manufacturer);
        dest.writeString(this.stackVersion);
        dest.writeString(this.zCLVersion);
        dest.writeInt(this.topFlag);
        // familyId and username are longs; reading either of them with readInt would misalign
        // every value after it.
        dest.writeLong(this.familyId);
        dest.writeLong(this.username);
        dest.writeInt(this.bindState);
        dest.writeInt(this.gatewayMacBindState);
        dest.writeInt(this.gatewayMacDataFlag);
        dest.writeString(this.runMode);
        dest.writeString(this.level);
        dest.writeString(this.current);
        dest.writeString(this.activePower);
        dest.writeString(this.voltage);
        dest.writeString(this.consumption);
        dest.writeString(this.metering);
        dest.writeString(this.workMode);
        dest.writeString(this.fanMode);
        dest.writeString(this.temperature);
        dest.writeString(this.targetTemperature);
        dest.writeString(this.humidity);
        dest.writeString(this.batteryLevel);
        dest.writeString(this.batteryStatus);
        dest.writeString(this.alarm);
        dest.writeString(this.tamper);
        dest.writeString(this.batPercentage);
        dest.writeString(this.result);
        dest.writeString(this.stateType);
        dest.writeString(this.srcAddr);
        dest.writeString(this.srcEndpointId);
        dest.writeString(this.dstAddr);
        dest.writeString(this.dstEndpointId);
        dest.writeString(this.bindingTable);
        dest.writeString(this.responseType);
        // Writes the list length and then each RoomInfo; a null list is written as a length of -1.
        dest.writeTypedList(roomInfos);
    }


    /**
     * Reads values one for one in the order writeToParcel wrote them. For example, if the
     * readString for mac were dropped, mac's value would land in gatewayMac and every later field
     * would shift by one slot.
     */
    protected SubDeviceInfo(Parcel in) {
        this.id = in.readLong();
        this.mac = in.readString();
        this.gatewayMac = in.readString();
        this.deviceType = in.readString();
        this.modelId = in.readString();
        this.prodCode = in.readString();
        this.deviceName = in.readString();
        this.name = in.readString();
        this.deviceIconSml = in.readString();
        this.deviceIconMid = in.readString();
        this.deviceIconBig = in.readString();
        this.endPoints = in.readInt();
        this.type = in.readInt();
        this.endPointId = in.readInt();
        this.isOnline = in.readInt();
        this.reporting = in.readInt();
        this.state = in.readInt();
        this.roomId = in.readLong();
        this.roomName = in.readString();
        this.remark = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.stamp = in.readString();
        this.dataFlag = in.readInt();
        this.manufacturer = in.readString();
        this.stackVersion = in.readString();
        this.zCLVersion = in.readString();
        this.topFlag = in.readInt();
        this.familyId = in.readLong();
        this.username = in.readLong();
        this.bindState = in.readInt();
        this.gatewayMacBindState = in.readInt();
        this.gatewayMacDataFlag = in.readInt();
        this.runMode = in.readString();
        this.level = in.readString();
        this.current = in.readString();
        this.activePower = in.readString();
        this.voltage = in.readString();
        this.consumption = in.readString();
        this.metering = in.readString();
        this.workMode = in.readString();
        this.fanMode = in.readString();
        this.temperature = in.readString();
        this.targetTemperature = in.readString();
        this.humidity = in.readString();
        this.batteryLevel = in.readString();
        this.batteryStatus = in.readString();
        this.alarm = in.readString();
        this.tamper = in.readString();
        this.batPercentage = in.readString();
        this.result = in.readString();
        this.stateType = in.readString();
        this.srcAddr = in.readString();
        this.srcEndpointId = in.readString();
        this.dstAddr = in.readString();
        this.dstEndpointId = in.readString();
        this.bindingTable = in.readString();
        this.responseType = in.readString();
        // Rebuilds the list with RoomInfo.CREATOR. A length of -1 yields null and a length of 0
        // yields an empty ArrayList, so null and empty stay distinct after a round trip.
        this.roomInfos = in.createTypedArrayList(RoomInfo.CREATOR);
    }

    /**
     * Parcel uses this to rebuild instances: createFromParcel runs the protected constructor, and
     * newArray returns an array of the given size with every slot null.
     */
    public static final Parcelable.Creator<SubDeviceInfo> CREATOR = new Parcelable.Creator<SubDeviceInfo>() {
        @Override
        public SubDeviceInfo createFromParcel(Parcel source) {
            return new SubDeviceInfo(source);
        }

        @Override
        public SubDeviceInfo[] newArray(int size) {
            return new SubDeviceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero marks the contents as holding no file descriptors.
        return 0;
    }
}

/*
 * Models one local device for display and also acts as a RecyclerView DiffUtil callback. Built
 * with an old and a new list, it tells DiffUtil which rows are the same device, whether their
 * shown content changed, and which fields changed, returned as a Bundle payload. Rows are matched
 * by gateway MAC for type "0001" items that have a gateway MAC, and by device MAC otherwise.
 * Content compares the online flag, name, sub-device count, room, icon, state, top flag and three
 * map keys. The object is also Parcelable: it writes its fields and both diff lists in a fixed
 * order that the Parcel constructor reads back.
 */
package cc.belrania.lhzj.bean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Map;

/**
 * 本地设备
 */

public class DeviceItem extends DiffUtil.Callback implements Parcelable {

    private long id;
    private int endPointId;
    /**
     * Compared by value in areContentsTheSame, and sent under "isOnline" in the change payload.
     */
    private int isOnline;
    private int subDeviceCount;
    private String name;
    private String deviceName;
    private String deviceIcon;

    private String deviceSn;
    private String deviceIconSml;
    private String offLineTime;
    private String fanMode;
    private String workMode;
    private int endPoints;
    /**
     * Part of both the content check and the payload, under the key "state".
     */
    private int state;
    /**
     * Identity key for every row that is not a type "0001" item with a gateway MAC.
     */
    private String mac;
    private String roomName;
    private long roomId;
    /**
     * Identity key for type "0001" items when it is non-empty.
     */
    private String gateWayMac;
    private String deviceType;
    private String modelId;
    private String prodCode;
    private String zCLVersion;
    private String swVersion;
    private String stackVersion;
    private String ip;
    /**
     * Part of both the content check and the payload, under the key "topFlag".
     */
    private int topFlag;
    //差异比较的数据
    private List<DeviceItem> mOldDatas;
    private List<DeviceItem> mNewDatas;
    /**
     * The diff checks only whether the keys State, FanMode and WorkMode are present, never their
     * values; this map is not written to the parcel.
     */
    private Map<String, Object> map;

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceIconSml() {
        return deviceIconSml;
    }

    public void setDeviceIconSml(String deviceIconSml) {
        this.deviceIconSml = deviceIconSml;
    }

    public String getOffLineTime() {
        return offLineTime;
    }

    public void setOffLineTime(String offLineTime) {
        this.offLineTime = offLineTime;
    }

    public String getFanMode() {
        return fanMode;
    }

    public void setFanMode(String fanMode) {
        this.fanMode = fanMode;
    }

    public String getWorkMode() {
        return workMode;
    }

    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getEndPoints() {
        return endPoints;
    }

    public void setEndPoints(int endPoints) {
        this.endPoints = endPoints;
    }

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    public int getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }

    public String getSwVersion() {
        return swVersion;
    }

    public void setSwVersion(String swVersion) {
        this.swVersion = swVersion;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getEndPointId() {
        return endPointId;
    }

    public void setEndPointId(int endPointId) {
        this.endPointId = endPointId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getzCLVersion() {
        return zCLVersion;
    }

    public void setzCLVersion(String zCLVersion) {
        this.zCLVersion = zCLVersion;
    }

    public String getStackVersion() {
        return stackVersion;
    }

    public void setStackVersion(String stackVersion) {
        this.stackVersion = stackVersion;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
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

    public String getGateWayMac() {
        return gateWayMac;
    }

    public void setGateWayMac(String gateWayMac) {
        this.gateWayMac = gateWayMac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getSubDeviceCount() {
        return subDeviceCount;
    }


    public void setSubDeviceCount(int subDeviceCount) {
        this.subDeviceCount = subDeviceCount;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Leaves both diff lists null, so used as a callback it reports sizes of 0.
     */
    public DeviceItem() {

    }

    /**
     * Keeps the given list references without copying them, so the lists must not change while
     * DiffUtil is computing the diff, or positions and sizes would disagree.
     */
    public DeviceItem(List<DeviceItem> mOldDatas, List<DeviceItem> mNewDatas) {
        this.mOldDatas = mOldDatas;
        this.mNewDatas = mNewDatas;
    }

    @Override
    public int getOldListSize() {

        // A null list counts as empty; e.g. new DeviceItem(null, threeItems) gives an old size of
        // 0, so DiffUtil treats all 3 new rows as insertions.
        return mOldDatas != null ? mOldDatas.size() : 0;
    }

    @Override
    public int getNewListSize() {

        return mNewDatas != null ? mNewDatas.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        boolean result;
        DeviceItem newBean = mNewDatas.get(newItemPosition);
        DeviceItem oldBean = mOldDatas.get(oldItemPosition);
        // Only the new item's type decides the rule, and TextUtils.isEmpty treats null and ""
        // alike. E.g. new {type "0001", gatewayMac "A"} against old {gatewayMac "A", mac "B"}
        // counts as the same row whatever the new mac is. The new item's deviceType must be
        // non-null, since equals is called on it.
        if (newBean.getDeviceType().equals("0001") && !TextUtils.isEmpty(newBean.getGateWayMac())) {
            if (newBean.getGateWayMac().equals(oldBean.getGateWayMac())) {
                result = true;
            } else {
                result = false;
            }
        } else {
            // Every other row is matched on its own MAC with case-sensitive String.equals, so "aa"
            // and "AA" count as different devices; the new item's mac must be non-null.
            if (newBean.getMac().equals(oldBean.getMac())) {
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted. The nested checks return
     * true only if every one passes, and the first mismatch yields false.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        boolean result;
        DeviceItem newBean = mNewDatas.get(newItemPosition);
        DeviceItem oldBean = mOldDatas.get(oldItemPosition);
        if (newBean.getIsOnline() == oldBean.getIsOnline()) {
            // deviceName, roomName and deviceIcon are compared with equals called on the new
            // item's value, so those three must be non-null on the new item.
            if (newBean.getDeviceName().equals(oldBean.getDeviceName())) {
                if (newBean.getSubDeviceCount() == oldBean.getSubDeviceCount()) {
                    if (newBean.getRoomName().equals(oldBean.getRoomName())) {
                        if (newBean.getDeviceIcon().equals(oldBean.getDeviceIcon())) {
                            if (newBean.getState() == oldBean.getState()) {
                                if (newBean.getTopFlag() == oldBean.getTopFlag()) {
                                    // Each map check fails when both the old and the new map
                                    // contain the key, whatever the values. E.g. two maps that
                                    // both hold "State" make the row count as changed even if the
                                    // state is identical. Both maps must be non-null.
                                    if (!(newBean.getMap().containsKey("State") && oldBean.getMap().containsKey("State"))) {
                                        if (!(newBean.getMap().containsKey("FanMode") && oldBean.getMap().containsKey("FanMode"))) {
                                            if (!(newBean.getMap().containsKey("WorkMode") && oldBean.getMap().containsKey("WorkMode"))) {
                                                result = true;
                                            } else {
                                                result = false;
                                            }
                                        } else {
                                            result = false;
                                        }
                                    } else {
                                        result = false;
                                    }
                                } else {
                                    result = false;
                                }
                            } else {
                                result = false;
                            }
                        } else {
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * DiffUtil calls this after areContentsTheSame returns false. It puts each differing field
     * into the Bundle under its field name, holding the new value. E.g. old isOnline 1 and new 0,
     * with everything else equal, gives a Bundle with only isOnline = 0.
     */
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        DeviceItem newBean = mNewDatas.get(newItemPosition);
        DeviceItem oldBean = mOldDatas.get(oldItemPosition);
        Bundle payload = new Bundle();

        if (newBean.getIsOnline() != oldBean.getIsOnline()) {
            payload.putInt("isOnline", newBean.getIsOnline());
        }
        if (!newBean.getDeviceName().equals(oldBean.getDeviceName())) {
            payload.putString("deviceName", newBean.getDeviceName());
        }
        if (newBean.getSubDeviceCount() != oldBean.getSubDeviceCount()) {
            payload.putInt("subDeviceCount", newBean.getSubDeviceCount());
        }
        if (!newBean.getRoomName().equals(oldBean.getRoomName())) {
            payload.putString("roomName", newBean.getRoomName());
        }
        if (!newBean.getDeviceIcon().equals(oldBean.getDeviceIcon())) {
            payload.putString("deviceIcon", newBean.getDeviceIcon());
        }
        if (newBean.getState() != oldBean.getState()) {
            payload.putInt("state", newBean.getState());
        }
        if (newBean.getTopFlag() != oldBean.getTopFlag()) {
            payload.putInt("topFlag", newBean.getTopFlag());
        }
        // When only the map keys caused the change, no field here differs and the Bundle stays
        // empty. Returning null then makes RecyclerView bind that row without a payload.
        if (payload.size() == 0)
            return null;
        return payload;

    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened data holds no file descriptors.
        return 0;
    }

    /**
     * Parcel data carries no field names, so this order must match the Parcel constructor exactly,
     * and a new field must go at the same position in both. writeTypedList writes each nested item
     * through this same method, so each nested item's own diff lists travel too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceSn);
        dest.writeString(this.deviceIcon);
        dest.writeString(this.deviceIconSml);
        dest.writeInt(this.endPointId);
        dest.writeInt(this.endPoints);
        dest.writeInt(this.isOnline);
        dest.writeString(this.roomName);
        dest.writeLong(this.roomId);
        dest.writeInt(this.subDeviceCount);
        dest.writeString(this.mac);
        dest.writeString(this.gateWayMac);
        dest.writeString(this.deviceType);
        dest.writeString(this.modelId);
        dest.writeString(this.prodCode);
        dest.writeString(this.zCLVersion);
        dest.writeString(this.swVersion);
        dest.writeString(this.stackVersion);
        dest.writeString(this.ip);
        dest.writeInt(this.topFlag);
        dest.writeTypedList(this.mOldDatas);
        dest.writeTypedList(this.mNewDatas);
        // state, fanMode, workMode and offLineTime come after the two lists, so the reader must
        // consume both lists before reaching them.
        dest.writeInt(this.state);
        dest.writeString(this.fanMode);
        dest.writeString(this.workMode);
        dest.writeString(this.offLineTime);
    }

    /**
     * Reads the values back in the order writeToParcel wrote them; reading one out of place would
     * shift every later value into the wrong field.
     */
    protected DeviceItem(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.deviceName = in.readString();
        this.deviceSn = in.readString();
        this.deviceIcon = in.readString();
        this.deviceIconSml = in.readString();
        this.endPointId = in.readInt();
        this.endPoints = in.readInt();
        this.isOnline = in.readInt();
        this.roomName = in.readString();
        this.roomId = in.readLong();
        this.subDeviceCount = in.readInt();
        this.mac = in.readString();
        this.gateWayMac = in.readString();
        this.deviceType = in.readString();
        this.modelId = in.readString();
        this.prodCode = in.readString();
        this.zCLVersion = in.readString();
        this.swVersion = in.readString();
        this.stackVersion = in.readString();
        this.ip = in.readString();
        this.topFlag = in.readInt();
        // createTypedArrayList rebuilds each nested item through CREATOR, and gives null back
        // where a null list was written.
        this.mOldDatas = in.createTypedArrayList(CREATOR);
        this.mNewDatas = in.createTypedArrayList(CREATOR);
        this.state = in.readInt();
        this.fanMode = in.readString();
        this.workMode = in.readString();
        this.offLineTime = in.readString();
    }

    /**
     * Parcelable readers look up this public static CREATOR field to rebuild items and arrays of
     * this type.
     */
    public static final Parcelable.Creator<DeviceItem> CREATOR = new Parcelable.Creator<DeviceItem>() {
        @Override
        public DeviceItem createFromParcel(Parcel source) {
            return new DeviceItem(source);
        }

        @Override
        public DeviceItem[] newArray(int size) {
            return new DeviceItem[size];
        }
    };
}

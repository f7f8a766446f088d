/*
 * Holds one record with three long ids (id, familyId, username) and nine strings: sdevMac,
 * endPoint, deviceType, actionInfo, date, time, week, enable and timestamp. Getters and setters
 * fill it. writeToParcel and the Parcel constructor copy all twelve fields in one shared order,
 * and CREATOR calls that constructor when Android rebuilds an instance.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Timing implements Parcelable {
    private long id;
    private String sdevMac;
    private String endPoint;
    private String deviceType;
    private String actionInfo;
    private String date;
    private String time;
    private String week;
    /**
     * This is a string, not a boolean, so whatever code reads and writes it decides what counts as
     * on or off.
     */
    private String enable;
    private String timestamp;
    private long familyId;
    /**
     * This is stored as a long despite the name, and it is parceled like the other two long
     * fields.
     */
    private long username;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSdevMac() {
        return sdevMac;
    }

    public void setSdevMac(String sdevMac) {
        this.sdevMac = sdevMac;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getActionInfo() {
        return actionInfo;
    }

    public void setActionInfo(String actionInfo) {
        this.actionInfo = actionInfo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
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

    public Timing() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes the long and writes a type tag ahead of it, unlike writeString below.
        // The constructor must therefore read this slot with readValue, not readLong.
        dest.writeValue(this.id);
        dest.writeString(this.sdevMac);
        dest.writeString(this.endPoint);
        dest.writeString(this.deviceType);
        dest.writeString(this.actionInfo);
        dest.writeString(this.date);
        dest.writeString(this.time);
        dest.writeString(this.week);
        dest.writeString(this.enable);
        dest.writeString(this.timestamp);
        dest.writeValue(this.familyId);
        dest.writeValue(this.username);
    }

    protected Timing(Parcel in) {
        // The cast to Long then unboxes into the primitive field. The value written by
        // writeToParcel came from a primitive, so it is never null and the unboxing does not
        // throw.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.sdevMac = in.readString();
        this.endPoint = in.readString();
        this.deviceType = in.readString();
        this.actionInfo = in.readString();
        this.date = in.readString();
        this.time = in.readString();
        this.week = in.readString();
        this.enable = in.readString();
        this.timestamp = in.readString();
        // familyId and username are the last two slots, matching their place at the end of
        // writeToParcel.
        this.familyId = (Long) in.readValue(Long.class.getClassLoader());
        this.username = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<Timing> CREATOR = new Parcelable.Creator<Timing>() {
        @Override
        public Timing createFromParcel(Parcel source) {
            return new Timing(source);
        }

        @Override
        public Timing[] newArray(int size) {
            return new Timing[size];
        }
    };
}

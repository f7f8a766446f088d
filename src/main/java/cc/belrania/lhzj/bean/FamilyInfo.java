/*
 * Carries a family record between screens as a Parcelable, and as a mutable bean whose setters let
 * other code fill it. writeToParcel and the Parcel constructor handle the same thirteen fields in
 * the same order and with the same types. Reading is positional: adding, removing or reordering a
 * field in one method without the other shifts every later value.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the familyInfo table as the sync sends it; dataFlag 1 marks a record deleted on the server.
 */
public class FamilyInfo implements Parcelable {

    private long id;
    private String name;
    private long creator;
    private String createTime;
    private String stamp;
    private String icon;
    private String firmId;
    private String appKey;
    private String appSecret;
    private String password;
    private String mnUsername;
    private long username;
    private int dataFlag;

    /**
     * This no-argument constructor builds an empty record to be filled through setters. Its long
     * and int fields start at 0 and its strings at null.
     */
    public FamilyInfo() {
    }

    protected FamilyInfo(Parcel in) {
        // Each read must match the write at the same step of writeToParcel, both in order and in
        // type.
        id = in.readLong();
        name = in.readString();
        creator = in.readLong();
        createTime = in.readString();
        stamp = in.readString();
        icon = in.readString();
        firmId = in.readString();
        appKey = in.readString();
        appSecret = in.readString();
        password = in.readString();
        mnUsername = in.readString();
        // username is written with writeLong, so it must be read with readLong. Reading it as an
        // int would leave dataFlag reading the wrong bytes.
        username = in.readLong();
        dataFlag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so string fields that were never set come back as null
        // after the round trip.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeLong(creator);
        dest.writeString(createTime);
        dest.writeString(stamp);
        dest.writeString(icon);
        dest.writeString(firmId);
        dest.writeString(appKey);
        dest.writeString(appSecret);
        dest.writeString(password);
        dest.writeString(mnUsername);
        dest.writeLong(username);
        dest.writeInt(dataFlag);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The platform finds this field by name to rebuild the object from a Parcel, so it must stay
     * public, static and final.
     */
    public static final Creator<FamilyInfo> CREATOR = new Creator<FamilyInfo>() {
        @Override
        public FamilyInfo createFromParcel(Parcel in) {
            return new FamilyInfo(in);
        }

        @Override
        public FamilyInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size; the platform fills it in.
            return new FamilyInfo[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreator() {
        return creator;
    }

    public void setCreator(long creator) {
        this.creator = creator;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFirmId() {
        return firmId;
    }

    public void setFirmId(String firmId) {
        this.firmId = firmId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMnUsername() {
        return mnUsername;
    }

    public void setMnUsername(String mnUsername) {
        this.mnUsername = mnUsername;
    }

    public long getUsername() {
        return username;
    }

    public void setUsername(long username) {
        this.username = username;
    }

    public int getDataFlag() {
        return dataFlag;
    }

    public void setDataFlag(int dataFlag) {
        this.dataFlag = dataFlag;
    }
}

/*
 * Holds one user entry of a lock and parcels it for Android. It carries ids that link to a lock, a
 * lock user and a family, a password type and value, a nickname, a MAC, the strings start, end and
 * effectiveTime, usedTime and state values. The ids are primitive longs, yet they are parceled
 * with writeValue, which boxes each one to Long and adds a type tag. The protected constructor
 * reads them with readValue, casts to Long and unboxes back into the field. The write order and
 * the read order must match exactly.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LockUser implements Parcelable {

    /**
     * The ids are primitive longs, so they default to 0 and are never null; a parcel from
     * writeToParcel therefore always holds a Long at each id slot.
     */
    private long id;
    private long wifiLockId;
    private int lockUserType;
    private long lockUserId;
    private int passwordType;
    private String lockUserNickname;
    private String mac;
    private String userId;
    private String password;
    /**
     * start, end and effectiveTime are kept as raw strings; this class never parses or compares
     * them.
     */
    private String start;
    private String end;
    private String effectiveTime;
    /**
     * usedTime, state and dataFlag are plain ints with no range check.
     */
    private int usedTime;
    private int state;
    private String stamp;
    private int dataFlag;
    private long familyId;
    private long username;

    public int getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(int usedTime) {
        this.usedTime = usedTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getWifiLockId() {
        return wifiLockId;
    }

    public void setWifiLockId(long wifiLockId) {
        this.wifiLockId = wifiLockId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLockUserNickname() {
        return lockUserNickname;
    }

    public void setLockUserNickname(String lockUserNickname) {
        this.lockUserNickname = lockUserNickname;
    }

    public long getLockUserId() {
        return lockUserId;
    }

    public void setLockUserId(long lockUserId) {
        this.lockUserId = lockUserId;
    }

    public int getPasswordType() {
        return passwordType;
    }

    public void setPasswordType(int passwordType) {
        this.passwordType = passwordType;
    }

    public int getLockUserType() {
        return lockUserType;
    }

    public void setLockUserType(int lockUserType) {
        this.lockUserType = lockUserType;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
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
     * Leaves every id at 0, the ints at 0 and the strings null.
     */
    public LockUser() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue autoboxes the long to a Long and writes a type tag before it.
        dest.writeValue(this.id);
        dest.writeValue(this.wifiLockId);
        dest.writeInt(this.lockUserType);
        dest.writeValue(this.lockUserId);
        dest.writeInt(this.passwordType);
        dest.writeString(this.lockUserNickname);
        dest.writeString(this.mac);
        dest.writeString(this.userId);
        dest.writeString(this.password);
        dest.writeString(this.start);
        dest.writeString(this.end);
        dest.writeString(this.effectiveTime);
        dest.writeInt(this.usedTime);
        dest.writeInt(this.state);
        dest.writeString(this.stamp);
        dest.writeInt(this.dataFlag);
        dest.writeValue(this.familyId);
        dest.writeValue(this.username);
    }

    /**
     * Each (Long) cast result is unboxed straight into a primitive field. That works because
     * writeValue stored a non-null Long at each slot; a parcel with null or another type there
     * would throw.
     */
    protected LockUser(Parcel in) {
        this.id = (Long) in.readValue(long.class.getClassLoader());
        this.wifiLockId = (Long) in.readValue(long.class.getClassLoader());
        this.lockUserType = in.readInt();
        this.lockUserId = (Long) in.readValue(long.class.getClassLoader());
        this.passwordType = in.readInt();
        this.lockUserNickname = in.readString();
        this.mac = in.readString();
        this.userId = in.readString();
        this.password = in.readString();
        this.start = in.readString();
        this.end = in.readString();
        this.effectiveTime = in.readString();
        // usedTime and state are read as ints between the effectiveTime string and stamp, the same
        // as in writeToParcel.
        this.usedTime = in.readInt();
        this.state = in.readInt();
        this.stamp = in.readString();
        this.dataFlag = in.readInt();
        this.familyId = (Long) in.readValue(long.class.getClassLoader());
        this.username = (Long) in.readValue(long.class.getClassLoader());
    }

    /**
     * Android uses this static CREATOR to rebuild LockUser objects and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<LockUser> CREATOR = new Parcelable.Creator<LockUser>() {
        @Override
        public LockUser createFromParcel(Parcel source) {
            return new LockUser(source);
        }

        @Override
        public LockUser[] newArray(int size) {
            return new LockUser[size];
        }
    };
}

/*
 * Carries one family member record as a Parcelable and as a settable bean. The Parcel constructor
 * and writeToParcel go through the same twelve fields in one fixed order, and reading is
 * positional. Any change to the field list must be made to both methods in the same place, or
 * every later field reads the wrong data.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the memberInfo table as the sync sends it; dataFlag 1 marks a record deleted on the server.
 */
public class MemberInfo implements Parcelable {

    private long id;
    private long userId;
    private int userRole;
    private long creator;
    private String createTime;
    private String nickName;
    private String account;
    private String portrait;
    private long familyId;
    private String stamp;
    private long username;
    private int dataFlag;

    /**
     * Gives an empty record whose numeric fields are 0 and whose strings are null, ready for
     * setters.
     */
    public MemberInfo() {
    }

    protected MemberInfo(Parcel in) {
        id = in.readLong();
        userId = in.readLong();
        // userRole travels as an int, while userId, creator, familyId and username travel as
        // longs. Each read call must use the same width as its write.
        userRole = in.readInt();
        creator = in.readLong();
        createTime = in.readString();
        nickName = in.readString();
        account = in.readString();
        portrait = in.readString();
        // familyId comes after portrait in both methods; moving it in only one of them would swap
        // its value with a string's.
        familyId = in.readLong();
        stamp = in.readString();
        username = in.readLong();
        dataFlag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the parcel layout that the constructor above reads back.
        dest.writeLong(id);
        dest.writeLong(userId);
        dest.writeInt(userRole);
        dest.writeLong(creator);
        dest.writeString(createTime);
        dest.writeString(nickName);
        dest.writeString(account);
        dest.writeString(portrait);
        dest.writeLong(familyId);
        dest.writeString(stamp);
        dest.writeLong(username);
        dest.writeInt(dataFlag);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the record holds no file descriptors.
        return 0;
    }

    /**
     * Looked up by name when a MemberInfo is read back out of an Intent or Bundle.
     */
    public static final Creator<MemberInfo> CREATOR = new Creator<MemberInfo>() {
        @Override
        public MemberInfo createFromParcel(Parcel in) {
            return new MemberInfo(in);
        }

        @Override
        public MemberInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new MemberInfo[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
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

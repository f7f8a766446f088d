/*
 * Holds the header record of one multi-control linkage rule as plain fields, and lets it travel
 * between Android components inside a Parcel. writeToParcel and the Parcel constructor work as a
 * pair: the constructor reads the same eleven fields back in the order they were written, so the
 * two must always change together. CREATOR is what Android uses to rebuild objects and arrays from
 * a Parcel.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 多控联动(新版联动)
 */
public class MultiLinkage implements Parcelable {
    private long id;
    private String name;

    private String icon;

    private int onOff;

    /**
     * and : 触发条件并且都满足才达到触发条件
     * or : 触发条件满足任意一个就可以达到触发条件
     * disabled : 禁用
     */
    private String logicType;
    private String creator;
    private String stamp;
    /**
     * 1 表示数据从服务端获取
     */
    private int dataFlag;
    private int flag;
    private long familyId;
    /**
     * Stored as a long, not text, and parceled with writeLong like the ids.
     */
    private long username;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getOnOff() {
        return onOff;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public String getLogicType() {
        return logicType;
    }

    public void setLogicType(String logicType) {
        this.logicType = logicType;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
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

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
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


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so the Parcel needs no special
        // marker.
        return 0;
    }

    /**
     * Writes in this fixed order: one long, two strings, one int, three strings, two ints, two
     * longs. The flags argument is not used, and a null string is written as null and read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeInt(this.onOff);
        dest.writeString(this.logicType);
        dest.writeString(this.creator);
        dest.writeString(this.stamp);
        dest.writeInt(this.dataFlag);
        dest.writeInt(this.flag);
        dest.writeLong(this.familyId);
        dest.writeLong(this.username);
    }

    public MultiLinkage() {
    }

    /**
     * Must read in exactly the write order. If onOff and dataFlag were swapped here, each would
     * silently get the other's int, because the Parcel gives no error on a mismatch.
     */
    protected MultiLinkage(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.icon = in.readString();
        this.onOff = in.readInt();
        this.logicType = in.readString();
        this.creator = in.readString();
        this.stamp = in.readString();
        this.dataFlag = in.readInt();
        this.flag = in.readInt();
        this.familyId = in.readLong();
        this.username = in.readLong();
    }

    /**
     * Android looks up this static field by name to unparcel the class. Creator resolves to
     * Parcelable.Creator because the class implements Parcelable.
     */
    public static final Creator<MultiLinkage> CREATOR = new Creator<MultiLinkage>() {
        @Override
        public MultiLinkage createFromParcel(Parcel source) {
            return new MultiLinkage(source);
        }

        // Only allocates the array, and every element stays null until it is filled.
        @Override
        public MultiLinkage[] newArray(int size) {
            return new MultiLinkage[size];
        }
    };
}

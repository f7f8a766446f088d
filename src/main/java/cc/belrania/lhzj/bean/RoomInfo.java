/*
 * Carries one room record between Android components as a Parcelable, with writeToParcel and the
 * Parcel constructor moving the eight fields in the same fixed order. The id, creator, familyId
 * and username fields are longs and must stay longs on both sides: readLong and writeLong each
 * move eight bytes, so a mismatch would shift every value after it.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the roomInfo table as the sync sends it; dataFlag 1 marks a record deleted on the server.
 */
public class RoomInfo implements Parcelable {

    private long id;
    private String name;
    private long creator;
    private long familyId;
    private String stamp;
    private int orderNumber;
    private long username;
    private int dataFlag;

    public RoomInfo() {
    }

    /**
     * Mirrors writeToParcel field for field; a Parcel holds no names, so both methods must change
     * together.
     */
    protected RoomInfo(Parcel in) {
        id = in.readLong();
        name = in.readString();
        creator = in.readLong();
        familyId = in.readLong();
        stamp = in.readString();
        orderNumber = in.readInt();
        username = in.readLong();
        dataFlag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeLong(creator);
        dest.writeLong(familyId);
        dest.writeString(stamp);
        dest.writeInt(orderNumber);
        dest.writeLong(username);
        dest.writeInt(dataFlag);
    }

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android reads this static field by name to rebuild RoomInfo objects, or arrays of them, from
     * a Parcel.
     */
    public static final Creator<RoomInfo> CREATOR = new Creator<RoomInfo>() {
        @Override
        public RoomInfo createFromParcel(Parcel in) {
            return new RoomInfo(in);
        }

        @Override
        public RoomInfo[] newArray(int size) {
            return new RoomInfo[size];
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

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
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

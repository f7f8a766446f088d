/*
 * Mutable Parcelable record of an id, familyId, name, icon, pcFlag and username, filled through
 * setters and rebuilt from a Parcel by CREATOR via the protected constructor.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Deploy implements Parcelable {

    private long id;
    private long familyId;
    private String name;
    private String icon;
    private int pcFlag;
    private long username;

    public long getUsername() {
        return username;
    }

    public void setUsername(long username) {
        this.username = username;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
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

    public int getPcFlag() {
        return pcFlag;
    }

    public void setPcFlag(int pcFlag) {
        this.pcFlag = pcFlag;
    }

    public Deploy() {
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes username as the third long, right after familyId and before the two strings and the
     * int, which is not the declaration order. The Parcel constructor must read in this same
     * order, since values are matched only by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.familyId);
        dest.writeLong(this.username);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeInt(this.pcFlag);
    }

    protected Deploy(Parcel in) {
        this.id = in.readLong();
        this.familyId = in.readLong();
        this.username = in.readLong();
        this.name = in.readString();
        this.icon = in.readString();
        this.pcFlag = in.readInt();
    }

    /**
     * Android uses this static CREATOR to unparcel Deploy; createFromParcel delegates to the
     * protected constructor and newArray returns an array of null slots.
     */
    public static final Parcelable.Creator<Deploy> CREATOR = new Parcelable.Creator<Deploy>() {
        @Override
        public Deploy createFromParcel(Parcel source) {
            return new Deploy(source);
        }

        @Override
        public Deploy[] newArray(int size) {
            return new Deploy[size];
        }
    };
}

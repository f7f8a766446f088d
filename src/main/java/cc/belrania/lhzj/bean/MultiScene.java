/*
 * Holds one scene record with an optional link to a linkage rule, and moves it between Android
 * components through a Parcel. The linked rule id is a boxed Long that can be null. It is the only
 * field written with writeValue and read with readValue, and that pair keeps the null. The fifteen
 * fields must be written and read in the same order, and CREATOR rebuilds objects from a Parcel.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MultiScene implements Parcelable {
    private long id;
    private String name;
    private String icon;
    /**
     * //1,2,3,4;  esp32-c3,cu的dn
     */
    private String associatedDn;
    /**
     * An int here, unlike the String creator in MultiLinkage, and parceled with writeInt.
     */
    private int creator;
    private String stamp;
    /**
     * 1 表示数据从服务端获取
     */
    private int dataFlag;
    private int flag;
    private long familyId;
    private long username;

    /**
     * An int here, while the other beans keep expand as a String, and parceled with writeInt.
     */
    private int expand;
    //    关联多控联动id
    private Long multiLinkageId;
    //    关联多控联动是否改变
    private int OnOff;
    //   关联多控联动名称
    private String multiLinkageName;
    //   关联多控联动图标
    private String image;

    /**
     * May return null, so unboxing the result into a long without a check throws
     * NullPointerException.
     */
    public Long getMultiLinkageId() {
        return multiLinkageId;
    }

    public void setMultiLinkageId(Long multiLinkageId) {
        this.multiLinkageId = multiLinkageId;
    }

    public int getOnOff() {
        return OnOff;
    }

    /**
     * The field is spelled OnOff, so the parameter onOff does not shadow it and the assignment
     * needs no this prefix.
     */
    public void setOnOff(int onOff) {
        OnOff = onOff;
    }

    public String getMultiLinkageName() {
        return multiLinkageName;
    }

    public void setMultiLinkageName(String multiLinkageName) {
        this.multiLinkageName = multiLinkageName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getExpand() {
        return expand;
    }

    public void setExpand(int expand) {
        this.expand = expand;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public String getAssociatedDn() {
        return associatedDn;
    }

    public void setAssociatedDn(String associatedDn) {
        this.associatedDn = associatedDn;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all primitives and strings directly. multiLinkageId goes through writeValue, which
     * stores a type tag before the value. A null is therefore recorded as null and not turned into
     * 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.associatedDn);
        dest.writeInt(this.creator);
        dest.writeString(this.stamp);
        dest.writeInt(this.dataFlag);
        dest.writeInt(this.flag);
        dest.writeLong(this.familyId);
        dest.writeLong(this.username);
        dest.writeInt(this.expand);
        dest.writeValue(this.multiLinkageId);
        dest.writeInt(this.OnOff);
        dest.writeString(this.multiLinkageName);
        dest.writeString(this.image);
    }

    /**
     * Leaves multiLinkageId null, not 0, and the other numbers at 0.
     */
    public MultiScene() {
    }

    /**
     * Reads in the same order as writeToParcel. readValue needs a class loader, so Long's loader
     * is passed, and the cast gives null when null was written.
     */
    protected MultiScene(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.icon = in.readString();
        this.associatedDn = in.readString();
        this.creator = in.readInt();
        this.stamp = in.readString();
        this.dataFlag = in.readInt();
        this.flag = in.readInt();
        this.familyId = in.readLong();
        this.username = in.readLong();
        this.expand = in.readInt();
        this.multiLinkageId = (Long) in.readValue(Long.class.getClassLoader());
        this.OnOff = in.readInt();
        this.multiLinkageName = in.readString();
        this.image = in.readString();
    }

    /**
     * Found by name when Android unparcels a MultiScene, and it calls the Parcel constructor.
     */
    public static final Parcelable.Creator<MultiScene> CREATOR = new Parcelable.Creator<MultiScene>() {
        @Override
        public MultiScene createFromParcel(Parcel source) {
            return new MultiScene(source);
        }

        // Allocates an array of nulls of the requested size.
        @Override
        public MultiScene[] newArray(int size) {
            return new MultiScene[size];
        }
    };
}

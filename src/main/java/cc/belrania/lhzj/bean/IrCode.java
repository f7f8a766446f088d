/*
 * Holds a list of strings plus three strings (quanpin, name, ppName) and lets Android pass the
 * object through a Parcel. writeToParcel and the protected IrCode(Parcel) constructor form a pair
 * that must stay in step.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class IrCode implements Parcelable {

    private ArrayList<String> xh_list;
    private String quanpin;
    private String name;
    private String ppName;

    /**
     * Returns the stored list itself rather than a copy, so any change a caller makes to it also
     * shows in this object.
     */
    public ArrayList<String> getXh_list() {
        return this.xh_list;
    }

    public void setXh_list(ArrayList<String> xh_list) {
        this.xh_list = xh_list;
    }

    public String getPpName() {
        return ppName;
    }

    public void setPpName(String ppName) {
        this.ppName = ppName;
    }

    public String getQuanpin() {
        return this.quanpin;
    }

    public void setQuanpin(String quanpin) {
        this.quanpin = quanpin;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public IrCode() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.quanpin);
        dest.writeString(this.name);
        dest.writeString(this.ppName);
        dest.writeStringList(this.xh_list);
    }

    protected IrCode(Parcel in) {
        this.quanpin = in.readString();
        this.name = in.readString();
        this.ppName = in.readString();
        this.xh_list = in.createStringArrayList();
    }

    /**
     * Android looks up this static CREATOR to rebuild IrCode instances and typed arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<IrCode> CREATOR = new Parcelable.Creator<IrCode>() {
        @Override
        public IrCode createFromParcel(Parcel source) {
            return new IrCode(source);
        }

        @Override
        public IrCode[] newArray(int size) {
            return new IrCode[size];
        }
    };
}

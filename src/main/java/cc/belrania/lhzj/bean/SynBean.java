/*
 * Carries a list of merged items of any element type, a list of Long values for removed entries
 * and an oldest string across a Parcel. Both lists go through writeList and readList, so merged
 * elements must be types Parcel can write, such as strings, boxed numbers or Parcelables.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SynBean implements Parcelable {
    private List<?> mergedList;
    private List<Long> removedList;
    private String oldest;

    public String getOldest() {
        return oldest;
    }

    public void setOldest(String oldest) {
        this.oldest = oldest;
    }

    public List<?> getMergedList() {
        return mergedList;
    }

    public void setMergedList(List<?> mergedList) {
        this.mergedList = mergedList;
    }

    public List<Long> getRemovedList() {
        return removedList;
    }

    public void setRemovedList(List<Long> removedList) {
        this.removedList = removedList;
    }

    public SynBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.mergedList);
        dest.writeList(this.removedList);
        dest.writeString(this.oldest);
    }

    protected SynBean(Parcel in) {
        // Read back in the same order as writeToParcel
        this.mergedList = new ArrayList<Object>();
        // The class loader of SynBean is used to resolve any app-defined classes among the merged
        // elements.
        in.readList(this.mergedList, SynBean.class.getClassLoader());
        this.removedList = new ArrayList<Long>();
        in.readList(this.removedList, Long.class.getClassLoader());
        this.oldest = in.readString();
    }

    public static final Parcelable.Creator<SynBean> CREATOR = new Parcelable.Creator<SynBean>() {
        @Override
        public SynBean createFromParcel(Parcel source) {
            return new SynBean(source);
        }

        @Override
        public SynBean[] newArray(int size) {
            return new SynBean[size];
        }
    };
}

/*
 * Pairs a scene sequence number with a group sequence number and carries them across Android
 * components as a Parcelable.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupScene implements Parcelable {

    private int sceneSequence;
    private int groupSequence;

    public int getSceneSequence() {
        return sceneSequence;
    }

    public void setSceneSequence(int sceneSequence) {
        this.sceneSequence = sceneSequence;
    }

    public int getGroupSequence() {
        return groupSequence;
    }

    public void setGroupSequence(int groupSequence) {
        this.groupSequence = groupSequence;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes sceneSequence, then groupSequence. Because both are ints, reading them back in the
     * wrong order would not fail; it would just swap the two values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sceneSequence);
        dest.writeInt(this.groupSequence);
    }

    /**
     * Leaves both sequence numbers at 0.
     */
    public GroupScene() {

    }

    /**
     * Must read in the same order writeToParcel wrote: scene first, then group.
     */
    protected GroupScene(Parcel in) {
        this.sceneSequence = in.readInt();
        this.groupSequence = in.readInt();
    }

    public static final Parcelable.Creator<GroupScene> CREATOR = new Parcelable.Creator<GroupScene>() {
        @Override
        public GroupScene createFromParcel(Parcel source) {
            return new GroupScene(source);
        }

        @Override
        public GroupScene[] newArray(int size) {
            return new GroupScene[size];
        }
    };
}

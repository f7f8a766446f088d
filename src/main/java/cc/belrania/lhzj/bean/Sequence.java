/*
 * Pairs a gateway MAC with two integer counters, sceneSequence and groupSequence, and passes them
 * between Android components as a Parcelable. Setters fill it after the public no-argument
 * constructor, and CREATOR rebuilds it through the protected Parcel constructor. The write and
 * read methods must list the three values in the same order and with the same types.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Sequence implements Parcelable{

    private int sceneSequence;
    private int groupSequence;

    private String gatewayMac;

    public String getGatewayMac() {
        return gatewayMac;
    }

    public void setGatewayMac(String gatewayMac) {
        this.gatewayMac = gatewayMac;
    }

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

    public Sequence(){}

    public static final Creator<Sequence> CREATOR = new Creator<Sequence>() {
        @Override
        public Sequence createFromParcel(Parcel in) {
            return new Sequence(in);
        }

        @Override
        public Sequence[] newArray(int size) {
            return new Sequence[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both ints are written before the string, and the Parcel constructor reads them in that
        // same order. Writing gatewayMac first would make the reader take string data as
        // sceneSequence and groupSequence.
        dest.writeInt(this.sceneSequence);
        dest.writeInt(this.groupSequence);
        dest.writeString(this.gatewayMac);
    }

    protected Sequence(Parcel in) {
        this.sceneSequence = in.readInt();
        this.groupSequence = in.readInt();
        this.gatewayMac = in.readString();
    }
}

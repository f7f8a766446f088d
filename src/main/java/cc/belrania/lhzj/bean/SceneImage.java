/*
 * Carries a scene image's integer id and its image path between Android components as a
 * Parcelable, writing the id before the path and reading them back in that same order.
 */
package cc.belrania.lhzj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SceneImage implements Parcelable {

    private int id;
    private String imagePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.imagePath);
    }

    public SceneImage() {
    }

    /**
     * Must read the int before the string to match writeToParcel; an imagePath that was null when
     * written with writeString reads back as null.
     */
    protected SceneImage(Parcel in) {
        this.id = in.readInt();
        this.imagePath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SceneImage> CREATOR = new Creator<SceneImage>() {
        @Override
        public SceneImage createFromParcel(Parcel source) {
            return new SceneImage(source);
        }

        @Override
        public SceneImage[] newArray(int size) {
            return new SceneImage[size];
        }
    };
}

/*
 * Plain holder wrapping one Features value with a getter and setter; it is not Parcelable.
 */
package cc.belrania.lhzj.bean;

public class Wind {
    private Features features;

    public Features getFeatures() {
        return features;
    }

    public void setFeatures(Features features) {
        this.features = features;
    }
}

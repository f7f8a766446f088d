/*
 * Holds a single Features object, shaped exactly like Heat.
 */
package cc.belrania.lhzj.bean;

public class Dry {
    private Features features;

    public Features getFeatures() {
        return features;
    }

    public void setFeatures(Features features) {
        this.features = features;
    }
}

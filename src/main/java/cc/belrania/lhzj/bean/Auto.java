/*
 * Holds a single Features object through a plain getter and setter.
 */
package cc.belrania.lhzj.bean;

public class Auto {
    private Features features;

    public Features getFeatures() {
        return features;
    }

    public void setFeatures(Features features) {
        this.features = features;
    }
}

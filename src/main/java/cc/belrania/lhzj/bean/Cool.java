/*
 * Holds a single Features reference through a plain getter and setter.
 */
package cc.belrania.lhzj.bean;

public class Cool {
	private Features features;

	public Features getFeatures() {
		return features;
	}

	public void setFeatures(Features features) {
		this.features = features;
	}
	
}

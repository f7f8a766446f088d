/*
 * Maps a "fixware" XML document, via the Simple XML framework, into its released and stable child
 * elements.
 */
package cc.belrania.lhzj.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "fixware", strict = false)
public class Fixware {

    @Element(name = "released")
    private Released released;

    @Element(name = "stable")
    private Stable stable;

    public Stable getStable() {
        return stable;
    }

    public void setStable(Stable stable) {
        this.stable = stable;
    }

    public Released getReleased() {
        return released;
    }

    public void setReleased(Released released) {
        this.released = released;
    }
}

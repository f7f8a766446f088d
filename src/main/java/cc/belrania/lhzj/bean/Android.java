/*
 * Maps an android XML element; strict = false skips unmapped children.
 */
package cc.belrania.lhzj.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "android", strict = false)
public class Android {
    public Released getReleased() {
        return released;
    }

    public void setReleased(Released released) {
        this.released = released;
    }

    /**
     * required = true makes parsing fail when no released child is present.
     */
    @Element(name = "released", required = true)
    private Released released;
}

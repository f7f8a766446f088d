/*
 * Maps a released XML element with Simple XML: a required newest attribute and a required file
 * child. Because strict is false, any other content is ignored.
 */
package cc.belrania.lhzj.bean;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "released", strict = false)
public class Released {
    @Attribute(name = "newest", required = true)
    private String newest;
    @Element(name = "file", required = true)
    private File file;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}

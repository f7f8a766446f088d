package cc.belrania.lhzj.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The file element of a firmware or app update descriptor (under released): the build id, its
 * version, the MD5 of the file and where to download it.
 */
@Root(name = "file", strict = false)
public class File {
    @Element(name = "id", required = false)
    private String id;
    @Element(name = "version", required = false)
    private String version;
    @Element(name = "md5", required = false)
    private String md5;
    @Element(name = "location", required = false)
    private String location;

    public String getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public String getMd5() {
        return md5;
    }

    public String getLocation() {
        return location;
    }
}

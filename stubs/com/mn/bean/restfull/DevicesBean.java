/*
 * Stand-in for the camera vendor cloud's device record (a camera bound to the account). Field
 * names are its JSON keys; online is 1 or 0.
 */
package com.mn.bean.restfull;

import java.io.Serializable;

public class DevicesBean implements Serializable {
    private String id;
    private String sn;
    private String dev_name;
    private int online;
    private String last_offline_time;
    private int authority;
    private String model;
    private String ver;

    public DevicesBean() {
    }

    public DevicesBean(String id, String sn, String dev_name, int online, String last_offline_time, int authority, String model, String ver) {
        this.id = id;
        this.sn = sn;
        this.dev_name = dev_name;
        this.online = online;
        this.last_offline_time = last_offline_time;
        this.authority = authority;
        this.model = model;
        this.ver = ver;
    }

    public String getId() {
        return id;
    }

    public String getSn() {
        return sn;
    }

    public String getDev_name() {
        return dev_name;
    }

    public int getOnline() {
        return online;
    }

    public String getLast_offline_time() {
        return last_offline_time;
    }

    public int getAuthority() {
        return authority;
    }

    public String getModel() {
        return model;
    }

    public String getVer() {
        return ver;
    }
}

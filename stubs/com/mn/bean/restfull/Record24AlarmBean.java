/* Stand-in for the camera vendor cloud's 24-hour cloud record answer. */
package com.mn.bean.restfull;

import java.util.List;

public class Record24AlarmBean {
    private List<Record24Bean> list;

    public Record24AlarmBean(List<Record24Bean> list) {
        this.list = list;
    }

    public List<Record24Bean> getList() {
        return list;
    }
}

package cc.belrania.lhzj.bean.camera;

import com.mn.bean.restfull.AlarmsBean;

import java.util.List;

/**
 * The camera cloud's answer to the alarm list query: one page of alarms.
 */
public class AlarmListAllBean extends BaseBean {
    private List<AlarmsBean> alarms;

    public List<AlarmsBean> getAlarms() {
        return alarms;
    }
}

/*
 * RulerCardCacheUtils sorts with it, so playLocalVideo scans records in time order.
 */
package cc.belrania.lhzj.ui.custom.ruler.utils;

import cc.belrania.lhzj.ui.custom.ruler.bean.TimeSlot;

import java.util.Comparator;

/**
 * Orders records by start time, earliest first.
 */
public class LocalRecordComparator implements Comparator<TimeSlot> {
    @Override
    public int compare(TimeSlot o1, TimeSlot o2) {
        // Long.compare rather than subtraction, so large gaps cannot overflow an int.
        return Long.compare(o1.getStartTime(), o2.getStartTime());
    }
}

package cc.belrania.lhzj.ui.custom.ruler.utils;

import cc.belrania.lhzj.utils.camera.DateUtil;

/**
 * Day bounds for the ruler's records, in the phone's time zone, as milliseconds or as text in a
 * SimpleDateFormat pattern.
 */
public class DateUtils {

    /** 00:00:00.000 of the day of millis. */
    public static long getTodayStart(long millis) {
        return DateUtil.getTodayStart(millis);
    }

    /** 23:59:59.999 of the day of millis. */
    public static long getTodayEnd(long millis) {
        return DateUtil.getTodayEnd(millis);
    }

    /** The start of the day of time, both in format: "2024-05-03 08:30:00" gives "2024-05-03 00:00:00". */
    public static String getTodayStart(String time, String format) {
        return DateUtil.getStringDateByLong(getTodayStart(DateUtil.convertString2Time(time, format)), format);
    }

    /** The end of the day of time, both in format: "2024-05-03 08:30:00" gives "2024-05-03 23:59:59". */
    public static String getTodayEnd(String time, String format) {
        return DateUtil.getStringDateByLong(getTodayEnd(DateUtil.convertString2Time(time, format)), format);
    }
}

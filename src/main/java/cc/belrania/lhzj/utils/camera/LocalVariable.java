package cc.belrania.lhzj.utils.camera;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day bounds of the camera screens' search windows, in the phone's time zone.
 */
public class LocalVariable {

    /** The start (00:00:00.000) of the day that lies days days before date. */
    public static Date getDateBefore(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new Date(DateUtil.getTodayStart(c.getTimeInMillis()));
    }

    /** The end (23:59:59.999) of the day that lies days days before date. */
    public static Date getDateBeforeNight(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new Date(DateUtil.getTodayEnd(c.getTimeInMillis()));
    }

    /** The start of the day written "yyyy-MM-dd" (spaces round it are ignored). */
    public static Date String2DateBefore(String day) {
        return new Date(DateUtil.getTodayStart(parseDay(day)));
    }

    /** The end of the day written "yyyy-MM-dd" (spaces round it are ignored). */
    public static Date String2DateNight(String day) {
        return new Date(DateUtil.getTodayEnd(parseDay(day)));
    }

    private static long parseDay(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day.trim()).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a day: " + day, e);
        }
    }
}

package cc.belrania.lhzj.utils.camera;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times of the camera screens, in the phone's time zone. The formats are the patterns of
 * SimpleDateFormat.
 */
public class DateUtil {

    /** Date and time, as the camera SDK and cloud write them: "2024-05-03 08:30:00". */
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /** Time of day: "22:00:00". */
    public static final String DEFAULT_TIME_FORMAT = "HH:mm:ss";
    /** Month, day and time of an alarm: "05-03 08:30". */
    public static final String DEFAULT_M_D_FORMAT = "MM-dd HH:mm";

    public static String getStringDateByLong(long millis, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }

    /** The time in DEFAULT_FORMAT, as MNOpenSDK's queries take it. */
    public static String getDateTime(long millis) {
        return getStringDateByLong(millis, DEFAULT_FORMAT);
    }

    /** Milliseconds of the text read with format; 0 when it does not parse. */
    public static long convertString2Time(String time, String format) {
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** Milliseconds of a date and time; month runs from 1 to 12. */
    public static long transTime(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        return c.getTimeInMillis();
    }

    /** 00:00:00.000 of the day of millis. */
    public static long getTodayStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** 23:59:59.999 of the day of millis. */
    public static long getTodayEnd(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getTodayStart(millis));
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis() - 1;
    }
}

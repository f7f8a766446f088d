package cc.belrania.lhzj.utils.camera;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Times of day between the phone's time zone and UTC, which the camera cloud keeps: at UTC+8,
 * local "08:00:00" is UTC "00:00:00". The offset is the zone's offset now.
 */
public class UTCTimeUtils {

    /** The local time of day of the UTC time of day utcTime, both in format. */
    public static String getLocalZoneTimeString(String utcTime, String format) {
        return shift(utcTime, format, offset());
    }

    /** The UTC time of day of the local time of day localTime, both in format. */
    public static String getUTCTimeByLocalTime(String localTime, String format) {
        return shift(localTime, format, -offset());
    }

    private static int offset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }

    /** Moves the time by millis within one day; text that does not parse is given back unchanged. */
    private static String shift(String time, String format, long millis) {
        SimpleDateFormat f = new SimpleDateFormat(format, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = f.parse(time);
            return f.format(new Date(date.getTime() + millis));
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }
}

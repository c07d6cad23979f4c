package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormatter {

    public static final long UNIT_DAY = 24L * 60 * 60 * 1000;

    /**
     * Whole units in the given milliseconds.
     */
    public static long convert(long ms, long unit) {
        return ms / unit;
    }

    /**
     * Formats a duration in milliseconds, such as "mm:ss".
     */
    public static String format(String pattern, long ms) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(ms));
    }
}

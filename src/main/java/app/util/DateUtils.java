/*
 * Formats and parses dates and timestamps for display: relative labels such as minutes ago or
 * yesterday, fixed-pattern strings, hour:minute durations, and second or millisecond timestamps.
 * Units differ between methods (formatRelativeTime, toTimestamp and formatTimestamp use seconds;
 * daysBetween, formatDate and isSameDay use milliseconds), so check the unit before passing values
 * between them. Formatting uses the default time zone, and getCurrentDateTime changes that zone
 * for the whole process. formatRelativeTime falls back to formatTimestampSeconds, and
 * getRelativeDayLabel hands its day offset to dayLabel.
 */
package app.util;

import android.annotation.SuppressLint;
import android.text.format.DateFormat;

import com.android.library.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    /**
     * 86400000 ms; divisor for daysBetween, getRelativeDayLabel and isSameDay, which all work in
     * milliseconds.
     */
    public static final long millisPerDay = 24 * 60 * 60 * 1000;
    public static final int secondsPerDay = 60 * 60 * 24;

    /**
     * oldSecond is a Unix time in seconds. Ages under 60 s, whole minutes under an hour, whole
     * hours under a day and whole days up to and including 7 days get relative labels; for example
     * 7200 s gives 2 hours and 259200 s gives 3 days. Future times (negative difference) and
     * anything older than a week fall through to the full date-time string.
     */
    public static String formatRelativeTime(long oldSecond) {
        long now = System.currentTimeMillis() / 1000;
        long nowDiff = now - oldSecond;
        if (nowDiff < 60 && nowDiff >= 0) {
            return "刚刚";
        } else if (nowDiff >= 60 && nowDiff < 60 * 60) {
            return (nowDiff / 60) + "分钟前";
        } else if (nowDiff >= 60 * 60 && nowDiff < 60 * 60 * 24) {
            return (nowDiff / 3600) + "小时前";
        } else if (nowDiff >= 60 * 60 * 24 && nowDiff <= 60 * 60 * 24 * 7) {
            return (nowDiff / 86400) + "天前";
        } else {
            return formatTimestampSeconds(oldSecond);
        }
    }

    /**
     * 某一具体时间转成时间戳
     *
     * @param date   时间：2018-09-18T16:17:54z 2019-11-23 15:09:20
     * @param format 转换的格式："yyyyMMdd HHmm"
     *               yyyy—MM-dd’T'HH:mm:ss'z' 负责解析2018-09-18T16:17:54z
     *               "yyyy-MM-dd HH:mm:ss"  负责解析2019-11-23 15:09:20
     * @return:时间戳
     */
    public static String toTimestamp(String date, String format) {
        try {
            // Parsing uses the default time zone. A bad pattern or unparsable text is caught and
            // gives "". The result is whole seconds with the milliseconds truncated.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            Date d = simpleDateFormat.parse(date);
            String s = String.valueOf(d.getTime() / 1000);//获得时间戳（单位：秒）
            return s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获得前后两个时间戳之间相差的天数
     *
     * @param s_timestamp 较小的时间戳
     * @param e_timestamp 较大的时间戳
     */
    public static long daysBetween(String s_timestamp, String e_timestamp) {
        // Both strings must be millisecond timestamps, because the difference is divided by
        // millisPerDay; non-numeric text throws NumberFormatException.
        long s_tamp = Long.parseLong(s_timestamp);
        long e_tamp = Long.parseLong(e_timestamp);
        if (s_tamp > e_tamp) {
            return -1;
        }
        // Counts whole days, truncated; timestamps 36 hours apart give 1.
        return (e_tamp - s_tamp) / millisPerDay;
    }

    /**
     * @param second 秒
     * @return 返回xx:xx格式，如要带秒，自行修改
     */
    public static String formatDuration(long second) {
        StringBuilder formatBuilder = new StringBuilder();
        // Hours are not wrapped at 24 and seconds are dropped. For example 3725 s gives hour 1 and
        // minute 125/60 = 2, so "01:02", while 90000 s gives "25:00".
        int hour = (int) (second / 3600);
        int m = (int) ((second % 3600) / 60);
        if (hour < 10) {
            formatBuilder.append("0");
        }
        formatBuilder.append(hour).append(":");
        if (m < 10) {
            formatBuilder.append("0");
        }
        formatBuilder.append(m);
        return formatBuilder.toString();
    }

    /**
     * 用于获取相对固定时间的表述
     * 仅支持yyyy-MM-dd，否则返回null
     *
     * @return 当返回得到是对应得日期，前天/昨天/明天/后天/星期/null
     */
    public static String getRelativeDayLabel(String date) {
        // Both dates are reduced to a yyyy-MM-dd parse, which lands at local midnight; the
        // variable yesterday holds the argument's date, not the day before today. Their
        // millisecond difference divided by a day is the signed offset given to dayLabel. Text
        // that does not parse as yyyy-MM-dd returns null.
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        Date currentDate = new Date();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat SimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            today.setTime(SimpleDateFormat.parse(SimpleDateFormat.format(currentDate)));
            today.set(Calendar.HOUR, 0);//时
            today.set(Calendar.MINUTE, 0);//分
            today.set(Calendar.SECOND, 0);//秒
            yesterday.setTime(SimpleDateFormat.parse(date));
            yesterday.set(Calendar.HOUR, 0);//时
            yesterday.set(Calendar.MINUTE, 0);//分
            yesterday.set(Calendar.SECOND, 0);//秒
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        // For example, today 2019-11-23 and an argument of 2019-11-25 give an offset of 2, which
        // selects the day-after-tomorrow label.
        long diffDay = (yesterday.getTimeInMillis() - today.getTimeInMillis())
                / millisPerDay;
        return dayLabel((int) diffDay, yesterday);
    }

    public interface DayLabels {
        String todayLabel = "今天";
        String yesterdayLabel = "昨天";
        String tomorrowLabel = "明天";
        String dayBeforeYesterdayLabel = "前天";
        String dayAfterTomorrowLabel = "后天";

        String sundayLabel = "星期日";
        String mondayLabel = "星期一";
        String tuesdayLabel = "星期二";
        String wednesdayLabel = "星期三";
        String thursdayLabel = "星期四";
        String fridayLabel = "星期五";
        String saturdayLabel = "星期六";
    }

    /**
     * Offsets from -2 to 2 map to fixed labels. Any other offset names the weekday of calendar1,
     * where DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
     */
    private static String dayLabel(int diffDay, Calendar calendar1) {
        switch (diffDay) {
            case 0:
                return DayLabels.todayLabel;
            case 1:
                return DayLabels.tomorrowLabel;
            case 2:
                return DayLabels.dayAfterTomorrowLabel;
            case -1:
                return DayLabels.yesterdayLabel;
            case -2:
                return DayLabels.dayBeforeYesterdayLabel;
            default:
                switch (calendar1.get(Calendar.DAY_OF_WEEK)) {
                    case 1:
                        return DayLabels.sundayLabel;
                    case 2:
                        return DayLabels.mondayLabel;
                    case 3:
                        return DayLabels.tuesdayLabel;
                    case 4:
                        return DayLabels.wednesdayLabel;
                    case 5:
                        return DayLabels.thursdayLabel;
                    case 6:
                        return DayLabels.fridayLabel;
                    case 7:
                        return DayLabels.saturdayLabel;
                    default:
                        break;
                }
        }
        return null;
    }

    /**
     * timestamp is in milliseconds and is formatted in the default time zone.
     */
    public static String formatDate(long timestamp, String format) {
        Date d = new Date(timestamp);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(d);
    }

    /**
     * timestamp is seconds written as decimal text. The literal "null" counts as missing, like
     * null or empty, and gives "".
     */
    public static String formatTimestamp(String timestamp, String format) {
        if (timestamp == null || timestamp.isEmpty() || timestamp.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss"; // 默认格式
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appending "000" converts seconds to milliseconds as text, so "1574492960" becomes
        // 1574492960000; non-numeric text throws NumberFormatException.
        return sdf.format(new Date(Long.valueOf(timestamp + "000")));
    }

    public static String formatTimestampSeconds(long seconds) {
        // seconds are multiplied by 1000 and formatted with Android's DateFormat in the default
        // zone.
        CharSequence sc = DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date(seconds * 1000));
        return sc.toString();
    }

    public static String getCurrentDateTime() {
        // These calls change the process-wide default time zone to Asia/Shanghai, so every later
        // default-zone format or parse in this class uses it.
        System.setProperty("user.timezone", "Asia/Shanghai");
        TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
        TimeZone.setDefault(tz);
        long currentTimeMillis = System.currentTimeMillis();
        // Truncates to whole seconds and steps back one, so the string shows the second before
        // now.
        long abs_MiliSeconds = currentTimeMillis / 1000 - 1;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(abs_MiliSeconds * 1000));
    }

    public static long currentMillisMinusOne() {
        return System.currentTimeMillis() - 1;
    }

    @SuppressLint("SimpleDateFormat")
    public static String dateToTimestamp(String date) {
        // An empty date gives "0". Otherwise a yyyy-MM-dd parse gives local midnight in
        // milliseconds.
        if (StringUtils.isEmpty(date)) {
            return "0";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date();
        try {
            // If parsing fails, d keeps the new Date() from above, so the current time in
            // milliseconds is returned.
            d = simpleDateFormat.parse(date);//将字符串转换为date类型
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String s = String.valueOf(d.getTime());//获得时间戳（单位：毫秒）
        return s;
    }

    public static boolean isSameDay(long timeA, long timeB) {
        long diff = timeA - timeB;
        // Both times are in milliseconds. Pairs a full day or more apart are rejected first, then
        // local day numbers are compared; 23:59 and 00:01 the next morning are two minutes apart
        // but fall on different indices, so the result is false.
        return diff < millisPerDay && diff > -millisPerDay
                && dayIndex(timeA) == dayIndex(timeB);
    }

    private static long dayIndex(long timeStamp) {
        // Adds the default zone's offset at that instant so the division counts local days. In
        // UTC+8, 00:30 local is 16:30 UTC the day before, and the offset moves it back onto the
        // local date.
        long tz = TimeZone.getDefault().getOffset(timeStamp);
        return (timeStamp + tz) / millisPerDay;
    }
}

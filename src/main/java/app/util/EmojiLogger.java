/*
 * Builds log tags and caller-annotated messages behind two static switches, enabled and
 * stackTraceEnabled, which start false and are changed only by setEnabled and
 * setStackTraceEnabled. Each level method (verbose, debug, info, warn, error and their Throwable
 * variants) first checks enabled, then calls prefixTag to form "Emoji <liteTag>" and
 * appendCallerInfo to extend msg. appendCallerInfo picks the caller frame by a fixed stack depth
 * and hands it to describeCaller, which returns an empty string unless stackTraceEnabled is set.
 */
package app.util;

/**
 * 日志辅助类：仅在启用时拼接标签和调用者信息，不输出任何日志。
 */
public class EmojiLogger {
    public static final String TAG = "Emoji";

    // STATE
    private static boolean enabled = false;
    /**
     * Static and shared by all threads; when false, describeCaller adds nothing, although
     * appendCallerInfo still captures the stack.
     */
    private static boolean stackTraceEnabled = false;

    // ////////////////////////////////////VERBOSE//////////////////////////////////////////////////////

    /**
     * verbose log
     */
    public static void verbose(String liteTag, String msg) {

        // When disabled, nothing is built, so a call costs only this check.
        if (enabled == true) {

            prefixTag(liteTag);

            msg = appendCallerInfo(msg);
        }

    }

    // ////////////////////////////////////DEBUG//////////////////////////////////////////////////////

    /**
     * debug log
     */
    public static void debug(String liteTag, String msg) {

        if (enabled == true) {

            prefixTag(liteTag);

            msg = appendCallerInfo(msg);

        }

    }

    /**
     * debug log
     */
    public static void debugWithThrowable(String liteTag, String msg, Throwable t) {

        if (enabled == true) {

            prefixTag(liteTag);
            msg = appendCallerInfo(msg);

        }

    }

    /**
     * Frame 4 is taken by fixed position, so this must be called directly from a public level
     * method; adding a wrapper layer in between shifts which frame gets reported.
     */
    private static String appendCallerInfo(String msg) {

        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];

        msg += describeCaller(caller);

        return msg;

    }

    private static String prefixTag(String liteTag) {

        // With liteTag "Scan" this yields "Emoji Scan"; a null liteTag is appended as the text
        // "null".
        String tag = new StringBuffer().append(TAG).append(" ").append(liteTag).toString();

        return tag;

    }

    private static String describeCaller(StackTraceElement caller) {

        String callerLocation = "";

        // Example result: "[ThreadId=1 & ThreadName=main & FileName=A.java & ClassName=a.A &
        // MethodName=run & LineNumber=42 ] ", which appendCallerInfo adds to msg with no
        // separator.
        if (stackTraceEnabled == true) {
            Thread curtThread = Thread.currentThread();
            String curtThreadName = curtThread.getName();
            String curtFileName = caller.getFileName();
            String curtClsName = caller.getClassName();
            String curtMethodName = caller.getMethodName();
            int curtLineNumber = caller.getLineNumber();

            long curtThreadId = curtThread.getId();
            callerLocation = "[" + "ThreadId=" + curtThreadId + " & " + "ThreadName=" + curtThreadName + " & "
                + "FileName=" + curtFileName + " & " + "ClassName=" + curtClsName + " & " + "MethodName="
                + curtMethodName + " & " + "LineNumber=" + curtLineNumber + " ] ";
        }

        return callerLocation;

    }

    /**
     * info log
     */
    public static void info(String liteTag, String msg) {

        if (enabled == true) {
            prefixTag(liteTag);
            msg = appendCallerInfo(msg);
        }

    }

    /**
     * 是否启用 log，默认值为 false
     *
     * @param booleanEnabled true 启用，false 不启用
     */
    public static void setEnabled(boolean booleanEnabled) {
        enabled = booleanEnabled;
    }

    /**
     * 是否附加调用者栈信息，默认值为 false
     *
     * @param stackTraceEnabled true 附加，false 不附加
     */
    public static void setStackTraceEnabled(boolean stackTraceEnabled) {

        EmojiLogger.stackTraceEnabled = stackTraceEnabled;

    }

    // ////////////////////////////////////WARN//////////////////////////////////////////////////////

    /**
     * warn log
     */
    public static void warn(String liteTag, String msg) {

        if (enabled == true) {
            prefixTag(liteTag);
            msg = appendCallerInfo(msg);
        }

    }

    /**
     * warn log
     */
    public static void warnWithThrowable(String liteTag, String msg, Throwable t) {

        if (enabled == true) {
            prefixTag(liteTag);
            msg = appendCallerInfo(msg);

        }

    }


    // ////////////////////////////////////ERROR//////////////////////////////////////////////////////

    /**
     * error log
     */
    public static void error(String liteTag, String msg) {

        if (enabled == true) {
            prefixTag(liteTag);
            msg = appendCallerInfo(msg);
        }

    }

    /**
     * error log
     */
    public static void errorWithThrowable(String liteTag, String msg, Throwable t) {

        if (enabled == true) {
            prefixTag(liteTag);
            msg = appendCallerInfo(msg);

        }

    }


}

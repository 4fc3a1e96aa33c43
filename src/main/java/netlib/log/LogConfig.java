/*
 * Holds one mutable static switch that stays off until some code sets it.
 */
package netlib.log;

/**
 * 网络库日志开关
 */
public class LogConfig {
    public static boolean isDebug = false;
}

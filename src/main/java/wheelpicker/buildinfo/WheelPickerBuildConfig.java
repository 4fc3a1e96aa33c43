/*
 * Holds compile-time build constants for a picker library: debug flag, package name, build type,
 * empty flavor and version values.
 */
package wheelpicker.buildinfo;

public final class WheelPickerBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "cn.qqtheme.framework.wheelpicker";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 154;
    public static final String VERSION_NAME = "1.5.4";
}

/*
 * Declares a final class that cannot be instantiated and has no members besides its private
 * constructor.
 */
package wheelpicker.buildinfo;

public final class WheelPickerUtils {
    private WheelPickerUtils() {}
}

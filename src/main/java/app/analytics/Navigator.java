/*
 * Every entry turns its context into an activity through activityOf and starts LoginActivity or
 * MemberActivity from it. The to* and on* methods are aliases of the open* ones. It also answers
 * two app-wide questions: whether the user is logged in, read from UserModeConfig, and which
 * default code the device language gives.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.Locale;

import app.util.ActivityHelper;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.ui.login.LoginActivity;
import cn.cyroro.scanner.ui.vip.MemberActivity;

/**
 * Opens the login and membership screens. A non-Activity context opens them over the top
 * activity.
 */
public class Navigator {

    /**
     * A passed Activity is used as is. Any other context, such as the application, falls back to
     * the top of ActivityHelper's stack.
     */
    private static Activity activityOf(Context context) {
        return context instanceof Activity ? (Activity) context : ActivityHelper.getTopActivity();
    }

    public static void openMemberCenter(Context context) {
        // Opens the page with an empty source string.
        MemberActivity.actionStart(activityOf(context), "");
    }

    /**
     * source is the prefix of the analytics events the membership page sends.
     */
    public static void openMemberPage(Context context, String source) {
        MemberActivity.actionStart(activityOf(context), source);
    }

    public static void toVip(Context context) {
        openMemberCenter(context);
    }

    public static void toVipFrom(Context context, String source) {
        openMemberPage(context, source);
    }

    public static void openLoginPage(Context context) {
        LoginActivity.actionStart(activityOf(context));
    }

    /**
     * The session was refused by the server: the user logs in again.
     */
    public static void onAuthError(Context context) {
        openLoginPage(context);
    }

    /**
     * Cloud features (sync, pull to refresh) need a logged-in user.
     */
    public static boolean isEnabled() {
        return UserModeConfig.getInstance().isLogin();
    }

    /**
     * 0 for a Chinese-language device (Chinese OCR language, ads, no language setting), 1 otherwise.
     */
    public static int getDefaultCode() {
        // Only the language is compared, so zh-CN and zh-TW both give 0, and en-US gives 1.
        return "zh".equals(Locale.getDefault().getLanguage()) ? 0 : 1;
    }
}

/*
 * Turns an Activity or a View into a TargetInfo holding context, parent, content view and child
 * index. For an Activity, the content is the first child of android.R.id.content. For a View, the
 * content is the view itself at its position in its parent. The content is detached from its
 * parent before returning, so the caller can insert its own layout in that slot. Any other target
 * type throws IllegalArgumentException.
 */
package app.loadsir;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/*
主要用于页面设置类的解析
*/
public class TargetResolver {

    public static TargetInfo resolveTarget(Object target) {
        Context context;
        ViewGroup contentParent;
        View oldContent;

        if (target instanceof Activity) {
            context = (Activity) target;
            contentParent = (ViewGroup) ((Activity) target).findViewById(android.R.id.content);

        } else if (target instanceof View) {
            context = ((View) target).getContext();
            contentParent = (ViewGroup) ((View) target).getParent();
        } else {
            throw new IllegalArgumentException("The target must be within Activity, Fragment, View.");
        }

        // A null parent, such as a View not yet attached, gives zero children, so the search loop
        // is skipped.
        int childCount = contentParent == null ? 0 : contentParent.getChildCount();
        // index stays 0 for an Activity and for a View that is not found among its parent's
        // children.
        int index = 0;

        if (target instanceof View) {
            for (int i = 0; i < childCount; i++) {
                // This is an identity comparison, so only the exact target instance matches.
                if (contentParent.getChildAt(i) == target) {
                    index = i;
                    break;
                }
            }
            oldContent = (View) target;
        } else {
            if (contentParent != null) {
                oldContent = contentParent.getChildAt(0);
            } else {
                oldContent = null;
            }
        }
        // This can happen only for an Activity whose content container is missing or has no child.
        if (oldContent == null) {
            throw new IllegalArgumentException(String.format("enexpected error when register LoadSir in %s", target.getClass().getSimpleName()));
        }

        // A parentless View is returned as is, and LoadController then leaves its layout
        // unattached.
        if (contentParent != null) {
            contentParent.removeView(oldContent);
        }

        return new TargetInfo(context, contentParent, oldContent, index);
    }

    public static boolean isMainThread() {
        // Threads without a Looper get null here, so the method returns false for them.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}

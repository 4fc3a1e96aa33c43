/*
 * An immutable value holder. The constructor sets all four fields once and the getters only read
 * them back, with no checks, so a null parent is returned as null. childIndex is the content's
 * position inside parentView.
 */
package app.loadsir;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * What TargetResolver found for a registered page: its context, the content's parent (null for a
 * detached view), the content and its index in the parent.
 */
public class TargetInfo {
    private final Context context;
    private final ViewGroup parentView;
    private final View content;
    private final int childIndex;

    public TargetInfo(Context context, ViewGroup parentView, View content, int childIndex) {
        this.context = context;
        this.parentView = parentView;
        this.content = content;
        this.childIndex = childIndex;
    }

    public Context getContext() {
        return context;
    }

    public ViewGroup getParentView() {
        return parentView;
    }

    public View getContent() {
        return content;
    }

    public int getChildIndex() {
        return childIndex;
    }
}

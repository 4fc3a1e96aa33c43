/*
 * Offers one static lookup that keeps found children in a SparseArray stored as the parent view's
 * tag.
 */
package scanner.view;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {
    // 在 view 的 tag 中缓存子 View，避免重复 findViewById
    public static <T extends View> T findViewCached(View view, int viewId) {
        // Assumes the tag is unset or already this cache; any other tag object makes this cast
        // throw ClassCastException.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(viewId);
        if (childView == null) {
            childView = view.findViewById(viewId);
            viewHolder.put(viewId, childView);
        }
        return (T) childView;
    }


}

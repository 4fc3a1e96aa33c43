/*
 * Called with the context and view for a state registered through LoadController.
 */
package app.loadsir;

import android.content.Context;
import android.view.View;

public interface LayoutInitializer {
    void onInitView(Context context, View view);
}

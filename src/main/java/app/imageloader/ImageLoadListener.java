/*
 * Callbacks for the stages of one image request, each given the image URI and the target view.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.view.View;

public interface ImageLoadListener {
    void onLoadingStarted(String imageUri, View view);

    void onLoadingCancelled(String imageUri, View view);

    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    void onLoadingFailed(String imageUri, View failView);
}

// Replacement for AndroidWM (com.watermark.androidwm): the watermarked result.
package com.watermark.androidwm;

import android.graphics.Bitmap;

public class Watermark {
    private final Bitmap outputImage;

    Watermark(Bitmap outputImage) {
        this.outputImage = outputImage;
    }

    public Bitmap getOutputImage() {
        return outputImage;
    }
}

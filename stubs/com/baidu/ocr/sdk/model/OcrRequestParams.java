// Stand-in for the Baidu OCR SDK: the image (and service options) of a recognition.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class OcrRequestParams {
    private File imageFile;

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    /** The service's options (granularity, probability) have no tesseract counterpart. */
    public void putParam(String key, String value) {
    }
}

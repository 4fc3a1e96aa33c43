// Stand-in for the Baidu OCR SDK: the image and language of a text recognition.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class GeneralBasicParams {
    private File imageFile;
    private String languageType;

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    /** tesseract reads the page as it lies. */
    public void setDetectDirection(boolean detectDirection) {
    }
}

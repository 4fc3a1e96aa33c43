// Replacement for iText 5's com.itextpdf.text.Image: an image read from a file and placed on a page, handed on to OpenPDF's Image.
package com.itextpdf.text;

import java.io.IOException;

public class Image extends Rectangle {
    final com.lowagie.text.Image image;

    private Image(com.lowagie.text.Image image) {
        super(image.getWidth(), image.getHeight());
        this.image = image;
    }

    public static Image getInstance(String filename) throws IOException {
        return new Image(com.lowagie.text.Image.getInstance(filename));
    }

    public void scaleToFit(float fitWidth, float fitHeight) {
        image.scaleToFit(fitWidth, fitHeight);
    }

    public void scalePercent(float percent) {
        image.scalePercent(percent);
    }

    public float getScaledWidth() {
        return image.getScaledWidth();
    }

    public float getScaledHeight() {
        return image.getScaledHeight();
    }

    public void setAbsolutePosition(float absoluteX, float absoluteY) {
        image.setAbsolutePosition(absoluteX, absoluteY);
    }

    public void setAlignment(int alignment) {
        image.setAlignment(alignment);
    }
}

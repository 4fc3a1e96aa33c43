// Replacement for iText 5's com.itextpdf.text.Rectangle: a page or image box, handed on to OpenPDF's Rectangle.
package com.itextpdf.text;

public class Rectangle extends com.lowagie.text.Rectangle {
    public Rectangle(float urx, float ury) {
        super(urx, ury);
    }
}

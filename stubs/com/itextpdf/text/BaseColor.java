// Replacement for iText 5's com.itextpdf.text.BaseColor: an RGBA colour, as the java.awt.Color OpenPDF takes.
package com.itextpdf.text;

public class BaseColor extends java.awt.Color {
    public BaseColor(int red, int green, int blue, int alpha) {
        super(red, green, blue, alpha);
    }
}

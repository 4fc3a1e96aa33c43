// Replacement for iText 5's com.itextpdf.text.RectangleReadOnly: a fixed page box (see Rectangle).
package com.itextpdf.text;

/**
 * Unlike iText's, this box can still be changed: its setters don't throw.
 */
public class RectangleReadOnly extends Rectangle {
    public RectangleReadOnly(float urx, float ury) {
        super(urx, ury);
    }
}

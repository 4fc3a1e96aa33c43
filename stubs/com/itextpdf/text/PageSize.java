// Replacement for iText 5's com.itextpdf.text.PageSize: the page sizes the app offers, taken from OpenPDF's PageSize.
package com.itextpdf.text;

/**
 * Only these five of iText's many page sizes exist here.
 */
public class PageSize {
    public static final Rectangle A3 = of(com.lowagie.text.PageSize.A3);
    public static final Rectangle A4 = of(com.lowagie.text.PageSize.A4);
    public static final Rectangle A5 = of(com.lowagie.text.PageSize.A5);
    public static final Rectangle B4 = of(com.lowagie.text.PageSize.B4);
    public static final Rectangle B5 = of(com.lowagie.text.PageSize.B5);

    private static Rectangle of(com.lowagie.text.Rectangle size) {
        return new RectangleReadOnly(size.getWidth(), size.getHeight());
    }
}

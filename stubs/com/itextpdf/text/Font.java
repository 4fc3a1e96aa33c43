// Replacement for iText 5's com.itextpdf.text.Font: a font of a BaseFont at a size, style and colour, handed on to OpenPDF's Font.
package com.itextpdf.text;

import com.itextpdf.text.pdf.BaseFont;

public class Font extends com.lowagie.text.Font {
    public Font(BaseFont baseFont, float size, int style, BaseColor color) {
        // Without a BaseFont, OpenPDF falls back to Helvetica as iText does.
        super(baseFont == null ? null : baseFont.getFont(), size, style, color);
    }
}

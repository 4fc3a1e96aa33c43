// Replacement for iText 5's com.itextpdf.text.Paragraph: a paragraph of text, handed on to OpenPDF's Paragraph.
package com.itextpdf.text;

public class Paragraph extends com.lowagie.text.Paragraph {
    public Paragraph(String text) {
        super(text);
    }
}

// Replacement for iText 5's com.itextpdf.text.pdf.PdfContentByte: a page's drawing layer, OpenPDF's PdfContentByte inside.
package com.itextpdf.text.pdf;

/**
 * Offers none of iText's drawing methods.
 */
public class PdfContentByte {
    final com.lowagie.text.pdf.PdfContentByte content;

    PdfContentByte(com.lowagie.text.pdf.PdfContentByte content) {
        this.content = content;
    }
}

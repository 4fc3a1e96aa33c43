// Replacement for iText 5's com.itextpdf.text.pdf.PdfPageEventHelper: the page events a subclass may handle; PdfWriter relays OpenPDF's.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;

public class PdfPageEventHelper {
    public void onStartPage(PdfWriter writer, Document document) {
    }

    public void onEndPage(PdfWriter writer, Document document) {
    }
}

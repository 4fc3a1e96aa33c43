// Replacement for iText 5's com.itextpdf.text.Document: the PDF document, handed on to OpenPDF's Document.
package com.itextpdf.text;

public class Document extends com.lowagie.text.Document {
    public Document(Rectangle pageSize, float marginLeft, float marginRight, float marginTop, float marginBottom) {
        super(pageSize, marginLeft, marginRight, marginTop, marginBottom);
    }

    @Override
    public boolean add(com.lowagie.text.Element element) {
        // An Image here is a box holding the OpenPDF image that is to be drawn.
        return super.add(element instanceof Image ? ((Image) element).image : element);
    }
}

// Replacement for iText 5's com.itextpdf.text.DocumentException: the checked error of PDF writing (wraps OpenPDF's).
package com.itextpdf.text;

public class DocumentException extends Exception {
    public DocumentException(Exception cause) {
        super(cause.getMessage(), cause);
    }
}

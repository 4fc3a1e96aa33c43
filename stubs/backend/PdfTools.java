// Stand-in for the backend's PDF tools (api/pdf/*), done with OpenPDF: watermark, merge, page extraction, optimisation.
package backend;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfGState;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

final class PdfTools {

    /** The Debian package fonts-droid-fallback; used for text beyond Latin-1 (it has the Chinese glyphs, not the Latin ones). */
    private static final String CJK_FONT = "/usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf";

    private PdfTools() {
    }

    /** Draws the text diagonally over the middle of each page. */
    static byte[] watermark(byte[] pdf, String text, float fontSize, float opacity, float rotation) throws IOException {
        PdfReader reader = new PdfReader(pdf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PdfStamper stamper = new PdfStamper(reader, out);
        BaseFont font = !text.chars().allMatch(c -> c < 256) && new java.io.File(CJK_FONT).exists()
                ? BaseFont.createFont(CJK_FONT, BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
                : BaseFont.createFont(BaseFont.HELVETICA, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
        PdfGState state = new PdfGState();
        state.setFillOpacity(opacity);
        for (int i = 1; i <= reader.getNumberOfPages(); i++) {
            Rectangle size = reader.getPageSizeWithRotation(i);
            PdfContentByte over = stamper.getOverContent(i);
            over.saveState();
            over.setGState(state);
            over.beginText();
            over.setFontAndSize(font, fontSize);
            over.showTextAligned(Element.ALIGN_CENTER, text, size.getWidth() / 2, size.getHeight() / 2, rotation);
            over.endText();
            over.restoreState();
        }
        stamper.close();
        reader.close();
        return out.toByteArray();
    }

    static byte[] merge(List<byte[]> pdfs) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document();
        PdfCopy copy = new PdfCopy(document, out);
        document.open();
        for (byte[] pdf : pdfs) {
            PdfReader reader = new PdfReader(pdf);
            for (int i = 1; i <= reader.getNumberOfPages(); i++) {
                copy.addPage(copy.getImportedPage(reader, i));
            }
            copy.freeReader(reader);
            reader.close();
        }
        document.close();
        return out.toByteArray();
    }

    /** Keeps the pages named by a list such as "1,3,5-9,2n+1" (n counts from 0), in page order. */
    static byte[] extract(byte[] pdf, String pageNumbers) throws IOException {
        PdfReader reader = new PdfReader(pdf);
        int count = reader.getNumberOfPages();
        TreeSet<Integer> pages = new TreeSet<>();
        for (String item : pageNumbers.split(",")) {
            if (item.isEmpty()) {
                continue;
            }
            int n = item.indexOf('n');
            if (n >= 0) {
                int step = n == 0 ? 1 : Integer.parseInt(item.substring(0, n));
                int offset = n + 1 < item.length() ? Integer.parseInt(item.substring(n + 1).replace("+", "")) : 0;
                for (int k = 0; step * k + offset <= count && (step > 0 || k == 0); k++) {
                    pages.add(step * k + offset);
                }
            } else if (item.contains("-")) {
                int from = Integer.parseInt(item.substring(0, item.indexOf('-')));
                int to = Integer.parseInt(item.substring(item.indexOf('-') + 1));
                for (int p = from; p <= to; p++) {
                    pages.add(p);
                }
            } else {
                pages.add(Integer.parseInt(item));
            }
        }
        List<Integer> keep = new ArrayList<>();
        for (int p : pages) {
            if (p >= 1 && p <= count) {
                keep.add(p);
            }
        }
        if (keep.isEmpty()) {
            throw new IllegalArgumentException("no page of " + count + " matches " + pageNumbers);
        }
        reader.selectPages(keep);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PdfStamper stamper = new PdfStamper(reader, out);
        stamper.close();
        reader.close();
        return out.toByteArray();
    }

    /** Rewrites the file with compressed streams and object streams, dropping unused objects. */
    static byte[] optimize(byte[] pdf, int level) throws IOException {
        PdfReader reader = new PdfReader(pdf);
        reader.removeUnusedObjects();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PdfStamper stamper = new PdfStamper(reader, out, PdfWriter.VERSION_1_5);
        stamper.getWriter().setCompressionLevel(Math.max(1, Math.min(9, level)));
        stamper.setFullCompression();
        stamper.close();
        reader.close();
        return out.toByteArray();
    }
}

// Stand-in for the backend's format conversion (api/ocr/fileTransfor): PDFBox renders PDF pages and reads their text, Apache POI writes .docx/.xlsx, OpenPDF writes PDFs.
package backend;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

final class FileConverter {

    /** The converted file(s) and their extension; images marks a list of page images. */
    static final class Result {
        final String ext;
        final List<byte[]> files = new ArrayList<>();
        final boolean images;

        Result(String ext, boolean images) {
            this.ext = ext;
            this.images = images;
        }
    }

    private FileConverter() {
    }

    /** type as the client sends it: 1 PDF to Word, 2 to Excel, 4 Word to PDF, 5 to images, 6 to one long image. */
    static Result convert(byte[] input, int type) throws IOException {
        switch (type) {
            case 1:
                return pdfToWord(input);
            case 2:
                return pdfToExcel(input);
            case 4:
                return wordToPdf(input);
            case 5:
            case 6:
                return pdfToImages(input, type == 6);
            default:
                throw new UnsupportedOperationException("不支持的转换类型 " + type);
        }
    }

    private static List<String> pageTexts(PDDocument pdf) throws IOException {
        List<String> pages = new ArrayList<>();
        PDFTextStripper stripper = new PDFTextStripper();
        for (int i = 1; i <= pdf.getNumberOfPages(); i++) {
            stripper.setStartPage(i);
            stripper.setEndPage(i);
            pages.add(stripper.getText(pdf));
        }
        return pages;
    }

    private static Result pdfToWord(byte[] input) throws IOException {
        Result r = new Result(".docx", false);
        try (PDDocument pdf = PDDocument.load(input); XWPFDocument doc = new XWPFDocument()) {
            List<String> pages = pageTexts(pdf);
            for (int p = 0; p < pages.size(); p++) {
                for (String line : pages.get(p).split("\\r?\\n")) {
                    doc.createParagraph().createRun().setText(line);
                }
                if (p < pages.size() - 1) {
                    doc.createParagraph().setPageBreak(true);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.write(out);
            r.files.add(out.toByteArray());
        }
        return r;
    }

    /** One sheet per page, one row per text line, cells split on runs of spaces or tabs. */
    private static Result pdfToExcel(byte[] input) throws IOException {
        Result r = new Result(".xlsx", false);
        try (PDDocument pdf = PDDocument.load(input); XSSFWorkbook book = new XSSFWorkbook()) {
            List<String> pages = pageTexts(pdf);
            for (int p = 0; p < pages.size(); p++) {
                XSSFSheet sheet = book.createSheet("Sheet" + (p + 1));
                String[] lines = pages.get(p).split("\\r?\\n");
                for (int i = 0; i < lines.length; i++) {
                    String[] cells = lines[i].trim().split("\\s{2,}|\\t");
                    org.apache.poi.xssf.usermodel.XSSFRow row = sheet.createRow(i);
                    for (int c = 0; c < cells.length; c++) {
                        row.createCell(c).setCellValue(cells[c]);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            book.write(out);
            r.files.add(out.toByteArray());
        }
        return r;
    }

    private static Result wordToPdf(byte[] input) throws IOException {
        Result r = new Result(".pdf", false);
        try (XWPFDocument doc = new XWPFDocument(new ByteArrayInputStream(input))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Document pdf = new Document();
            PdfWriter.getInstance(pdf, out);
            pdf.open();
            for (XWPFParagraph paragraph : doc.getParagraphs()) {
                if (paragraph.isPageBreak()) {
                    pdf.newPage();
                }
                pdf.add(new Paragraph(paragraph.getText()));
            }
            pdf.close();
            r.files.add(out.toByteArray());
        }
        return r;
    }

    private static Result pdfToImages(byte[] input, boolean longImage) throws IOException {
        Result r = new Result(".png", !longImage);
        try (PDDocument pdf = PDDocument.load(input)) {
            PDFRenderer renderer = new PDFRenderer(pdf);
            List<BufferedImage> pages = new ArrayList<>();
            for (int i = 0; i < pdf.getNumberOfPages(); i++) {
                pages.add(renderer.renderImageWithDPI(i, 120));
            }
            if (longImage) {
                int width = 0;
                int height = 0;
                for (BufferedImage page : pages) {
                    width = Math.max(width, page.getWidth());
                    height += page.getHeight();
                }
                BufferedImage all = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = all.createGraphics();
                int y = 0;
                for (BufferedImage page : pages) {
                    g.drawImage(page, 0, y, null);
                    y += page.getHeight();
                }
                g.dispose();
                pages.clear();
                pages.add(all);
            }
            for (BufferedImage page : pages) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(page, "png", out);
                r.files.add(out.toByteArray());
            }
        }
        return r;
    }
}

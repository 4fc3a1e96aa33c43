/*
 * Writes image files into a PDF with iText, one image per page, optionally with a watermark page
 * event. createPdf sizes each page from the given rectangle, turning it sideways for landscape
 * images unless orientation forces portrait, then scales each image to fit and centers it. The
 * wrapper methods fix some of its arguments, and createSamplePdf builds an A4 variant with a text
 * line above each image.
 */
package app.util;

import cn.cyroro.scanner.entity.WaterMarkEntity;

import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import app.ui.WatermarkPageEvent;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.RectangleReadOnly;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PdfBuilder {

    public static File createPdf(Rectangle pageSize, Boolean isPdfPageMargin, int orientation, WaterMarkEntity waterMarkEntity, List<String> imagePaths, String oriPath) {
        // Margins are 0 left, 0 right, 10 top, 0 bottom; images are placed absolutely below, so
        // these margins do not move them.
        Document document = new Document(pageSize, 0, 0, 10, 0);
        try {
            // 创建writer
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(oriPath));

            // With a null entity pages get no page event.
            if(waterMarkEntity!=null){
                writer.setPageEvent(new WatermarkPageEvent(orientation,waterMarkEntity));
            }

            document.open();
            float w;
            float h;
            // 循环添加图片
            for (int i = 0; i < imagePaths.size(); i++) {
                Image image = Image.getInstance(imagePaths.get(i));


                // orientation为1，或为0且图片getWidth()不大于getHeight()时，页面两边互换
                if (orientation == 1 || (orientation == 0 && image.getWidth() <= image.getHeight())) {
                    document.setPageSize(new RectangleReadOnly(pageSize.getWidth(), pageSize.getHeight()));
                    w = pageSize.getWidth();
                    h = pageSize.getHeight();
                } else {

                    document.setPageSize(new RectangleReadOnly(pageSize.getHeight(), pageSize.getWidth()));
                    w = pageSize.getHeight();
                    h = pageSize.getWidth();
                }


                // setPageSize applies to the next page, so it must run before newPage for this
                // image's page to get the chosen size.
                document.newPage();

                if (isPdfPageMargin){

                    // scaleToFit keeps the aspect ratio; taking 36 off each dimension leaves an 18
                    // point border once centered, e.g. a 559 wide image on a 595 page gets x =
                    // (595-559)/2 = 18.
                    image.scaleToFit(w - 36, h - 36);
                }else{
                    image.scaleToFit(w, h);
                }
                image.setAbsolutePosition(
                        (w - image.getScaledWidth()) / 2,
                        (h - image.getScaledHeight()) / 2
                );
                // 写入图片
                document.add(image);
            }

            // 关闭
            document.close();// 关闭document文件流

        } catch (Exception dex) {
            dex.printStackTrace();
            // Closing on failure releases the output stream; the file can still exist then, partly
            // written, and is returned by the check below.
            document.close();
        }
        File file = new File(oriPath);
        if (file.exists()) {
            return file;
        } else {
            file.deleteOnExit();
            return null;
        }
    }

    public static File createPdfNoWatermark(Rectangle pageSize, Boolean isPdfPageMargin, List<String> imagePaths, String oriPath) {
        // Orientation 0 makes each page follow its image's shape.
        return createPdf(pageSize,isPdfPageMargin,0,null,imagePaths,oriPath);
    }

    public static File createPdfWithMargin(Rectangle pageSize, List<String> imagePaths, String oriPath) {
        return createPdfNoWatermark(pageSize,true,imagePaths,oriPath);
    }

    public static File createSamplePdf(ArrayList<String> imagePaths, String oriPath) {
        Document document = new Document(PageSize.A4, 20, 20, 20, 20);
        try {
            // 创建writer
            PdfWriter.getInstance(document, new FileOutputStream(oriPath));
            document.open();

            // 循环添加文字和图片
            for (int i = 0; i < imagePaths.size(); i++) {
                document.newPage();
                // 添加文字
                Paragraph p = new Paragraph("简单使用iText");
                document.add(p);

                Image image = Image.getInstance(imagePaths.get(i));
                // Arguments go in as (height, width), so calcFitScale divides 530 by the image's
                // width: width 1060 gives 50, then scalePercent(53).
                int v = calcFitScale(image.getHeight(), image.getWidth());
                image.setAlignment(1);
                // 放大缩小图片
                image.scalePercent(v + 3);

                // 写入图片
                document.add(image);
            }

            // 关闭
            document.close();// 关闭document文件流
        } catch (Exception dex) {
            dex.printStackTrace();
        }
        File file = new File(oriPath);
        if (file.exists()) {
            return file;
        } else {
            file.deleteOnExit();
            return null;
        }
    }

    public static int calcPortraitScale(float imageWidth, float imageHeight) {
        if (imageWidth > imageHeight) {
            // Example: width 594, height 400 gives round(297/594*100) = 50.
            return Math.round(297F / imageWidth * 100F);
        } else {
            return Math.round(210F / imageHeight * 100F);
        }
    }


    public static int calcFitScale(float imageWidth, float imageHeight) {
        int w = 530;
        return Math.round(w / imageHeight * 100F);
    }
}

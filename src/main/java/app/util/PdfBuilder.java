package app.util;

import cn.cyroro.scanner.entity.WaterMarkEntity;

import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import e.b.a.k.WatermarkPageEvent;

import f.q.c.b0;
import f.q.c.c0;
import f.q.c.d0;
import f.q.c.f_2;
import f.q.c.n_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PdfBuilder {

    /**
     * orientation 1 always uses the page as given; 0 chooses per image; any other value swaps the
     * page dimensions. Returns null if no file was written.
     */
    public static File createPdf(c0 pageSize, Boolean isPdfPageMargin, int orientation, WaterMarkEntity waterMarkEntity, List<String> imagePaths, String oriPath) {
        // Zero margins apart from 10 on one side; images are scaled to the page explicitly below.
        f_2 document = new f_2(pageSize, 0, 0, 10, 0);
        try {
            // 创建writer
            PdfWriter writer = PdfWriter.o1(document, new FileOutputStream(oriPath));

            if(waterMarkEntity!=null){
                writer.z2 (new WatermarkPageEvent(orientation,waterMarkEntity));
            }

            document.open();
            float w;
            float h;
            // 循环添加图片
            for (int i = 0; i < imagePaths.size(); i++) {
                n_2 image = n_2.D0(imagePaths.get(i));


                // orientation为1，或为0且图片D()不大于u()时，页面两边互换
                if (orientation == 1 || (orientation == 0 && image.D() <= image.u())) {
                    document.o(new d0(pageSize.D(), pageSize.u()));
                    w = pageSize.D();
                    h = pageSize.u();
                } else {

                    document.o(new d0(pageSize.u(), pageSize.D()));
                    w = pageSize.u();
                    h = pageSize.D();
                }


                document.e();

                if (isPdfPageMargin){

                    // Subtracting 36 in total from each dimension leaves a margin around the
                    // image.
                    image.v1(w - 36, h - 36);
                }else{
                    image.v1(w, h);
                }
                // Centres the image: w=595, scaled width 559 puts the left edge at 18.
                image.x1(
                        (w - image.R0()) / 2,
                        (h - image.Q0()) / 2
                );
                // 写入图片
                document.add(image);
            }

            // 关闭
            document.close();// 关闭document文件流

        } catch (Exception dex) {
            dex.printStackTrace();
            // Closes the document on failure so the stream is released; a partly written file may
            // be left.
            document.close();
        }
        File file = new File(oriPath);
        if (file.exists()) {
            return file;
        } else {
            // The file does not exist here, so deleteOnExit has nothing to remove.
            file.deleteOnExit();
            return null;
        }
    }

    public static File createPdfNoWatermark(c0 pageSize, Boolean isPdfPageMargin, List<String> imagePaths, String oriPath) {
        return createPdf(pageSize,isPdfPageMargin,0,null,imagePaths,oriPath);
    }

    public static File createPdfWithMargin(c0 pageSize, List<String> imagePaths, String oriPath) {
        return createPdfNoWatermark(pageSize,true,imagePaths,oriPath);
    }

    public static File createSamplePdf(ArrayList<String> imagePaths, String oriPath) {
        f_2 document = new f_2(b0.k, 20, 20, 20, 20);
        try {
            // 创建writer
            PdfWriter.o1(document, new FileOutputStream(oriPath));
            document.open();

            // 循环添加文字和图片
            for (int i = 0; i < imagePaths.size(); i++) {
                document.e();
                // 添加文字
                Paragraph p = new Paragraph("简单使用iText");
                document.add(p);

                n_2 image = n_2.D0(imagePaths.get(i));
                // Only the image height is used, and the result is a percentage: height 1060 gives
                // 50.
                int v = calcFitScale(image.u(), image.D());
                image.z1(1);
                // 放大缩小图片
                image.t1(v + 3);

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
            // 297 and 210 appear as the long and short sides; width 594 gives 50.
            return Math.round(297F / imageWidth * 100F);
        } else {
            return Math.round(210F / imageHeight * 100F);
        }
    }


    public static int calcFitScale(float imageWidth, float imageHeight) {
        // Width is ignored; a height of 0 gives an infinite ratio, which rounds to
        // Integer.MAX_VALUE.
        int w = 530;
        return Math.round(w / imageHeight * 100F);
    }
}

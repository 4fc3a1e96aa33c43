/*
 * Stamps a tiled, rotated text watermark onto each PDF page as iText starts that page. A
 * constructor turns watermark settings into an iText Font built from a bundled font asset. The
 * text size is doubled, and the colour and alpha become a BaseColor. onStartPage then lays rows of
 * that text across the page, using the page diagonal for spacing, in the same layout as the
 * on-screen watermark drawable.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.Paint;

import cn.cyroro.scanner.entity.WaterMarkEntity;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPageEventHelper;

import java.io.IOException;

/**
 * 包        名: app.ui
 * 内        容: 添加水印
 */

public class WatermarkPageEvent extends PdfPageEventHelper {

    private String text;
    private int size;
    private int alpha = 120;
    private int color;

    private WaterMarkEntity entity;

    public BaseFont baseFont;
    public Font font;


    {
        // The font is loaded for each instance before any constructor body runs. If loading fails,
        // the errors are printed and baseFont stays null.
        try {
            baseFont = BaseFont.createFont("assets/WeiRuanYaHei-1.ttf", BaseFont.IDENTITY_H, false);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private int position;

    public WatermarkPageEvent() {
    }

    @Deprecated
    public WatermarkPageEvent(String text, int size, int color, int alpha) {
        this.text = text;
        this.size = size * 2;
        this.color = color;
        this.alpha = alpha;

        BaseColor c = createColor(color);
        font = new Font(baseFont, this.size, Font.NORMAL, c);
    }

    @Deprecated
    private BaseColor createColor(int color) {
        BaseColor c;
        // Codes 0 to 5 select fixed RGB values combined with the stored alpha. Any other code
        // falls back to the same values as code 0.
        if (color == 0) {
            c = new BaseColor(0x4a, 0x4a, 0x4a, alpha);
        } else if (color == 1) {
            c = new BaseColor(0xff, 0xff, 0xff, alpha);
        } else if (color == 2) {
            c = new BaseColor(0x1e, 0xbc, 0x9c, alpha);
        } else if (color == 3) {
            c = new BaseColor(0xfd, 0x93, 0x16, alpha);
        } else if (color == 4) {
            c = new BaseColor(0xfc, 0x62, 0x62, alpha);
        } else if (color == 5) {
            c = new BaseColor(0x0b, 0x84, 0xf0, alpha);
        } else {
            c = new BaseColor(0x4a, 0x4a, 0x4a, alpha);
        }
        return c;
    }

    public WatermarkPageEvent(int position, WaterMarkEntity entity) {
        this.text = entity.getWaterStr();
        this.size = entity.getWaterSize() * 2;
        this.color = Color.parseColor(entity.getColorStr());
        this.alpha = entity.getWaterAlpha();
        this.position = position;
        int c = this.color;
        // The masks drop the colour's own alpha byte and keep red, green and blue. For example,
        // 0xFF336699 gives 51, 102 and 153, paired with the entity's alpha.
        BaseColor color = new BaseColor((0xff0000 & c) >> 16, (0xff00 & c) >> 8, (0xff & c), alpha);
        font = new Font(baseFont, size, Font.NORMAL, color);
    }

    // 在页面上斜向平铺水印文字
    @Override
    public void onStartPage(PdfWriter writer, Document document) {
        float xOffset = (float) document.getPageSize().getWidth();
        float yOffset = (float) document.getPageSize().getHeight();
        int length = (int) Math.sqrt(xOffset * xOffset + yOffset * yOffset);//斜边长度

        Paint paint = new Paint();
        // Text width is estimated with an Android Paint at the same numeric size as the PDF font,
        // and the tile spacing follows that measurement.
        paint.setTextSize(1f * size);
        float textWidth = paint.measureText(text); // 文字长度
        // 文字宽度为 0 时无法平铺
        if (textWidth <= 0) {
            return;
        }

        // Rows sit at multiples of one tenth of the diagonal. Odd rows shift right by one text
        // width, so the entries stagger, and each one is drawn centred at 45 degrees.
        int cellT = length / 10;
        int count = 0;
        for (int tmp = cellT; tmp <= length; tmp += cellT) {
            for (float pos = -xOffset + (count % 2) * textWidth; pos < xOffset; pos += 2 * textWidth) {
                // 1: 居中对齐
                ColumnText.showTextAligned(writer.getDirectContent(), 1, new Phrase(text, font), pos, tmp, 45);
            }
            count++;
        }
    }
}

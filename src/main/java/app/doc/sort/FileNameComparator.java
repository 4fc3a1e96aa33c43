/*
 * Sorts documents by name in ascending order with a collator for the China locale, so names follow
 * that locale's ordering rather than raw character codes.
 */
package app.doc.sort;

import android.content.Context;

import cn.cyroro.scanner.db.DocEntity;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * 包    名: app.doc.sort
 * 内    容: 文件名 升序排列
 */
public class FileNameComparator implements Comparator<DocEntity> {

    /**
     * 按中文区域的排序规则比较字符串。
     */
    public Collator collator;

    {
        collator = Collator.getInstance(Locale.CHINA);
    }

    private Context context;

    public FileNameComparator(Context context) {
        this.context = context;
    }

    @Override
    public int compare(DocEntity first, DocEntity second) {
        String name1 = first.getName();
        String name2 = second.getName();
        // The collator result is reduced to exactly 1, -1 or 0. Names that collate as equal
        // compare as 0, so a stable sort keeps their earlier order.
        if (collator.compare(name1, name2) > 0) {
            return 1;
        } else if (collator.compare(name1, name2) < 0) {
            return -1;
        } else {
            return 0;
        }
    }


}

/*
 * Builds a PDF of the given images in a fresh temporary folder and returns its path for sharing.
 */
package app.util;

import cn.cyroro.scanner.entity.WaterMarkEntity;

import com.android.library.utils.FileUtils;

import com.blankj.utilcode.util.PathUtils;
import com.itextpdf.text.Rectangle;

import java.io.File;
import java.util.List;

public class PdfShareHelper {
    public static String createSharePdf(String shareFileName, Rectangle pageSize, Boolean isPdfPageMargin, int shareMode, WaterMarkEntity waterMarkEntity, List<String> imagePaths) {


        // Any missing image path returns null before any folder is touched.
        for (String k : imagePaths) {
            if (!FileUtils.isFileExist(k)) {
                return null;
            }
        }

        if(shareFileName.contains("/")){
            shareFileName=shareFileName.replace("/","_");
        }

        String tempDir = PathUtils.getExternalAppFilesPath()+"/temp_dir/pdf_share/";

        // The whole pdf_share folder is cleared first, so earlier share files are deleted; a
        // timestamped subfolder then holds the new one.
        FileUtils.deleteAllFiles(new File(tempDir));

        tempDir = tempDir+ System.currentTimeMillis()+"/";

        FileUtils.createDir(tempDir);


        String filename = shareFileName+".pdf";

        String filePath= tempDir+ File.separator +filename;

        // createPdf's result is not checked; the path is returned either way.
        PdfBuilder.createPdf(pageSize,isPdfPageMargin,shareMode,waterMarkEntity,imagePaths, filePath);

        return filePath;
    }
}

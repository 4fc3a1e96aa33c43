/*
 * Writes a string to a named file in a temp_dir/files directory resolved by
 * FileUtils.getBaseFilePath, replacing any existing file, and returns the path or null. External
 * storage must be mounted; writeAppTempFile fixes the file name.
 */
package app.util;

import android.os.Environment;

import cn.cyroro.scanner.App;

import com.android.library.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * txt文件 工具
 */
public class TextFileWriter {

    public static String writeTempFile(String text, String tempFilePath) {
        //判断外部存储器是否可用
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return null;
        }
        //创建文件目录
        String fileDirPath = FileUtils.getBaseFilePath(App.getAppInstance(), "temp_dir/files");
        FileUtils.createDir(fileDirPath);
        //创建临时文件
        String filePath = fileDirPath + File.separator + tempFilePath;
        File tempFile = new File(filePath);
        // An existing file is deleted first; if that deletion fails the method returns null
        // without writing.
        if (tempFile.exists()) {
            if (!tempFile.delete()) {
                return null;
            }
        }
        //写入数据
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(tempFile);
            // getBytes uses the platform default charset. The path is returned only after a
            // successful write, with finally still closing the stream, and any exception gives
            // null.
            fos.write(text.getBytes());
            return filePath;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 保存custom_scanner_app.txt
     */
    public static String writeAppTempFile(String text) {
        return writeTempFile(text, "custom_scanner_app.txt");
    }
}

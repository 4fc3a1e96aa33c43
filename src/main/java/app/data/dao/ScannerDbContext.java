/*
 * Redirects database files to a scanner/db folder under external storage, creating the folders and
 * an empty file when needed. If that file cannot be made, it falls back to the normal app database
 * path. Both openOrCreateDatabase overloads open the file that getDatabasePath returns, so any
 * database opened through this context uses the redirected location.
 */
package app.data.dao;

import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;

import cn.cyroro.scanner.App;

import java.io.File;
import java.io.IOException;

public class ScannerDbContext extends ContextWrapper {

    private final String dbDirName = "scanner" + File.separator + "db";

    public ScannerDbContext() {
        super(App.getContext());
    }

    @Override
    public File getDatabasePath(String name) {
        // An empty storage path returns null without trying the fallback path.
        String storagePath = Environment.getExternalStorageDirectory().getPath();
        if (TextUtils.isEmpty(storagePath)) {
            return null;
        }

        File file = new File(storagePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        StringBuffer dbDirPath = new StringBuffer();
        dbDirPath.append(file.getPath());
        dbDirPath.append(File.separator);
        dbDirPath.append(dbDirName);
        String dirPath = dbDirPath.toString();
        // The same buffer is extended from the folder path to the file path; dirPath is read first
        // so the folder can be created.
        String path = dbDirPath
                .append(File.separator)
                .append(name)
                .toString();
        file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(path);
        boolean exists;
        // An existing file, or a newly created empty file, is returned; if creation fails, the
        // default app location is used.
        if (!file.exists()) {
            try {
                exists = file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                exists = false;
            }
        } else {
            exists = true;
        }
        if (exists) {
            return file;
        } else {
            return super.getDatabasePath(name);
        }
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // The mode argument is ignored.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // The mode and the error handler are both ignored.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }


}

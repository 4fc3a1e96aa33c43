/*
 * Downloads one file through a shared instance: the Retrofit service returns the body, save
 * streams it into the temporary file while reporting percent progress, then renames it to the
 * final path. Success and failure reach the listener on the main thread, and a Throwable that is
 * not an Exception is wrapped in one first.
 */
package cn.cyroro.scanner.http.down;

import cn.cyroro.scanner.http.RetrofitServiceManager;
import cn.cyroro.scanner.http.RxjavaHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import scanner.api.ScannerApi;

/**
 * 文件下载：先写入 tempPath，完成后移到 savePath（两者可相同）；进度在下载线程回调，结果回到主线程
 */
public class DownloadUtil {
    private static final DownloadUtil INSTANCE = new DownloadUtil();

    public static DownloadUtil get() {
        return INSTANCE;
    }

    public void download(String url, String savePath, String tempPath, OnDownloadListener listener) {
        // save runs inside map, before observeOn, so it and its onDownloading calls run on the io
        // thread.
        RetrofitServiceManager.getInstance().creat(ScannerApi.class)
                .downloadFile(url)
                .map(body -> save(body, new File(savePath), new File(tempPath), listener))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(listener::onDownloadSuccess,
                        e -> listener.onDownloadFailed(e instanceof Exception ? (Exception) e : new Exception(e)));
    }

    private File save(ResponseBody body, File saveFile, File tempFile, OnDownloadListener listener) throws IOException {
        // contentLength is -1 when the server sends no length; the total > 0 check then skips
        // progress entirely.
        long total = body.contentLength();
        long sum = 0;
        File dir = tempFile.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(tempFile)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
                sum += len;
                if (total > 0) {
                    // Multiplying in long before dividing avoids int overflow on large files; for
                    // example 4096 of 16384 bytes gives 25.
                    listener.onDownloading((int) (sum * 100 / total));
                }
            }
        }
        // The try block has closed the output stream by now, so the whole file is on disk before
        // renameTo; a failed rename reaches onDownloadFailed.
        if (!tempFile.renameTo(saveFile)) {
            throw new IOException("cannot move " + tempFile + " to " + saveFile);
        }
        return saveFile;
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}

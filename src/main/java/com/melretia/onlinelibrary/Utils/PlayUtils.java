/*
 * Reads a video's duration on a new thread and hands the text to the callback on the main thread.
 * Each call builds its own thread, retriever and handler, so calls share no state and may overlap.
 */
package com.melretia.onlinelibrary.Utils;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/** Reads the length of a local or remote video. */
public class PlayUtils {

    public interface DurationCallback {
        /** Length in milliseconds, as text; empty when it can't be read. */
        void duration(String duration);
    }

    /** Reads off the main thread and answers on it. */
    public static void getPlayTime(String path, DurationCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String duration = "";
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // Paths starting with http are opened as network sources with an empty header map;
                // anything else is treated as a local path.
                if (path.startsWith("http")) {
                    retriever.setDataSource(path, new HashMap<>());
                } else {
                    retriever.setDataSource(path);
                }
                duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } catch (Exception e) {
                LogUtils.i("current duration fa:" + e.getMessage());
            } finally {
                try {
                    // release runs in finally, so the retriever is freed on both paths before the
                    // answer is posted. An error while releasing is ignored.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            // Copied to a local because the lambda can only capture effectively final variables,
            // and duration is reassigned.
            String result = duration;
            main.post(() -> callback.duration(result));
        }).start();
    }
}

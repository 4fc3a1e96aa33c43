// Stand-in for the Baidu OCR SDK (cloud, not served): a replacement handing recognition to tesseract (eng, chi_sim), one WordSimple per line, results on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.WordSimple;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a local tesseract process on one background thread instead of calling Baidu's cloud
 * service, keeps its trimmed non-empty lines, and posts the result or error to the main looper.
 */
public class OCR {
    private static final String TESSERACT = "tesseract";
    private static final int ERROR_RECOGNITION = 1;
    private static OCR instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    /**
     * The context is ignored, and no access token has to be set up before recognising, unlike the
     * real SDK.
     */
    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        recognize(params.getImageFile(), params.getLanguageType(), lines -> {
            List<WordSimple> words = new ArrayList<>();
            for (String line : lines) {
                words.add(new WordSimple(line));
            }
            return new GeneralResult(words);
        }, listener);
    }

    /**
     * Does the same as the general call, while the real SDK uses its separate high-accuracy
     * endpoint.
     */
    public void recognizeAccurateBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        recognizeGeneralBasic(params, listener);
    }

    /** The answer is the service's JSON: {"log_id", "words_result_num", "words_result": [{"words"}]}. */
    public void recognizeHandwriting(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognize(params.getImageFile(), null, lines -> {
            JSONArray words = new JSONArray();
            for (String line : lines) {
                words.put(new JSONObject().put("words", line));
            }
            // The log_id is a local timestamp here, not an id issued by the service.
            JSONObject json = new JSONObject()
                    .put("log_id", System.currentTimeMillis())
                    .put("words_result_num", lines.size())
                    .put("words_result", words);
            return new OcrResponseResult(json.toString());
        }, listener);
    }

    private interface ResultMaker<T> {
        T make(List<String> lines) throws JSONException;
    }

    private <T> void recognize(File image, String languageType, ResultMaker<T> maker, OnResultListener<T> listener) {
        executor.execute(() -> {
            try {
                // Only "ENG" picks English alone, and every other language type, null included,
                // reads English plus Simplified Chinese.
                T result = maker.make(runTesseract(image, "ENG".equals(languageType) ? "eng" : "eng+chi_sim"));
                main.post(() -> listener.onResult(result));
            } catch (IOException | JSONException | InterruptedException e) {
                OCRError error = new OCRError(ERROR_RECOGNITION, "recognition failed: " + e.getMessage());
                main.post(() -> listener.onError(error));
            }
        });
    }

    private static List<String> runTesseract(File image, String languages) throws IOException, InterruptedException {
        if (image == null || !image.isFile()) {
            throw new IOException("no image file: " + image);
        }
        Process process = new ProcessBuilder(TESSERACT, image.getAbsolutePath(), "stdout", "-l", languages)
                .redirectError(ProcessBuilder.Redirect.to(new File("/dev/null")))
                .start();
        String text;
        try (InputStream in = process.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
        int exit = process.waitFor();
        if (exit != 0) {
            throw new IOException("tesseract exited with " + exit);
        }
        List<String> lines = new ArrayList<>();
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) {
                lines.add(line.trim());
            }
        }
        return lines;
    }
}

// Stand-in for the Baidu OCR SDK: one recognised line (also read from the JSON "words" field).
package com.baidu.ocr.sdk.model;

public class WordSimple {
    private String words;

    public WordSimple(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }
}

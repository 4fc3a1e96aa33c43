/*
 * Holds a recognition response: a log id, the list of recognized word entries and their count.
 * Each value is exposed both as a public field and through accessors.
 */
package cn.cyroro.scanner.entity;

import com.baidu.ocr.sdk.model.WordSimple;

import java.util.List;

/**
 * 百度OCR识别返回的数据结构
 */
public class BaiduResultEntity {

    public long log_id;
    /**
     * The wildcard type accepts a list of any WordSimple subtype, so callers can read entries as
     * WordSimple but cannot add to the list.
     */
    public List<? extends WordSimple> words_result;
    public long words_result_num;
    /**
     * 设置 [识别结果唯一标识]
     */
    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }
    /**
     * 获取 [识别结果唯一标识]
     */
    public long getLog_id() {
        return log_id;
    }

    /**
     * 设置 [定位和识别结果数组]
     */
    public void setWords_result(List<? extends WordSimple> words_result) {
        this.words_result = words_result;
    }
    /**
     * 获取 [定位和识别结果数组]
     */
    public List<? extends WordSimple> getWords_result() {
        return words_result;
    }

    /**
     * 设置 [识别到的字符个数]
     */
    public void setWords_result_num(long words_result_num) {
        this.words_result_num = words_result_num;
    }
    /**
     * 获取 [识别到的字符个数]
     */
    public long getWords_result_num() {
        return words_result_num;
    }

}

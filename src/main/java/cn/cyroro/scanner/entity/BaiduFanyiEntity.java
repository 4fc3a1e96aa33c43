/*
 * Holds the translated segments in the order of the answer; each TransResultBean keeps only its
 * translated text, dst, and the list stays null if nothing filled it.
 */
package cn.cyroro.scanner.entity;

import java.util.List;

/** The Baidu translate API answer: one translated segment per line of the source. */
public class BaiduFanyiEntity {
    private List<TransResultBean> trans_result;

    public List<TransResultBean> getTrans_result() {
        return trans_result;
    }

    public static class TransResultBean {
        private String dst;

        public String getDst() {
            return dst;
        }
    }
}

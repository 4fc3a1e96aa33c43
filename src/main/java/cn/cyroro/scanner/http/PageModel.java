/*
 * Holds the paging numbers of a list response as four int fields: the current count, page count,
 * page size and total count. It only stores values, and each field is 0 until set.
 */
package cn.cyroro.scanner.http;

/**
 * Desc: 分页数据模型
 */
public class PageModel {
    private int current_count;
    private int page_count;
    private int page_size;
    private int total_count;

    public int getCurrent_count() {
        return current_count;
    }

    public int getPage_count() {
        return page_count;
    }

    public int getPage_size() {
        return page_size;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setCurrent_count(int current_count) {
        this.current_count = current_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}

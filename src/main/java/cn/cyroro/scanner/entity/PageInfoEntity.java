/*
 * Exposes the page count of a paged answer, which is 0 when unset.
 */
package cn.cyroro.scanner.entity;

/** Paging information of a list answer. */
public class PageInfoEntity {
    private int totalPages;

    public int getTotalPages() {
        return totalPages;
    }
}

/*
 * Compares the current page with totalPages: page 2 of 3 gives true, page 3 of 3 gives false, and
 * a null PageInfo gives false.
 */
package com.melretia.onlinelibrary.Utils;

import com.daldero.library.net.entity.base.PageInfo;

/** Paging of the chat history. */
public class PageUtil {

    /** Whether a page after page is left. */
    public static boolean isMore(PageInfo pageInfo, int page) {
        return pageInfo != null && page < pageInfo.getTotalPages();
    }
}

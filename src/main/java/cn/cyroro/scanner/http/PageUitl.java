/*
 * Reports more pages while total pages exceed the current page; 5 and 5 gives false.
 */
package cn.cyroro.scanner.http;

import cn.cyroro.scanner.entity.PageInfoEntity;

public class PageUitl {
    public static boolean isMore(PageInfoEntity pageInfo, int mCurrentpage) {
        return pageInfo.getTotalPages() > mCurrentpage;
    }
}

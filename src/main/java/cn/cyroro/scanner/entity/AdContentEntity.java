/*
 * Extends the library's ad content data type with three string constants, each naming an ad
 * network.
 */
package cn.cyroro.scanner.entity;

import com.daldero.library.ad.AdContentData;

import kotlinx.android.parcel.Parcelize;

@Parcelize
public class AdContentEntity extends AdContentData {
    public static final String ADMOB = "ADMOB";// admob

    public static final String GUANGDIANTONG = "GDT";// 广点通

    public static final String CHUANSHANJIA = "TOUTIAO";// 穿山甲
}

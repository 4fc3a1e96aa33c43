package cn.cyroro.scanner.ui.home.fragment

import cn.cyroro.scanner.entity.MainBannerEntity
import f.m.d.b.a_2

/**
 * The subclass fixes the type argument to ArrayList<MainBannerEntity>, so it is recorded in the
 * generic supertype.
 */
internal class BannerTypeToken: a_2<ArrayList<MainBannerEntity>>()

/*
 * Gson TypeToken that keeps the generic type ArrayList<MainBannerEntity> available for
 * deserialising banner lists.
 */
package cn.cyroro.scanner.ui.home.fragment

import cn.cyroro.scanner.entity.MainBannerEntity
import com.google.gson.reflect.TypeToken

internal class BannerTypeToken: TypeToken<ArrayList<MainBannerEntity>>()

/*
 * Shows one on/off preference, chosen by the integer passed to start. The title bar, name and
 * description come from parallel lists, and the switch is bound to a stored boolean. The same
 * index selects the text and the SharedPreferences key, so the lists must stay aligned.
 */
package cn.cyroro.scanner.ui.setting

import android.app.Activity
import android.content.Intent
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivitySwitchSettingBinding
import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.ActivityUtils

class SwitchSettingActivity : BaseVBActivity<ActivitySwitchSettingBinding>() {

    /**
     * The three state values are indexes into the lists below. Callers read them through the
     * getters and pass one to start.
     */
    companion object {
        private val stateAd = 0
        private val stateRecommend = 1
        private val stateArea = 2

        fun start(activity: Activity, state: Int) {
            val intent = Intent(activity, SwitchSettingActivity::class.java)
            intent.putExtra("state", state)
            ActivityUtils.startActivity(activity, intent)
        }

        fun getStateAd(): Int {
            return stateAd
        }

        fun getStateArea(): Int {
            return stateArea
        }

        fun getStateRecommend(): Int {
            return stateRecommend
        }
    }

    /**
     * titles has a fourth entry, but names, descriptions and keys have three, so only states 0 to
     * 2 can be shown.
     */
    val titles: List<String> = listOf(
        "广告设置与反馈",
        "个性化推荐",
        "地域化推荐",
        "第三方SDK列表"
    )
    val names: List<String> = listOf(
        "程序化广告展示",
        "个性化内容推荐",
        "地域化内容推荐",
    )
    val descriptions: List<String> = listOf(
        "关闭后,看到的广告数量不变但相关度会降低",
        "开启后将展示个性化推荐内容",
        "开启后获取地理位置信息,将推荐地域化内容",
    )

    val keys: List<String> = listOf("ad_setting",
        "recommend_ation",
        "area_recommend")

    /**
     * A key that was never saved reads as true, so every switch starts on.
     */
    private fun loadSwitchState(state: Int): Boolean {
        return SharedPreferencesHelper.get(keys[state], true) as Boolean
    }

    private fun saveSwitchState(state: Int, isOpen: Boolean) {
        SharedPreferencesHelper.put(keys[state], isOpen)
    }

    override fun initView() {

    }

    override fun initData() {
        // start must set this extra; without it the -1 fallback is out of range for every list.
        val state = intent.getIntExtra("state", -1)
        binding.titleBar.setTitle(titles[state])
        binding.tvName.setText(names[state])
        binding.tvDescription.setText(descriptions[state])
        binding.switchView.isChecked = loadSwitchState(state)
        // Each toggle is written at once under the same key that loadSwitchState reads.
        binding.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
            saveSwitchState(state, isChecked)
        }
    }

}

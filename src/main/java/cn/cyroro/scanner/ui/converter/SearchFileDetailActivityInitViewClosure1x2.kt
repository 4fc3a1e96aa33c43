/*
 * Handles clicks on the search screen's four buttons by comparing the clicked view with the
 * binding's views. Back finishes the activity, file manager opens the picker, search runs doSearch
 * and import help opens ImprotQuestionActivity; any other view is ignored.
 */
package cn.cyroro.scanner.ui.converter

import android.view.View
import cn.cyroro.scanner.databinding.ActivitySearchFileDetailBinding
import cn.cyroro.scanner.ui.other.ImprotQuestionActivity

/***
 * 搜索文件、选择文件
 */
class SearchFileDetailActivityInitViewClosure1x2(private val binding: ActivitySearchFileDetailBinding, private val activity: SearchFileDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        when (view) {
            binding.ivBack -> {
                activity.finish()
            }

            binding.llFileManager -> {
                activity.openFilePicker()
            }

            binding.tvSearch -> {
                activity.doSearch()
            }

            binding.rlImportHelp -> {
                ImprotQuestionActivity.start()
            }
        }
    }
}

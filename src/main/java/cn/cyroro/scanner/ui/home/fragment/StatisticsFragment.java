/*
 * Fragment with empty lazy-load and view-init hooks; it only supplies the layout that BaseFragment
 * inflates.
 */
package cn.cyroro.scanner.ui.home.fragment;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseFragment;

public class StatisticsFragment extends BaseFragment {
    @Override
    public void lazyLoadData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brand;
    }
}

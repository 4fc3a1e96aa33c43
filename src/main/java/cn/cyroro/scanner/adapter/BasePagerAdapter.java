/*
 * Serves a fixed list of fragments to a pager, with no page titles; the count follows the list
 * size and a null list yields zero pages.
 */
package cn.cyroro.scanner.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.cyroro.scanner.base.BaseFragment;

import java.util.List;

/**
 * 用途：通用adapter
 */
public class BasePagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    public BasePagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return null == fragments ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount, so a null list never reaches this
        // call.
        return fragments.get(position);
    }
}

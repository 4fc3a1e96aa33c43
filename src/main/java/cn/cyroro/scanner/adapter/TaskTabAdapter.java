/*
 * Backs a tabbed pager with fragments and titles passed in at construction. The page count comes
 * from titles, and getItem indexes fragments at the same position, so both lists need the same
 * length and order.
 */
package cn.cyroro.scanner.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TaskTabAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;

    public TaskTabAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A fragments list shorter than titles throws IndexOutOfBoundsException for the extra
        // positions.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}

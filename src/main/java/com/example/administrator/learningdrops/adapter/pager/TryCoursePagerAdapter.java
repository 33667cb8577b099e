/*
 * Four-page ViewPager adapter for try-course lists, whose fragment classes setTitles installs in a
 * fixed order along with the tab titles. The page count is zero until that call. getItem returns
 * any fragment already registered under the pager's tag for a position and otherwise instantiates
 * the class by name.
 */
package com.example.administrator.learningdrops.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.administrator.learningdrops.act.course.frg.TryCourseAllFragment;
import com.example.administrator.learningdrops.act.course.frg.TryCourseAnswerFragment;
import com.example.administrator.learningdrops.act.course.frg.TryCourseCompleteFragment;
import com.example.administrator.learningdrops.act.course.frg.TryCourseRepliesFragment;

import java.util.ArrayList;

public class TryCoursePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> fragmentClasses = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int containerId;
    private String[] titles;
    private Context context;

    public TryCoursePagerAdapter(Context context,FragmentManager fm, int containerId) {
        super(fm);
        this.fragmentManager = fm;
        this.containerId = containerId;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frg = fragmentManager.findFragmentByTag(switcherTag(position));
        return frg != null ? frg : Fragment.instantiate(context, fragmentClasses.get(position));
    }

    /**
     * Public so callers can find a page fragment, e.g. container id 7 and position 0 give
     * "android:switcher:7:0".
     */
    public String switcherTag(long id) {
        // 该规则是FragmentPagerAdapter的实现规则
        return "android:switcher:" + containerId + ":" + id + "";
    }

    /**
     * Installs four pages: all, not replied, replied and completed.
     */
    public void setTitles(String[] tt) {
        // Clearing first keeps exactly four pages; only titles are taken from the argument.
        fragmentClasses.clear();
        fragmentClasses.add(TryCourseAllFragment.class.getName());
        fragmentClasses.add(TryCourseAnswerFragment.class.getName());
        fragmentClasses.add(TryCourseRepliesFragment.class.getName());
        fragmentClasses.add(TryCourseCompleteFragment.class.getName());
        this.titles = tt;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty titles array falls back to the superclass title; a non-empty one needs
        // four entries.
        return titles == null || titles.length <= 0 ? super.getPageTitle(position) : titles[position];
    }
}

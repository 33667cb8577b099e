/*
 * Two-page ViewPager adapter for evaluation lists, with the waiting page first and the
 * already-evaluated page second. setTitles installs both fragment class names together with the
 * tab titles. getItem returns a fragment already held under the pager's tag for a position, else
 * creates one by class name.
 */
package com.example.administrator.learningdrops.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.administrator.learningdrops.act.evaluate.frg.AlreadyEvaluateFragment;
import com.example.administrator.learningdrops.act.evaluate.frg.WaitEvaluateFragment;

import java.util.ArrayList;

public class EvaluatePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> fragmentClasses = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int containerId;
    private String[] titles;
    private Context context;

    public EvaluatePagerAdapter(Context context,FragmentManager fm, int containerId) {
        super(fm);
        this.fragmentManager = fm;
        this.containerId = containerId;
        this.context = context;
    }

    /**
     * Matches the tag FragmentPagerAdapter assigns, e.g. container id 7 and position 1 give
     * "android:switcher:7:1".
     */
    private String switcherTag(long id) {
        // 该规则是FragmentPagerAdapter的实现规则
        return "android:switcher:" + containerId + ":" + id + "";
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frg = fragmentManager.findFragmentByTag(switcherTag(position));
        return frg != null ? frg : Fragment.instantiate(context, fragmentClasses.get(position));
    }

    public void setTitles(String[] tt) {
        // Clearing first keeps exactly two pages however often this is called.
        fragmentClasses.clear();
        fragmentClasses.add(WaitEvaluateFragment.class.getName());
        fragmentClasses.add(AlreadyEvaluateFragment.class.getName());
        this.titles = tt;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Once titles is non-empty it needs at least two entries, one per page, or indexing
        // throws.
        return titles == null || titles.length <= 0 ? super.getPageTitle(position) : titles[position];
    }
}

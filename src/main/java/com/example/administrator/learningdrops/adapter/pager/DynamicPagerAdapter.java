/*
 * Feeds a ViewPager whatever fragment class names and optional titles the caller passes. The
 * parent ViewGroup supplies both the Context used to create fragments and the id used in page
 * tags. This lets getItem and findFragment locate a page fragment already registered with the
 * FragmentManager before making a new one.
 */
package com.example.administrator.learningdrops.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务相关动态的ViewPager适配器
 */
public class DynamicPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<String> fragmentClasses = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * Its id goes into the page tags, so lookups only find existing pages when this is the pager
     * whose id FragmentPagerAdapter uses.
     */
    private ViewGroup container;
    private String[] titles;

    public DynamicPagerAdapter(FragmentManager fm, ViewGroup parent) {
        super(fm);
        this.fragmentManager = fm;
        this.container = parent;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = findFragment(position);
        return fragment != null ? fragment : Fragment.instantiate(container.getContext(), fragmentClasses.get(position));
    }

    public String switcherTag(long id) {
        // 该规则是FragmentPagerAdapter的实现规则
        return "android:switcher:" + container.getId() + ":" + id + "";
    }

    /**
     * 调用者可以提供加载的Fragment列表
     * 若不调用该方法，那么默认不显示任何Fragment
     *
     * @param fragments
     */
    public void setFragments(List<String> fragments, String[] t) {
        // With null fragments the list stays empty and titles keep their previous value, so the
        // pager shows no pages.
        fragmentClasses.clear();
        if (fragments != null) {
            this.titles = t;
            fragmentClasses.addAll(fragments);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    /**
     * 查找指定位置的Fragment实例
     *
     * @param position - 视图位置
     * @return 返回查找的Fragment，若查找不到为null
     */
    public Fragment findFragment(long position) {
        // Returns null for a position whose fragment has not been added yet, e.g. before the pager
        // first shows that page.
        Fragment frg = fragmentManager.findFragmentByTag(switcherTag(position));
        return frg;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty titles array falls back to the superclass title; a non-empty one needs
        // an entry for every page.
        return titles == null || titles.length <= 0 ? super.getPageTitle(position) : titles[position];
    }
}

/*
 * Adapter for the five main index pages, in the order main, course, activity, agency and my.
 * populateFragments must be called before the pager shows anything, since getCount is zero until
 * then. No titles are kept here, so the superclass default applies. findFragment lets callers
 * reach the existing fragment of a page by position, using the same tag FragmentPagerAdapter
 * assigns.
 */
package com.example.administrator.learningdrops.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.administrator.learningdrops.act.index.frg.IndexActivityFragment;
import com.example.administrator.learningdrops.act.index.frg.IndexAgencyFragment;
import com.example.administrator.learningdrops.act.index.frg.IndexCourseFragment;
import com.example.administrator.learningdrops.act.index.frg.IndexMainFragment;
import com.example.administrator.learningdrops.act.index.frg.IndexMyFragment;

import java.util.ArrayList;

/**
 * 业务相关动态的ViewPager适配器
 */
public class IndexPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<String> fragmentClasses = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * Id of the pager; it must equal the pager's real id for the tags to find existing fragments.
     */
    private int containerId;
    private Context context;

    public IndexPagerAdapter(Context context,FragmentManager fm, int containerId) {
        super(fm);
        this.fragmentManager = fm;
        this.containerId = containerId;
        this.context = context;
    }

    /**
     * E.g. container id 7 and position 4 give "android:switcher:7:4", the tag of the fifth page.
     */
    private String switcherTag(long id) {
        // 该规则是FragmentPagerAdapter的实现规则
        return "android:switcher:" + containerId + ":" + id + "";
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frg = fragmentManager.findFragmentByTag(switcherTag(position));
        // Creates the page by class name when the FragmentManager holds no fragment under its tag.
        return frg != null ? frg : Fragment.instantiate(context, fragmentClasses.get(position));
    }

    /**
     * 查找指定位置的Fragment实例
     *
     * @param position - 视图位置
     * @return 返回查找的Fragment，若查找不到为null
     */
    public Fragment findFragment(long position) {
        // Null when that page's fragment has not been created yet.
        Fragment frg = fragmentManager.findFragmentByTag(switcherTag(position));
        return frg;
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    public void populateFragments(){
        // Clearing first keeps exactly five pages on repeated calls.
        fragmentClasses.clear();
        fragmentClasses.add(IndexMainFragment.class.getName());
        fragmentClasses.add(IndexCourseFragment.class.getName());
        fragmentClasses.add(IndexActivityFragment.class.getName());
        fragmentClasses.add(IndexAgencyFragment.class.getName());
        fragmentClasses.add(IndexMyFragment.class.getName());
        notifyDataSetChanged();
    }
}

/*
 * Supplies a ViewPager with three favourites pages, each built as a fragment from a stored class
 * name. Nothing shows until setTitles fills the class list, after which getCount is three. getItem
 * first reuses any fragment the FragmentManager already holds under the pager's tag for that
 * position, and only otherwise creates a new one by name.
 */
package com.example.administrator.learningdrops.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.administrator.learningdrops.act.collect.frg.ActivityCollectFragment;
import com.example.administrator.learningdrops.act.collect.frg.AgencyCollectFragment;
import com.example.administrator.learningdrops.act.collect.frg.CourseCollectFragment;

import java.util.ArrayList;

public class CollectPagerAdapter extends FragmentPagerAdapter {

    /**
     * Fully qualified fragment class names in page order; the size of this list is the page count.
     */
    private ArrayList<String> fragmentClasses = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int containerId;
    private String[] titles;
    private Context context;

    public CollectPagerAdapter(Context context,FragmentManager fm, int containerId) {
        super(fm);
        this.fragmentManager = fm;
        this.containerId = containerId;
        this.context = context;
    }

    /**
     * Rebuilds the tag FragmentPagerAdapter gives each page, e.g. container id 7 and position 2
     * give "android:switcher:7:2".
     */
    private String switcherTag(int viewId, long id) {
        // 该规则是FragmentPagerAdapter的实现规则
        return "android:switcher:" + viewId + ":" + id + "";
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frg = fragmentManager.findFragmentByTag(switcherTag(containerId, position));
        // Fragment.instantiate creates the class from its name through its public no-argument
        // constructor.
        return frg != null ? frg : Fragment.instantiate(context, fragmentClasses.get(position));
    }

    /**
     * The page list is fixed here, not taken from the argument; titles must have at least as many
     * entries as the three pages or getPageTitle throws.
     */
    public void setTitles(String[] tt) {
        // Clearing first means repeated calls keep exactly three pages instead of appending more.
        fragmentClasses.clear();
        fragmentClasses.add(CourseCollectFragment.class.getName());
        fragmentClasses.add(AgencyCollectFragment.class.getName());
        fragmentClasses.add(ActivityCollectFragment.class.getName());
        this.titles = tt;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty titles array falls back to the superclass title, which is null by
        // default.
        return titles == null || titles.length <= 0 ? super.getPageTitle(position) : titles[position];
    }
}

/*
 * Five-page ViewPager adapter for order lists, whose fragment classes setTitles installs in a
 * fixed order together with the tab titles. getItem reuses a fragment the FragmentManager already
 * holds under the pager's tag for a position, and creates one by class name otherwise. switcherTag
 * is public so callers can look up a page fragment themselves.
 */
package com.example.administrator.learningdrops.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.administrator.learningdrops.act.order.frg.OrderAlreadyFragment;
import com.example.administrator.learningdrops.act.order.frg.OrderCompleteFragment;
import com.example.administrator.learningdrops.act.order.frg.OrderRefundListFragment;
import com.example.administrator.learningdrops.act.order.frg.OrderTotalFragment;
import com.example.administrator.learningdrops.act.order.frg.OrderWaitFragment;

import java.util.ArrayList;

public class OrderPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<String> fragmentClasses = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int containerId;
    private String[] titles;
    private Context context;

    public OrderPagerAdapter(Context context,FragmentManager fm, int containerId) {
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
     * Matches FragmentPagerAdapter's naming, e.g. container id 7 and position 3 give
     * "android:switcher:7:3".
     */
    public String switcherTag(long id) {
        // 该规则是FragmentPagerAdapter的实现规则
        return "android:switcher:" + containerId + ":" + id + "";
    }


    public void setTitles(String[] tt) {
        // The page list is fixed here and cleared first, so any number of calls leaves five pages;
        // only the titles come from the argument.
        fragmentClasses.clear();
        fragmentClasses.add(OrderTotalFragment.class.getName());
        fragmentClasses.add(OrderWaitFragment.class.getName());
        fragmentClasses.add(OrderAlreadyFragment.class.getName());
        fragmentClasses.add(OrderCompleteFragment.class.getName());
        fragmentClasses.add(OrderRefundListFragment.class.getName());
        this.titles = tt;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty titles array falls back to the superclass default; otherwise it needs
        // five entries, one per page.
        return titles == null || titles.length <= 0 ? super.getPageTitle(position) : titles[position];
    }
}

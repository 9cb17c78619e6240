/*
 * Supplies a ViewPager with fragments held in one list, built either from classes instantiated
 * through their no-argument constructors or from instances the caller provides. resetFragment
 * swaps the list contents in place and clears each fragment's first-load flag. setFragmentsUpdate
 * then calls onReloadView the first time a page is selected after a reset. getItemPosition returns
 * POSITION_NONE, so each notifyDataSetChanged drops the existing pages and fetches them again
 * through getItem, which is how a reset becomes visible.
 */
package com.widget.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorvero.chain.ui.base.AbstractFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerCommonAdapter extends FragmentStatePagerAdapter {
    Class<?>[] fragmentClass;
    List<AbstractFragment> abstractFragmentList;// 子页实例集合
    FragmentManager fm;
    /**
     * One flag per page: false after construction, true after a reset, and cleared for one page by
     * setFragmentsRefresh.
     */
    boolean[] fragmentsUpdateFlag;
    FragmentActivity context;

    public FragmentPagerCommonAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 刷新各子页子页
     */
    public void resetFragment(Class<?>[] fragmentClass) {

        // Lets go of the old classes without writing into the caller's array, which may be the
        // one passed in now.
        this.fragmentClass = null;
        if (this.abstractFragmentList != null) {
            this.abstractFragmentList.clear();
        } else {
            abstractFragmentList = new ArrayList<AbstractFragment>();
        }

        this.fragmentsUpdateFlag = null;
        this.fragmentsUpdateFlag = new boolean[fragmentClass.length];

        for (int i = 0; i < fragmentClass.length; i++) {
            //初始化时都需要刷新一次
            fragmentsUpdateFlag[i] = true;
            try {
                // Needs a public no-argument constructor; a class that fails is skipped, so later
                // pages shift down and the list can be shorter than the flag array.
                AbstractFragment fragment = (AbstractFragment) fragmentClass[i].newInstance();
                abstractFragmentList.add(fragment);
                // Cleared so the next setFragmentsUpdate for this page calls onReloadView.
                fragment.setIsFirstLoad(false);
            } catch (Exception e) {
            }
        }
    }

    public void resetFragment(List<AbstractFragment> fragments) {
        fragmentClass = null;
        if (abstractFragmentList != null) {
            abstractFragmentList.clear();
        } else {
            abstractFragmentList = new ArrayList<AbstractFragment>();
        }
        this.fragmentsUpdateFlag = null;
        this.fragmentsUpdateFlag = new boolean[fragments.size()];

        for (int i = 0; i < fragments.size(); i++) {
            //初始化时都需要刷新一次
            fragmentsUpdateFlag[i] = true;
            // Stores the caller's instances as they are.
            abstractFragmentList.add(fragments.get(i));
            // Changes the caller's own fragments, since the list holds the same objects.
            fragments.get(i).setIsFirstLoad(false);
        }
    }

    /**
     * 设置将要显示的fragment
     */
    public void setFragmentsUpdate(int index) {
        // index must be below getCount(), or the list lookup throws.
        if (abstractFragmentList.get(index) != null) {
            // Reloads only once per reset: the flag is set right after, so repeated selections of
            // a shown page do nothing.
            if (!abstractFragmentList.get(index).isFirstLoad()) {
                abstractFragmentList.get(index).onReloadView();
            }
            abstractFragmentList.get(index).setIsFirstLoad(true);
        }
    }

    /**
     * 设置fragment是否需要刷新一次
     *
     * @param index
     */
    public void setFragmentsRefresh(int index) {

        fragmentsUpdateFlag[index] = false;
    }

    public FragmentPagerCommonAdapter(FragmentActivity context, FragmentManager fm, Class<?>[] fragmentClass) {
        super(fm);
        this.fm = fm;
        this.fragmentClass = fragmentClass;
        if (this.abstractFragmentList == null) {
            abstractFragmentList = new ArrayList<AbstractFragment>();
        } else {
            abstractFragmentList.clear();
        }
        this.fragmentsUpdateFlag = new boolean[fragmentClass.length];
        for (int i = 0; i < fragmentClass.length; i++) {
            fragmentsUpdateFlag[i] = false;
            try {
                // Instances are created here, not in getItem, so getItem returns the same object
                // for a position until the next reset.
                AbstractFragment fragment = (AbstractFragment) fragmentClass[i].newInstance();
                abstractFragmentList.add(fragment);
            } catch (Exception e) {
            }
        }
    }

    public FragmentPagerCommonAdapter(FragmentActivity context, FragmentManager fm, List<AbstractFragment> fragments) {
        super(fm);
        this.fm = fm;
        if (this.abstractFragmentList == null) {
            abstractFragmentList = new ArrayList<AbstractFragment>();
        } else {
            abstractFragmentList.clear();
        }
        this.fragmentsUpdateFlag = new boolean[fragments.size()];
        for (int i = 0; i < fragments.size(); i++) {
            fragmentsUpdateFlag[i] = false;
            abstractFragmentList.add(fragments.get(i));
        }
    }

    public void clear() {
        abstractFragmentList.clear();
    }

    @Override
    public int getCount() {
        // Only the constructor that takes just a FragmentManager leaves the list null.
        if (abstractFragmentList == null)
            return 0;
        return abstractFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {

        return abstractFragmentList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Each notifyDataSetChanged makes the pager destroy and re-request every page.
        return POSITION_NONE;
    }

}

/*
 * Supplies a pager with numberOfTabs pages. getItem ignores the position and returns a new
 * WebFragment each time, so every tab gets the same kind of page. getCount reports the count given
 * at construction.
 */
package selvarel.social.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import selvarel.social.Fragment.WebFragment;

/**
 * One page per tab, each a web page.
 */
public class MyFragmentAdapter extends FragmentPagerAdapter {

    private final int numberOfTabs;

    public MyFragmentAdapter(FragmentManager fm, int numberOfTabs) {
        super(fm);
        this.numberOfTabs = numberOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        return new WebFragment();
    }

    @Override
    public int getCount() {
        return numberOfTabs;
    }
}

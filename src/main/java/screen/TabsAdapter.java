/*
 * A pager adapter backed by two parallel lists that pair each fragment with its tab title by
 * index.
 */
package screen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabsAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds the titles in the same order as fragments; index i labels fragment i.
     */
    private final List<String> titles = new ArrayList<>();

    public TabsAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        // Adding to both lists together keeps them the same length, so getItem and getPageTitle
        // stay aligned for every position below getCount.
        fragments.add(fragment);
        titles.add(title);
    }
}

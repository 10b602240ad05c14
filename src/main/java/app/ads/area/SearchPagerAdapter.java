/*
 * Fixed three-page pager for the search flow: the area list, property types and ad type fragments,
 * in that order. Each fragment is created once in the constructor and returned by index.
 */
package app.ads.area;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchPagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();

    public SearchPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new AreaListFragment());
        fragments.add(new RsTypesFragment());
        fragments.add(new AdTypeFragment());
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

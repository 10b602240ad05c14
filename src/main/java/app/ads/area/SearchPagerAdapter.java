package app.ads.area;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SearchPagerAdapter extends h.n.a.q_2 {

    public final List<Fragment> fragments = new ArrayList<>();

    public SearchPagerAdapter(h.n.a.j_2 fm) {
        super(fm);
        fragments.add(new AreaListFragment());
        fragments.add(new RsTypesFragment());
        fragments.add(new AdTypeFragment());
    }

    @Override
    public Fragment j(int i) {
        return fragments.get(i);
    }

    @Override
    public int c() {
        return fragments.size();
    }
}

package app.ads.area;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends h.n.a.q_2 {

    public final List<Fragment> fragments = new ArrayList<>();

    public MainPagerAdapter(h.n.a.j_2 fm) {
        super(fm);
        fragments.add(new AdDoneFragment());
        fragments.add(new AdPostFragment());
        fragments.add(new AreaListFragment());
        fragments.add(new RsTypesFragment());
        fragments.add(new AdTypeFragment());
        fragments.add(new FirstAdsFragment());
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

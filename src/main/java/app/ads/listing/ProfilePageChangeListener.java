package app.ads.listing;

import androidx.viewpager.widget.ViewPager;

import com.dalsalin.app.benaa.user.reg.ProfileAC;

public class ProfilePageChangeListener implements ViewPager.i_2 {
    public ProfilePageChangeListener(ProfileAC profileActivity) {
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void d(int position) {
        ProfileAC.pageOffset = position;
    }

    @Override
    public void c(int state) {
    }
}

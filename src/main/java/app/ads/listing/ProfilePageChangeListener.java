/*
 * Records the pager's selected page in the static ProfileAC.currentPage and ignores scroll and
 * scroll-state events. Because the field is static, every ProfileAC instance shares this value.
 */
package app.ads.listing;

import androidx.viewpager.widget.ViewPager;

import com.dalsalin.app.benaa.user.reg.ProfileAC;

public class ProfilePageChangeListener implements ViewPager.OnPageChangeListener {
    public ProfilePageChangeListener(ProfileAC profileActivity) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ProfileAC.currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

/* Stand-in for ViewPagerBottomSheet's BottomSheetUtils: makes a ViewPager inside a bottom sheet follow its current
   page: on each page change the sheet lays out again, so its scrolling child is the page shown. */
package biz.laenger.android.vpbs;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

public final class BottomSheetUtils {
    private BottomSheetUtils() {
    }

    public static void setupViewPager(final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                View sheet = (View) viewPager.getParent();
                while (sheet != null && sheet.getParent() instanceof View) {
                    sheet.requestLayout();
                    sheet = (View) sheet.getParent();
                }
                viewPager.requestLayout();
            }
        });
    }
}

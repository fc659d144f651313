package app.ui.pager;

import androidx.viewpager.widget.ViewPager;

public class PagerPageChangeListener implements ViewPager.i {
}

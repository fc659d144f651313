/*
 * Adds nothing to SimpleOnPageChangeListener, so each page callback keeps its inherited empty
 * behavior.
 */
package app.ui.pager;

import androidx.viewpager.widget.ViewPager;

public class PagerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
}

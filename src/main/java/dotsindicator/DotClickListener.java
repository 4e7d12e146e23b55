/*
 * Click handler bound to one dot position of a WormDotsIndicator. It moves the indicator's pager
 * to that position, passing true as the second argument. Clicks do nothing when dots are not
 * clickable, when no pager is attached, or when the position is at or beyond the pager's count.
 */
package dotsindicator;

import android.view.View;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class DotClickListener implements View.OnClickListener {
    public final WormDotsIndicator indicator;
    public final int position;

    // Moves the pager to the clicked dot when dots are clickable.
    @Override
    public final void onClick(View view) {
        com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator indicator = this.indicator;
        int position = this.position;
        if (indicator.getDotsClickable()) {
            com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator.Pager pager = indicator.getPager();
            // A missing pager counts as zero pages, so the check fails and the null pager is never
            // dereferenced below.
            if (position < (pager != null ? pager.getCount() : 0)) {
                com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator.Pager currentPager = indicator.getPager();
                currentPager.setCurrentItem(position, true);
            }
        }
    }

    public DotClickListener(WormDotsIndicator indicator, int position) {
        this.indicator = indicator;
        this.position = position;
    }
}

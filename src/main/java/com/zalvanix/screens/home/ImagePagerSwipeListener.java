/*
 * Pages a fragment's image pager by one item per horizontal swipe, using a shared Ref box to carry
 * the press X from ACTION_DOWN to ACTION_UP. The box comes from the creator and is mutated here,
 * so every listener built with the same box shares one gesture state. Type 0 drives the home
 * fragment's pager, any other type the list view fragment's.
 */
package com.zalvanix.screens.home;

import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import ui.base.BaseFragment;

import com.zalvanix.R;
import com.zalvanix.screens.listview.ListViewFragment;

/**
 * Type 0 requires the host to be a HomeFragment and other values a ListViewFragment, or the cast
 * throws. startXPosition.element holds the press X, or null when no gesture is in progress.
 */
public final class ImagePagerSwipeListener implements View.OnTouchListener {
    public final int type;
    public final kotlin.jvm.internal.Ref.ObjectRef startXPosition;
    public final BaseFragment host;

    public ImagePagerSwipeListener(kotlin.jvm.internal.Ref.ObjectRef startXPosition, BaseFragment baseFragment, int i) {
        this.type = i;
        this.startXPosition = startXPosition;
        this.host = baseFragment;
    }

    // Remembers where a touch started and, on release, pages the image pager back or forward
    // depending on the swipe direction.
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                {
                    kotlin.jvm.internal.Ref.ObjectRef startXPosition = this.startXPosition;
                    HomeFragment homeFragment = (HomeFragment) this.host;
                    int i = HomeFragment.ZERO_INDEX;
                    // ACTION_DOWN is 0 and ACTION_UP is 1; a DOWN arriving while a value is held
                    // keeps the first press X, and MOVE events change nothing.
                    if (motionEvent.getAction() == 0 && startXPosition.element == null) {
                        startXPosition.element = motionEvent.getX();
                    } else if (motionEvent.getAction() == 1 && startXPosition.element != null) {
                        float x = motionEvent.getX();
                        Object start = startXPosition.element;
                        // Any nonzero distance counts, with no threshold: press at 100 and release
                        // at 160 gives +60 and the previous page; release at 40 gives 100 - 40 =
                        // 60 and the next page; release at exactly 100 leaves the pager unchanged.
                        if (x - ((Number) start).floatValue() > 0.0F) {
                            ((ViewPager2) homeFragment.findCachedViewById(R.id.imagePager))
                                    .setCurrentItem(((ViewPager2) homeFragment.findCachedViewById(R.id.imagePager)).getCurrentItem() - 1);
                        } else {
                            Object start1 = startXPosition.element;
                            if (((Number) start1).floatValue() - x > 0.0F) {
                                ((ViewPager2) homeFragment.findCachedViewById(R.id.imagePager))
                                        .setCurrentItem(((ViewPager2) homeFragment.findCachedViewById(R.id.imagePager)).getCurrentItem() + 1);
                            }
                        }
                        // Clearing the box ends the gesture, so the next ACTION_DOWN records a
                        // fresh start point.
                        startXPosition.element = null;
                    }
                    // Returning true for ACTION_DOWN is what makes the view deliver the later MOVE
                    // and UP events to this listener; it also keeps them from the view's own
                    // handling.
                    return true;
                }
            // Same gesture logic as type 0, reading and writing the same shared box but paging the
            // list view fragment's imagePager.
            default:
                {
                    kotlin.jvm.internal.Ref.ObjectRef startXPosition = this.startXPosition;
                    ListViewFragment listViewFragment = (ListViewFragment) this.host;
                    int i = ListViewFragment.DEFAULT_FLAG;
                    if (motionEvent.getAction() == 0 && startXPosition.element == null) {
                        startXPosition.element = motionEvent.getX();
                    } else if (motionEvent.getAction() == 1 && startXPosition.element != null) {
                        float x = motionEvent.getX();
                        Object start = startXPosition.element;
                        if (x - ((Number) start).floatValue() > 0.0F) {
                            ((ViewPager2) listViewFragment.findCachedViewById(R.id.imagePager))
                                    .setCurrentItem(((ViewPager2) listViewFragment.findCachedViewById(R.id.imagePager)).getCurrentItem() - 1);
                        } else {
                            Object start1 = startXPosition.element;
                            if (((Number) start1).floatValue() - x > 0.0F) {
                                ((ViewPager2) listViewFragment.findCachedViewById(R.id.imagePager))
                                        .setCurrentItem(((ViewPager2) listViewFragment.findCachedViewById(R.id.imagePager)).getCurrentItem() + 1);
                            }
                        }
                        startXPosition.element = null;
                    }
                    return true;
                }
        }
    }
}

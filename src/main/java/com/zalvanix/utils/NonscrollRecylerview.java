package com.zalvanix.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Every constructor disables nested scrolling, so an enclosing scrolling parent handles the scroll
 * gestures.
 */
public class NonscrollRecylerview extends RecyclerView {
    public NonscrollRecylerview(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public NonscrollRecylerview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    public NonscrollRecylerview(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        setNestedScrollingEnabled(false);
    }

    // Measures with a very large AT_MOST height so the list grows to the height of all its items.
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // 536870911 is Integer.MAX_VALUE >> 2, so it stays inside a MeasureSpec's size bits.
        // Integer.MIN_VALUE equals MeasureSpec.AT_MOST.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE));
        getLayoutParams().height = getMeasuredHeight();
    }
}

/*
 * Adapts a String array for a spinner, styling each drop-down row with the spinner_item layout and
 * the list text colour.
 */
package com.zalvanix.utils.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalvanix.R;

public class CustomizedSpinnerAdapter extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] data;

    public CustomizedSpinnerAdapter(Activity context2, int textViewResourceId, String[] data2) {
        super(context2, textViewResourceId, data2);
        this.context = context2;
        this.data = data2;
    }

    @Override
    public View getDropDownView(int rowIndex, View rootView, ViewGroup parent) {
        View rowView = rootView;
        // Reuses rootView when one is given; otherwise it inflates spinner_item without attaching
        // it, since the adapter view adds the row itself.
        if (rowView == null) {
            rowView = this.context.getLayoutInflater().inflate(R.layout.spinner_item, parent, false);
        }
        // rowIndex must lie within data, or an ArrayIndexOutOfBoundsException is thrown.
        String currentItem = this.data[rowIndex];
        // A null entry skips styling, so a reused row keeps its previous text and colour.
        if (currentItem != null) {
            TextView tvSpinnerItem = (TextView) rowView.findViewById(R.id.tvSpinnerItem);
            tvSpinnerItem.setTextColor(this.context.getResources().getColor(R.color.list));
            tvSpinnerItem.setText(currentItem);
        }
        return rowView;
    }
}

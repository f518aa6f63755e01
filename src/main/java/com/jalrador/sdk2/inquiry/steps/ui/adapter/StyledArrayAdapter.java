/*
 * String ArrayAdapter whose filter never narrows the list and whose item views take an optional
 * text style. getFilter hands out AllItemsFilter, which always reports every item regardless of
 * the typed text. getView builds the framework's default row and, when a style is set and the row
 * is a TextView, styles it through TextViewStyler.
 */
package com.jalrador.sdk2.inquiry.steps.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.jalrador.sdk2.inquiry.network.dto.styling.TextBasedComponentStyle;
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextViewStyler;

import java.util.List;

public final class StyledArrayAdapter extends ArrayAdapter<String> {
    public final List<String> items;
    public final TextBasedComponentStyle style;

    public StyledArrayAdapter(Context context, int resId, List<String> items, TextBasedComponentStyle style) {
        super(context, resId, items);
        this.items = items;
        this.style = style;
    }

    /**
     * Ignores the query. With items A, B and C, typing "B" still yields all three, with count 3.
     */
    public final class AllItemsFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            // This is the same list passed to the ArrayAdapter constructor, so results match what
            // the adapter shows.
            results.values = items;
            results.count = items.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Only notifies observers, so the full list is shown again after each query.
            notifyDataSetChanged();
        }
    }

    @Override
    public Filter getFilter() {
        // A fresh filter is made on every call and holds no state.
        return new AllItemsFilter();
    }

    @Override
    public View getView(int position, View convertView, android.view.ViewGroup parent) {
        // Call the base getView to get the default view from the framework.
        View view = super.getView(position, convertView, parent);

        // Apply the text style, if any, to text views.
        if (style != null) {
            // Rows that aren't TextViews are returned unstyled.
            TextView textView = view instanceof TextView ? (TextView) view : null;
            if (textView != null) {
                TextViewStyler.applyTextStyle(textView, style);
            }
        }

        return view;
    }
}

/*
 * Holds the views of the select bottom sheet; inflate builds the layout, finds nine child views by
 * ID in a fixed order and casts each to its field's type.
 */
package com.jalrador.sdk2.inquiry.steps.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miroro.sparkdriver.R;

/**
 * The views of pi2_input_select_bottom_sheet, a select input's list of options in a bottom sheet:
 * the dimmed area outside it, the sheet with its toolbar (title or search bar), divider and list.
 */
public final class InputSelectBottomSheetBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final View touchOutside;
    public final FrameLayout bottomSheet;
    public final LinearLayout sheetContent;
    public final LinearLayout container;
    public final MaterialToolbar toolbar;
    public final TextView title;
    public final TextInputLayout searchInputLayout;
    public final TextInputLayout searchBar;
    public final TextInputEditText searchInput;
    public final View divider;
    public final RecyclerView optionsList;

    /**
     * The constructor takes ten views but fills twelve fields, since container and searchBar are
     * set from sheetContent and searchInputLayout.
     */
    public InputSelectBottomSheetBinding(CoordinatorLayout root, View touchOutside, FrameLayout bottomSheet,
            LinearLayout sheetContent, MaterialToolbar toolbar, TextView title, TextInputLayout searchInputLayout,
            TextInputEditText searchInput, View divider, RecyclerView optionsList) {
        this.root = root;
        this.touchOutside = touchOutside;
        this.bottomSheet = bottomSheet;
        this.sheetContent = sheetContent;
        this.container = sheetContent;
        this.toolbar = toolbar;
        this.title = title;
        this.searchInputLayout = searchInputLayout;
        this.searchBar = searchInputLayout;
        this.searchInput = searchInput;
        this.divider = divider;
        this.optionsList = optionsList;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static InputSelectBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached first, with parent used only for layout params, so whether it is added
        // depends on attachToParent.
        View root = inflater.inflate(R.layout.pi2_input_select_bottom_sheet, parent, false);
        if (attachToParent) {
            // The root is added before the lookups, so if a view is missing, the exception is
            // thrown with the root already inside parent.
            parent.addView(root);
        }
        // Each ID's position is the index of its view in views and of its cast below; moving one
        // ID without moving its cast puts the wrong view in a field or throws ClassCastException.
        int[] ids = {R.id.touch_outside, R.id.bottom_sheet, R.id.sheet_content, R.id.top_app_bar, R.id.sheet_title,
                R.id.search_bar_text_input, R.id.search_bar_edit_text, R.id.divider, R.id.options_list};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // The first ID with no view stops the loop; later IDs are not checked.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // For example, views[3], found by top_app_bar, is cast to MaterialToolbar and becomes
        // toolbar.
        return new InputSelectBottomSheetBinding((CoordinatorLayout) root, views[0], (FrameLayout) views[1],
                (LinearLayout) views[2], (MaterialToolbar) views[3], (TextView) views[4], (TextInputLayout) views[5],
                (TextInputEditText) views[6], views[7], (RecyclerView) views[8]);
    }
}

/*
 * Wraps the spinner item layout, whose root is itself a single TextView, so the holder has no
 * child fields and getRoot returns that TextView. The inflate overloads load the layout, attach it
 * only on request, and pass it to bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ClearSpinnerItemBinding implements ViewBinding {
    private final TextView rootView;

    private ClearSpinnerItemBinding(TextView textView) {
        this.rootView = textView;
    }

    public static ClearSpinnerItemBinding inflate(LayoutInflater layoutInflater) {
        return  inflate(layoutInflater, null, false);
    }

    public static ClearSpinnerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.clear_spinner_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return  bind(inflate);
    }

    public static ClearSpinnerItemBinding bind(View view) {
        // A null view is the only case rejected here. A root that is not a TextView fails at the
        // cast with ClassCastException instead.
        if (view != null) {
            return  new ClearSpinnerItemBinding((TextView) view);
        }
        throw  new NullPointerException("rootView");
    }

    @Override
    public TextView getRoot() {
        return  this.rootView;
    }
}

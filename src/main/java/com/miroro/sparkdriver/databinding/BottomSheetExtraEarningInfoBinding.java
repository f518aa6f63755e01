package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

/**
 * A {@link ViewBinding} for the {@code bottom_sheet_extra_earning_info} layout.
 */
public final class BottomSheetExtraEarningInfoBinding implements ViewBinding {

    /**
     * The same view that bind received; getRoot returns it as is.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final ImageView info;

    /**
     * The text view for the information about the price breakup
     */
    @NonNull
    public final TextView priceBreakupInfo;

    /**
     * @param rootView         the root view this view binding references
     * @param btnOk            the viewbinding field for the btnOk Button
     * @param info             the viewbinding field for the info ImageView
     * @param priceBreakupInfo the viewbinding field for the priceBreakupInfo TextView
     */
    private BottomSheetExtraEarningInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
                                               @NonNull ImageView info, @NonNull TextView priceBreakupInfo) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.info = info;
        this.priceBreakupInfo = priceBreakupInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetExtraEarningInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into layout params during
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetExtraEarningInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the parent only supplies layout params for the root.
        View root = inflater.inflate(R.layout.bottom_sheet_extra_earning_info, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, else NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetExtraEarningInfoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to report its id.
        int id;
        // id holds the current lookup's id, so a break reports the first null child in the order
        // btnOk, info, priceBreakupInfo.
        missingId: {
            id = R.id.btnOk;
            Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.info;
            ImageView info = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.priceBreakupInfo;
            TextView priceBreakupInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceBreakupInfo == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other root type throws ClassCastException
            // here.
            return new BottomSheetExtraEarningInfoBinding((ConstraintLayout) rootView, btnOk, info, priceBreakupInfo);
        }
        // For example, if btnOk and info are found but priceBreakupInfo is null, id is
        // R.id.priceBreakupInfo and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

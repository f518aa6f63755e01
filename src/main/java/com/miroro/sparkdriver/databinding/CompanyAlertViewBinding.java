/*
 * Binds the company alert card layout and keeps typed references to its action button, inner
 * constraint layout, icon and message text. bind checks these children in that order and throws
 * for the first one absent, using the same inflate-then-bind path as the other holders. The card
 * root is stored twice, as the private rootView and as the public loadedLocationRootView. Both
 * always refer to the same object.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.miroro.sparkdriver.R;

public final class CompanyAlertViewBinding implements ViewBinding {
    public final MaterialButton actionButton;

    public final ConstraintLayout companyAlertViewLayout;

    public final ImageView icon;

    /**
     * Always the same instance as rootView, because bind passes the cast root for both constructor
     * arguments.
     */
    public final MaterialCardView loadedLocationRootView;

    private final MaterialCardView rootView;

    public final TextView messageText;

    private CompanyAlertViewBinding(MaterialCardView materialCardView, MaterialButton materialButton,
            ConstraintLayout constraintLayout, ImageView imageView, MaterialCardView loadedLocationRootView,
            TextView textView) {
        this.rootView = materialCardView;
        this.actionButton = materialButton;
        this.companyAlertViewLayout = constraintLayout;
        this.icon = imageView;
        this.loadedLocationRootView = loadedLocationRootView;
        this.messageText = textView;
    }

    public static CompanyAlertViewBinding inflate(LayoutInflater layoutInflater) {
        return  inflate(layoutInflater, null, false);
    }

    public static CompanyAlertViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.company_alert_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return  bind(inflate);
    }

    public static CompanyAlertViewBinding bind(View view) {
        // i is updated before each lookup so that the exception reports the id that failed. For
        // example, a missing icon leaves i at R.id.icon.
        int i = R.id.actionButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.actionButton);
        if (materialButton != null) {
            i = R.id.companyAlertViewLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.companyAlertViewLayout);
            if (constraintLayout != null) {
                i = R.id.icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                if (imageView != null) {
                    // The root is cast before the message text lookup. A root that is not a
                    // MaterialCardView therefore raises ClassCastException even if the message
                    // text is also missing.
                    MaterialCardView materialCardView = (MaterialCardView) view;
                    i = R.id.messageText;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.messageText);
                    if (textView != null) {
                        // The card is passed as both the first and the fifth argument. This ties
                        // getRoot and loadedLocationRootView to one view.
                        return  new CompanyAlertViewBinding(materialCardView, materialButton, constraintLayout, imageView, materialCardView, textView);
                    }
                }
            }
        }
        // getResources on the root converts the numeric id into its resource name for the message.
        // For example, a missing action button reports the full name of R.id.actionButton.
        throw  new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public MaterialCardView getRoot() {
        return  this.rootView;
    }
}

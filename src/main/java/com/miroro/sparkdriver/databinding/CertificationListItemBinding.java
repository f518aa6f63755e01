/*
 * Binds the certification list item card, a CardView root that also fills listItemRoot, with eight
 * required descendants. One of them is an included labels layout, bound through
 * CertificationLabelsViewBinding. bind walks the IDs in a fixed order, runs the included binding's
 * own lookups partway through that walk, and throws on the first missing view. inflate feeds its
 * newly inflated root into the same bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

public final class CertificationListItemBinding implements ViewBinding {
    public final MaterialButton certificateItemButton;
    public final CertificationLabelsViewBinding certificationLabels;
    public final TripDetailsBaseItemView descriptionContainer;
    public final View divider;
    public final ImageView icon;
    public final CardView listItemRoot;
    public final ImageView navigateIcon;
    public final TextView statusDetailView;
    public final TextView uploadCertificateRationale;
    private final CardView rootView;

    public static CertificationListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CertificationListItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // When attachToRoot is true with a null viewGroup, addView throws NullPointerException;
        // the one-argument overload never takes that branch.
        View rootView = inflater.inflate(R.layout.certification_list_item, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(rootView);
        }
        return bind(rootView);
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    private CertificationListItemBinding(CardView rootView, MaterialButton certificateItemButton, CertificationLabelsViewBinding certificationLabels, TripDetailsBaseItemView descriptionContainer, View divider, ImageView icon, CardView listItemRoot, ImageView navigateIcon, TextView statusDetailView, TextView uploadCertificateRationale) {
        this.rootView = rootView;
        this.certificateItemButton = certificateItemButton;
        this.certificationLabels = certificationLabels;
        this.descriptionContainer = descriptionContainer;
        this.divider = divider;
        this.icon = icon;
        this.listItemRoot = listItemRoot;
        this.navigateIcon = navigateIcon;
        this.statusDetailView = statusDetailView;
        this.uploadCertificateRationale = uploadCertificateRationale;
    }

    public static CertificationListItemBinding bind(View rootView) {
        int i = R.id.certificateItemButton;
        MaterialButton certificateItemButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.certificateItemButton);
        if (certificateItemButton != null) {
            i = R.id.certificationLabels;
            // The included layout is found as a plain View and then handed to
            // CertificationLabelsViewBinding.bind. That method requires it to be a
            // LinearLayoutCompat containing required_text and statusTag.
            View certificationLabels = ViewBindings.findChildViewById(rootView, R.id.certificationLabels);
            if (certificationLabels != null) {
                // The nested bind runs before description_container is looked up. A missing
                // required_text or statusTag inside the include therefore throws its own
                // NullPointerException naming that inner ID, even if views later in this walk are
                // also missing.
                CertificationLabelsViewBinding bindCertificationLabels = CertificationLabelsViewBinding.bind(certificationLabels);
                i = R.id.description_container;
                // A view with this ID that is not a TripDetailsBaseItemView throws
                // ClassCastException here rather than the missing-view error.
                TripDetailsBaseItemView descriptionContainer = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, R.id.description_container);
                if (descriptionContainer != null) {
                    i = R.id.divider;
                    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
                    if (divider != null) {
                        i = R.id.icon;
                        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
                        if (icon != null) {
                            // The root cast sits after icon and before navigateIcon. A root that
                            // is not a CardView therefore fails only once the first five lookups
                            // succeed.
                            CardView listItemRoot = (CardView) rootView;
                            i = R.id.navigateIcon;
                            ImageView navigateIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.navigateIcon);
                            if (navigateIcon != null) {
                                i = R.id.statusDetailView;
                                TextView statusDetailView = (TextView) ViewBindings.findChildViewById(rootView, R.id.statusDetailView);
                                if (statusDetailView != null) {
                                    // The XML ID upload_certificate_rationale maps to
                                    // uploadCertificateRationale. It is the last check, so if it
                                    // is absent, i holds this ID when the loop falls through.
                                    i = R.id.upload_certificate_rationale;
                                    TextView uploadCertificateRationale = (TextView) ViewBindings.findChildViewById(rootView, R.id.upload_certificate_rationale);
                                    if (uploadCertificateRationale != null) {
                                        // listItemRoot fills both rootView and listItemRoot. The
                                        // certificationLabels field holds the nested binding
                                        // rather than the raw included View; its getRoot() returns
                                        // that view.
                                        return new CertificationListItemBinding(listItemRoot, certificateItemButton, bindCertificationLabels, descriptionContainer, divider, icon, listItemRoot, navigateIcon, statusDetailView, uploadCertificateRationale);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

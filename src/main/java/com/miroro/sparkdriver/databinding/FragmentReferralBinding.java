/*
 * Binds the referral layout and exposes header and body texts, three bullet texts, a zones text, a
 * how-it-works text, an image, the referral code view, the share button, a scroll view and a
 * loading progress bar include. bind resolves all fourteen children by ID in a fixed order, with
 * each lookup guarded by the one before. Only when every view is present does it cast the root to
 * ConstraintLayout and build the holder. The first missing view ends the chain and is named in the
 * thrown NullPointerException. inflate inflates the layout unattached, optionally adds it to the
 * parent, and delegates to bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.IconButton;
import com.miroro.sparkdriver.ui.view.ReferralCodeView;

public final class FragmentReferralBinding implements ViewBinding {
    public final TextView body;

    public final TextView body2;

    public final TextView body3;

    public final TextView bulletBody;

    public final TextView bulletBody2;

    public final TextView bulletBody3;

    public final NestedScrollView detailViewScroll;

    public final TextView eligibleZones;

    public final TextView header;

    public final TextView howItWorks;

    /**
     * Wraps the included progress bar layout in its own binding, so callers reach its children
     * through that object rather than through a raw View.
     */
    public final LoadingProgressBarBinding inviteAndEarnProgressBar;

    public final ImageView referAndInviteImage;

    /**
     * Because this field and shareCodeBtn use custom view types, the layout must declare these
     * classes or subclasses of them for bind's casts to pass.
     */
    public final ReferralCodeView referralCodeView;

    public final IconButton shareCodeBtn;

    private final ConstraintLayout rootView;

    private FragmentReferralBinding(ConstraintLayout rootView, TextView body, TextView body2,
            TextView body3, TextView bulletBody, TextView bulletBody2, TextView bulletBody3,
            NestedScrollView detailViewScroll, TextView eligibleZones, TextView header,
            TextView howItWorks, LoadingProgressBarBinding inviteAndEarnProgressBar, ImageView referAndInviteImage,
            ReferralCodeView referralCodeView, IconButton shareCodeBtn) {
        this.rootView = rootView;
        this.body = body;
        this.body2 = body2;
        this.body3 = body3;
        this.bulletBody = bulletBody;
        this.bulletBody2 = bulletBody2;
        this.bulletBody3 = bulletBody3;
        this.detailViewScroll = detailViewScroll;
        this.eligibleZones = eligibleZones;
        this.header = header;
        this.howItWorks = howItWorks;
        this.inviteAndEarnProgressBar = inviteAndEarnProgressBar;
        this.referAndInviteImage = referAndInviteImage;
        this.referralCodeView = referralCodeView;
        this.shareCodeBtn = shareCodeBtn;
    }

    /**
     * Each if runs only when the previous view was found, and id is updated just before each
     * lookup. When a lookup returns null, control drops to the single throw, with id naming that
     * view. For example, if eligible_zones is missing, the message ends in :id/eligible_zones,
     * even if later views are also absent.
     */
    public static FragmentReferralBinding bind(View rootView) {
        int id = R.id.body;
        TextView body = (TextView) ViewBindings.findChildViewById(rootView, R.id.body);
        if (body != null) {
            id = R.id.body2;
            TextView body2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.body2);
            if (body2 != null) {
                id = R.id.body3;
                TextView body3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.body3);
                if (body3 != null) {
                    id = R.id.bulletBody;
                    TextView bulletBody = (TextView) ViewBindings.findChildViewById(rootView, R.id.bulletBody);
                    if (bulletBody != null) {
                        id = R.id.bulletBody2;
                        TextView bulletBody2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.bulletBody2);
                        if (bulletBody2 != null) {
                            id = R.id.bulletBody3;
                            TextView bulletBody3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.bulletBody3);
                            if (bulletBody3 != null) {
                                id = R.id.detailViewScroll;
                                NestedScrollView detailViewScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.detailViewScroll);
                                if (detailViewScroll != null) {
                                    // The lookup uses the resource ID R.id.eligible_zones, with an
                                    // underscore, while the field is eligibleZones, so the
                                    // layout's ID must match the underscored form.
                                    id = R.id.eligible_zones;
                                    TextView eligibleZones = (TextView) ViewBindings.findChildViewById(rootView, R.id.eligible_zones);
                                    if (eligibleZones != null) {
                                        id = R.id.header;
                                        TextView header = (TextView) ViewBindings.findChildViewById(rootView, R.id.header);
                                        if (header != null) {
                                            id = R.id.howItWorks;
                                            TextView howItWorks = (TextView) ViewBindings.findChildViewById(rootView, R.id.howItWorks);
                                            if (howItWorks != null) {
                                                id = R.id.inviteAndEarnProgressBar;
                                                View inviteAndEarnProgressBar = ViewBindings.findChildViewById(rootView, R.id.inviteAndEarnProgressBar);
                                                if (inviteAndEarnProgressBar != null) {
                                                    // The include is wrapped before the remaining
                                                    // lookups run, so if a later view is missing, this
                                                    // binding object is dropped when the exception is
                                                    // thrown.
                                                    LoadingProgressBarBinding bind = LoadingProgressBarBinding.bind(inviteAndEarnProgressBar);
                                                    id = R.id.referAndInviteImage;
                                                    ImageView referAndInviteImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.referAndInviteImage);
                                                    if (referAndInviteImage != null) {
                                                        id = R.id.referralCodeView;
                                                        ReferralCodeView referralCodeView = (ReferralCodeView) ViewBindings.findChildViewById(rootView, R.id.referralCodeView);
                                                        if (referralCodeView != null) {
                                                            id = R.id.shareCodeBtn;
                                                            IconButton shareCodeBtn = (IconButton) ViewBindings.findChildViewById(rootView, R.id.shareCodeBtn);
                                                            if (shareCodeBtn != null) {
                                                                // The arguments must follow the constructor's
                                                                // parameter order. Since most of them are TextView,
                                                                // a swap would still compile but would bind the
                                                                // wrong views to the fields.
                                                                return new FragmentReferralBinding((ConstraintLayout) rootView, body, body2, body3, bulletBody, bulletBody2, bulletBody3, detailViewScroll, eligibleZones, header, howItWorks, bind, referAndInviteImage, referralCodeView, shareCodeBtn);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolving the name uses the root's Resources, so the message carries the readable ID
        // rather than the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentReferralBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentReferralBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params here. Attaching happens below, so the returned
        // binding always wraps the inflated root.
        View inflate = layoutInflater.inflate(R.layout.fragment_referral, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

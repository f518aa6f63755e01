/*
 * Binds a code entry screen's views into typed fields: a button, an edit field, two images, three
 * texts and an included loading indicator. The root appears both through getRoot and as
 * enterCodeRootView. bind checks the seven children in a fixed order and casts the root early. It
 * builds the instance only when every child exists, and otherwise throws naming the first missing
 * one.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityEnterCodeBinding implements ViewBinding {
    public final Button btnContinue;
    /**
     * Same object as rootView. bind obtains it by casting the root, since findChildViewById never
     * matches the root itself.
     */
    public final ConstraintLayout enterCodeRootView;
    public final EditText etCode;
    public final ImageView headerBackground;
    public final ImageView imgLetter;
    /**
     * Included layout, reached through LoadingProgressBarBinding.
     */
    public final LoadingProgressBarBinding includedProgressBar;
    private final ConstraintLayout rootView;
    public final TextView tvDescription;
    public final TextView tvSendAgain;
    public final TextView tvTitle;

    private ActivityEnterCodeBinding(ConstraintLayout rootView2, Button btnContinue2, ConstraintLayout enterCodeRootView2, EditText etCode2, ImageView headerBackground2, ImageView imgLetter2, LoadingProgressBarBinding includedProgressBar2, TextView tvDescription2, TextView tvSendAgain2, TextView tvTitle2) {
        this.rootView = rootView2;
        this.btnContinue = btnContinue2;
        this.enterCodeRootView = enterCodeRootView2;
        this.etCode = etCode2;
        this.headerBackground = headerBackground2;
        this.imgLetter = imgLetter2;
        this.includedProgressBar = includedProgressBar2;
        this.tvDescription = tvDescription2;
        this.tvSendAgain = tvSendAgain2;
        this.tvTitle = tvTitle2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityEnterCodeBinding inflate(LayoutInflater inflater) {
        // Without a parent the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    public static ActivityEnterCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached. The explicit addView below attaches only on request, and it
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_enter_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEnterCodeBinding bind(View rootView2) {
        // The resource ids use underscores while the fields use camel case. i holds the id in its
        // resource form so the message can report it.
        int i = R.id.btn_continue;
        Button btnContinue2 = (Button) ViewBindings.findChildViewById(rootView2, R.id.btn_continue);
        if (btnContinue2 != null) {
            // Cast right after the first lookup, so a root of another type fails with
            // ClassCastException before any later child is checked.
            ConstraintLayout enterCodeRootView2 = (ConstraintLayout) rootView2;
            i = R.id.et_code;
            EditText etCode2 = (EditText) ViewBindings.findChildViewById(rootView2, R.id.et_code);
            if (etCode2 != null) {
                i = R.id.headerBackground;
                ImageView headerBackground2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.headerBackground);
                if (headerBackground2 != null) {
                    i = R.id.img_letter;
                    ImageView imgLetter2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.img_letter);
                    if (imgLetter2 != null) {
                        i = R.id.includedProgressBar;
                        View includedProgressBar2 = ViewBindings.findChildViewById(rootView2, R.id.includedProgressBar);
                        if (includedProgressBar2 != null) {
                            // Bound as soon as the include is found, ahead of the three text
                            // lookups.
                            LoadingProgressBarBinding bind = LoadingProgressBarBinding.bind(includedProgressBar2);
                            i = R.id.tv_description;
                            TextView tvDescription2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_description);
                            if (tvDescription2 != null) {
                                i = R.id.tv_send_again;
                                TextView tvSendAgain2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_send_again);
                                if (tvSendAgain2 != null) {
                                    i = R.id.tv_title;
                                    TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_title);
                                    if (tvTitle2 != null) {
                                        // The cast root is passed twice, once for rootView and
                                        // once for enterCodeRootView.
                                        return new ActivityEnterCodeBinding(enterCodeRootView2, btnContinue2, enterCodeRootView2, etCode2, headerBackground2, imgLetter2, bind, tvDescription2, tvSendAgain2, tvTitle2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every child through tv_description exists but tv_send_again does not, i
        // holds that id and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}

/*
 * Binds the certification labels layout, whose LinearLayoutCompat root is exposed through both
 * getRoot() and certificationLabelsRoot, and requires two TextViews, required_text and statusTag.
 * Besides its own inflate path, CertificationListItemBinding.bind calls this bind on an included
 * view, so a failure here also aborts that outer binding.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class CertificationLabelsViewBinding implements ViewBinding {
    public final LinearLayoutCompat certificationLabelsRoot;
    public final TextView requiredText;
    public final TextView statusTag;
    private final LinearLayoutCompat rootView;

    public static CertificationLabelsViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CertificationLabelsViewBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.certification_labels_view, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(rootView);
        }
        return bind(rootView);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    private CertificationLabelsViewBinding(LinearLayoutCompat rootView, LinearLayoutCompat certificationLabelsRoot, TextView requiredText, TextView statusTag) {
        this.rootView = rootView;
        this.certificationLabelsRoot = certificationLabelsRoot;
        this.requiredText = requiredText;
        this.statusTag = statusTag;
    }

    public static CertificationLabelsViewBinding bind(View rootView) {
        // The cast runs before any lookup, so a root of another type throws ClassCastException
        // before any missing view is reported.
        LinearLayoutCompat certificationLabelsRoot = (LinearLayoutCompat) rootView;
        // The XML ID required_text maps to the field requiredText. i carries that ID, so the error
        // names required_text when it is absent.
        int i = R.id.required_text;
        TextView requiredText = (TextView) ViewBindings.findChildViewById(rootView, R.id.required_text);
        if (requiredText != null) {
            i = R.id.statusTag;
            TextView statusTag = (TextView) ViewBindings.findChildViewById(rootView, R.id.statusTag);
            if (statusTag != null) {
                // The root fills both rootView and certificationLabelsRoot.
                return new CertificationLabelsViewBinding(certificationLabelsRoot, certificationLabelsRoot, requiredText, statusTag);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

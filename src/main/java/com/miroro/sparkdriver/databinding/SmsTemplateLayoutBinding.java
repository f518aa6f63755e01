/*
 * Gives typed access to the root ConstraintLayout and three child views of the sms_template_layout
 * resource. Both inflate overloads build the view tree and pass it to bind, which finds each child
 * by id and throws if one is absent, so an instance only ever holds views bind actually found.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class SmsTemplateLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View limit;
    public final TextView sendText;
    public final TextView smsTemplate;

    /**
     * Passes a null parent, so the root gets no container layout parameters and is not attached.
     */
    public static SmsTemplateLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SmsTemplateLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching happens below, and a true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.sms_template_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private SmsTemplateLayoutBinding(ConstraintLayout rootView, View limit, TextView sendText, TextView smsTemplate) {
        this.rootView = rootView;
        this.limit = limit;
        this.sendText = sendText;
        this.smsTemplate = smsTemplate;
    }

    public static SmsTemplateLayoutBinding bind(View rootView) {
        // id is reassigned before each lookup, so on a miss it still names the view that failed:
        // with limit and sendText found but smsTemplate absent, the message carries the name of
        // R.id.smsTemplate.
        int id = R.id.limit;
        View limit = ViewBindings.findChildViewById(rootView, id);
        if (limit != null) {
            id = R.id.sendText;
            TextView sendText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sendText != null) {
                id = R.id.smsTemplate;
                TextView smsTemplate = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (smsTemplate != null) {
                    return new SmsTemplateLayoutBinding((ConstraintLayout) rootView, limit, sendText, smsTemplate);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

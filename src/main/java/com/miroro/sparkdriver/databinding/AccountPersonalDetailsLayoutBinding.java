/*
 * Wraps the account personal details layout: inflate builds the view tree and bind looks up seven
 * children by id. The result is a binding whose public fields point at those views and whose
 * getRoot returns the root as a ConstraintLayout. Every lookup must succeed; the first id not
 * found stops binding with a NullPointerException naming that id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class AccountPersonalDetailsLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CircleImageView driverImageView;
    public final TextView emailTextView;
    public final TextView memberSinceTextView;
    public final TextView nameTextView;
    public final TextView phoneNumberTextView;
    public final TextView ratingTextView;
    public final View separator;

    private AccountPersonalDetailsLayoutBinding(ConstraintLayout constraintLayout, CircleImageView circleImageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
        this.rootView = constraintLayout;
        this.driverImageView = circleImageView;
        this.emailTextView = textView;
        this.memberSinceTextView = textView2;
        this.nameTextView = textView3;
        this.phoneNumberTextView = textView4;
        this.ratingTextView = textView5;
        this.separator = view;
    }

    /**
     * Requires the passed view to be a ConstraintLayout, since it becomes the root through a cast,
     * and searches under it for each id in turn.
     */
    public static AccountPersonalDetailsLayoutBinding bind(View view) {
        // i always holds the id currently being looked up, so when a lookup returns null the throw
        // below reports that id. For instance, a layout lacking ratingTextView fails after five
        // successful lookups, with the resource name of R.id.ratingTextView in the message.
        int i = R.id.driverImageView;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.driverImageView);
        if (circleImageView != null) {
            i = R.id.emailTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.emailTextView);
            if (textView != null) {
                i = R.id.memberSinceTextView;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.memberSinceTextView);
                if (textView2 != null) {
                    i = R.id.nameTextView;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.nameTextView);
                    if (textView3 != null) {
                        i = R.id.phoneNumberTextView;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.phoneNumberTextView);
                        if (textView4 != null) {
                            i = R.id.ratingTextView;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.ratingTextView);
                            if (textView5 != null) {
                                i = R.id.separator;
                                // Kept as a plain View because only its presence is checked, not
                                // its type.
                                View separatorView = ViewBindings.findChildViewById(view, R.id.separator);
                                if (separatorView != null) {
                                    return new AccountPersonalDetailsLayoutBinding((ConstraintLayout) view, circleImageView, textView, textView2, textView3, textView4, textView5, separatorView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since the success path returns from inside
        // the innermost check; getResourceName turns the int id into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static AccountPersonalDetailsLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params
        // generated from a parent.
        return inflate(layoutInflater, null, false);
    }

    public static AccountPersonalDetailsLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here. Attaching happens only through addView below, so
        // attachToParent true with a null viewGroup throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.account_personal_details_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds a card-shaped list item for removing containers to typed references over its view tree.
 * inflate builds the tree from the layout resource, and bind resolves each required descendant in
 * a fixed order, throwing with the name of the first missing id. An instance is built only when
 * every descendant is found. The card root is stored twice, as the private root and as the public
 * stopListItem, so both point at one object. The item carries its own RecyclerView, giving each
 * card a nested list.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

/**
 * Only bind creates instances, and each field is fixed once set, so an instance stays tied to the
 * tree it was bound from.
 */
public final class SortationScanLoadRemoveContainerItemBinding implements ViewBinding {
    /**
     * Typed as CardView because bind casts the root to that class; callers read it through
     * getRoot.
     */
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView containerHeaderView1;
    @NonNull
    public final TextView containerHeaderView2;
    @NonNull
    public final RecyclerView containerRemoveListView;
    /**
     * The guideline2, guideline3 and guideline4 fields hold the views with the matching ids;
     * bind's locals for them are named one lower, so their pairing rests on argument order alone.
     */
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final ConstraintLayout headingLayout;
    @NonNull
    public final TextView statusHeadingView;
    @NonNull
    public final Barrier stopInfoBarrier;
    @NonNull
    public final Guideline stopInfoGuideline;
    /**
     * The same object as rootView: bind passes the cast root for both, because findChildViewById
     * searches only below the root and could not find the root's own id.
     */
    @NonNull
    public final CardView stopListItem;
    @NonNull
    public final TextView stopLocationRemoveContainerView;
    @NonNull
    public final TextView stopNumberRemoveContainerView;

    /**
     * Fourteen arguments are assigned by position, so swapping two of the same type, such as the
     * guidelines or text views, would silently mislabel views instead of failing.
     */
    private SortationScanLoadRemoveContainerItemBinding(@NonNull CardView rootView, @NonNull TextView containerHeaderView1, @NonNull TextView containerHeaderView2, @NonNull RecyclerView containerRemoveListView, @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull ConstraintLayout headingLayout, @NonNull TextView statusHeadingView, @NonNull Barrier stopInfoBarrier, @NonNull Guideline stopInfoGuideline, @NonNull CardView stopListItem, @NonNull TextView stopLocationRemoveContainerView, @NonNull TextView stopNumberRemoveContainerView) {
        this.rootView = rootView;
        this.containerHeaderView1 = containerHeaderView1;
        this.containerHeaderView2 = containerHeaderView2;
        this.containerRemoveListView = containerRemoveListView;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.headingLayout = headingLayout;
        this.statusHeadingView = statusHeadingView;
        this.stopInfoBarrier = stopInfoBarrier;
        this.stopInfoGuideline = stopInfoGuideline;
        this.stopListItem = stopListItem;
        this.stopLocationRemoveContainerView = stopLocationRemoveContainerView;
        this.stopNumberRemoveContainerView = stopNumberRemoveContainerView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SortationScanLoadRemoveContainerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no container supplies layout parameters for the card root, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortationScanLoadRemoveContainerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the inflater returns the card root itself; parent only informs
        // the root's layout parameters.
        View root = inflater.inflate(R.layout.sortation_scan_load_remove_container_item, parent, false);
        // A true attachToParent with a null parent throws on this addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SortationScanLoadRemoveContainerItemBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.containerHeaderView1;
        // Every lookup returns null when its id is not among rootView's descendants, and any null
        // falls through to the throw after the chain.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.containerHeaderView1);
        if (textView != null) {
            id = R.id.containerHeaderView2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.containerHeaderView2);
            if (textView2 != null) {
                id = R.id.containerRemoveListView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.containerRemoveListView);
                if (recyclerView != null) {
                    id = R.id.guideline2;
                    // The local guideline receives the guideline2 view, guideline2 the guideline3
                    // view and guideline3 the guideline4 view; guideline4 below holds the
                    // stopInfoGuideline view.
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline2);
                    if (guideline != null) {
                        id = R.id.guideline3;
                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline3);
                        if (guideline2 != null) {
                            id = R.id.guideline4;
                            Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline4);
                            if (guideline3 != null) {
                                id = R.id.headingLayout;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.headingLayout);
                                if (constraintLayout != null) {
                                    id = R.id.statusHeadingView;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.statusHeadingView);
                                    if (textView3 != null) {
                                        id = R.id.stopInfoBarrier;
                                        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.stopInfoBarrier);
                                        if (barrier != null) {
                                            id = R.id.stopInfoGuideline;
                                            Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.stopInfoGuideline);
                                            if (guideline4 != null) {
                                                // The root is cast here, midway, rather than looked
                                                // up; if it is not a CardView, the
                                                // ClassCastException stops the chain before the last
                                                // two lookups run.
                                                CardView cardView = (CardView) rootView;
                                                id = R.id.stopLocationRemoveContainerView;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.stopLocationRemoveContainerView);
                                                if (textView4 != null) {
                                                    id = R.id.stopNumberRemoveContainerView;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.stopNumberRemoveContainerView);
                                                    if (textView5 != null) {
                                                        // cardView is passed twice, filling both rootView
                                                        // and stopListItem with the one root object.
                                                        return new SortationScanLoadRemoveContainerItemBinding(cardView, textView, textView2, recyclerView, guideline, guideline2, guideline3, constraintLayout, textView3, barrier, guideline4, cardView, textView4, textView5);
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
        // id holds the lookup that came back null. For example, if every view up to
        // statusHeadingView is found but stopInfoBarrier is not, the message names
        // stopInfoBarrier.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

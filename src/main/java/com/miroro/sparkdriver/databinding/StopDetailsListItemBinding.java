/*
 * Binds the stop_details_list_item layout: a ConstraintLayout root with twelve required children.
 * These include five TextViews, two plain Views, two ImageViews, an AppCompatTextView, and the app
 * views AmountOrderItemView and TagsContainerView. The two inflate overloads create the root and
 * pass it to bind. bind walks the ids in a fixed order with one nested null check per child and
 * calls the private constructor only when all twelve resolve. The first id that fails is turned
 * into its resource name and reported in a NullPointerException, so a returned instance has every
 * field set.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.tripTags.TagsContainerView;
import com.miroro.sparkdriver.ui.view.AmountOrderItemView;

public final class StopDetailsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressLine;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView distance;

  /**
   * Typed as plain View because bind applies no cast here; any view carrying the divider id is
   * accepted, and progressLine works the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView extraInfoIcon;

  @NonNull
  public final AppCompatTextView extraInfoLegend;

  /**
   * bind casts the found view to this app class, so a different view type under the orderContent
   * id throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AmountOrderItemView orderContent;

  @NonNull
  public final View progressLine;

  @NonNull
  public final ImageView stopIcon;

  @NonNull
  public final TagsContainerView tagsContainer;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which checks every argument for null first; the
   * parameter order matches the order bind passes them.
   */
  private StopDetailsListItemBinding(@NonNull final ConstraintLayout rootView,
                                    @NonNull final TextView addressLine,
                                    @NonNull final TextView addressName, @NonNull final TextView distance,
                                    @NonNull final View divider, @NonNull final ImageView extraInfoIcon,
                                    @NonNull final AppCompatTextView extraInfoLegend,
                                    @NonNull final AmountOrderItemView orderContent,
                                    @NonNull final View progressLine,
                                    @NonNull final ImageView stopIcon,
                                    @NonNull final TagsContainerView tagsContainer,
                                    @NonNull final TextView time, @NonNull final TextView title) {
        this.rootView = rootView;
        this.addressLine = addressLine;
        this.addressName = addressName;
        this.distance = distance;
        this.divider = divider;
        this.extraInfoIcon = extraInfoIcon;
        this.extraInfoLegend = extraInfoLegend;
        this.orderContent = orderContent;
        this.progressLine = progressLine;
        this.stopIcon = stopIcon;
        this.tagsContainer = tagsContainer;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StopDetailsListItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root gets no parent to take layout params
        // from and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StopDetailsListItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup parent,
                                                 final boolean attachToParent) {
        // attachToParent never reaches the inflater, which always gets false; the attach happens
        // by hand below and throws if attachToParent is true with a null parent.
        final View root = inflater.inflate(R.layout.stop_details_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StopDetailsListItemBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // One nested check per child, and falling out at any depth skips the rest; with divider
        // missing, the lookups from extraInfoIcon through title never run.
        missingId:
        {
            id = R.id.address_line;
            final TextView addressLine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addressLine != null) {
                id = R.id.address_name;
                final TextView addressName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (addressName != null) {
                    id = R.id.distance;
                    final TextView distance = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (distance != null) {
                        id = R.id.divider;
                        // No cast is applied, so any view type with this id passes.
                        final View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            id = R.id.extraInfoIcon;
                            final ImageView extraInfoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (extraInfoIcon != null) {
                                id = R.id.extraInfoLegend;
                                final AppCompatTextView extraInfoLegend = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (extraInfoLegend != null) {
                                    id = R.id.orderContent;
                                    // Casts to app view classes fail with ClassCastException if
                                    // the layout puts another type under this id; tagsContainer
                                    // below is cast the same way.
                                    final AmountOrderItemView orderContent =
                                            (AmountOrderItemView) ViewBindings.findChildViewById(rootView, id);
                                    if (orderContent != null) {
                                        id = R.id.progressLine;
                                        final View progressLine = ViewBindings.findChildViewById(rootView, id);
                                        if (progressLine != null) {
                                            id = R.id.stopIcon;
                                            final ImageView stopIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (stopIcon != null) {
                                                id = R.id.tagsContainer;
                                                final TagsContainerView tagsContainer =
                                                        (TagsContainerView) ViewBindings.findChildViewById(rootView, id);
                                                if (tagsContainer != null) {
                                                    id = R.id.time;
                                                    final TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (time != null) {
                                                        id = R.id.title;
                                                        final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (title != null) {
                                                            // Reached only after all twelve lookups succeed; the
                                                            // root is cast to ConstraintLayout only here, so a
                                                            // root of another type fails after every child was
                                                            // found.
                                                            return new StopDetailsListItemBinding(
                                                                    (ConstraintLayout) rootView, addressLine,
                                                                    addressName, distance, divider, extraInfoIcon,
                                                                    extraInfoLegend, orderContent, progressLine,
                                                                    stopIcon, tagsContainer, time, title);
                                                        }
                                                    } }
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
        // id holds the last value assigned before falling out, which is the failed lookup; if time
        // is absent, the message ends in id/time.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

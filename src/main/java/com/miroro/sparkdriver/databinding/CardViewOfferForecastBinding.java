/*
 * Binds the offer-forecast card to typed fields: a heading ConstraintLayout, title and description
 * texts, a navigation icon and an OfferForecastBusyHoursBarCharts view. inflate loads the layout
 * and calls bind, which finds every child beneath the CardView root before the private constructor
 * runs. Each field of a returned binding is therefore non-null, and a missing child ends in a
 * NullPointerException naming its id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.offerForecast.ui.OfferForecastBusyHoursBarCharts;

public final class CardViewOfferForecastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout headingContainer;

  @NonNull
  public final ImageView navigateIcon;

  /**
   * Typed as the app's own chart class; bind casts to it, so the layout element must be that class
   * or a subclass.
   */
  @NonNull
  public final OfferForecastBusyHoursBarCharts offerForecastBarChart;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private CardViewOfferForecastBinding(@NonNull CardView rootView,
      @NonNull TextView description, @NonNull ConstraintLayout headingContainer,
      @NonNull ImageView navigateIcon,
      @NonNull OfferForecastBusyHoursBarCharts offerForecastBarChart, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.headingContainer = headingContainer;
    this.navigateIcon = navigateIcon;
    this.offerForecastBarChart = offerForecastBarChart;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewOfferForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is returned detached and its root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewOfferForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below attaches when requested and needs
    // a non-null parent then.
    View root = inflater.inflate(R.layout.card_view_offer_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewOfferForecastBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Lookups run description, headingContainer, navigateIcon, offerForecastBarChart, title; if
    // only title and navigateIcon are absent, navigateIcon is reported since it comes first.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.headingContainer;
      ConstraintLayout headingContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headingContainer == null) {
        break missingId;
      }

      id = R.id.navigateIcon;
      ImageView navigateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navigateIcon == null) {
        break missingId;
      }

      id = R.id.offerForecastBarChart;
      // A view with this id of a different class throws ClassCastException here rather than taking
      // the missing-id path.
      OfferForecastBusyHoursBarCharts offerForecastBarChart = (OfferForecastBusyHoursBarCharts) ViewBindings.findChildViewById(rootView, id);
      if (offerForecastBarChart == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a CardView or this cast throws.
      return new CardViewOfferForecastBinding((CardView) rootView, description, headingContainer,
          navigateIcon, offerForecastBarChart, title);
    }
    // id still holds the value from the failed check when control leaves the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

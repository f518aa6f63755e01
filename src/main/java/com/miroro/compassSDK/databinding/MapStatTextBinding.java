/*
 * Binds the map_stat_text layout, which has twelve text views under a ConstraintLayout root, to
 * typed fields. bind finds every child by id in a fixed order and throws on the first one that is
 * missing, so a binding exists only when all twelve were found. The inflate methods build the view
 * hierarchy and then hand its root to bind.
 */
package com.miroro.compassSDK.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.compassSDK.R;

public final class MapStatTextBinding implements ViewBinding {
    public final TextView nextWaypointDistance;
    public final TextView nextWaypointDistanceText;
    public final TextView routeDistance;
    public final TextView routeDistanceRemaining;
    public final TextView routeDistanceRemainingText;
    public final TextView routeDistanceText;
    public final TextView routeWaypointCount;
    public final TextView routeWaypointCountText;
    public final TextView x;
    public final TextView xText;
    public final TextView y;
    public final TextView yText;
    /**
     * The root is kept private and is reached through getRoot, while the twelve text views are
     * public for direct updates.
     */
    private final ConstraintLayout rootView;

    public static MapStatTextBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Arguments are assigned in the same order that bind looks the views up, so swapping two
     * parameters would bind the wrong text view to a field without any error.
     */
    private MapStatTextBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12) {
        this.rootView = constraintLayout;
        this.nextWaypointDistance = textView;
        this.nextWaypointDistanceText = textView2;
        this.routeDistance = textView3;
        this.routeDistanceRemaining = textView4;
        this.routeDistanceRemainingText = textView5;
        this.routeDistanceText = textView6;
        this.routeWaypointCount = textView7;
        this.routeWaypointCountText = textView8;
        this.x = textView9;
        this.xText = textView10;
        this.y = textView11;
        this.yText = textView12;
    }

    public static MapStatTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so that bind receives this layout's root and not the
        // parent. The view is added to viewGroup only when attachToParent is true, in which case
        // viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.map_stat_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Twelve lookups are nested in a fixed order, with id reassigned before each one, so the
     * exception names the first child that was not found. For example, if the first eight are
     * present but x is missing, the checks stop there and the message names R.id.x even if y and
     * y_text are also missing.
     */
    public static MapStatTextBinding bind(View view) {
        int id = R.id.next_waypoint_distance;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.next_waypoint_distance_text;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.route_distance;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    id = R.id.route_distance_remaining;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView4 != null) {
                        id = R.id.route_distance_remaining_text;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView5 != null) {
                            id = R.id.route_distance_text;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView6 != null) {
                                id = R.id.route_waypoint_count;
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView7 != null) {
                                    id = R.id.route_waypoint_count_text;
                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView8 != null) {
                                        id = R.id.x;
                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView9 != null) {
                                            id = R.id.x_text;
                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView10 != null) {
                                                id = R.id.y;
                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView11 != null) {
                                                    id = R.id.y_text;
                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView12 != null) {
                                                        // Reached only when all twelve lookups returned
                                                        // non-null. The cast to ConstraintLayout throws a
                                                        // ClassCastException if the layout's root is some
                                                        // other type.
                                                        return new MapStatTextBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

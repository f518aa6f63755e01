/*
 * Gives typed access to the views of the heatmap location bottom sheet layout, so callers do not
 * have to look up views themselves. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds eighteen required children by id and, only when all of them are
 * present, passes them with the root to the private constructor. Every field is final and set
 * once, so a binding never changes after it is built. If a child is missing, construction stops
 * with an exception naming that id, so the layout and this class must keep the same ids and view
 * types.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SparkViewPager;

public final class BottomsheetHeatmapLocationInfoBinding implements ViewBinding {
    /**
     * A ConstraintLayout helper that positions views against the farthest edge of the views it
     * references; it draws nothing itself. storeDetailsBarrier is the same kind of view.
     */
    public final Barrier barrier3;
    public final ImageView btnNavigateToStore;
    /**
     * A Group changes the visibility of every view it references at once. This field,
     * busyTimesGroup and storeDetailsGroup each let a caller show or hide a whole section through
     * one reference.
     */
    public final Group busyHoursGroup;
    public final TextView busyTime;
    public final TabLayout busyTimeDayIndicatorTabs;
    /**
     * Typed as plain View, so only base View methods are available without a cast.
     * storeNameDivider and zoneNameDivider are typed the same way.
     */
    public final View busyTimeDescriptionDivider;
    /**
     * bind casts the found view to this project type, so the layout element must be a
     * SparkViewPager or a subclass of it, or a ClassCastException is thrown.
     */
    public final SparkViewPager busyTimeViewpager;
    public final Group busyTimesGroup;
    public final ImageView logoStore;
    public final TextView navigateText;
    /**
     * Private and reachable only through getRoot, which gives the root its narrower
     * ConstraintLayout type.
     */
    private final ConstraintLayout rootView;
    public final Barrier storeDetailsBarrier;
    public final Group storeDetailsGroup;
    public final View storeNameDivider;
    public final TextView tvBusyChartDayName;
    public final TextView tvStoreAddress;
    public final TextView tvStoreName;
    public final TextView tvZoneName;
    public final View zoneNameDivider;

    /**
     * Inflates without a parent, so the layout's root layout params are not resolved against any
     * container and the view stays detached until the caller adds getRoot() somewhere.
     */
    public static BottomsheetHeatmapLocationInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater, so the call returns the inflated root rather than the
     * parent; parent still supplies the layout params. Attaching is then done by hand. Passing
     * attachToParent true with a null parent fails with a NullPointerException at addView.
     */
    public static BottomsheetHeatmapLocationInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottomsheet_heatmap_location_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private BottomsheetHeatmapLocationInfoBinding(ConstraintLayout rootView, Barrier barrier3, ImageView btnNavigateToStore, Group busyHoursGroup, TextView busyTime, TabLayout busyTimeDayIndicatorTabs, View busyTimeDescriptionDivider, SparkViewPager busyTimeViewpager, Group busyTimesGroup, ImageView logoStore, TextView navigateText, Barrier storeDetailsBarrier, Group storeDetailsGroup, View storeNameDivider, TextView tvBusyChartDayName, TextView tvStoreAddress, TextView tvStoreName, TextView tvZoneName, View zoneNameDivider) {
        this.rootView = rootView;
        this.barrier3 = barrier3;
        this.btnNavigateToStore = btnNavigateToStore;
        this.busyHoursGroup = busyHoursGroup;
        this.busyTime = busyTime;
        this.busyTimeDayIndicatorTabs = busyTimeDayIndicatorTabs;
        this.busyTimeDescriptionDivider = busyTimeDescriptionDivider;
        this.busyTimeViewpager = busyTimeViewpager;
        this.busyTimesGroup = busyTimesGroup;
        this.logoStore = logoStore;
        this.navigateText = navigateText;
        this.storeDetailsBarrier = storeDetailsBarrier;
        this.storeDetailsGroup = storeDetailsGroup;
        this.storeNameDivider = storeNameDivider;
        this.tvBusyChartDayName = tvBusyChartDayName;
        this.tvStoreAddress = tvStoreAddress;
        this.tvStoreName = tvStoreName;
        this.tvZoneName = tvZoneName;
        this.zoneNameDivider = zoneNameDivider;
    }

    /**
     * Looks up views in a fixed order and stops at the first one it cannot find. _id is set before
     * each lookup, so it always names the view being sought when the chain breaks. Each found view
     * is cast to its field type, so a view of the wrong type throws ClassCastException instead of
     * the missing-view error.
     */
    public static BottomsheetHeatmapLocationInfoBinding bind(View rootView) {
        View busyTimeDescriptionDivider;
        View storeNameDivider;
        View zoneNameDivider;
        int _id = R.id.barrier3;
        Barrier barrier3 = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier3);
        if (barrier3 != null) {
            _id = R.id.btnNavigateToStore;
            ImageView btnNavigateToStore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnNavigateToStore);
            if (btnNavigateToStore != null) {
                _id = R.id.busyHoursGroup;
                Group busyHoursGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.busyHoursGroup);
                if (busyHoursGroup != null) {
                    _id = R.id.busyTime;
                    TextView busyTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.busyTime);
                    if (busyTime != null) {
                        _id = R.id.busyTimeDayIndicatorTabs;
                        TabLayout busyTimeDayIndicatorTabs = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.busyTimeDayIndicatorTabs);
                        // The assignment inside the condition sets _id to the divider's id just
                        // before that lookup. If the tabs are missing, short-circuit evaluation
                        // skips it and _id still names the tabs. The same pattern is used for
                        // storeNameDivider and zoneNameDivider.
                        if (busyTimeDayIndicatorTabs != null && (busyTimeDescriptionDivider = ViewBindings.findChildViewById(rootView, (_id = R.id.busyTimeDescriptionDivider))) != null) {
                            _id = R.id.busyTimeViewpager;
                            SparkViewPager busyTimeViewpager = (SparkViewPager) ViewBindings.findChildViewById(rootView, R.id.busyTimeViewpager);
                            if (busyTimeViewpager != null) {
                                _id = R.id.busyTimesGroup;
                                Group busyTimesGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.busyTimesGroup);
                                if (busyTimesGroup != null) {
                                    _id = R.id.logoStore;
                                    ImageView logoStore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logoStore);
                                    if (logoStore != null) {
                                        _id = R.id.navigateText;
                                        TextView navigateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.navigateText);
                                        if (navigateText != null) {
                                            _id = R.id.storeDetailsBarrier;
                                            Barrier storeDetailsBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.storeDetailsBarrier);
                                            if (storeDetailsBarrier != null) {
                                                _id = R.id.storeDetailsGroup;
                                                Group storeDetailsGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.storeDetailsGroup);
                                                if (storeDetailsGroup != null && (storeNameDivider = ViewBindings.findChildViewById(rootView, (_id = R.id.storeNameDivider))) != null) {
                                                    _id = R.id.tvBusyChartDayName;
                                                    TextView tvBusyChartDayName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBusyChartDayName);
                                                    if (tvBusyChartDayName != null) {
                                                        _id = R.id.tvStoreAddress;
                                                        TextView tvStoreAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStoreAddress);
                                                        if (tvStoreAddress != null) {
                                                            _id = R.id.tvStoreName;
                                                            TextView tvStoreName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStoreName);
                                                            if (tvStoreName != null) {
                                                                _id = R.id.tvZoneName;
                                                                TextView tvZoneName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvZoneName);
                                                                if (tvZoneName != null && (zoneNameDivider = ViewBindings.findChildViewById(rootView, (_id = R.id.zoneNameDivider))) != null) {
                                                                    // This cast throws ClassCastException when rootView
                                                                    // is not a ConstraintLayout, even after every child
                                                                    // was found.
                                                                    return new BottomsheetHeatmapLocationInfoBinding((ConstraintLayout) rootView, barrier3, btnNavigateToStore, busyHoursGroup, busyTime, busyTimeDayIndicatorTabs, busyTimeDescriptionDivider, busyTimeViewpager, busyTimesGroup, logoStore, navigateText, storeDetailsBarrier, storeDetailsGroup, storeNameDivider, tvBusyChartDayName, tvStoreAddress, tvStoreName, tvZoneName, zoneNameDivider);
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
        }
        // Reached only when some lookup returned null. Example: if tvStoreAddress is absent, _id
        // equals R.id.tvStoreAddress, and getResourceName gives a name of the form
        // package:id/tvStoreAddress, which becomes the exception message.
        String missingId = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

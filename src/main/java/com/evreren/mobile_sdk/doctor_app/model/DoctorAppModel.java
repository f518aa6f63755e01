/*
 * Builds the content for the doctor app view, either by wrapping an activity object or by listing
 * one DoctorAppItem per item type the mode shows, each carrying the same state. Item type ordinals
 * 0–4 and 15 appear in every mode. Mode ordinal 0 adds 5–10 and 16–18, mode ordinal 1 adds 11–14
 * and 19, and any other mode throws.
 */
package com.evreren.mobile_sdk.doctor_app.model;

import com.evreren.mobile_sdk.doctor_app.DoctorAppMode;

import com.jalrador.sdk2.inquiry.launchers.y;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public final class DoctorAppModel {

    /**
     * Holds the activity from the first constructor or an ArrayList of DoctorAppItem from the
     * second, so readers must know which constructor built it.
     */
    public final Object content;

    public DoctorAppModel(y activity) {
        content = activity;
    }

    public DoctorAppModel(DoctorAppState state, DoctorAppMode mode) {
        content = new ArrayList();
        // Items are added in enum declaration order, so the list keeps that order.
        for (DoctorAppItemType itemType : DoctorAppItemType.values()) {
            boolean conditionForActionModel;
            switch (itemType.ordinal()) {
                case 15:
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    conditionForActionModel = true;
                    break;
                default:
                    // The remaining items depend on the mode
                    int modeOrdinal = mode.ordinal();
                    // Example: item ordinal 12 is added under mode ordinal 1 but skipped under
                    // mode ordinal 0.
                    if (modeOrdinal != 0) {
                        if (modeOrdinal == 1) {
                            switch (itemType.ordinal()) {
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 19:
                                    conditionForActionModel = true;
                                    break;
                                default:
                                    conditionForActionModel = false;
                                    break;
                            }
                        } else {
                            // Reached for any mode ordinal other than 0 or 1, at the first item
                            // type outside the shared set, and it aborts the constructor.
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        switch (itemType.ordinal()) {
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 16:
                            case 17:
                            case 18:
                                conditionForActionModel = true;
                                break;
                            default:
                                conditionForActionModel = false;
                                break;
                        }
                    }
                    break;
            }
            if (conditionForActionModel) {
                ((ArrayList) content).add(new DoctorAppItem(itemType, state));
            }
        }
    }
}

/*
 * One doctor app step: a state update carrying a DoctorScreenState, a popup carrying a PopupModel,
 * or a bare action type. Each constructor leaves the unused payload null, so check action before
 * reading state or popup.
 */
package com.evreren.mobile_sdk.doctor_app.model;

import com.evreren.mobile_sdk.doctor_app.ActionType;
import com.evreren.mobile_sdk.doctor_app.state.DoctorScreenState;
import com.evreren.mobile_sdk.doctor_app.ui.PopupModel;

public final class DoctorAppAction {

    public final ActionType action;

    public final DoctorScreenState state;

    public final PopupModel popup;

    public DoctorAppAction(DoctorScreenState doctorScreenState) {
        action = ActionType.UPDATE_STATE;
        state = doctorScreenState;
        popup = null;
    }

    public DoctorAppAction(PopupModel popupModel) {
        action = ActionType.SHOW_POPUP;
        popup = popupModel;
        state = null;
    }

    /**
     * Passing UPDATE_STATE or SHOW_POPUP here still leaves both payloads null.
     */
    public DoctorAppAction(ActionType actionType) {
        action = actionType;
        state = null;
        popup = null;
    }
}

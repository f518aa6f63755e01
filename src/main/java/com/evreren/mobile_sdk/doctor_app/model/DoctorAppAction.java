package com.evreren.mobile_sdk.doctor_app.model;

import com.evreren.mobile_sdk.doctor_app.ActionType;
import com.evreren.mobile_sdk.doctor_app.state.DoctorState2;
import com.evreren.mobile_sdk.doctor_app.ui.PopupModel;

/**
 * Each constructor sets only the fields its action uses. The ActionType constructor leaves both
 * state and popup null.
 */
public final class DoctorAppAction {

    public final ActionType action;

    public final DoctorState2 state;

    public final PopupModel popup;

    public DoctorAppAction(DoctorState2 doctorState2) {
        action = ActionType.UPDATE_STATE;
        state = doctorState2;
        popup = null;
    }

    public DoctorAppAction(PopupModel popupModel) {
        action = ActionType.SHOW_POPUP;
        popup = popupModel;
        state = null;
    }

    public DoctorAppAction(ActionType actionType) {
        action = actionType;
        state = null;
        popup = null;
    }
}

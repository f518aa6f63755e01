/*
 * Declares the callbacks a trip-to-return screen implements on top of the inherited order-line
 * detail callbacks: progress bar toggling, toolbar title, return button, task list, location
 * request and navigation.
 */
package com.miroro.sparkdriver.features.trips.tripToReturn;

import com.miroro.sparkdriver.data.model.trip.Trip;
import com.miroro.sparkdriver.features.trips.IOrderLinesDetailsView;

import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public interface ITripToReturnView extends IOrderLinesDetailsView {
    void showProgressBar();
    void hideProgressBar();
    void setToolBarTitle(String title);
    void showReturnToStoreButton();
    void showTaskList(List<IFlexible<?>> flexibleItemList);
    void askForLocation(Trip currentTrip);
    void goToReturnToStore();
}

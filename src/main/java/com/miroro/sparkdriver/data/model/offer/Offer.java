/*
 * Serializable shift offer holding pay, shift start, end and display-start times, expiry, status,
 * store, driver, delivery area and trips. acceptOffer only sets the status to ACCEPTED. The
 * isExpired and isTakenAlready flags, the delivery area and the trips carry no Expose annotation
 * and are set through setters. Equality and hashing cover the annotated fields plus trips,
 * delivery area and cutoffExecuted, but not the two local flags.
 */
package com.miroro.sparkdriver.data.model.offer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miroro.sparkdriver.data.model.availability.DeliveryArea;
import com.miroro.sparkdriver.data.model.trip.Trip;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class Offer implements Serializable {

    /**
     * Lifecycle values for an offer. Their names also appear in TripStatus, but the two are
     * separate enum types, so converting between them must go by name.
     */
    public enum Status {
        OFFER_PUBLISHED,
        CREATED,
        REJECTED_TRIP_UNASSIGNED,
        REJECTED_TRIP_ASSIGNED,
        TRIP_ASSIGNED,
        TRIP_UNASSIGNED,
        TRIP_STARTED,
        COMPLETED,
        ACCEPTED
    }

    private DeliveryArea deliveryArea;
    @Expose
    private Date displayShiftStart;
    @Expose
    private String driverId;
    /**
     * Read from and written to the JSON key expiry.
     */
    @Expose
    @SerializedName("expiry")
    private Date expiryTime;
    /**
     * Set only through setExpired and left out of equals and hashCode, so marking an offer expired
     * leaves its hash unchanged.
     */
    private boolean isExpired = false;
    private boolean isTakenAlready = false;
    @Expose
    private double price;
    @Expose
    private Date shiftEnd;
    @Expose
    private Date shiftStart;
    @Expose
    private Status status;
    @Expose
    private String storeId;
    @Expose
    private String storeName;
    private List<Trip> trips;

    /**
     * Has no accessor in this class, yet it takes part in equals and hashCode.
     */
    private boolean cutoffExecuted;

    /**
     * Changes only the status; it does not touch isTakenAlready or any trip.
     */
    public void acceptOffer() {
        status = Status.ACCEPTED;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final Offer offer = (Offer) o;
        // Price is compared with Double.compare, so NaN prices count as equal; trips and
        // deliveryArea are compared through their own equals.
        return Double.compare(offer.price, price) == 0 &&
                cutoffExecuted == offer.cutoffExecuted &&
                Objects.equals(storeName, offer.storeName) &&
                Objects.equals(storeId, offer.storeId) &&
                Objects.equals(driverId, offer.driverId) &&
                Objects.equals(shiftStart, offer.shiftStart) &&
                Objects.equals(shiftEnd, offer.shiftEnd) &&
                Objects.equals(displayShiftStart, offer.displayShiftStart) &&
                Objects.equals(expiryTime, offer.expiryTime) &&
                status == offer.status &&
                Objects.equals(trips, offer.trips) &&
                Objects.equals(deliveryArea, offer.deliveryArea);
    }

    public DeliveryArea getDeliveryArea() {
        return this.deliveryArea;
    }

    public Date getDisplayShiftStart() {
        return displayShiftStart;
    }

    public String getDriverId() {
        return driverId;
    }

    public Date getExpiryTime() {
        return this.expiryTime;
    }

    public double getPrice() {
        return this.price;
    }

    public Date getShiftEnd() {
        return this.shiftEnd;
    }

    public Date getShiftStart() {
        return this.shiftStart;
    }

    /**
     * Copies shiftStart into a Calendar in the default time zone and zeroes hour, minute, second
     * and millisecond. For example, 14:30:15.250 becomes 00:00:00.000 on the same local day.
     * Throws NullPointerException if shiftStart is null.
     */
    public Date getStartShiftDateWithoutTime() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(shiftStart.getTime());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public Status getStatus() {
        return this.status;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public String getStoreName() {
        return this.storeName;
    }

    /**
     * Returns the first trip, using hasTrip as the guard, or null when trips is null or empty.
     */
    public Trip getTrip() {
        if (hasTrip()) return trips.get(0);
        return null;
    }

    public List<Trip> getTrips() {
        return trips;
    }

    public boolean hasTrip() {
        return trips != null && !trips.isEmpty();
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, which keeps the two consistent.
        return Objects.hash(storeName, storeId, driverId, shiftStart, shiftEnd, displayShiftStart, expiryTime, price, status, cutoffExecuted, trips, deliveryArea);
    }

    public boolean isExpired() {
        return this.isExpired;
    }

    public boolean isTakenAlready() {
        return this.isTakenAlready;
    }

    public void setDeliveryArea(final DeliveryArea deliveryArea) {
        this.deliveryArea = deliveryArea;
    }

    public void setDisplayShiftStart(final Date displayShiftStart) {
        this.displayShiftStart = displayShiftStart;
    }

    public void setExpired(final boolean expired) {
        this.isExpired = expired;
    }

    public void setExpiryTime(final Date expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setPrice(final double price) {
        this.price = price;
    }

    public void setShiftEnd(final Date shiftEnd) {
        this.shiftEnd = shiftEnd;
    }

    public void setShiftStart(final Date shiftStart) {
        this.shiftStart = shiftStart;
    }

    public void setStatus(final Status status) {
        this.status = status;
    }

    public void setTakenAlready(final boolean isTakenAlready) {
        this.isTakenAlready = isTakenAlready;
    }

    public void setTrips(final List<Trip> trips) {
        this.trips = trips;
    }
}

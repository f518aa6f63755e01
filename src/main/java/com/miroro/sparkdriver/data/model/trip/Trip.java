/*
 * Models one delivery trip as a mutable bean that Gson maps from JSON, carrying timing, pay,
 * mileage, tasks, fraud retry limits and status flags, with the pickup location held in a
 * DeliveryStartPoint. The constructor seeds defaults for payment, pickup-ready status, tips,
 * weight and offer type, and these stay in place for any field the JSON leaves out. Identity rests
 * on tripId alone in equals and hashCode, while sorting goes by tripStartDateTime, so the two can
 * disagree. A few getters derive values instead of returning fields: travel time becomes a whole
 * number, planned mileage falls back to zero, and the has and is helpers test counts, nulls and
 * status.
 */
package com.miroro.sparkdriver.data.model.trip;

import com.google.gson.annotations.SerializedName;
import com.miroro.sparkdriver.data.model.Task;
import com.miroro.sparkdriver.data.model.TripStatus;
import com.miroro.sparkdriver.data.model.WeightCategory;
import com.miroro.sparkdriver.data.model.earnings.ConfirmedEarnings;
import com.miroro.sparkdriver.data.model.earnings.TransactionStatus;
import com.miroro.sparkdriver.data.model.earnings.TransactionStatusUpdate;
import com.miroro.sparkdriver.data.model.offer.OfferType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class Trip implements Comparable<Trip>, Serializable {

    private Long actualCompletedTime;

    private Long actualStartTime;

    private Double amount;

    private boolean captureAssociateInfoOnReturn;

    private ConfirmedEarnings confirmedEarnings;

    private boolean contactlessLoading;

    private Date date;

    private DeliveryStartPoint deliveryStartPoint;

    private List<Task> deliveryTasks;

    @Deprecated
    private Date displayShiftStart;

    private String displayTripId;

    private String driverOfferId;

    private String driverPin;

    /**
     * Read from the fraudArrivedAtDropoffLocationMaxRetryCount key. As a primitive int it stays 0
     * when the JSON omits it.
     */
    @SerializedName(value = "fraudArrivedAtDropoffLocationMaxRetryCount")
    private int fraudArrivedAtCustomerLocationMaxRetryCount;

    /**
     * Read from the fraudArrivedAtPickupMaxRetryCount key, and it likewise stays 0 when absent.
     */
    @SerializedName(value = "fraudArrivedAtPickupMaxRetryCount")
    private int fraudArrivedAtStoreMaxRetryCount;

    private boolean isDriverAssociatePinVerificationEnabled;

    private boolean isEtaValidationMandatory;

    private boolean isScanningMandatoryAtPickup;

    private boolean isTipEligible;

    /**
     * Filled from the clientEventLatestTimeStamp key, not from a key named lastModifiedDate.
     */
    @SerializedName(value = "clientEventLatestTimeStamp")
    private Long lastModifiedDate;

    private OfferPrice offerPrice;

    private int orderNotReadyConfirmationTimer;

    private boolean orderNotReadyEnabled;

    private PayoutDetail payoutDetails;

    private boolean pickupASAP;

    private Long pickupTime;

    private String priceBreakupText;

    private List<ShoppingTask> shoppingTasks;

    /**
     * Set on its own, apart from shoppingTasks, so nothing here keeps it equal to that list's
     * size.
     */
    private int shoppingTasksCount;
    private TripStatus status;

    private Long storeArrivalTime;

    private Double totalActualMileage;

    /**
     * Compared against exactly 0.0 in hasDistanceValues, together with totalCalculatedTravelTime.
     */
    private double totalCalculatedMileage;

    /**
     * Kept fractional here and turned into a whole number only when read through
     * getTotalCalculatedTravelTime.
     */
    private double totalCalculatedTravelTime;

    private int totalCanceledTasks;

    /**
     * Set on its own, apart from deliveryTasks, so it may differ from that list's size.
     */
    private int totalDeliveryTasks;

    private int totalOrders;

    private PlannedDistance totalPlannedDistance;

    private TransactionStatus transactionStatus;

    private TransactionStatusUpdate transactionStatusUpdate;

    /**
     * Primitive, so an unset end time reads as 0 rather than null, unlike the boxed start time.
     */
    private long tripEndDateTime;

    private String tripExternalId;

    private String tripId;

    /**
     * Boxed, and compareTo unboxes it, so it must be non-null on both trips being compared or a
     * NullPointerException follows.
     */
    private Long tripStartDateTime;

    /**
     * A plain string kept beside the typed status field. hasStarted and isDispatched read only
     * status.
     */
    private String tripStatus;

    private String vendorDeepLinkUrl;

    /**
     * Defaulted to 0.0 in the constructor, but setTotalPlannedMileage can still store null, which
     * getTotalPlannedMileage turns back into 0.0.
     */
    private Double totalPlannedMileage;

    private String paymentStatus;

    private Date paymentDate;

    private Date acceptedDate;

    private TripPickReadyStatus tripPickReadyStatus;

    private boolean fraudDetectionEnabled;

    private boolean fraudDetectionEnabledForStoreReturns;

    private Double unconfirmedTips;

    private WeightCategory weightCategory;

    private OfferType offerType;

    public Trip() {
        totalPlannedMileage = 0.0;
        // paymentStatus starts as the literal PENDING, and both dates start at the moment of
        // construction. A trip whose JSON lacks them therefore carries its build time as its
        // payment and accepted dates.
        paymentStatus = "PENDING";
        paymentDate = new Date();
        acceptedDate = new Date();
        tripPickReadyStatus = TripPickReadyStatus.DISABLED;
        fraudDetectionEnabled = false;
        fraudDetectionEnabledForStoreReturns = false;
        unconfirmedTips = 0.0;
        // NONE and UNKNOWN give these enum fields a value from the start, so their getters return
        // non-null until a setter stores null.
        weightCategory = WeightCategory.NONE;
        offerType = OfferType.UNKNOWN;
    }

    /**
     * Orders trips by ascending tripStartDateTime. It returns 0 for two different trips that start
     * at the same time, so a TreeSet or TreeMap keeps only one of them even though equals tells
     * them apart.
     */
    @Override
    public int compareTo(Trip trip) {
        return Long.compare(tripStartDateTime, trip.tripStartDateTime);
    }

    /**
     * Trips are equal when their tripId values match, two null ids included. Every other field is
     * ignored, so an updated copy of a trip equals the older one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Trip trip = (Trip) o;

        return Objects.equals(tripId, trip.tripId);
    }

    public Long getActualCompletedTime() {
        return actualCompletedTime;
    }

    public Long getActualStartTime() {
        return actualStartTime;
    }

    public Double getAmount() {
        return amount;
    }

    public ConfirmedEarnings getConfirmedEarnings() {
        return confirmedEarnings;
    }

    public Date getDate() {
        return date;
    }

    public DeliveryStartPoint getDeliveryStartPoint() {
        return deliveryStartPoint;
    }

    public List<Task> getDeliveryTasks() {
        return deliveryTasks;
    }

    @Deprecated
    public Date getDisplayShiftStart() {
        return displayShiftStart;
    }

    public String getDisplayTripId() {
        return displayTripId;
    }

    public String getDriverOfferId() {
        return driverOfferId;
    }

    public String getDriverPin() {
        return driverPin;
    }

    public int getFraudArrivedAtCustomerLocationMaxRetryCount() {
        return fraudArrivedAtCustomerLocationMaxRetryCount;
    }

    public int getFraudArrivedAtStoreMaxRetryCount() {
        return fraudArrivedAtStoreMaxRetryCount;
    }

    public boolean getFraudDetectionEnabled() {
        return fraudDetectionEnabled;
    }

    public Long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public OfferPrice getOfferPrice() {
        return offerPrice;
    }

    public OfferType getOfferType() {
        return offerType;
    }

    public int getOrderNotReadyConfirmationTimer() {
        return orderNotReadyConfirmationTimer;
    }

    public boolean getOrderNotReadyEnabled() {
        return orderNotReadyEnabled;
    }

    public PayoutDetail getPayoutDetails() {
        return payoutDetails;
    }

    public Long getPickupTime() {
        return pickupTime;
    }

    public String getPriceBreakupText() {
        return priceBreakupText;
    }

    public List<ShoppingTask> getShoppingTasks() {
        return shoppingTasks;
    }

    public int getShoppingTasksCount() {
        return shoppingTasksCount;
    }

    public TripStatus getStatus() {
        return status;
    }

    public Long getStoreArrivalTime() {
        return storeArrivalTime;
    }

    public Double getTotalActualMileage() {
        return totalActualMileage;
    }

    public double getTotalCalculatedMileage() {
        return totalCalculatedMileage;
    }

    /**
     * Rounds to two decimals with HALF_DOWN, then drops the fraction through intValue. For
     * example, 12.4 gives 12, and 12.995 rounds to 12.99 and gives 12, while 12.996 rounds to
     * 13.00 and gives 13.
     */
    public int getTotalCalculatedTravelTime() {
        return BigDecimal.valueOf(totalCalculatedTravelTime)
            .setScale(2, RoundingMode.HALF_DOWN)
            .intValue();
    }

    public int getTotalCanceledTasks() {
        return totalCanceledTasks;
    }

    public int getTotalDeliveryTasks() {
        return totalDeliveryTasks;
    }

    public int getTotalOrders() {
        return totalOrders;
    }

    public PlannedDistance getTotalPlannedDistance() {
        return totalPlannedDistance;
    }

    public Double getTotalPlannedMileage() {
        // The int 0 in the ternary is promoted to double, so a null field yields 0.0, and the
        // non-null check guards the unboxing that this promotion forces.
        return totalPlannedMileage != null ? totalPlannedMileage : 0;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    public TransactionStatusUpdate getTransactionStatusUpdate() {
        return transactionStatusUpdate;
    }

    public long getTripEndDateTime() {
        return tripEndDateTime;
    }

    public String getTripExternalId() {
        return tripExternalId;
    }

    public String getTripId() {
        return tripId;
    }

    public TripPickReadyStatus getTripPickReadyStatus() {
        return tripPickReadyStatus;
    }

    public Long getTripStartDateTime() {
        return tripStartDateTime;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public Double getUnconfirmedTips() {
        return unconfirmedTips;
    }

    public String getVendorDeepLinkUrl() {
        return vendorDeepLinkUrl;
    }

    public WeightCategory getWeightCategory() {
        return weightCategory;
    }

    public boolean hasCanceledTasks() {
        // Reads the count field, not the task list, so it reflects only what setTotalCanceledTasks
        // stored.
        return totalCanceledTasks > 0;
    }

    public boolean hasDeliveryStartPoint() {
        return deliveryStartPoint != null;
    }

    public boolean hasDeliveryTasks() {
        // False for both a null list and an empty one, so after a true result getDeliveryTasks can
        // be iterated without a null check.
        return deliveryTasks != null && !deliveryTasks.isEmpty();
    }

    public boolean hasDistanceValues() {
        // Uses the raw fractional travel time, so a value of 0.4 counts as present here even
        // though getTotalCalculatedTravelTime returns 0 for it. Negative values also pass.
        return totalCalculatedMileage != 0.0 && totalCalculatedTravelTime != 0.0;
    }

    public boolean hasStarted() {
        // The null check keeps a trip with no status from reaching
        // TripStatus.containsStartedStatus and makes it report false.
        return status != null && TripStatus.containsStartedStatus(status);
    }

    @Override
    public int hashCode() {
        // Hashes tripId only, matching equals, so changing tripId while the trip is a HashSet
        // member or HashMap key leaves it unreachable there.
        return Objects.hash(tripId);
    }

    public boolean isCaptureAssociateInfoOnReturn() {
        return captureAssociateInfoOnReturn;
    }

    public boolean isContactlessLoading() {
        return contactlessLoading;
    }

    public boolean isDispatched() {
        return status != null && status == TripStatus.DISPATCHED;
    }

    public boolean isDriverAssociatePinVerificationEnabled() {
        return isDriverAssociatePinVerificationEnabled;
    }

    /**
     * Boxes the primitive field, so this never returns null.
     */
    public Boolean isEtaValidationMandatory() {
        return isEtaValidationMandatory;
    }

    public boolean isFraudDetectionEnabledForStoreReturns() {
        return fraudDetectionEnabledForStoreReturns;
    }

    public boolean isPickupASAP() {
        return pickupASAP;
    }

    public boolean isScanningMandatoryAtPickup() {
        return isScanningMandatoryAtPickup;
    }

    public boolean isTipEligible() {
        return isTipEligible;
    }

    public void setActualStartTime(Long actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCaptureAssociateInfoOnReturn(boolean captureAssociateInfoOnReturn) {
        this.captureAssociateInfoOnReturn = captureAssociateInfoOnReturn;
    }

    public void setConfirmedEarnings(ConfirmedEarnings confirmedEarnings) {
        this.confirmedEarnings = confirmedEarnings;
    }

    public void setContactlessLoading(boolean contactlessLoading) {
        this.contactlessLoading = contactlessLoading;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDeliveryStartPoint(DeliveryStartPoint deliveryStartPoint) {
        this.deliveryStartPoint = deliveryStartPoint;
    }

    public void setDeliveryTasks(List<Task> deliveryTasks) {
        this.deliveryTasks = deliveryTasks;
    }

    @Deprecated
    public void setDisplayShiftStart(Date displayShiftStart) {
        this.displayShiftStart = displayShiftStart;
    }

    public void setDisplayTripId(String displayTripId) {
        this.displayTripId = displayTripId;
    }

    public void setDriverAssociatePinVerificationEnabled(boolean isDriverAssociatePinVerificationEnabled) {
        this.isDriverAssociatePinVerificationEnabled = isDriverAssociatePinVerificationEnabled;
    }

    public void setDriverOfferId(String driverOfferId) {
        this.driverOfferId = driverOfferId;
    }

    public void setDriverPin(String driverPin) {
        this.driverPin = driverPin;
    }

    public void setEtaValidationMandatory(Boolean etaValidationMandatory) {
        // Unboxes the argument into a primitive field, so passing null throws
        // NullPointerException.
        isEtaValidationMandatory = etaValidationMandatory;
    }

    public void setFraudArrivedAtCustomerLocationMaxRetryCount(int fraudArrivedAtCustomerLocationMaxRetryCount) {
        this.fraudArrivedAtCustomerLocationMaxRetryCount = fraudArrivedAtCustomerLocationMaxRetryCount;
    }

    public void setFraudArrivedAtStoreMaxRetryCount(int fraudArrivedAtStoreMaxRetryCount) {
        this.fraudArrivedAtStoreMaxRetryCount = fraudArrivedAtStoreMaxRetryCount;
    }

    public void setFraudDetectionEnabled(boolean fraudDetectionEnabled) {
        this.fraudDetectionEnabled = fraudDetectionEnabled;
    }

    public void setFraudDetectionEnabledForStoreReturns(boolean fraudDetectionEnabledForStoreReturns) {
        this.fraudDetectionEnabledForStoreReturns = fraudDetectionEnabledForStoreReturns;
    }

    public void setLastModifiedDate(Long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setOfferPrice(OfferPrice offerPrice) {
        this.offerPrice = offerPrice;
    }

    public void setOfferType(OfferType offerType) {
        this.offerType = offerType;
    }

    public void setOrderNotReadyEnabled(boolean orderNotReadyEnabled) {
        this.orderNotReadyEnabled = orderNotReadyEnabled;
    }

    public void setPayoutDetails(PayoutDetail payoutDetails) {
        this.payoutDetails = payoutDetails;
    }

    public void setPickupASAP(boolean pickupASAP) {
        this.pickupASAP = pickupASAP;
    }

    public void setPickupTime(Long pickupTime) {
        this.pickupTime = pickupTime;
    }

    public void setPriceBreakupText(String priceBreakupText) {
        this.priceBreakupText = priceBreakupText;
    }

    public void setScanningMandatoryAtPickup(boolean isScanningMandatoryAtPickup) {
        this.isScanningMandatoryAtPickup = isScanningMandatoryAtPickup;
    }

    public void setShoppingTasks(List<ShoppingTask> shoppingTasks) {
        this.shoppingTasks = shoppingTasks;
    }

    public void setShoppingTasksCount(int shoppingTasksCount) {
        this.shoppingTasksCount = shoppingTasksCount;
    }

    public void setStatus(TripStatus status) {
        this.status = status;
    }

    public void setStoreArrivalTime(Long storeArrivalTime) {
        this.storeArrivalTime = storeArrivalTime;
    }

    public void setTipEligible(boolean tipEligible) {
        isTipEligible = tipEligible;
    }

    public void setTotalActualMileage(double totalActualMileage) {
        // Takes a primitive and boxes it into the Double field, so this setter cannot clear the
        // value to null.
        this.totalActualMileage = totalActualMileage;
    }

    public void setTotalCalculatedTravelTime(double totalCalculatedTravelTime) {
        this.totalCalculatedTravelTime = totalCalculatedTravelTime;
    }

    public void setTotalCanceledTasks(int totalCanceledTasks) {
        this.totalCanceledTasks = totalCanceledTasks;
    }

    public void setTotalDeliveryTasks(int totalDeliveryTasks) {
        this.totalDeliveryTasks = totalDeliveryTasks;
    }

    public void setTotalPlannedDistance(PlannedDistance totalPlannedDistance) {
        this.totalPlannedDistance = totalPlannedDistance;
    }

    public void setTotalPlannedMileage(Double totalPlannedMileage) {
        this.totalPlannedMileage = totalPlannedMileage;
    }

    public void setTransactionStatusUpdate(TransactionStatusUpdate transactionStatusUpdate) {
        this.transactionStatusUpdate = transactionStatusUpdate;
    }

    public void setTripEndDateTime(long tripEndDateTime) {
        this.tripEndDateTime = tripEndDateTime;
    }

    public void setTripExternalId(String tripExternalId) {
        this.tripExternalId = tripExternalId;
    }

    public void setTripId(String tripId) {
        // Changes the trip's identity as seen by equals and hashCode.
        this.tripId = tripId;
    }

    public void setTripPickReadyStatus(TripPickReadyStatus tripPickReadyStatus) {
        this.tripPickReadyStatus = tripPickReadyStatus;
    }

    public void setTripStartDateTime(Long tripStartDateTime) {
        // A null stored here makes compareTo throw whenever this trip is compared.
        this.tripStartDateTime = tripStartDateTime;
    }

    public void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    public void setUnconfirmedTips(Double unconfirmedTips) {
        // Can replace the constructor's 0.0 default with null.
        this.unconfirmedTips = unconfirmedTips;
    }

    public void setVendorDeepLinkUrl(String vendorDeepLinkUrl) {
        this.vendorDeepLinkUrl = vendorDeepLinkUrl;
    }

    public void setWeightCategory(WeightCategory weightCategory) {
        this.weightCategory = weightCategory;
    }
}

/*
 * Holds one delivery task as a mutable bean: getters and setters over its fields, a few derived
 * reads, and Android parceling. Customer id, email and name are read through customerInfo on each
 * call rather than stored twice. The contact number falls back to the customer's primary phone.
 * The status checks compare deliveryStatus with TaskStatusType names, and
 * getTaskStatus/setTaskStatus use that same field. Parceling writes the whole object through Java
 * serialization and reads back a new instance, so the non-transient fields and the objects they
 * reach travel with it.
 */
package com.miroro.sparkdriver.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.miroro.sparkdriver.data.model.tote.Tote;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One delivery task (an order to drop off) of a trip, as the trip services send it and as
 * TaskDataSource keeps it in the tasks table. taskStatus is the delivery status under its other
 * name; the statuses are TaskStatusType names. primaryKey is the local row id only.
 * Serializable, as the trip holding it is; parcelled through its serialized form, as screens pass
 * lists of tasks in intents.
 */
public class Task implements Serializable, Parcelable {
    /**
     * Task identifier, kept apart from orderId and from the local primaryKey.
     */
    private String id;
    private String orderId;
    private String storeId;
    private String tripId;
    private String dispatcherContactNo;
    private String contactNumber;
    private String estDeliveryTime;
    private int dropNumber;
    private String schedulerStartTime;
    private String schedulerEndTime;
    private String deliveryInstructions;
    private String clientDeliveryInstructions;
    /**
     * Holds a TaskStatusType name as text. The is* checks and the taskStatus accessors all use
     * this one field, so a status that matches no constant name makes every is* check false rather
     * than throwing.
     */
    private String deliveryStatus;
    private OrderType orderType;
    private String reasonCode;
    private String rejectedDescription;
    private String packageIdentifier;
    private String poNumber;
    private boolean unattendedEligibility;
    private boolean signatureRequired;
    private boolean contactlessDelivery;
    private boolean coldChainEnabled;
    private String coldChainReturnInstructions;
    /**
     * Defaults to REGULAR so a task built without a priority still has one. Calling
     * setDeliveryPriority with null replaces it all the same.
     */
    private DeliveryPriority deliveryPriority = DeliveryPriority.REGULAR;
    private boolean returnable;
    private boolean scanningAtPickup;
    private boolean scanningAtDropOff;
    private boolean scanningMandatoryAtDropoff;
    private boolean barcodeValidation;
    private boolean photoProofRequired;
    private boolean dynamicallyBatched;
    private boolean hasPerishable;
    private boolean ageVerificationRequired;
    /**
     * Reads 0 when never set, as do the other int fields such as tenantId, itemCount and the retry
     * count.
     */
    private int minAgeForIdVerification;
    private boolean itemSelectionInReturnsEnabled;
    private boolean orderlineDisplay;
    private boolean isShuffleEligible;
    /**
     * Both shuffle thresholds are plain floats that read 0.0 until set.
     */
    private float maxThresholdDistanceToShuffle;
    private float minThresholdDistanceToShuffle;
    /**
     * Has no default, unlike weightCategory, so it stays null until set. OrderSize.getByValue
     * would map unknown names to NONE, but nothing here calls it.
     */
    private OrderSize orderSize;
    private ServiceType serviceType;
    /**
     * Starts as NONE, so a task built without a weight still has one.
     */
    private WeightCategory weightCategory = WeightCategory.NONE;
    /**
     * Null until set. LoadedLocationType.getByValue would give NONE for unknown names, but this
     * class never calls it.
     */
    private LoadedLocationType loadedLocation;
    /**
     * A boxed Double, so it is null when no amount was given. Unboxing it into a double then
     * throws NullPointerException.
     */
    private Double orderTotalAmount;
    private String paymentReferenceId;
    private int tenantId;
    private int itemCount;
    private int unitCount;
    private int totalPackageQty;
    private long returnWaitDuration;
    private int arrivedAtDropOffFraudMaxRetryCount;
    /**
     * The long time and duration fields from here down read 0 when never set.
     */
    private long dropOffEta;
    private long dropoffTime;
    private long arrivedAtCustomerLocationTime;
    private long actualDeliveryTime;
    private long customerEndTime;
    private String associateReceivingReturn;
    /**
     * Source of the contact-number fallback and of the customer getters below. While it is null,
     * those return null or, for the contact number, only the task's own value.
     */
    private Customer customerInfo;
    private OrderPriceInfo priceInfo;
    private BillingInfo billingInfo;
    private RestrictionInfo restrictionInfo;
    /**
     * Starts as an empty list so callers can iterate without a null check. setOrderLines stores
     * whatever list it is given, including null or a list shared with the caller.
     */
    private List<OrderItem> orderLines = new ArrayList<>();
    /**
     * Starts empty for the same reason as orderLines, and setTotes stores the given list as is.
     */
    private List<Tote> totes = new ArrayList<>();
    /**
     * Starts as NOT_STARTED. It is kept apart from deliveryStatus, and none of the is* status
     * checks read it.
     */
    private TaskEventStatusType eventStatus = TaskEventStatusType.NOT_STARTED;

    /**
     * Reads 0 until setPrimaryKey is called. It is not transient, so it is carried through
     * serialization and parcels with the rest of the task.
     */
    private long primaryKey;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getDispatcherContactNo() {
        return dispatcherContactNo;
    }

    public void setDispatcherContactNo(String dispatcherContactNo) {
        this.dispatcherContactNo = dispatcherContactNo;
    }

    /**
     * The number the driver calls: the customer's (sent as its phoneNumber and stored with the
     * customer) unless the task carries its own.
     */
    public String getContactNumber() {
        // For example, with contactNumber null and a customer present, this returns the customer's
        // primary phone. With contactNumber set, it returns that value even if it is empty. With
        // both null, it returns null. The fallback is never written back into contactNumber.
        return contactNumber == null && customerInfo != null ? customerInfo.getPrimaryPhone() : contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getEstDeliveryTime() {
        return estDeliveryTime;
    }

    public void setEstDeliveryTime(String estDeliveryTime) {
        this.estDeliveryTime = estDeliveryTime;
    }

    public int getDropNumber() {
        return dropNumber;
    }

    public void setDropNumber(int dropNumber) {
        this.dropNumber = dropNumber;
    }

    public String getSchedulerStartTime() {
        return schedulerStartTime;
    }

    public void setSchedulerStartTime(String schedulerStartTime) {
        this.schedulerStartTime = schedulerStartTime;
    }

    public String getSchedulerEndTime() {
        return schedulerEndTime;
    }

    public void setSchedulerEndTime(String schedulerEndTime) {
        this.schedulerEndTime = schedulerEndTime;
    }

    public String getDeliveryInstructions() {
        return deliveryInstructions;
    }

    public void setDeliveryInstructions(String deliveryInstructions) {
        this.deliveryInstructions = deliveryInstructions;
    }

    public String getClientDeliveryInstructions() {
        return clientDeliveryInstructions;
    }

    public void setClientDeliveryInstructions(String clientDeliveryInstructions) {
        this.clientDeliveryInstructions = clientDeliveryInstructions;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getRejectedDescription() {
        return rejectedDescription;
    }

    public void setRejectedDescription(String rejectedDescription) {
        this.rejectedDescription = rejectedDescription;
    }

    public String getPackageIdentifier() {
        return packageIdentifier;
    }

    public void setPackageIdentifier(String packageIdentifier) {
        this.packageIdentifier = packageIdentifier;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public boolean isUnattendedEligibility() {
        return unattendedEligibility;
    }

    public void setUnattendedEligibility(boolean unattendedEligibility) {
        this.unattendedEligibility = unattendedEligibility;
    }

    public boolean isSignatureRequired() {
        return signatureRequired;
    }

    public void setSignatureRequired(boolean signatureRequired) {
        this.signatureRequired = signatureRequired;
    }

    public boolean isContactlessDelivery() {
        return contactlessDelivery;
    }

    public void setContactlessDelivery(boolean contactlessDelivery) {
        this.contactlessDelivery = contactlessDelivery;
    }

    public boolean isColdChainEnabled() {
        return coldChainEnabled;
    }

    public void setColdChainEnabled(boolean coldChainEnabled) {
        this.coldChainEnabled = coldChainEnabled;
    }

    public String getColdChainReturnInstructions() {
        return coldChainReturnInstructions;
    }

    public void setColdChainReturnInstructions(String coldChainReturnInstructions) {
        this.coldChainReturnInstructions = coldChainReturnInstructions;
    }

    public DeliveryPriority getDeliveryPriority() {
        return deliveryPriority;
    }

    public void setDeliveryPriority(DeliveryPriority deliveryPriority) {
        this.deliveryPriority = deliveryPriority;
    }

    public boolean isReturnable() {
        return returnable;
    }

    public void setReturnable(boolean returnable) {
        this.returnable = returnable;
    }

    public boolean isScanningAtPickup() {
        return scanningAtPickup;
    }

    public void setScanningAtPickup(boolean scanningAtPickup) {
        this.scanningAtPickup = scanningAtPickup;
    }

    public boolean isScanningAtDropOff() {
        return scanningAtDropOff;
    }

    public void setScanningAtDropOff(boolean scanningAtDropOff) {
        this.scanningAtDropOff = scanningAtDropOff;
    }

    public boolean isScanningMandatoryAtDropoff() {
        return scanningMandatoryAtDropoff;
    }

    public void setScanningMandatoryAtDropoff(boolean scanningMandatoryAtDropoff) {
        this.scanningMandatoryAtDropoff = scanningMandatoryAtDropoff;
    }

    public boolean isBarcodeValidation() {
        return barcodeValidation;
    }

    public void setBarcodeValidation(boolean barcodeValidation) {
        this.barcodeValidation = barcodeValidation;
    }

    public boolean isPhotoProofRequired() {
        return photoProofRequired;
    }

    public void setPhotoProofRequired(boolean photoProofRequired) {
        this.photoProofRequired = photoProofRequired;
    }

    public boolean isDynamicallyBatched() {
        return dynamicallyBatched;
    }

    public void setDynamicallyBatched(boolean dynamicallyBatched) {
        this.dynamicallyBatched = dynamicallyBatched;
    }

    /**
     * Named get rather than is, so for bean naming the property is hasPerishable, matching the
     * field.
     */
    public boolean getHasPerishable() {
        return hasPerishable;
    }

    public void setHasPerishable(boolean hasPerishable) {
        this.hasPerishable = hasPerishable;
    }

    public boolean isAgeVerificationRequired() {
        return ageVerificationRequired;
    }

    public void setAgeVerificationRequired(boolean ageVerificationRequired) {
        this.ageVerificationRequired = ageVerificationRequired;
    }

    public int getMinAgeForIdVerification() {
        return minAgeForIdVerification;
    }

    public void setMinAgeForIdVerification(int minAgeForIdVerification) {
        this.minAgeForIdVerification = minAgeForIdVerification;
    }

    public boolean isItemSelectionInReturnsEnabled() {
        return itemSelectionInReturnsEnabled;
    }

    public void setItemSelectionInReturnsEnabled(boolean itemSelectionInReturnsEnabled) {
        this.itemSelectionInReturnsEnabled = itemSelectionInReturnsEnabled;
    }

    /**
     * Also a get-prefixed boolean getter, giving the bean property orderlineDisplay.
     */
    public boolean getOrderlineDisplay() {
        return orderlineDisplay;
    }

    public void setOrderlineDisplay(boolean orderlineDisplay) {
        this.orderlineDisplay = orderlineDisplay;
    }

    public boolean isShuffleEligible() {
        return isShuffleEligible;
    }

    /**
     * The setter keeps the field's is prefix, so the value is written through setIsShuffleEligible
     * and read through isShuffleEligible.
     */
    public void setIsShuffleEligible(boolean isShuffleEligible) {
        this.isShuffleEligible = isShuffleEligible;
    }

    public float getMaxThresholdDistanceToShuffle() {
        return maxThresholdDistanceToShuffle;
    }

    public void setMaxThresholdDistanceToShuffle(float maxThresholdDistanceToShuffle) {
        this.maxThresholdDistanceToShuffle = maxThresholdDistanceToShuffle;
    }

    public float getMinThresholdDistanceToShuffle() {
        return minThresholdDistanceToShuffle;
    }

    public void setMinThresholdDistanceToShuffle(float minThresholdDistanceToShuffle) {
        this.minThresholdDistanceToShuffle = minThresholdDistanceToShuffle;
    }

    public OrderSize getOrderSize() {
        return orderSize;
    }

    public void setOrderSize(OrderSize orderSize) {
        this.orderSize = orderSize;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public WeightCategory getWeightCategory() {
        return weightCategory;
    }

    public void setWeightCategory(WeightCategory weightCategory) {
        this.weightCategory = weightCategory;
    }

    public LoadedLocationType getLoadedLocation() {
        return loadedLocation;
    }

    public void setLoadedLocation(LoadedLocationType loadedLocation) {
        this.loadedLocation = loadedLocation;
    }

    public Double getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(Double orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public String getPaymentReferenceId() {
        return paymentReferenceId;
    }

    public void setPaymentReferenceId(String paymentReferenceId) {
        this.paymentReferenceId = paymentReferenceId;
    }

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getUnitCount() {
        return unitCount;
    }

    public void setUnitCount(int unitCount) {
        this.unitCount = unitCount;
    }

    public int getTotalPackageQty() {
        return totalPackageQty;
    }

    public void setTotalPackageQty(int totalPackageQty) {
        this.totalPackageQty = totalPackageQty;
    }

    public long getReturnWaitDuration() {
        return returnWaitDuration;
    }

    public void setReturnWaitDuration(long returnWaitDuration) {
        this.returnWaitDuration = returnWaitDuration;
    }

    public int getArrivedAtDropOffFraudMaxRetryCount() {
        return arrivedAtDropOffFraudMaxRetryCount;
    }

    public void setArrivedAtDropOffFraudMaxRetryCount(int arrivedAtDropOffFraudMaxRetryCount) {
        this.arrivedAtDropOffFraudMaxRetryCount = arrivedAtDropOffFraudMaxRetryCount;
    }

    public long getDropOffEta() {
        return dropOffEta;
    }

    public void setDropOffEta(long dropOffEta) {
        this.dropOffEta = dropOffEta;
    }

    public long getDropoffTime() {
        return dropoffTime;
    }

    public void setDropoffTime(long dropoffTime) {
        this.dropoffTime = dropoffTime;
    }

    public long getArrivedAtCustomerLocationTime() {
        return arrivedAtCustomerLocationTime;
    }

    public void setArrivedAtCustomerLocationTime(long arrivedAtCustomerLocationTime) {
        this.arrivedAtCustomerLocationTime = arrivedAtCustomerLocationTime;
    }

    public long getActualDeliveryTime() {
        return actualDeliveryTime;
    }

    public void setActualDeliveryTime(long actualDeliveryTime) {
        this.actualDeliveryTime = actualDeliveryTime;
    }

    public long getCustomerEndTime() {
        return customerEndTime;
    }

    public void setCustomerEndTime(long customerEndTime) {
        this.customerEndTime = customerEndTime;
    }

    public String getAssociateReceivingReturn() {
        return associateReceivingReturn;
    }

    public void setAssociateReceivingReturn(String associateReceivingReturn) {
        this.associateReceivingReturn = associateReceivingReturn;
    }

    public Customer getCustomerInfo() {
        return customerInfo;
    }

    /**
     * Replacing the customer changes what getContactNumber and the customer getters return, since
     * they read through customerInfo on every call.
     */
    public void setCustomerInfo(Customer customerInfo) {
        this.customerInfo = customerInfo;
    }

    // The customer's details below are read off customerInfo; each is null while it is unset.

    public String getCustomerId() {
        return customerInfo == null ? null : customerInfo.getCid();
    }

    public BilledCustomer getBilledCustomer() {
        return customerInfo == null ? null : customerInfo.getBilledCustomer();
    }

    public String getEmail() {
        return customerInfo == null ? null : customerInfo.getEmail();
    }

    public String getCustomerName() {
        return customerInfo == null ? null : customerInfo.getFullName();
    }

    public OrderPriceInfo getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(OrderPriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public BillingInfo getBillingInfo() {
        return billingInfo;
    }

    public void setBillingInfo(BillingInfo billingInfo) {
        this.billingInfo = billingInfo;
    }

    public RestrictionInfo getRestrictionInfo() {
        return restrictionInfo;
    }

    public void setRestrictionInfo(RestrictionInfo restrictionInfo) {
        this.restrictionInfo = restrictionInfo;
    }

    public List<OrderItem> getOrderLines() {
        return orderLines;
    }

    public void setOrderLines(List<OrderItem> orderLines) {
        this.orderLines = orderLines;
    }

    public List<Tote> getTotes() {
        return totes;
    }

    public void setTotes(List<Tote> totes) {
        this.totes = totes;
    }

    public TaskEventStatusType getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(TaskEventStatusType eventStatus) {
        this.eventStatus = eventStatus;
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(long primaryKey) {
        this.primaryKey = primaryKey;
    }

    /**
     * An alias for deliveryStatus. Writes through setTaskStatus and setDeliveryStatus overwrite
     * each other, and either getter sees the latest one.
     */
    public String getTaskStatus() {
        return deliveryStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.deliveryStatus = taskStatus;
    }

    public boolean isDispatched() {
        // Calls equals on the constant's name, so a null deliveryStatus gives false instead of a
        // NullPointerException. The match is case-sensitive: a lower-case status is not
        // dispatched.
        return TaskStatusType.DISPATCHED.name().equals(deliveryStatus);
    }

    /**
     * In progress means on the way to the customer.
     */
    public boolean isInProgress() {
        // True only for ENROUTE_TO_DROPOFF. A task that has reached the drop-off fails this check
        // and passes isArrivedAtDropoffLocation instead.
        return TaskStatusType.ENROUTE_TO_DROPOFF.name().equals(deliveryStatus);
    }

    public boolean isArrivedAtPickup() {
        return TaskStatusType.ARRIVED_AT_PICKUP.name().equals(deliveryStatus);
    }

    public boolean isArrivedAtDropoffLocation() {
        return TaskStatusType.ARRIVED_AT_DROPOFF.name().equals(deliveryStatus);
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors, since the task is written as a
        // serialized blob.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole task as one Java-serialized blob instead of field by field, so no read
        // order has to be kept in step with the write order. If any object reached from the task
        // is not Serializable, the write fails with a runtime exception.
        dest.writeSerializable(this);
    }

    public static final Creator<Task> CREATOR = new Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel source) {
            // Returns a newly deserialized Task, not the written instance, so later changes on
            // either side are not shared. The cast assumes a Task was written at this position.
            return (Task) source.readSerializable();
        }

        @Override
        public Task[] newArray(int size) {
            // The array comes back with every entry null, for the caller to fill.
            return new Task[size];
        }
    };
}

/*
 * Serializable customer record that Gson can fill, with several fields renamed by @SerializedName.
 * Besides plain accessors, it builds comma-joined address strings for three purposes (full,
 * navigation and search) from different subsets of the address fields, each through one shared
 * joiner. It also builds a normalised full name, and a billed customer that falls back to the
 * customer's own first and last names. equals and hashCode compare the same set of fields, which
 * does not include addressInfo, customerFullName or displayName.
 */
package com.miroro.sparkdriver.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.miroro.sparkdriver.util.StringKt;

import java.io.Serializable;
import java.util.Objects;

public class Customer implements Serializable {
    /**
     * addressInfo takes no part in equals or hashCode, so two customers that differ only here are
     * considered equal.
     */
    private AddressInfo addressInfo;
    private String addressLine1;
    private String addressLine2;
    private String addressLine3;
    private String addressLine4;
    private BilledCustomer billedCustomer;
    private String cid;
    private String city;
    private String country;
    /**
     * The JSON keys firstName, lastName, name and phoneNumber map onto fields with different Java
     * names.
     */
    @SerializedName("firstName")
    private String customerFirstName;
    /**
     * customerFullName has a getter but no setter, and getFullName does not read it; getFullName
     * builds its value from the first, last and display names instead.
     */
    private String customerFullName;
    @SerializedName("lastName")
    private String customerLastName;
    @SerializedName("name")
    private String displayName;
    private String email;
    private boolean isEligibleForChat;
    private double latitude;
    private double longitude;
    private String postalCode;
    @SerializedName("phoneNumber")
    private String primaryPhone;
    private String secondaryPhone;
    private String state;
    /**
     * Defaults to true, so a customer built without this flag set is treated as using its address
     * for navigation.
     */
    private boolean useAddressForNavigation = true;

    /**
     * Skips every null or zero-length field and puts ", " only between kept values. For example,
     * line1 "12 Main St", line2 "", line3 null, city "Springfield" and postal "12345" give "12
     * Main St, Springfield, 12345". A field made only of spaces is not empty and is kept, and if
     * every field is empty the result is "".
     */
    private String getAddressFromFields(String[] fields) {
        StringBuilder sb = new StringBuilder();
        for (String field : fields) {
            if (!TextUtils.isEmpty(field)) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(field);
            }
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Customer customer = (Customer) obj;
        // Double.compare makes NaN coordinates equal to each other and treats 0.0 and -0.0 as
        // different. billedCustomer is read from the field, not through getBilledCustomer, so
        // calling that getter can change the result of a later comparison.
        return Double.compare(customer.latitude, this.latitude) == 0 && Double.compare(customer.longitude, this.longitude) == 0 && Objects.equals(this.customerFirstName, customer.customerFirstName) && Objects.equals(this.customerLastName, customer.customerLastName) && Objects.equals(this.primaryPhone, customer.primaryPhone) && Objects.equals(this.secondaryPhone, customer.secondaryPhone) && Objects.equals(this.addressLine1, customer.addressLine1) && Objects.equals(this.addressLine2, customer.addressLine2) && Objects.equals(this.addressLine3, customer.addressLine3) && Objects.equals(this.addressLine4, customer.addressLine4) && Objects.equals(this.city, customer.city) && Objects.equals(this.state, customer.state) && Objects.equals(this.postalCode, customer.postalCode) && Objects.equals(this.country, customer.country) && Objects.equals(this.email, customer.email) && Boolean.valueOf(this.useAddressForNavigation).equals(Boolean.valueOf(customer.useAddressForNavigation)) && Objects.equals(this.cid, customer.cid) && Boolean.valueOf(this.isEligibleForChat).equals(Boolean.valueOf(customer.isEligibleForChat)) && Objects.equals(this.billedCustomer, customer.billedCustomer);
    }

    public AddressInfo getAddressInfo() {
        return this.addressInfo;
    }

    public String getAddressLine1() {
        return this.addressLine1;
    }

    public String getAddressLine2() {
        return this.addressLine2;
    }

    public String getAddressLine3() {
        return this.addressLine3;
    }

    public String getAddressLine4() {
        return this.addressLine4;
    }

    /**
     * The getter changes state. If no billed customer is set, or the one that is set has neither a
     * first nor a last name, the field is replaced with a new BilledCustomer built from the
     * customer's own names. When those names are also null, a fresh BilledCustomer(null, null) is
     * built on every call.
     */
    public BilledCustomer getBilledCustomer() {
        BilledCustomer billedCustomer = this.billedCustomer;
        if (billedCustomer == null || (billedCustomer.getFirstName() == null && this.billedCustomer.getLastName() == null)) {
            this.billedCustomer = new BilledCustomer(this.customerFirstName, this.customerLastName);
        }
        return this.billedCustomer;
    }

    public String getBilledFullName() {
        // The billed full name is trimmed and lowercased before StringKt.capitalized runs, so the
        // input's original casing never reaches the result.
        return StringKt.capitalized(getBilledCustomer().getFullName().trim().toLowerCase());
    }

    public String getCid() {
        return this.cid;
    }

    public String getCity() {
        return this.city;
    }

    public String getCountry() {
        return this.country;
    }

    public String getCustomerFirstName() {
        return this.customerFirstName;
    }

    public String getCustomerFullName() {
        return this.customerFullName;
    }

    public String getCustomerLastName() {
        return this.customerLastName;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFullAddress() {
        // Uses all four address lines plus city and postal code, but leaves out state and country.
        return getAddressFromFields(new String[]{this.addressLine1, this.addressLine2, this.addressLine3, this.addressLine4, this.city, this.postalCode});
    }

    public String getFullName() {
        String fullName;
        // A single present name still uses the two-part branch. For example, first "JOHN" and last
        // null give "JOHN ", which is then trimmed to "JOHN", lowercased to "john" and passed to
        // capitalized. The display name is used only when both parts are null.
        if (this.customerFirstName != null || this.customerLastName != null) {
            String firstName = this.customerFirstName != null ? this.customerFirstName : "";
            String lastName = this.customerLastName != null ? this.customerLastName : "";
            fullName = firstName + " " + lastName;
        } else {
            // Falls back to the display name when no first or last name is set
            fullName = this.displayName != null ? this.displayName : "";
        }
        return StringKt.capitalized(fullName.trim().toLowerCase());
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getNavigationAddress() {
        return getAddressFromFields(new String[]{this.addressLine1, this.addressLine3, this.city, this.state, this.postalCode});
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public String getPrimaryPhone() {
        return this.primaryPhone;
    }

    public String getSearchableAddress() {
        // The search form keeps only the first address line and adds country, giving line1, city,
        // state, country and postal code.
        return getAddressFromFields(new String[]{this.addressLine1, this.city, this.state, this.country, this.postalCode});
    }

    public String getSecondaryPhone() {
        return this.secondaryPhone;
    }

    public String getState() {
        return this.state;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal customers always produce equal
        // hash codes. billedCustomer is read from the field here too, so calling getBilledCustomer
        // before or after hashing can change the hash.
        return Objects.hash(new Object[]{this.customerFirstName, this.customerLastName, this.primaryPhone, this.secondaryPhone, this.addressLine1, this.addressLine2, this.addressLine3, this.addressLine4, this.city, this.state, this.postalCode, this.country, Double.valueOf(this.latitude), Double.valueOf(this.longitude), this.email, Boolean.valueOf(this.useAddressForNavigation), this.cid, Boolean.valueOf(this.isEligibleForChat), this.billedCustomer});
    }

    public boolean isEligibleForChat() {
        return this.isEligibleForChat;
    }

    public boolean isUseAddressForNavigation() {
        return this.useAddressForNavigation;
    }

    public void setAddressInfo(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;
    }

    public void setAddressLine4(String addressLine4) {
        this.addressLine4 = addressLine4;
    }

    public void setBilledCustomer(BilledCustomer billedCustomer) {
        this.billedCustomer = billedCustomer;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCustomerFirstName(String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public void setCustomerLastName(String customerLastName) {
        this.customerLastName = customerLastName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEligibleForChat(boolean isEligibleForChat) {
        this.isEligibleForChat = isEligibleForChat;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setPrimaryPhone(String primaryPhone) {
        this.primaryPhone = primaryPhone;
    }

    public void setSecondaryPhone(String secondaryPhone) {
        this.secondaryPhone = secondaryPhone;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUseAddressForNavigation(boolean useAddressForNavigation) {
        this.useAddressForNavigation = useAddressForNavigation;
    }
}

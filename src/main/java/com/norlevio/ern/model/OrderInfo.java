/*
 * Holds an order number and a customer phone number and moves them between Java, a Bundle and a
 * Parcel. Both fields are required: the Builder constructor takes both, and the Bundle constructor
 * throws when either key is absent. writeToParcel stores toBundle's output and createFromParcel
 * restores it through the Bundle constructor, so a Parcel and bridge input are read the same way.
 */
package com.norlevio.ern.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.lanletra.electrode.reactnative.bridge.Bridgeable;

public class OrderInfo implements Parcelable, Bridgeable {
  private String customerOrderNumber;
  private String customerPhoneNumber;

  /**
   * Takes the builder's values unchecked; either may be null.
   */
  private OrderInfo(Builder builder) {
      this.customerOrderNumber = builder.customerOrderNumber;
      this.customerPhoneNumber = builder.customerPhoneNumber;
  }

  public String getCustomerOrderNumber() {
      return customerOrderNumber;
  }
      public String getCustomerPhoneNumber() {
          return customerPhoneNumber;
      }
          /** @exclude */
  @Override
  @SuppressWarnings("UnusedDeclaration")
  public int describeContents() {
      return 0;
  }

  /** @exclude */
  @Override
  @SuppressWarnings("UnusedDeclaration")
  public void writeToParcel(Parcel out, int flags) {
      // Parcels as one Bundle so the Bundle constructor is the only reader of this format.
      out.writeBundle(toBundle());
  }

  /** @exclude */
  @SuppressWarnings("UnusedDeclaration")
  public static final Parcelable.Creator<OrderInfo> CREATOR
          = new Parcelable.Creator<OrderInfo>() {
      public OrderInfo createFromParcel(Parcel in) {
          return new OrderInfo(in);
      }

      public OrderInfo[] newArray(int size) {
          return new OrderInfo[size];
      }
  };

  private OrderInfo() {
  }

  private OrderInfo(Parcel parcel) {
      // A parcel missing either key fails here with IllegalArgumentException, as bridge input
      // would.
      this(parcel.readBundle());
  }

  /**
   * Bundle based constructor
   * This is used for react-native bridging. Use the appropriate getters for each field.
   * Do not use it as a property bag directly
   *
   * @param bundle
   */
  public OrderInfo(Bundle bundle) {
      // Tests only that the key exists; a key mapped to null is accepted and the field stays null.
      // customerOrderNumber is checked before customerPhoneNumber.
      if (!bundle.containsKey("customerOrderNumber")) {
          throw new IllegalArgumentException("customerOrderNumber property is required");
      }

      if (!bundle.containsKey("customerPhoneNumber")) {
          throw new IllegalArgumentException("customerPhoneNumber property is required");
      }

      this.customerOrderNumber = bundle.getString("customerOrderNumber");
      this.customerPhoneNumber = bundle.getString("customerPhoneNumber");
  }

  /**
   * Returns a bundle representation of OrderInfo which can be used to send to react-native.
   *
   * @return A Bundle representation of OrderInfo
   */
  @Override
  public Bundle toBundle() {
      Bundle out = new Bundle();
      // Always writes both keys, including null values, so a Bundle from here satisfies the
      // required-key checks when read back.
      out.putString("customerOrderNumber", customerOrderNumber);
      out.putString("customerPhoneNumber", customerPhoneNumber);
      return out;
  }

  /** @exclude */
  @SuppressWarnings("UnusedDeclaration")
  public static class Builder {

      private final String customerOrderNumber;
      private final String customerPhoneNumber;

      /**
       * Both parameters are Strings, so passing them in the wrong order compiles and silently
       * swaps the fields.
       */
      public Builder(String customerOrderNumber, String customerPhoneNumber) {
          this.customerOrderNumber = customerOrderNumber;
          this.customerPhoneNumber = customerPhoneNumber;
      }

      public OrderInfo build() {
          return new OrderInfo(this);
      }
  }

  @Override
  public String toString() {
      // Prints null values bare and others in quotes, e.g.
      // {customerOrderNumber:"7",customerPhoneNumber:null}.
      return "{" +
              "customerOrderNumber:" + (customerOrderNumber != null ? "\""+ customerOrderNumber +"\"" : null) +
              ",customerPhoneNumber:" + (customerPhoneNumber != null ? "\""+ customerPhoneNumber +"\"" : null) +
          "}";
  }
}

/*
 * Carries five shopper strings (id, names, phone, market) between Java, a Bundle and a Parcel. All
 * five are required: the Builder takes them in one constructor and the Bundle constructor throws
 * when any key is missing. toBundle writes every key, even for null values, so its output passes
 * those checks. Parceling stores that Bundle and reads it back through the Bundle constructor, so
 * the two routes share one format and one set of checks.
 */
package com.norlevio.ern.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.lanletra.electrode.reactnative.bridge.Bridgeable;

public class ShopperInfo implements Parcelable, Bridgeable {
  private String userId;
  private String firstName;
  private String lastName;
  private String shopperPhoneNumber;
  private String market;

  /**
   * Copies all five builder values without validation; any of them may be null.
   */
  private ShopperInfo(Builder builder) {
      this.userId = builder.userId;
      this.firstName = builder.firstName;
      this.lastName = builder.lastName;
      this.shopperPhoneNumber = builder.shopperPhoneNumber;
      this.market = builder.market;
  }

  public String getUserId() {
      return userId;
  }
      public String getFirstName() {
          return firstName;
      }
          public String getLastName() {
              return lastName;
          }
              public String getShopperPhoneNumber() {
                  return shopperPhoneNumber;
              }
                  public String getMarket() {
                      return market;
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
      // The parcel holds one Bundle; createFromParcel reads it back and passes it to the Bundle
      // constructor.
      out.writeBundle(toBundle());
  }

  /** @exclude */
  @SuppressWarnings("UnusedDeclaration")
  public static final Parcelable.Creator<ShopperInfo> CREATOR
          = new Parcelable.Creator<ShopperInfo>() {
      public ShopperInfo createFromParcel(Parcel in) {
          return new ShopperInfo(in);
      }

      public ShopperInfo[] newArray(int size) {
          return new ShopperInfo[size];
      }
  };

  private ShopperInfo() {
  }

  private ShopperInfo(Parcel parcel) {
      // Delegates so parcels are validated the same way bridge Bundles are; a missing key throws
      // IllegalArgumentException.
      this(parcel.readBundle());
  }

  /**
   * Bundle based constructor
   * This is used for react-native bridging. Use the appropriate getters for each field.
   * Do not use it as a property bag directly
   *
   * @param bundle
   */
  public ShopperInfo(Bundle bundle) {
      // Keys are checked in order userId, firstName, lastName, shopperPhoneNumber, market, and the
      // first missing one names the error. For example, a Bundle lacking both lastName and market
      // reports lastName. Only presence is tested, so a key mapped to null passes and the matching
      // field stays null.
      if (!bundle.containsKey("userId")) {
          throw new IllegalArgumentException("userId property is required");
      }

      if (!bundle.containsKey("firstName")) {
          throw new IllegalArgumentException("firstName property is required");
      }

      if (!bundle.containsKey("lastName")) {
          throw new IllegalArgumentException("lastName property is required");
      }

      if (!bundle.containsKey("shopperPhoneNumber")) {
          throw new IllegalArgumentException("shopperPhoneNumber property is required");
      }

      if (!bundle.containsKey("market")) {
          throw new IllegalArgumentException("market property is required");
      }

      this.userId = bundle.getString("userId");
      this.firstName = bundle.getString("firstName");
      this.lastName = bundle.getString("lastName");
      this.shopperPhoneNumber = bundle.getString("shopperPhoneNumber");
      this.market = bundle.getString("market");
  }

  /**
   * Returns a bundle representation of ShopperInfo which can be used to send to react-native.
   *
   * @return A Bundle representation of ShopperInfo
   */
  @Override
  public Bundle toBundle() {
      Bundle out = new Bundle();
      // Every key is written even when its value is null, so a ShopperInfo built with a null
      // market still round-trips to a null market instead of failing the market check.
      out.putString("userId", userId);
      out.putString("firstName", firstName);
      out.putString("lastName", lastName);
      out.putString("shopperPhoneNumber", shopperPhoneNumber);
      out.putString("market", market);
      return out;
  }

  /** @exclude */
  @SuppressWarnings("UnusedDeclaration")
  public static class Builder {

      private final String userId;
      private final String firstName;
      private final String lastName;
      private final String shopperPhoneNumber;
      private final String market;

      /**
       * All five parameters are Strings, so their order must match the field order; swapped
       * arguments compile and put values in the wrong fields.
       */
      public Builder(String userId, String firstName, String lastName, String shopperPhoneNumber, String market) {
          this.userId = userId;
          this.firstName = firstName;
          this.lastName = lastName;
          this.shopperPhoneNumber = shopperPhoneNumber;
          this.market = market;
      }

      public ShopperInfo build() {
          return new ShopperInfo(this);
      }
  }

  @Override
  public String toString() {
      // Quotes non-null values and prints null bare, e.g.
      // {userId:"u",firstName:"A",lastName:null,shopperPhoneNumber:"1",market:"M"}.
      return "{" +
          "userId:" + (userId != null ? "\""+ userId +"\"" : null) +
          ",firstName:" + (firstName != null ? "\""+ firstName +"\"" : null) +
          ",lastName:" + (lastName != null ? "\""+ lastName +"\"" : null) +
          ",shopperPhoneNumber:" + (shopperPhoneNumber != null ? "\""+ shopperPhoneNumber +"\"" : null) +
          ",market:" + (market != null ? "\""+ market +"\"" : null) +
          "}";
  }
}

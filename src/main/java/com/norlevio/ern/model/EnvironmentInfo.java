/*
 * Holds a country code and an environment string and moves them between Java, a Bundle and a
 * Parcel. Both values are required: the Builder takes them together and the Bundle constructor
 * rejects input missing either key. Parceling writes toBundle's output and reads it back through
 * the Bundle constructor, so both routes apply the same checks.
 */
package com.norlevio.ern.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.lanletra.electrode.reactnative.bridge.Bridgeable;

public class EnvironmentInfo implements Parcelable, Bridgeable {
  private String countryCode;
  private String environment;

  /**
   * No validation here, so a builder given nulls yields null fields.
   */
  private EnvironmentInfo(Builder builder) {
      this.countryCode = builder.countryCode;
      this.environment = builder.environment;
  }

  public String getCountryCode() {
      return countryCode;
  }
      public String getEnvironment() {
          return environment;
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
      // Stores the whole object as one Bundle; createFromParcel reverses it through the Bundle
      // constructor.
      out.writeBundle(toBundle());
  }

  /** @exclude */
  @SuppressWarnings("UnusedDeclaration")
  public static final Parcelable.Creator<EnvironmentInfo> CREATOR
          = new Parcelable.Creator<EnvironmentInfo>() {
      public EnvironmentInfo createFromParcel(Parcel in) {
          return new EnvironmentInfo(in);
      }

      public EnvironmentInfo[] newArray(int size) {
          return new EnvironmentInfo[size];
      }
  };

  private EnvironmentInfo() {
  }

  private EnvironmentInfo(Parcel parcel) {
      this(parcel.readBundle());
  }

  /**
   * Bundle based constructor
   * This is used for react-native bridging. Use the appropriate getters for each field.
   * Do not use it as a property bag directly
   *
   * @param bundle
   */
  public EnvironmentInfo(Bundle bundle) {
      // Checks presence, not value, so a key mapped to null still passes. countryCode is tested
      // first and names the error if both are missing.
      if (!bundle.containsKey("countryCode")) {
          throw new IllegalArgumentException("countryCode property is required");
      }

      if (!bundle.containsKey("environment")) {
          throw new IllegalArgumentException("environment property is required");
      }

      this.countryCode = bundle.getString("countryCode");
      this.environment = bundle.getString("environment");
  }

  /**
   * Returns a bundle representation of EnvironmentInfo which can be used to send to react-native.
   *
   * @return A Bundle representation of EnvironmentInfo
   */
  @Override
  public Bundle toBundle() {
      Bundle out = new Bundle();
      // Both keys are written even for null values, so the Bundle constructor's checks always pass
      // on a Bundle produced here.
      out.putString("countryCode", countryCode);
      out.putString("environment", environment);
      return out;
  }

  /** @exclude */
  @SuppressWarnings("UnusedDeclaration")
  public static class Builder {

      private final String countryCode;
      private final String environment;

      /**
       * Both arguments are Strings, so swapping them is not caught at compile time.
       */
      public Builder(String countryCode, String environment) {
          this.countryCode = countryCode;
          this.environment = environment;
      }

      public EnvironmentInfo build() {
          return new EnvironmentInfo(this);
      }
  }

  @Override
  public String toString() {
      // Quotes non-null values and prints null unquoted, e.g. {countryCode:"X",environment:null}.
      return "{" +
              "countryCode:" + (countryCode != null ? "\""+ countryCode +"\"" : null) +
              ",environment:" + (environment != null ? "\""+ environment +"\"" : null) +
          "}";
  }
}

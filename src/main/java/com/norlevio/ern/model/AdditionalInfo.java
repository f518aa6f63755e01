/*
 * Carries three device and app strings between Java, a Bundle and a Parcel. Builder sets the
 * fields directly, while the Bundle constructor and the Parcel path both run the same required-key
 * checks. toBundle writes exactly the keys those checks want, so an object written out can be read
 * back. No setters exist, so fields change only at construction.
 */
package com.norlevio.ern.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.lanletra.electrode.reactnative.bridge.Bridgeable;

public class AdditionalInfo implements Parcelable, Bridgeable {
  private String deviceId;
  private String appInstallDate;
  private String appVersion;

  /**
   * Copies the builder's values unchecked, so any field may be null here.
   */
  private AdditionalInfo(Builder builder) {
      this.deviceId = builder.deviceId;
      this.appInstallDate = builder.appInstallDate;
      this.appVersion = builder.appVersion;
  }

  public String getDeviceId() {
      return deviceId;
  }
      public String getAppInstallDate() {
          return appInstallDate;
      }
      public String getAppVersion() {
          return appVersion;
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
      // The parcel holds a single Bundle from toBundle, and createFromParcel reads it back through
      // the Bundle constructor, so both paths share one format.
      out.writeBundle(toBundle());
  }

  /** @exclude */
  @SuppressWarnings("UnusedDeclaration")
  public static final Parcelable.Creator<AdditionalInfo> CREATOR
          = new Parcelable.Creator<AdditionalInfo>() {
      public AdditionalInfo createFromParcel(Parcel in) {
          return new AdditionalInfo(in);
      }

      public AdditionalInfo[] newArray(int size) {
          return new AdditionalInfo[size];
      }
  };

  private AdditionalInfo() {
  }

  private AdditionalInfo(Parcel parcel) {
      // Delegates to the Bundle constructor, so a parcel lacking a key fails with
      // IllegalArgumentException just like bridge input.
      this(parcel.readBundle());
  }

  /**
   * Bundle based constructor
   * This is used for react-native bridging. Use the appropriate getters for each field.
   * Do not use it as a property bag directly
   *
   * @param bundle
   */
  public AdditionalInfo(Bundle bundle) {
      // Only key presence is tested: a key mapped to null passes and leaves the field null. Keys
      // are checked in the order deviceId, appInstallDate, appVersion, and the first one missing
      // names the error.
      if (!bundle.containsKey("deviceId")) {
          throw new IllegalArgumentException("deviceId property is required");
      }

      if (!bundle.containsKey("appInstallDate")) {
          throw new IllegalArgumentException("appInstallDate property is required");
      }

      if (!bundle.containsKey("appVersion")) {
          throw new IllegalArgumentException("appVersion property is required");
      }

      this.deviceId = bundle.getString("deviceId");
      this.appInstallDate = bundle.getString("appInstallDate");
      this.appVersion = bundle.getString("appVersion");
  }

  /**
   * Returns a bundle representation of AdditionalInfo which can be used to send to react-native.
   *
   * @return A Bundle representation of AdditionalInfo
   */
  @Override
  public Bundle toBundle() {
      Bundle out = new Bundle();
      // Each key is written even when its value is null, so a Builder built with a null appVersion
      // round-trips to a null appVersion instead of an exception.
      out.putString("deviceId", deviceId);
      out.putString("appInstallDate", appInstallDate);
      out.putString("appVersion", appVersion);
      return out;
  }

  /** @exclude */
  @SuppressWarnings("UnusedDeclaration")
  public static class Builder {

      private final String deviceId;
      private final String appInstallDate;
      private final String appVersion;

      public Builder(String deviceId, String appInstallDate, String appVersion) {
          this.deviceId = deviceId;
          this.appInstallDate = appInstallDate;
          this.appVersion = appVersion;
      }

      public AdditionalInfo build() {
          return new AdditionalInfo(this);
      }
  }

  @Override
  public String toString() {
      // Non-null values are quoted and nulls print bare, e.g.
      // {deviceId:"a",appInstallDate:null,appVersion:"1"}.
      return "{" +
              "deviceId:" + (deviceId != null ? "\""+ deviceId +"\"" : null) +
              ",appInstallDate:" + (appInstallDate != null ? "\""+ appInstallDate +"\"" : null) +
              ",appVersion:" + (appVersion != null ? "\""+ appVersion +"\"" : null) +
          "}";
  }
}

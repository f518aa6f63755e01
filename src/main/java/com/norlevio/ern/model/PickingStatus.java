/*
 * Carries an event type and an optional message between Java, a Bundle and a Parcel. eventType is
 * required by both the Builder constructor and the Bundle constructor, while message can be set
 * through the chained builder setter or left out. Parceling writes toBundle's output and reads it
 * back through the Bundle constructor.
 */
package com.norlevio.ern.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.lanletra.electrode.reactnative.bridge.Bridgeable;

public class PickingStatus implements Parcelable, Bridgeable {
  private String eventType;
  private String message;

  /**
   * message is null here unless the builder's setter was called.
   */
  private PickingStatus(Builder builder) {
      this.eventType = builder.eventType;
      this.message = builder.message;
  }

  public String getEventType() {
      return eventType;
  }
      public String getMessage() {
          return message;
      }
          /** @exclude */
  @SuppressWarnings("UnusedDeclaration")
  @Override
  public int describeContents() {
      return 0;
  }

  /** @exclude */
  @SuppressWarnings("UnusedDeclaration")
  @Override
  public void writeToParcel(Parcel out, int flags) {
      // Written as one Bundle and rebuilt by the Bundle constructor.
      out.writeBundle(toBundle());
  }

  /** @exclude */
  @SuppressWarnings("UnusedDeclaration")
  public static final Creator<PickingStatus> CREATOR
          = new Creator<PickingStatus>() {
      public PickingStatus createFromParcel(Parcel in) {
          return new PickingStatus(in);
      }

      public PickingStatus[] newArray(int size) {
          return new PickingStatus[size];
      }
  };

  private PickingStatus() {
  }

  private PickingStatus(Parcel parcel) {
      this(parcel.readBundle());
  }

  /**
   * Bundle based constructor
   * This is used for react-native bridging. Use the appropriate getters for each field.
   * Do not use it as a property bag directly
   *
   * @param bundle
   */
  public PickingStatus(Bundle bundle) {

      // Only eventType must be present; an absent message key leaves message null because
      // getString returns null.
      if (!bundle.containsKey("eventType")) {
          throw new IllegalArgumentException("eventType property is required");
      }

      this.eventType = bundle.getString("eventType");
      this.message = bundle.getString("message");
  }

  /**
   * Returns a bundle representation of PickingStatus which can be used to send to react-native.
   *
   * @return A Bundle representation of PickingStatus
   */
  @Override
  public Bundle toBundle() {
      Bundle out = new Bundle();
      // eventType is written even when null so the presence check passes on the way back; message
      // is added only when non-null, e.g. a status with no message yields a Bundle with just
      // eventType.
      out.putString("eventType", eventType);
      if (message != null) {
          out.putString("message",message);
      }
      return out;
  }

  /** @exclude */
  @SuppressWarnings("UnusedDeclaration")
  public static class Builder {

      private final String eventType;
      private String message;

      public Builder(String eventType) {
          this.eventType = eventType;
      }

      /**
       * Returns the builder so calls chain, e.g. new Builder(type).message(m).build().
       */
      public Builder message(String message) {
          this.message = message;
          return this;
      }

      public PickingStatus build() {
          return new PickingStatus(this);
      }
  }

  @Override
  public String toString() {
      // Prints null fields as the bare word null and others in quotes.
      return "{" +
          "eventType:" + (eventType != null ? "\""+ eventType +"\"" : null) +
          ",message:" + (message != null ? "\""+ message +"\"" : null) +
          "}";
  }
}

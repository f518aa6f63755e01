/*
 * Carries a notification's title, body and metadata string between Java, a Bundle and a Parcel.
 * Only messageMetaData is required: the Builder takes it in its constructor and the Bundle
 * constructor rejects input without it, while title and body are optional on both sides. Parceling
 * goes through toBundle and back through the Bundle constructor, so one key format serves both.
 */
package com.norlevio.ern.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.lanletra.electrode.reactnative.bridge.Bridgeable;

public class CspNotification implements Parcelable, Bridgeable {
  private String title;
  private String body;
  private String messageMetaData;

  /**
   * Unset optional builder fields arrive here as null.
   */
  private CspNotification(Builder builder) {
      this.title = builder.title;
      this.body = builder.body;
      this.messageMetaData = builder.messageMetaData;
  }

    public String getTitle() {
        return title;
    }
    public String getBody() {
        return body;
    }
    public String getMessageMetaData() {
        return messageMetaData;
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
      // Writes one Bundle; createFromParcel reads it back through the Bundle constructor.
      out.writeBundle(toBundle());
  }

  /** @exclude */
  @SuppressWarnings("UnusedDeclaration")
  public static final Creator<CspNotification> CREATOR
          = new Creator<CspNotification>() {
      public CspNotification createFromParcel(Parcel in) {
          return new CspNotification(in);
      }

      public CspNotification[] newArray(int size) {
          return new CspNotification[size];
      }
  };

  private CspNotification() {
  }

  private CspNotification(Parcel parcel) {
      this(parcel.readBundle());
  }

  /**
   * Bundle based constructor
   * This is used for react-native bridging. Use the appropriate getters for each field.
   * Do not use it as a property bag directly
   *
   * @param bundle
   */
  public CspNotification(Bundle bundle) {

      // Only messageMetaData is checked. A missing title or body is allowed because getString
      // returns null for an absent key.
      if (!bundle.containsKey("messageMetaData")) {
          throw new IllegalArgumentException("messageMetaData property is required");
      }

      this.title = bundle.getString("title");
      this.body = bundle.getString("body");
      this.messageMetaData = bundle.getString("messageMetaData");
  }

  /**
   * Returns a bundle representation of CspNotification which can be used to send to react-native.
   *
   * @return A Bundle representation of CspNotification
   */
  @Override
  public Bundle toBundle() {
      Bundle out = new Bundle();
      // Written even when null so the constructor's presence check passes on the way back. title
      // and body are skipped when null, e.g. a notification with only a body yields keys
      // messageMetaData and body, and reading it back leaves title null.
      out.putString("messageMetaData", messageMetaData);
      if (title != null) {
          out.putString("title",title);
      }      if (body != null) {
          out.putString("body",body);
      }
      return out;
  }

  /** @exclude */
  @SuppressWarnings("UnusedDeclaration")
  public static class Builder {

      private String title;
      private String body;
      private final String messageMetaData;

      public Builder(String messageMetaData) {
          this.messageMetaData = messageMetaData;
      }

      /**
       * Setters return the builder so calls chain, e.g. new
       * Builder(meta).title(t).body(b).build().
       */
      public Builder title(String title) {
          this.title = title;
          return this;
      }

      public Builder body(String body) {
          this.body = body;
          return this;
      }

      public CspNotification build() {
          return new CspNotification(this);
      }
  }

  @Override
  public String toString() {
      // Null fields print as the bare word null and others are quoted.
      return "{" +
          "title:" + (title != null ? "\""+ title +"\"" : null) +
          ",body:" + (body != null ? "\""+ body +"\"" : null) +
          ",messageMetaData:" + (messageMetaData != null ? "\""+ messageMetaData +"\"" : null) +
          "}";
  }
}

/*
 * Device and app details that can be carried between components as a Parcelable. Values come from
 * the Builder, from setters after the empty constructor, or from a Bundle. Parceling always goes
 * through a Bundle: writeToParcel writes the result of toBundle, and the Parcel constructor reads
 * a Bundle back into the Bundle constructor, so both directions must use the same keys. The
 * install date is the one field stored as text and parsed back.
 */
package com.miroro.gif2.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.miroro.gif2.StringHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GIFAdditionalInfo implements Parcelable
{
  /**
   * Captures all five values once at construction; the static accessors let the outer class copy
   * them in its private builder constructor.
   */
  public static class Builder
  {
    private final String deviceId;

    public static String getDeviceId3(Builder builder)
    {
      return builder.deviceId;
    }

    private final Date appInstallDate;

    public static Date getAppInstallDate3(Builder builder)
    {
      return builder.appInstallDate;
    }

    private final String appVersion;

    public static String getAppVersion3(Builder builder)
    {
      return builder.appVersion;
    }

    private final String deviceModel;

    public static String getDeviceModel2(Builder builder)
    {
      return builder.deviceModel;
    }

    private final String packageName;

    public static String getPackageName2(Builder builder)
    {
      return builder.packageName;
    }

    /**
     * No value is checked, so any argument may be null.
     */
    public Builder(String deviceId, Date appInstallDate, String appVersion, String deviceModel, String packageName) {
      this.deviceId = deviceId;
      this.appInstallDate = appInstallDate;
      this.appVersion = appVersion;
      this.deviceModel = deviceModel;
      this.packageName = packageName;
    }

    public GIFAdditionalInfo build() {
      // The 0 only selects the overload that ignores its int.
      return new GIFAdditionalInfo(this, 0);
    }
  }

  /**
   * Unparcels through the Parcel constructor, which expects the Bundle that writeToParcel wrote at
   * the current position.
   */
  public static final Parcelable.Creator<GIFAdditionalInfo> CREATOR = new Parcelable.Creator<GIFAdditionalInfo>()
  {
    @Override
    public GIFAdditionalInfo createFromParcel(Parcel parcel)
    {
      return new GIFAdditionalInfo(parcel, 0);
    }

    @Override
    public GIFAdditionalInfo[] newArray(int size)
    {
      return new GIFAdditionalInfo[size];
    }
  };

  // The int parameter is not used
  public GIFAdditionalInfo(Parcel parcel, int unused)
  {
    this(parcel);
  }

  // The int parameter is not used
  public GIFAdditionalInfo(GIFAdditionalInfo.Builder builder, int unused)
  {
    this(builder);
  }

  /**
   * Leaves all five fields null until setters run.
   */
  public GIFAdditionalInfo()
  {
  }

  private GIFAdditionalInfo(GIFAdditionalInfo.Builder builder)
  {
    deviceId = GIFAdditionalInfo.Builder.getDeviceId3(builder);
    appInstallDate = GIFAdditionalInfo.Builder.getAppInstallDate3(builder);
    appVersion = GIFAdditionalInfo.Builder.getAppVersion3(builder);
    deviceModel = GIFAdditionalInfo.Builder.getDeviceModel2(builder);
    packageName = GIFAdditionalInfo.Builder.getPackageName2(builder);
  }

  @Override
  public int describeContents()
  {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  public String getDeviceId()
  {
    return this.deviceId;
  }

  public void setDeviceId(String deviceId)
  {
    this.deviceId = deviceId;
  }

  public Date getAppInstallDate()
  {
    return this.appInstallDate;
  }

  public void setAppInstallDate(Date appInstallDate)
  {
    this.appInstallDate = appInstallDate;
  }

  public String getAppVersion()
  {
    return this.appVersion;
  }

  public void setAppVersion(String appVersion)
  {
    this.appVersion = appVersion;
  }

  public String getDeviceModel()
  {
    return this.deviceModel;
  }

  public void setDeviceModel(String deviceModel)
  {
    this.deviceModel = deviceModel;
  }

  public String getPackageName()
  {
    return this.packageName;
  }

  public void setPackageName(String packageName)
  {
    this.packageName = packageName;
  }

  @Override
  public String toString()
  {
    // Non-null values are wrapped in double quotes and nulls are passed on as null, giving a
    // JSON-like text of all five fields in a fixed order.
    return StringAppender.finish(StringHelper.start("{deviceId:")
        .append(this.deviceId != null ? StringAppender.finish(StringHelper.start("\""), this.deviceId, "\"") : null)
        .append(",appInstallDate:")
        .append(this.appInstallDate != null
            ? StringHelper.start("\"").append(this.appInstallDate).append("\"").toString() : null)
        .append(",appVersion:")
        .append(this.appVersion != null ? StringAppender.finish(StringHelper.start("\""), this.appVersion, "\"") : null)
        .append(",deviceModel:")
        .append(this.deviceModel != null ? StringAppender.finish(StringHelper.start("\""), this.deviceModel, "\"") : null)
        .append(",packageName:"),
        this.packageName != null ? StringAppender.finish(StringHelper.start("\""), this.packageName, "\"") : null, "}");
  }

  private GIFAdditionalInfo(Parcel parcel)
  {
    // Reads the Bundle at the parcel's current position and parses it with the Bundle constructor.
    this(parcel.readBundle());
  }

  public GIFAdditionalInfo(Bundle bundle)
  {
    // A missing key leaves the field null; a null bundle throws NullPointerException.
    this.deviceId = bundle.getString("deviceId");
    // toBundle stores the date as its toString text, which is parsed back; a stored Date object is taken over
    Object installDateValue = bundle.get("appInstallDate");
    this.appInstallDate = parseInstallDate(installDateValue);
    this.appVersion = bundle.getString("appVersion");
    this.deviceModel = bundle.getString("deviceModel");
    this.packageName = bundle.getString("packageName");
  }

  private static Date parseInstallDate(Object value)
  {
    // Returns a Date value as it is; null, a non-string value or text that fails to parse all give
    // null.
    if (value instanceof Date) {
      return (Date) value;
    }
    if (!(value instanceof String)) {
      return null;
    }
    try {
      // The pattern matches the output of Date.toString, and Locale.US keeps English day and month
      // names parseable on any device locale. Millisecond precision is lost, since that text
      // carries whole seconds only.
      return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse((String) value);
    } catch (ParseException e) {
      return null;
    }
  }

  public Bundle toBundle()
  {
    Bundle bundle = new Bundle();
    bundle.putString("deviceId", this.deviceId);
    // String.valueOf turns a null date into the text null, which later fails to parse, so a null
    // date round-trips as null.
    bundle.putString("appInstallDate", String.valueOf(this.appInstallDate));
    bundle.putString("appVersion", this.appVersion);
    bundle.putString("deviceModel", this.deviceModel);
    bundle.putString("packageName", this.packageName);
    return bundle;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // The flags are ignored; the parcel carries a single Bundle.
    parcel.writeBundle(this.toBundle());
  }

  private String deviceId;
  private Date appInstallDate;
  private String appVersion;
  private String deviceModel;
  private String packageName;
}

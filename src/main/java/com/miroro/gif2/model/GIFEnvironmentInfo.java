/*
 * Country and environment selection carried as a Parcelable. It is created from the Builder, from
 * setters after the empty constructor, or from a Bundle. It parcels by writing the result of
 * toBundle and reading it back through the Bundle constructor. Both values are stored as enum
 * names, and the Bundle constructor requires both keys to be present.
 */
package com.miroro.gif2.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.miroro.gif2.StringHelper;

public class GIFEnvironmentInfo implements Parcelable
{
  /**
   * Holds both values from construction for the outer class to copy through the static accessors;
   * neither is checked for null.
   */
  public static class Builder
  {
    private final GIFCountryCodes countryCode;

    public static GIFCountryCodes getCountryCode3(Builder builder)
    {
      return builder.countryCode;
    }

    private final GIFEnvironments environment;

    public static GIFEnvironments getEnvironment3(Builder builder)
    {
      return builder.environment;
    }

    public Builder (GIFCountryCodes countryCode, GIFEnvironments environment) {
      this.countryCode = countryCode;
      this.environment = environment;
    }

    public GIFEnvironmentInfo build() {
      return new GIFEnvironmentInfo(this, 0);
    }
  }

  public static final Parcelable.Creator<GIFEnvironmentInfo> CREATOR = new Parcelable.Creator<GIFEnvironmentInfo>()
  {
    @Override
    public GIFEnvironmentInfo createFromParcel(Parcel parcel)
    {
      return new GIFEnvironmentInfo(parcel, 0);
    }

    @Override
    public GIFEnvironmentInfo[] newArray(int size)
    {
      return new GIFEnvironmentInfo[size];
    }
  };

  // The int parameter is not used
  public GIFEnvironmentInfo(Parcel parcel, int unused)
  {
    this(parcel);
  }

  // The int parameter is not used
  public GIFEnvironmentInfo(GIFEnvironmentInfo.Builder builder, int unused)
  {
    this(builder);
  }

  /**
   * Both fields stay null until set.
   */
  public GIFEnvironmentInfo()
  {
  }

  private GIFEnvironmentInfo(GIFEnvironmentInfo.Builder builder)
  {
    countryCode = GIFEnvironmentInfo.Builder.getCountryCode3(builder);
    environment  = GIFEnvironmentInfo.Builder.getEnvironment3(builder);
  }

  private GIFEnvironmentInfo(Parcel parcel) {
    this(parcel.readBundle());
  }

  public GIFEnvironmentInfo(Bundle bundle) {
    // countryCode is checked first, so a bundle lacking both keys reports countryCode. A key
    // stored with a null value still counts as present.
    if (bundle.containsKey("countryCode"))
    {
      if (bundle.containsKey("environment"))
      {
        // toBundle stores both values as their names
        Object countryCodeValue = bundle.get("countryCode");
        // String names go through valueOf, which is exact and case-sensitive: the text US gives
        // US, while us throws IllegalArgumentException. A null value is not a String, so the cast
        // yields null.
        this.countryCode = countryCodeValue instanceof String
            ? GIFCountryCodes.valueOf((String) countryCodeValue) : (GIFCountryCodes) countryCodeValue;
        Object environmentValue = bundle.get("environment");
        this.environment = environmentValue instanceof String
            ? GIFEnvironments.valueOf((String) environmentValue) : (GIFEnvironments) environmentValue;
      } else
      {
        throw new IllegalArgumentException("environment property is required");
      }
    } else
    {
      throw new IllegalArgumentException("countryCode property is required");
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public GIFCountryCodes getCountryCode()
  {
    return this.countryCode;
  }

  public void setCountryCode(GIFCountryCodes countryCode)
  {
    this.countryCode = countryCode;
  }

  public GIFEnvironments getEnvironment()
  {
    return this.environment;
  }

  public void setEnvironment(GIFEnvironments environment)
  {
    this.environment = environment;
  }

  @Override
  public String toString()
  {
    // Non-null values are quoted and nulls passed on as null, in the order countryCode then
    // environment.
    return StringAppender.finish(StringHelper.start("{countryCode:")
        .append(this.countryCode != null
            ? StringHelper.start("\"").append(this.countryCode).append("\"").toString() : null)
        .append(",environment:"),
        this.environment != null ? StringHelper.start("\"").append(this.environment).append("\"").toString() : null,
        "}");
  }

  public Bundle toBundle()
  {
    Bundle bundle = new Bundle();
    // Null is stored as null rather than as the text null, so the key still exists and the Bundle
    // constructor reads it back as null instead of failing in valueOf.
    bundle.putString("countryCode", this.countryCode == null ? null : String.valueOf(this.countryCode));
    bundle.putString("environment", this.environment == null ? null : String.valueOf(this.environment));
    return bundle;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeBundle(this.toBundle());
  }

  private GIFCountryCodes countryCode;

  private GIFEnvironments environment;
}

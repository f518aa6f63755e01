/*
 * Supported country codes; getFromValue matches case-insensitively and falls back to MX for
 * unknown or null text.
 */
package com.miroro.gif2.model;

public enum GIFCountryCodes
{
  MX, US, GB;

  public static String getFromValue(String country)
  {
    for (GIFCountryCodes value : GIFCountryCodes.values())
    {
      if (value.name().equalsIgnoreCase(country))
        return value.toString();
    }
    return MX.toString();
  }
}

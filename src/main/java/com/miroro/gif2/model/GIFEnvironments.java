/*
 * Target environments; getFromValue matches case-insensitively and returns the name, falling back
 * to QA for unknown or null text.
 */
package com.miroro.gif2.model;

public enum GIFEnvironments
{
  QA, PROD;

  public static String getFromValue(String environment)
  {
    for (GIFEnvironments value : GIFEnvironments.values())
    {
      if (value.name().equalsIgnoreCase(environment))
        return value.name().toString();
    }
    return QA.toString();
  }
}

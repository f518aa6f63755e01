package com.miroro.gif2;

/**
 * Builds the models' toString text: a builder started with a prefix, finished with a value and a
 * suffix.
 */
public class StringHelper {

  public static StringBuilder begin(String prefix) {
    return new StringBuilder(prefix);
  }

  public static StringBuilder start(String prefix) {
    return begin(prefix);
  }

  public static StringBuilder newStringBuilder(String prefix) {
    return begin(prefix);
  }

  /** Appends the value (null prints as "null") and the suffix, and returns the text. */
  public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
    return builder.append(value).append(suffix).toString();
  }
}

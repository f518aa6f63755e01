package com.miroro.gif2.model;

import com.miroro.gif2.StringHelper;

/**
 * Finishes a model's toString text with a value and a suffix.
 */
class ModelStringHelper {

  static String join(StringBuilder builder, String value, String suffix) {
    return StringHelper.appendAndBuild(builder, value, suffix);
  }
}

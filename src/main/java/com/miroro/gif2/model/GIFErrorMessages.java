package com.miroro.gif2.model;

/**
 * Errors a picking flow ends with; each name is the message the mini app reports for it.
 */
public enum GIFErrorMessages {
  GIF_SDK_NOT_INITIALIZED,
  GENERIC_SERVICE_ERROR,
  MISSING_AUTH_TOKEN,
  ORDER_NOT_CSP_ELIGIBLE,
  INVALID_AUTH_TOKEN
}

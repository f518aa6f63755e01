package com.miroro.compass.api.models

/**
 * Base abstract class for all look up requests used for handling different
 * types of input objects.
 */
abstract class AbstractLookup {
    // No fields added at this level.
}

/*
 * Holds one read-only, nullable Boolean flag; unboxing it without a null check can throw.
 */
package com.miroro.sparkdriver.data.model.availability;

import java.io.Serializable;

public class AreaFeatureFlags implements Serializable {

    private Boolean showCancelPopup;

    public Boolean getShowCancelPopup() {
        return showCancelPopup;
    }
}

/*
 * Immutable pair of a feature id and a text cause, set once by the constructor and only read back
 * through two getters.
 */
package me.lanleza.ipssdk.api.utils;

import androidx.annotation.Keep;

@Keep
public class IPSUnavailableFeature {

    private final int feature;
    private final String unavailabilityCause;

    /**
     * Both values are stored as given, with no range or null check.
     */
    public IPSUnavailableFeature(int feature, String unavailabilityCause) {
        this.feature = feature;
        this.unavailabilityCause = unavailabilityCause;
    }

    /**
     * {@link IPSFeature}
     *
     * @return feature id to identify.
     */
    public int getFeature() {
        return feature;
    }

    public String getUnavailabilityCause() {
        return unavailabilityCause;
    }
}

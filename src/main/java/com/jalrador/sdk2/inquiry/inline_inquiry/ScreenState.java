package com.jalrador.sdk2.inquiry.inline_inquiry;

import com.jalrador.sdk2.inquiry.ExperimentalInlineApi;

/**
 * Represents the state of the inline inquiry screen.
 *
 * <p>This class encapsulates information about what UI elements should be shown
 * and whether navigation is enabled.
 */
@ExperimentalInlineApi
public final class ScreenState {
    /** Whether the back button should be visible */
    public final boolean shouldShowBackButton;

    /** Whether the cancel button should be visible */
    public final boolean shouldShowCancelButton;

    /** Whether navigation is enabled */
    public final boolean isNavigationEnabled;

    /**
     * Creates a new ScreenState.
     *
     * @param shouldShowBackButton whether to show the back button
     * @param shouldShowCancelButton whether to show the cancel button
     * @param isNavigationEnabled whether navigation is enabled
     */
    public ScreenState(
            boolean shouldShowBackButton,
            boolean shouldShowCancelButton,
            boolean isNavigationEnabled
    ) {
        this.shouldShowBackButton = shouldShowBackButton;
        this.shouldShowCancelButton = shouldShowCancelButton;
        this.isNavigationEnabled = isNavigationEnabled;
    }

    /**
     * Value equality over all three flags, matching hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScreenState)) return false;
        ScreenState that = (ScreenState) o;
        return shouldShowBackButton == that.shouldShowBackButton &&
                shouldShowCancelButton == that.shouldShowCancelButton &&
                isNavigationEnabled == that.isNavigationEnabled;
    }

    @Override
    public int hashCode() {
        // Example: back=true, cancel=false, navigation=true gives 1, then 31*1+0=31, then
        // 31*31+1=962.
        int result = (shouldShowBackButton ? 1 : 0);
        result = 31 * result + (shouldShowCancelButton ? 1 : 0);
        result = 31 * result + (isNavigationEnabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ScreenState(shouldShowBackButton=" + shouldShowBackButton +
                ", shouldShowCancelButton=" + shouldShowCancelButton +
                ", isNavigationEnabled=" + isNavigationEnabled +
                ")";
    }
}

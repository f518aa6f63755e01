package com.miroro.barcodescanner.haptics;

 /**
 * Different haptics type for the sensor options.
 */

public enum HapticFeedbackType {

    // light, medium, heavy translate to the milis (100, 300, 500)
    light(100), medium(300), heavy(500);

    private final int feedbackType;

    HapticFeedbackType(int feedbackType) {
        this.feedbackType = feedbackType;
    }

    /**
     *
     * @param feedbackName - sensor feedback name - light, medium, heavy
     * @return the matching type, or null if there is none
     */
    public static HapticFeedbackType getByVal(String feedbackName) {
        for (HapticFeedbackType e : values()) {
            if (e.name().equals(feedbackName)) {
                return e;
            }
        }
        return null;
    }

     public int getFeedbackType() {
         return feedbackType;
     }
}

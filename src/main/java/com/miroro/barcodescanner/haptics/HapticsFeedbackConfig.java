package com.miroro.barcodescanner.haptics;

 /**
 * Default configurations for the Haptics Feedback Engine.
 */
public class HapticsFeedbackConfig {
    private final HapticFeedbackType hapticType;
    private final String audioFileName;

    /**
     *
     * @param hapticType - feedback type for the sensor
     * @param audioFileName - raw resource name or file path of the sound to play
     */
    public HapticsFeedbackConfig(HapticFeedbackType hapticType,
                                 String audioFileName) {
        this.hapticType = hapticType;
        this.audioFileName = audioFileName;
    }

    public static HapticsFeedbackConfig getDefaultConfig() {
        HapticFeedbackType hapticType = HapticFeedbackType.getByVal(HapticFeedbackType.light.name());
        return new HapticsFeedbackConfig(hapticType, "wm_default_haptics");
    }

    public String getAudioFileName() {
        return audioFileName;
    }

    public HapticFeedbackType getHapticType() {
        return hapticType;
    }
}

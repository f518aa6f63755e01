/*
 * Immutable settings for audio recording: the caller supplies the sample rate and buffer size, and
 * the constructor fixes the channel config and audio format. Equality, hashing and the string form
 * all use the same four fields. Two instances built from the same two arguments are therefore
 * equal and hash alike.
 */
package com.jalrador.sdk2.camera;

public final class AudioConfiguration {
    public final int audioFormat;
    public final int bufferSizeInBytes;
    public final int channelConfig;
    public final int sampleRateInHz;

    public AudioConfiguration(int sampleRateInHz, int bufferSizeInBytes) {
        this.sampleRateInHz = sampleRateInHz;
        // Every instance gets the same channel config and audio format whatever the arguments, so
        // only sample rate and buffer size can tell two instances apart.
        this.channelConfig = 16;
        this.audioFormat = 2;
        this.bufferSizeInBytes = bufferSizeInBytes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioConfiguration)) {
            return false;
        }
        AudioConfiguration audioConfiguration = (AudioConfiguration) obj;
        return this.sampleRateInHz == audioConfiguration.sampleRateInHz && this.channelConfig == audioConfiguration.channelConfig && this.audioFormat == audioConfiguration.audioFormat && this.bufferSizeInBytes == audioConfiguration.bufferSizeInBytes;
    }

    @Override
    public int hashCode() {
        // Computes ((sampleRateInHz * 31 + channelConfig) * 31 + audioFormat) * 31 +
        // bufferSizeInBytes with int arithmetic that wraps silently. For example, a sample rate of
        // 1 with the other three fields at 0 gives 1 * 31 * 31 * 31 = 29791.
        return Integer.hashCode(this.bufferSizeInBytes) + (Integer.hashCode(this.audioFormat) + (Integer.hashCode(this.channelConfig) + Integer.hashCode(this.sampleRateInHz) * 31) * 31) * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AudioConfiguration(sampleRateInHz=");
        builder.append(this.sampleRateInHz);
        builder.append(", channelConfig=");
        builder.append(this.channelConfig);
        builder.append(", audioFormat=");
        builder.append(this.audioFormat);
        builder.append(", bufferSizeInBytes=");
        return builder.append(this.bufferSizeInBytes).append(")").toString();
    }
}

package com.jalrador.sdk2.camera;

/**
 * Camera lifecycle states.
 */
public interface CameraState {

    /**
     * Idle, Recording, Starting and Stopping are singletons without equals, so they compare by
     * identity. Use the shared instance.
     */
    public static final class Idle implements CameraState {
        public static final Idle instance = new Idle();
    }

    /**
     * Closed compares by value, so two instances with the same flag are equal.
     */
    public static final class Closed implements CameraState {
        /**
         * Tells whether a recording was cut short when the camera closed.
         */
        public final boolean wasRecordingInterrupted;

        public Closed(boolean wasRecordingInterrupted) {
            this.wasRecordingInterrupted = wasRecordingInterrupted;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof Closed) && this.wasRecordingInterrupted == ((Closed) obj).wasRecordingInterrupted;
        }

        @Override
        public int hashCode() {
            return this.wasRecordingInterrupted ? 1 : 0;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Closed(wasRecordingInterrupted=");
            builder.append(this.wasRecordingInterrupted);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class Recording implements CameraState {
        public static final Recording instance = new Recording();
    }

    public static final class Starting implements CameraState {
        public static final Starting instance = new Starting();
    }

    public static final class Stopping implements CameraState {
        public static final Stopping instance = new Stopping();
    }
}

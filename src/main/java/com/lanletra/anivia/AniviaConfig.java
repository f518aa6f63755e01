package com.lanletra.anivia;

/**
 * The tracker's settings. A null url means the tracker posts to the anivia_server_url setting.
 */
public final class AniviaConfig {
    public final int tape;
    public final String env;
    public final String secretProfile;
    public final String url;
    public volatile String clientName;

    public AniviaConfig(Builder builder) {
        tape = builder.tape;
        env = builder.env;
        secretProfile = builder.secretProfile;
        url = builder.url;
    }

    public static final class Builder {
        public int tape;
        public String env;
        public String secretProfile;
        public String url;
    }
}

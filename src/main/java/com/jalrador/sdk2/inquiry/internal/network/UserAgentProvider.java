/*
 * Stateless provider that returns one fixed user-agent string, including hard-coded version
 * numbers, on every get().
 */
package com.jalrador.sdk2.inquiry.internal.network;

public final class UserAgentProvider implements dagger.internal.e {

    public static final class SingletonHolder {
        public static final UserAgentProvider INSTANCE = new UserAgentProvider();
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return "Persona/1.0 (Android) Inquiry/2.12.3";
    }
}

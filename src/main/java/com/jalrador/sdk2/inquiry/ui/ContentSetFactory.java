package com.jalrador.sdk2.inquiry.ui;

import java.util.Collections;

/**
 * Provides a set holding only {@link InquiryScreen#VIEW_FACTORY}.
 */
public final class ContentSetFactory implements dagger.internal.e {

    @Override
    public final Object get() {
        // Builds a new immutable one-element set on every call; adding to it throws.
        return Collections.singleton(InquiryScreen.VIEW_FACTORY);
    }

    /** Holds the shared instance. */
    public static final class Holder {
        public static final ContentSetFactory INSTANCE = new ContentSetFactory();
    }
}

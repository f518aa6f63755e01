package com.jalrador.sdk2.inquiry.document;

public final class DocumentRenderingsFactory implements dagger.internal.e {

    @Override
    public final Object get() {
        // Each call builds a new array of the selection and review view companions.
        return kotlin.collections.J.p(new com.squareup.workflow1.ui.E[]{DocumentSelectionView.Companion, DocumentReviewView.Companion});
    }

    public static final class InstanceHolder {
        public static final DocumentRenderingsFactory INSTANCE = new DocumentRenderingsFactory();
    }
}

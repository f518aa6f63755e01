/*
 * A Dagger factory that returns a new list of the two view factories for document selection and
 * document review, in that order; InstanceHolder keeps one shared instance.
 */
package com.jalrador.sdk2.inquiry.document;

public final class DocumentRenderingsFactory implements dagger.internal.Factory {

    @Override
    public final Object get() {
        return kotlin.collections.CollectionsKt.listOf(new com.squareup.workflow1.ui.ViewFactory[]{DocumentSelectionView.Companion, DocumentReviewView.Companion});
    }

    public static final class InstanceHolder {
        public static final DocumentRenderingsFactory INSTANCE = new DocumentRenderingsFactory();
    }
}

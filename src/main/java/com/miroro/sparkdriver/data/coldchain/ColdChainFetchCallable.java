/*
 * Wraps one cold chain cancellation-time lookup as a Callable so that it can run later, for
 * example on another thread. The constructor captures a repository, an identifier and two lists,
 * and call() passes all four, in that order, to the repository's static internal lookup method and
 * returns its result.
 */
package com.miroro.sparkdriver.data.coldchain;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ColdChainFetchCallable implements Callable {
    public final ColdChainRepository repository;
    public final String identifier;
    public final List entries;
    public final List items;

    public ColdChainFetchCallable(ColdChainRepository coldChainRepository, String identifier, ArrayList entries, List items) {
        this.repository = coldChainRepository;
        this.identifier = identifier;
        this.entries = entries;
        this.items = items;
    }

    @Override
    public final Object call() {
        ColdChainRepository coldChainRepository = this.repository;
        String identifier = this.identifier;
        List entries = this.entries;
        // The repository instance is passed in as an argument because the target is a static
        // method, not an instance call.
        return ColdChainRepository.retrieveColdChainCancellationTimeInternal(coldChainRepository, identifier, entries, this.items);
    }
}

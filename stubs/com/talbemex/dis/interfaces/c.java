package com.talbemex.dis.interfaces;

import com.talbemex.dms.payload.a_2;
import com.talbemex.dms.readers.h;
import com.talbemex.dms.resolver.d;

import java.util.List;

/**
 * Stand-in for the Talbemex detector SDK (outside code, not in the tree): result listener. The
 * result callbacks return the payloads the SDK is to resolve through its service.
 */
public interface c {
    List<a_2> onImageResult(h imageResult);

    List<a_2> onAudioResult(h audioResult);

    void onResolved(d resolverResult);
}

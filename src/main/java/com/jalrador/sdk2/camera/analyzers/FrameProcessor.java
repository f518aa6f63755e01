/*
 * Action listener that can be closed and queried for an untyped result.
 */
package com.jalrador.sdk2.camera.analyzers;

import com.jalrador.sdk2.inquiry.types.ActionListener;

public interface FrameProcessor extends ActionListener {

    void close();

    Object getResult();
}

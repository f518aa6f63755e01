package com.jalrador.sdk2.inquiry.governmentid.capture

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.F
import com.jalrador.sdk2.inquiry.governmentid.live_hint.LiveHint

/**
 * Stateless, so one shared instance serves every hint.
 */
internal object LiveHintUpdateFactory : (LiveHint) -> F {
  override fun invoke(liveHint: LiveHint): F =
    g.f(UpdateLiveHintState(liveHint))
}

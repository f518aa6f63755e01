/*
 * Turns per-call upload details into a GovernmentIdUploadResult by mixing them with services
 * fetched from NetworkDependencies.
 */
package com.jalrador.sdk2.inquiry.governmentid.network;

import com.jalrador.sdk2.camera.CameraProperties;

public final class NetworkFactory implements GovernmentIdUploadResult.Factory {
  public final NetworkDependencies dependencies;

  public NetworkFactory(NetworkDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public final GovernmentIdUploadResult create(
      String inquiryId,
      String sessionToken,
      String inquirySessionUrl,
      String stepName,
      GovernmentIdRequestArguments requestArguments,
      String captureMethod,
      CameraProperties cameraProperties) {
    // Each provider's get() runs on every call, interleaved with the caller's arguments in the
    // order the GovernmentIdUploadResult constructor takes them; inquirySessionUrl and stepName go
    // in the reverse of their order in this method's parameters.
    return new GovernmentIdUploadResult(
        dependencies.contextProvider.get(),
        inquiryId,
        sessionToken,
        stepName,
        inquirySessionUrl,
        dependencies.networkClientProvider.get(),
        requestArguments,
        dependencies.dataCollectionProvider.get(),
        dependencies.fallbackModeProvider.get(),
        dependencies.imageProvider.get(),
        captureMethod,
        cameraProperties,
        dependencies.cameraStatsProvider.get());
  }
}

package com.miroro.sparkdriver.modules;


/**
 * Sets CspdInstallerActivity's injected fields (Dagger's members-injector shape: one static inject method per
 * field).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CspdInstallerActivity_MembersInjector {
  private CspdInstallerActivity_MembersInjector() {
  }

  public static void injectCspdRouter(CspdInstallerActivity instance, CsdpRouter cspdRouter) {
    instance.cspdRouter = cspdRouter;
  }

}

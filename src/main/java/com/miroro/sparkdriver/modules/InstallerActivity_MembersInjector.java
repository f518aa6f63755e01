package com.miroro.sparkdriver.modules;


/**
 * Sets InstallerActivity's injected fields (Dagger's members-injector shape: one static inject method per
 * field).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class InstallerActivity_MembersInjector {
  private InstallerActivity_MembersInjector() {
  }

  public static void injectModuleInstaller(InstallerActivity instance, ModuleInstaller moduleInstaller) {
    instance.moduleInstaller = moduleInstaller;
  }

}

package com.miroro.sparkdriver.features.trips.scanLoad.insertManually;

/**
 * Sets the injected fields of a BaseInsertCodeManuallyActivity; the application component calls these.
 */
public final class BaseInsertCodeManuallyActivity_MembersInjector {

    private BaseInsertCodeManuallyActivity_MembersInjector() {
    }

    public static <P extends BaseInsertCodeManuallyPresenter> void injectPresenter(BaseInsertCodeManuallyActivity<P> instance, P value) {
        instance.setPresenter(value);
    }
}

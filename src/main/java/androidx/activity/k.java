/*
 * A Runnable that runs one of eight tasks chosen by the int kind, casting the stored target for
 * that task. Kind 1 syncs app locales on API 33 and above, and kind 6 drives recomputation of a
 * Room-backed live value. Most of the remaining kinds forward to a single call on the target.
 */
package androidx.activity;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import androidx.camera.camera2.internal.g1;
import androidx.core.os.h;
import androidx.fragment.app.Fragment;
import androidx.work.CoroutineWorker;

import java.lang.ref.WeakReference;

public final class k implements Runnable {
    public final int b_4;
    public final Object c;

    public k(Object target, int kind) {
        this.b_4 = kind;
        this.c = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b_4) {
            case 0:
                ComponentActivity.e holder = (ComponentActivity.e) this.c;
                // The pending runnable in holder.c runs at most once: it is cleared after running,
                // so a second run of this task does nothing.
                Runnable runnable = holder.c;
                if (runnable != null) {
                    runnable.run();
                    holder.c = null;
                    return;
                }
                return;
            case 1:
                // Below API 33 no sync happens, but the flag at the end of this case is still set.
                if (Build.VERSION.SDK_INT >= 33) {
                    Context context = (Context) this.c;
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is COMPONENT_ENABLED_STATE_ENABLED. The component is enabled at the end of
                    // this block, so later runs skip the sync.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        h locales;
                        if (Build.VERSION.SDK_INT >= 33) {
                            // The locale service comes from the first live delegate that still has a context
                            Object localeManager = null;
                            // Weak references that have been cleared and delegates without a
                            // context are passed over. If none qualifies, locales falls back to
                            // h.b_4.
                            androidx.collection.e iterator = androidx.appcompat.app.k.h_3.new a_2();
                            while (iterator.hasNext()) {
                                androidx.appcompat.app.k delegate = (androidx.appcompat.app.k) ((WeakReference) iterator.next()).get();
                                if (delegate == null) {
                                    continue;
                                }
                                Context delegateContext = delegate.d();
                                if (delegateContext == null) {
                                    continue;
                                }
                                localeManager = delegateContext.getSystemService("locale");
                                break;
                            }
                            if (localeManager != null) {
                                LocaleList localeList = androidx.appcompat.app.k.b.a(localeManager);
                                locales = new h(new androidx.core.os.j(localeList));
                            } else {
                                locales = h.b_4;
                            }
                        } else {
                            locales = androidx.appcompat.app.k.d_3;
                            if (locales == null) {
                                locales = h.b_4;
                            }
                        }
                        // Tags from androidx.core.app.b.b(context) are applied through the locale
                        // service only when the current locale list is empty, so an existing
                        // choice is kept.
                        if (locales.a.isEmpty()) {
                            String languageTags = androidx.core.app.b.b(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                androidx.appcompat.app.k.b.b(systemService, androidx.appcompat.app.k.a_2.a(languageTags));
                            }
                        }
                        // Flag 1 is PackageManager.DONT_KILL_APP, so enabling the component does
                        // not stop the app.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every run of this case, whatever the API level or component state.
                androidx.appcompat.app.k.g_3 = true;
                return;
            case 2:
                g1 session = (g1) this.c;
                session.p(session);
                return;
            case 3:
                ((androidx.concurrent.futures.b.a_2) this.c).b(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                return;
            case 4:
                ((androidx.camera.core.processing.s.a_2) this.c).b();
                return;
            case 5:
                Fragment.a((Fragment) this.c);
                return;
            case 6:
                androidx.room.z liveData = (androidx.room.z) this.c;
                // The compareAndSet on h lets only the first run register the observer liveData.e
                // with the invalidation tracker.
                if (liveData.h.compareAndSet(false, true)) {
                    androidx.room.n invalidationTracker = liveData.a.getInvalidationTracker();
                    invalidationTracker.getClass();
                    invalidationTracker.a(new androidx.room.n.d(invalidationTracker, liveData.e));
                }
                // g acts as a compute lock. A run that cannot flip it from false to true leaves at
                // once, because another thread holds it.
                while (liveData.g.compareAndSet(false, true)) {
                    boolean computed = false;
                    Object value = null;
                    try {
                        // Each pass clears f before recomputing, so an invalidation that arrives
                        // during d.call() forces another pass. Only the last computed value is
                        // posted.
                        while (liveData.f.compareAndSet(true, false)) {
                            try {
                                value = liveData.d.call();
                                computed = true;
                            } catch (Exception e) {
                                // Checked failures from the query are wrapped. The outer catch
                                // still releases g before rethrowing.
                                throw new RuntimeException("Exception while computing database live data.", e);
                            }
                        }
                        if (computed) {
                            liveData.postValue(value);
                        }
                    } catch (Throwable th) {
                        // Releasing g on failure stops later runs from finding it stuck at true
                        // and skipping the work.
                        liveData.g.set(false);
                        throw th;
                    }
                    liveData.g.set(false);
                    // The loop repeats only when this pass produced a value and f was set again
                    // afterwards, e.g. by an invalidation that landed after the inner loop but
                    // before g was released. Without this check that change could go unprocessed.
                    if (!computed || !liveData.f.get()) {
                        return;
                    }
                }
                return;
            default:
                CoroutineWorker.a((CoroutineWorker) this.c);
                return;
        }
    }
}

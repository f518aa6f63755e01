/*
 * Wraps a module interface and, at creation, looks up an implementation of it with
 * java.util.ServiceLoader, then forwards every lifecycle call to that implementation. onCreate has
 * to run first, since only it sets the target. It keeps the first implementation it finds and
 * reports any further ones through diagnosticAssert. It hands injectableConfig to the target if
 * the target is a ConfigurableDynamicModule, then runs the target's onCreate. Until a target
 * exists, onStart, onStop and onDestroy do nothing.
 */
package com.miroro.inStoreMaps.glass.registry.api

import android.content.Context
import androidx.annotation.StringRes
import com.miroro.compassSDK.diagnostic.api.DiagnosticMetaData
import com.miroro.compassSDK.diagnostic.api.diagnosticAssert
import com.miroro.compassSDK.stringresource.api.string
import com.miroro.inStoreMaps.glass.diagnostic.api.Team
import java.util.ServiceConfigurationError
import java.util.ServiceLoader

/**
 *
 * @property moduleClass classObject of the module class to be loaded while running
 * @property moduleNameResId The String resource integer used to identify the module in crash alerts
 * @property injectableConfig a configuration object to be supplied to the module
 *
 */
class DynamicModule<T : Class<out Module>, C>(
    @StringRes val moduleNameResId: Int,
    private val moduleClass: T,
    private val injectableConfig: C? = null
) : Module {

    /**
     * Built from the Class's toString, so for an interface Foo the tag reads
     * "DynamicModule-interface com.example.Foo".
     */
    override val TAG: String = "DynamicModule-$moduleClass"

    /**
     * Set only inside onCreate, and once it is set, the guard on the next onCreate call returns at
     * once. This means repeated creation neither loads the implementations again nor calls the
     * target's onCreate a second time.
     */
    private var targetModule: Module? = null

    override fun onCreate(context: Context, registry: Registry) {
        if (targetModule != null) return
        try {
            // ServiceLoader builds each implementation only while it is iterated, so errors from
            // bad provider entries surface inside forEachIndexed and are caught below.
            ServiceLoader.load(moduleClass).let { serviceLoader ->
                val compactModuleName = moduleNameResId.string
                serviceLoader.forEachIndexed { i, m ->
                    if (i > 0) {
                        // In this branch i is above zero, so the condition passed is always false.
                        // The metadata records the index and the class names of both the kept and
                        // the extra implementation.
                        diagnosticAssert(
                            i == 0, DiagnosticMetaData(
                                team = Team.PLATFORM,
                                tag = TAG,
                                parameters = mapOf(
                                    "moduleName" to compactModuleName,
                                    "moduleIndex" to i,
                                    "firstModuleType" to targetModule?.javaClass?.canonicalName,
                                    "extraModuleType" to m.javaClass.canonicalName
                                )
                            ),
                            "Error loading module for $compactModuleName. " +
                                    "Multiple modules of type $moduleClass found in the classpath. " +
                                    "Please ensure there is only one per type"
                        )
                    } else {
                        // Only index 0 becomes the target; an extra implementation is built during
                        // iteration but never used.
                        targetModule = m
                    }
                    (targetModule as? ConfigurableDynamicModule<C>)?.config = injectableConfig
                }
                // Runs the target's onCreate with the same context and registry, after config has
                // been injected; it does nothing when the loader found no implementation.
                targetModule?.apply {
                    onCreate(context, registry)
                }
            }
        } catch (c: ClassNotFoundException) {
            // No usable implementation on the classpath; the module stays inactive.
        }catch (c: ServiceConfigurationError) {
            // No usable implementation on the classpath; the module stays inactive.
        }
    }

    /**
     * Each lifecycle call below passes straight to the target, and is a no-op if onCreate failed
     * or never ran.
     */
    override fun onDestroy(context: Context) {
        targetModule?.apply {
            onDestroy(context)
        }
    }

    override fun onStart(context: Context) {
        targetModule?.apply {
            onStart(context)
        }
    }

    override fun onStop(context: Context) {
        targetModule?.apply {
            onStop(context)
        }
    }
}

/*
 * Takes the Dagger component that the Robolectric-built Application holds and reflects over its
 * methods. For each inject method whose parameter is a concrete class with a no-argument
 * constructor, it creates an instance, injects it, and checks that every @Inject field along the
 * class chain is non-null. The Application class and abstract types are skipped, and so are
 * targets that lack such a constructor. A final count of targets actually injected must exceed
 * 150, so the test cannot pass on a component whose inject methods were barely found.
 */
package com.miroro.sparkdriver.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.miroro.sparkdriver.ui.SparkDriverApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import javax.inject.Inject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaggerApplicationComponentTest {

    /**
     * The Application builds the component in onCreate; every screen, sheet, receiver and service
     * that injects itself through it must get each of its @Inject fields, its superclasses' too.
     */
    @Test
    public void everyInjectTargetGetsAllItsFields() throws Exception {
        SparkDriverApplication app = (SparkDriverApplication) RuntimeEnvironment.getApplication();
        ApplicationComponent component = app.getComponent();
        int injected = 0;
        for (Method inject : ApplicationComponent.class.getMethods()) {
            // Only methods named inject count; any other method yields null and is skipped. Taking
            // parameter 0 assumes each inject method has at least one parameter.
            Class<?> type = inject.getName().equals("inject") ? inject.getParameterTypes()[0] : null;
            if (type == null || type == SparkDriverApplication.class || Modifier.isAbstract(type.getModifiers())) {
                continue;
            }
            Constructor<?> constructor;
            try {
                // getDeclaredConstructor finds a no-argument constructor of any visibility, and
                // setAccessible lets a private one run. A class without one is skipped, not
                // failed.
                constructor = type.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                continue;
            }
            constructor.setAccessible(true);
            Object target = constructor.newInstance();
            inject.invoke(component, target);
            // The walk stops before Object, so every class from the target up through its base
            // classes has its declared @Inject fields checked.
            for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Inject.class)) {
                        field.setAccessible(true);
                        // The failure message is the target's simple name, a dot, and the field
                        // name, which names the field that stayed null.
                        assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(target));
                    }
                }
            }
            injected++;
        }
        // The threshold catches a run that skipped nearly everything; the message reports the
        // actual count.
        assertTrue("injected " + injected, injected > 150);
    }
}

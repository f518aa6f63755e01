package com.lanletra.electrode.reactnative.bridge.util;

import android.os.Bundle;
import android.os.Parcelable;

import com.lanletra.electrode.reactnative.bridge.Bridgeable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Electrode Native bridge between native code and the React Native mini apps (the host, not in the tree): lists inside bridge Bundles. A list is stored as an array of Bundles: a model's own Bundle,
 * or a Bundle holding a plain value under "value". A null list is stored as a null array.
 */
public class BridgeArguments {
    private static final String VALUE = "value";

    public static void updateBundleWithList(List<?> list, Bundle bundle, String key) {
        if (list == null) {
            bundle.putParcelableArray(key, null);
            return;
        }
        Bundle[] items = new Bundle[list.size()];
        for (int i = 0; i < items.length; i++) {
            Object item = list.get(i);
            if (item instanceof Bridgeable) {
                items[i] = ((Bridgeable) item).toBundle();
            } else {
                items[i] = new Bundle();
                items[i].putString(VALUE, item == null ? null : String.valueOf(item));
            }
        }
        bundle.putParcelableArray(key, items);
    }

    /** Reads back a list stored by updateBundleWithList; models are rebuilt from their Bundles. */
    public static <T> List<T> getList(Parcelable[] items, Class<T> type) {
        if (items == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (Parcelable item : items) {
            Bundle bundle = (Bundle) item;
            if (type == String.class) {
                list.add(type.cast(bundle.getString(VALUE)));
            } else {
                try {
                    list.add(type.getConstructor(Bundle.class).newInstance(bundle));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Cannot read " + type.getName() + " from the bridge", e);
                }
            }
        }
        return list;
    }
}

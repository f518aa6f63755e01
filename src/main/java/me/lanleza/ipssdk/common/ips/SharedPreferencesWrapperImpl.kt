/*
 * Adapts Android SharedPreferences to the SharedPreferencesWrapper interface, passing every read
 * straight to the wrapped prefs. Writes go through a single PrefsEditor, which wraps one platform
 * editor created together with the wrapper. Every edit() call therefore stages changes into the
 * same pending batch, and those changes reach storage only when commit() or apply() is called on
 * it.
 */
package me.lanleza.ipssdk.common.ips

import android.annotation.SuppressLint
import android.content.SharedPreferences

import me.lanleza.ipssdk.common.utils.models.SharedPreferencesWrapper

class SharedPreferencesWrapperImpl(private val prefs: SharedPreferences): SharedPreferencesWrapper {

    /**
     * Built once per wrapper. Because PrefsEditor is an inner class that reads prefs, this works
     * only because the constructor property is already set when this initializer runs.
     */
    private val editor = PrefsEditor()

    override fun getAll(): MutableMap<String, *> {
        return prefs.all
    }

    override fun getString(key: String, defValue: String?): String? {
        return prefs.getString(key, defValue)
    }

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        return prefs.getStringSet(key, defValues)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return prefs.getInt(key, defValue)
    }

    override fun getLong(key: String, defValue: Long): Long {
        return prefs.getLong(key, defValue)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return prefs.getFloat(key, defValue)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return prefs.getBoolean(key, defValue)
    }

    override fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    /**
     * Returns the same instance on every call, so changes staged by different callers and not yet
     * committed or applied are written together by the next commit() or apply().
     */
    override fun edit(): SharedPreferencesWrapper.Editor {
        return editor
    }

    /**
     * The lint warning about an uncommitted edit() result is suppressed because the editor is kept
     * and committed later, through commit() or apply().
     */
    @SuppressLint("CommitPrefEdits")
    internal inner class PrefsEditor: SharedPreferencesWrapper.Editor {

        /**
         * Taken once and reused for every put, remove and clear on this wrapper.
         */
        private val prefsEditor = prefs.edit()

        override fun putString(key: String, value: String?): SharedPreferencesWrapper.Editor {
            prefsEditor.putString(key, value)
            // Returning this lets calls chain, as in edit().putInt("k", 1).apply().
            return this
        }

        override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferencesWrapper.Editor {
            prefsEditor.putStringSet(key, values)
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferencesWrapper.Editor {
            prefsEditor.putInt(key, value)
            return this
        }
        
        override fun putLong(key: String, value: Long): SharedPreferencesWrapper.Editor {
            prefsEditor.putLong(key, value)
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferencesWrapper.Editor {
            prefsEditor.putFloat(key, value)
            return this
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferencesWrapper.Editor {
            prefsEditor.putBoolean(key, value)
            return this
        }

        override fun remove(key: String): SharedPreferencesWrapper.Editor {
            prefsEditor.remove(key)
            return this
        }

        override fun clear(): SharedPreferencesWrapper.Editor {
            prefsEditor.clear()
            return this
        }

        override fun commit(): Boolean {
            // Writes the staged changes synchronously and returns whether the write succeeded.
            return prefsEditor.commit()
        }

        override fun apply() {
            // Updates memory at once and writes to disk in the background, without reporting
            // success.
            prefsEditor.apply()
        }
    }

}

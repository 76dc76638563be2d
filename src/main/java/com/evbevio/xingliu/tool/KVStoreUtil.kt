/*
 * Wraps two key-value stores, the default MMKV instance and the private SharedPreferences file
 * "SET", behind typed put and get calls. initStore must run before any other method, because all
 * three fields are lateinit and reading them earlier throws UninitializedPropertyAccessException.
 * Each getter returns the caller's default when the key is absent. The two stores never share
 * data, so a value put with putSPValue is not seen by the getMMKV calls.
 */
package com.evbevio.xingliu.tool

import android.content.Context
import android.content.SharedPreferences

import com.tencent.mmkv.MMKV

object KVStoreUtil {
    /**
     * The single editor made in initStore is reused for every putSPValue call.
     */
    private lateinit var mEditor: SharedPreferences.Editor
    private lateinit var mmkv: MMKV
    private lateinit var sp: SharedPreferences

    fun initStore(context: Context) {
        MMKV.initialize(context)
        mmkv = MMKV.defaultMMKV()
        sp = context.getSharedPreferences("SET", Context.MODE_PRIVATE)
        mEditor = sp.edit()
    }

    /**
     * Only Int, String, Float, Boolean, Long and ByteArray are stored; null removes the key. Any
     * other type is silently ignored.
     */
    fun putMMVKValue(key: String, value: Any?) {
        // Each is check both picks the typed put method and smart-casts value to that type.
        if (value is Int) {
            mmkv.putInt(key, value).commit()
        } else if (value is String) {
            mmkv.putString(key, value).commit()
        } else if (value is Float) {
            mmkv.putFloat(key, value).commit()
        } else if (value is Boolean) {
            mmkv.putBoolean(key, value).commit()
        } else if (value is Long) {
            mmkv.putLong(key, value).commit()
        } else if (value is ByteArray) {
            mmkv.putBytes(key, value).commit()
        } else if (value == null) {
            // A null value clears the key, so a cleared field is not read back from the store.
            mmkv.removeValueForKey(key)
        }
    }

    fun getMMKVString(key: String, defaultValue: String? = null): String? {
        return mmkv.getString(key, defaultValue)
    }

    fun getMMKVBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return mmkv.getBoolean(key, defaultValue)
    }

    fun getMMKVInt(key: String, defaultValue: Int = 0): Int {
        return mmkv.getInt(key, defaultValue)
    }

    fun getMMKVFloat(key: String, defaultValue: Float = 0f): Float {
        return mmkv.getFloat(key, defaultValue)
    }

    fun getMMKVLong(key: String, defaultValue: Long = 0): Long {
        return mmkv.getLong(key, defaultValue)
    }

    fun getMMKVByteArray(key: String, defaultValue: ByteArray? = null): ByteArray? {
        return mmkv.getBytes(key, defaultValue)
    }

    fun containsMMKVKey(key: String): Boolean {
        return mmkv.containsKey(key)
    }

    fun removeValueForKey(key: String) {
        mmkv.removeValueForKey(key)
    }

    /**
     * Unlike putMMVKValue, a null or a ByteArray matches no branch and changes nothing, so a null
     * cannot clear a SharedPreferences key here. commit writes synchronously, and its Boolean
     * result is dropped.
     */
    fun putSPValue(key: String, value: Any?) {
        if (value is Int) {
            mEditor.putInt(key, value).commit()
        } else if (value is String) {
            mEditor.putString(key, value).commit()
        } else if (value is Float) {
            mEditor.putFloat(key, value).commit()
        } else if (value is Boolean) {
            mEditor.putBoolean(key, value).commit()
        } else if (value is Long) {
            mEditor.putLong(key, value).commit()
        }
    }

    fun getSPString(key: String, defaultValue: String? = null): String? {
        return sp.getString(key, defaultValue)
    }

    fun getSPBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return sp.getBoolean(key, defaultValue)
    }
    fun getSPInt(key: String, defaultValue: Int = 0): Int {
        return sp.getInt(key, defaultValue)
    }

    fun getSPFloat(key: String, defaultValue: Float = 0f): Float {
        return sp.getFloat(key, defaultValue)
    }

    fun getSPLong(key: String, defaultValue: Long = 0): Long {
        return sp.getLong(key, defaultValue)
    }

    /**
     * Clears only the MMKV store; entries in the "SET" SharedPreferences file remain.
     */
    fun clearMMKVAll() {
        mmkv.clearAll()
    }
}

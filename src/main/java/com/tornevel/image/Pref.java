/*
 * Caches one SharedPreferences entry per key. It loads the entry lazily on the first getValue and
 * writes through on every setValue. Each instance captures the class-wide preferences given to
 * setSharedPreferences at construction time, so that setter must run first.
 */
package com.tornevel.image;

import android.content.SharedPreferences;

public class Pref<T> {
	
	/**
	 * Shared by every Pref, so reads and writes of different keys also wait on each other.
	 */
	private static final Object lock = new Object();
	
	private static SharedPreferences sharedPreferences;
	
	private Class type;
	
	/**
	 * Once this is true, getValue returns the cached value and never reads storage again.
	 */
	private boolean loaded = false;

	private SharedPreferences preferences;

	private String key;

	private T value;
	
	private T defaultValue;
	
	public Pref(String key, Class type) {
		this(key, null, null, type);
	}

	public Pref(String key, T value, T defaultValue, Class type) {
		this.key = key;
		this.preferences = sharedPreferences;
		this.type = type;
		// A non-null initial value counts as loaded and is never checked against storage. A null
		// one makes the first getValue read storage.
		this.loaded = value != null;
		this.value = value;
		this.defaultValue = defaultValue;
	}

	public void setValue(T value) {
		synchronized (lock) {
			loaded = true;
			this.value = value;
			persist(value);
		}
	}

	public T getValue() {
		synchronized (lock) {
			if (!loaded) {
				this.value = readValue();
				loaded = true;
			}
			return value;
		}
	}

	private void persist(T value) {
		SharedPreferences.Editor ed = preferences.edit();

		// A null value removes the key; an unsupported value writes nothing, yet the in-memory
		// value has already been replaced.
		if (value == null) {
			ed.remove(key);
		} else if (value instanceof String) {
			ed.putString(key, (String) value);
		} else if (value instanceof Integer) {
			ed.putInt(key, (Integer) value);
		} else if (value instanceof Float) {
			ed.putFloat(key, (Float) value);
		} else if (value instanceof Long) {
			ed.putLong(key, (Long) value);
		} else if (value instanceof Boolean) {
			ed.putBoolean(key, (Boolean) value);
		}

		// apply updates the in-memory preferences at once and writes to disk in the background.
		ed.apply();
	}

	@SuppressWarnings("unchecked")
	private T readValue() {
		if (defaultValue == null) {
			return (T) preferences.getAll().get(key);
		}
		if (type == String.class) {
			return (T) preferences.getString(key, (String) defaultValue);
		} else if (type == Integer.class) {
			// These branches unbox defaultValue, so a null default is handled before them by
			// reading the stored object directly.
			return (T) Integer.valueOf(preferences.getInt(key, (Integer) defaultValue));
		} else if (type == Float.class) {
			return (T) Float.valueOf(preferences.getFloat(key, (Float) defaultValue));
		} else if (type == Long.class) {
			return (T) Long.valueOf(preferences.getLong(key, (Long) defaultValue));
		} else if (type == Boolean.class) {
			return (T) Boolean.valueOf(preferences.getBoolean(key, (Boolean) defaultValue));
		}

		// Any type outside the five handled classes yields null, for example Double.class with a
		// default of 1.0.
		return null;
	}

	public static void setSharedPreferences(SharedPreferences preferences) {
		Pref.sharedPreferences = preferences;
	}
	
}

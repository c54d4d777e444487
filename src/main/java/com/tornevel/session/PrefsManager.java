/*
 * Process-wide singleton that opens the private sharedPrefs file, hands it to Pref, and exposes
 * the stored token through a Pref<String>. Only the context from the first getInstance call is
 * used.
 */
package com.tornevel.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.tornevel.image.Pref;

import java.util.HashSet;
import java.util.Set;

public class PrefsManager {

	private static volatile PrefsManager instance;
	
	private SharedPreferences preferences;
	
	private Set<Pref> prefFields;

	private Pref<String> tokenPref;
	
	private PrefsManager(Context applicationContext) {
		preferences = applicationContext.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
		
		// This must run before any Pref is built, because each Pref captures the shared
		// preferences in its constructor.
		Pref.setSharedPreferences(preferences);
		
		prefFields = new HashSet<Pref>();

		tokenPref = new Pref<String>("token", String.class);

		prefFields.add(tokenPref);
	}

	public static synchronized PrefsManager getInstance(Context applicationContext) {
		if (instance == null) {
			instance = new PrefsManager(applicationContext);
		}
		return instance;
	}

	public String getToken() {
		return tokenPref.getValue();
	}

	public void setToken(String token) {
		tokenPref.setValue(token);
	}

}

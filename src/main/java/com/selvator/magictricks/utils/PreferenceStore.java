/*
 * Wraps one private SharedPreferences file named by the caller and reads and writes ints and
 * booleans with fixed defaults. A single Editor made in the constructor serves every save, and
 * each save commits at once and logs any exception instead of throwing. A change listener logs
 * each changed key through Logger.
 */
package com.selvator.magictricks.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private Context context;
	
	/**
	 * Held in a field because SharedPreferences keeps registered listeners only through weak
	 * references.
	 */
	SharedPreferences.OnSharedPreferenceChangeListener  listener =
			new SharedPreferences.OnSharedPreferenceChangeListener() {
				
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			Logger.log("SharePreference KEY : '"+key+"' changed.");
		}
	};
	
	public PreferenceStore(Context context, String pref_name) {
		this.context = context;
		prefs = this.context.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
		editor = prefs.edit();
		prefs.registerOnSharedPreferenceChangeListener(listener);
	}
	
	public void saveInt(String key, int value) {
		try {
			editor.putInt(key, value);
			editor.commit();
		} catch(Exception e){
			Logger.log("SharedPreferences "+e.getMessage());
		}
	}
	
	public void saveBoolean(String key, boolean value){
		try {
			editor.putBoolean(key, value);
			editor.commit();
		} catch(Exception e){
			Logger.log("SharedPreferences "+e.getMessage());
		}
	}
	
	public boolean readBoolean(String key){
		return prefs.getBoolean(key, false);
	}
	
	public int readInt(String key) {
		// Missing keys read as 1, not 0.
		return prefs.getInt(key, 1);
	}
	
}

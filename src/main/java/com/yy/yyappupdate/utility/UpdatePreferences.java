/*
 * Wraps the private SharedPreferences file "YYAPPUPDATE" with a read method and a begin, put, end
 * editing sequence. beginEdit must come before putString or clearData, which otherwise throw
 * IllegalStateException. endEdit commits synchronously and returns whether the commit succeeded,
 * or false when no edit was begun.
 */
package com.yy.yyappupdate.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class UpdatePreferences {

	private static final String PREF_NAME = "YYAPPUPDATE";
		
	private SharedPreferences mPref;
	private SharedPreferences.Editor mEditor;
		
	public UpdatePreferences(Context context) {
		mPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public UpdatePreferences putString(String key, String value) {
		if (mEditor == null) {
			throw new IllegalStateException("Editor is NULL, call beginEdit first!");
		}
		mEditor.putString(key, value);
		return this;
	}
	
	public UpdatePreferences clearData(){
		if (mEditor == null) {
			throw new IllegalStateException("Editor is NULL, call beginEdit first!");
		}
		mEditor.clear();
		return this;
	}

	public boolean endEdit() {
		if (mEditor == null) {
			return false;
		}
		boolean res = mEditor.commit();
		// Dropping the editor means each batch of changes needs a fresh beginEdit.
		mEditor = null;
		return res;
	}

	public String get(String key) {
		if (mPref == null) {
			return null;
		}
		// An absent key gives null, which callers use to detect a missing value.
		return mPref.getString(key, null);
	}
	
	public UpdatePreferences beginEdit() {
		mEditor = mPref.edit();
		return this;
	}
	
}

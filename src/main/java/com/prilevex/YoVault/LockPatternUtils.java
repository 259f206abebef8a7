package com.prilevex.YoVault;

import android.content.Context;
import android.content.SharedPreferences;

public class LockPatternUtils {
	private static final String PREFS_NAME = "lock_pattern_prefs";
	private static final String KEY_PATTERN = "lock_pattern";

	public static void saveToPreferences(Context context, String pattern) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		sp.edit().putString(KEY_PATTERN, pattern).commit();
	}

	// The saved pattern as cell numbers (e.g. "1-2-3-6"), or null when none is saved yet
	public static String loadFromPreferences(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return sp.getString(KEY_PATTERN, null);
	}
}

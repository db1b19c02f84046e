/*
 * Stores the list JSON as one string under a single key in a private SharedPreferences file named
 * by the constructor. Each write uses commit, which saves synchronously before returning.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;

import app.location.AdLog;

public class PreferenceStore {
	
	public static final class PrefsKeys {
		public final static String listKey = "downloadlist";
	}
	
	/**
	 * This initial name is always replaced by the constructor argument.
	 */
	private String prefsName = "downloadsharedlist";
	private Context context;

	public PreferenceStore(Context context, String prefsName) {
		this.context = context;
		this.prefsName = prefsName;
	}
	
	/**
	 * Removes every key in this preferences file, not just the list key; removeList deletes only
	 * the list.
	 */
	public void clearAll() {
		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		editor.commit();
		AdLog.debug("문서파일 모두 제거");
	}

	// 저장된 데이터 삭제
	public void removeList() {
		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(PrefsKeys.listKey);
		editor.commit();
		AdLog.debug("문서파일 리스트 제거");
	}
	
	public void writeList(String data) {
		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(PrefsKeys.listKey, data);
		editor.commit();
		AdLog.debug("문서파일 저장 : " + data);
	}
	
	public String readList() {
		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// Returns "" when nothing is saved, which the store's parsers treat as no data.
		String str = sp.getString(PrefsKeys.listKey, "");
		return str;
	}
}

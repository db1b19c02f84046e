/*
 * Converts the manager's file list to and from the JSON string kept in preferences, and stamps
 * each save with the current date, time and epoch milliseconds. The saved object holds an array of
 * name, start and end entries plus the modification fields. ExpiryCheckTask reads the milliseconds
 * and isDateChanged reads the time string. Parse failures are printed and produce default values
 * instead of exceptions.
 */
package app.download;

import android.content.Context;

import app.location.AdLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 다운로드할 파일 리스트를 저장하는 클래스<br>
 * 다운로드된 파일 정보와 다운로드 할 파일 정보를 JSON으로 저장한다.
 */
public class DownloadListStore {
	
	/**
	 * Separator for the formatted date and time strings. Code that splits on it must escape it,
	 * because "^" is a regex anchor.
	 */
	public static final String SEPARATOR = "^";
	
	public static final class JsonKeys {
		public static final String downloadListKey = "downloadlist";
		public static final String modifiedDateKey = "modifieddate";
		public static final String modifiedTimeKey = "modifiedtime";
		public static final String modifiedMillisKey = "modifiedmillis";
		public static final String endTimeKey = "endtime";
		public static final String fileNameKey = "filename";
		public static final String fileStartDateKey = "fileStartDate";
		public static final String fileEndDateKey = "fileEndDate";
	}
	
	private Context context;
	
	public DownloadListStore(Context context) {
		setContext(context);
	}
	
	/**
	 * Returns an empty list for null or empty input. A JSONException, such as a missing key, stops
	 * parsing but keeps the entries read before it. End times pass through FileData.setEndDate, so
	 * short values are zero-padded to 13 digits.
	 */
	public ArrayList<FileData> fromJson(String json) {
		ArrayList<FileData> downloadFiles = new ArrayList<FileData>();

		// 파싱하여 downloadFiles에 넣기
		if (json != null && !"".equals(json)) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArray = jsonObject.getJSONArray(JsonKeys.downloadListKey);
				int size = jsonArray.length();

				for (int i = 0; i < size; i++) {
					JSONObject jo = jsonArray.getJSONObject(i);
					FileData fd = new FileData();
					fd.setFileName(jo.getString(JsonKeys.fileNameKey));
					fd.setStartDate(jo.getString(JsonKeys.fileStartDateKey));
					fd.setEndDate(jo.getString(JsonKeys.fileEndDateKey));
					downloadFiles.add(fd);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return downloadFiles;
	}

	/*
	 * 현재 날짜를 문자열로 변환하여 반환한다.
	 */
	String formatDate() {
		Calendar cal = Calendar.getInstance();
		String monthDayFormat = "yyyy" + SEPARATOR + "MM" + SEPARATOR + "dd";
		SimpleDateFormat sdf = new SimpleDateFormat(monthDayFormat, Locale.getDefault());
		return sdf.format(cal.getTime());
	}
	
	String formatTime() {
		Calendar cal = Calendar.getInstance();
		// Uses a 24-hour pattern. For example, a local time of 14:05:30 yields "14^05^30", whose
		// middle field isDateChanged reads as the minute.
		String hourTimeFormat = "HH" + SEPARATOR + "mm" + SEPARATOR + "ss";
		SimpleDateFormat sdf = new SimpleDateFormat(hourTimeFormat, Locale.getDefault());
		return sdf.format(cal.getTime());
	}
	
	/**
	 * Returns the current epoch milliseconds. toJson stores this value as modifiedmillis, and
	 * ExpiryCheckTask subtracts the stored value from a fresh call.
	 */
	public Long currentMillis() {
		Calendar cal = Calendar.getInstance();
		return cal.getTimeInMillis();
	}
	
	public String parseModifiedMillis(String json) {
		// "0" is the no-data value. It is returned for null or empty input, a missing key or
		// invalid JSON, and ExpiryCheckTask never resets on it.
		String modifiedMillis = "0";
		if (json != null && !"".equals(json)) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(json);
				modifiedMillis = jsonObject.getString(JsonKeys.modifiedMillisKey);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return modifiedMillis;
	}
	
	/**
	 * Returns the second separator-delimited field as a trimmed int, and 0 when that field is
	 * blank. Example: "14^05^30" splits into 14, 05 and 30 and returns 5. The backslash escapes
	 * the separator for the regex split.
	 */
	public int parseNumberField(String string) {
		String[] parts = string.split("\\"+ SEPARATOR);
		if (parts.length > 0) {
			String part = parts[1];
			if (part.trim().length() > 0) {
				return Integer.valueOf(part.trim());
			}
		}
		return 0;
	}
	
	public String parseModifiedTime(String json) {
		// There is no empty-input check here. The "" that readList returns by default fails JSON
		// parsing, the exception is caught, and "0" is returned.
		String modifiedTime = "0";
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(json);
			modifiedTime = jsonObject.getString(JsonKeys.modifiedTimeKey);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return modifiedTime;
	}
	
	public String toJson(ArrayList<FileData> files) {
		// A null or empty list yields "" rather than an object with an empty array. Once saved,
		// that reads back as an empty list with modified millis "0", so no expiry reset fires.
		String downloadFileJsonStr = "";

		if (files != null && files.size() > 0) {
			try {
				JSONObject downloadFileJsonData = new JSONObject();
				JSONArray downloadFilesJsonArray = new JSONArray();

				for (int i = 0; i < files.size(); i++) {
					FileData data = files.get(i);

					JSONObject downloadFileObj = new JSONObject();
					downloadFileObj.put(JsonKeys.fileNameKey, data.getFileName());
					downloadFileObj.put(JsonKeys.fileStartDateKey, data.getStartDate());
					downloadFileObj.put(JsonKeys.fileEndDateKey, data.getEndDate());

					downloadFilesJsonArray.put(downloadFileObj);
				}

				// 최종 다운로드된 JSON
				downloadFileJsonData.put(JsonKeys.downloadListKey,
						downloadFilesJsonArray);

				// 업데이트 날짜
				downloadFileJsonData.put(JsonKeys.modifiedDateKey, formatDate());

				// 업데이트 시간
				downloadFileJsonData.put(JsonKeys.modifiedTimeKey, formatTime());
				
				// 수정된 시간
				downloadFileJsonData.put(JsonKeys.modifiedMillisKey, currentMillis());

				downloadFileJsonStr = downloadFileJsonData.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		AdLog.debug("JSON : " + downloadFileJsonStr);
		return downloadFileJsonStr;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}
}

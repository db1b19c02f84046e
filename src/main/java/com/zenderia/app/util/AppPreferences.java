/*
 * Holds the app's individual settings as typed getter and setter pairs over the shared
 * SettingsStore.preferences file, reached through the single INSTANCE. Each getter reads one fixed
 * key and returns a hard-coded default until that key has been written. Each setter writes the key
 * with apply(), which updates the in-memory value at once and saves to disk in the background.
 * Change-listener registration is inherited from PreferenceBase, so registered listeners see these
 * writes under the same key strings.
 */
package com.zenderia.app.util;

import kotlin.Deprecated;

import org.jetbrains.annotations.Nullable;

public final class AppPreferences extends PreferenceBase {

   /**
    * The private constructor keeps this the only instance; every value lives in
    * SettingsStore.preferences, not in fields, so all callers share it.
    */
   public static final AppPreferences INSTANCE = new AppPreferences();

   private AppPreferences(){
   }

   /**
    * Firebase 인스턴스 토큰
    */
   
   @Nullable
   public final String getFirebaseInstanceToken() {
      // Returns null until a token has been stored.
      return SettingsStore.preferences.getString("firebaseInstanceToken", null);
   }

   public final void setFirebaseInstanceToken(@Nullable String value) {
      // SharedPreferences treats a null string as removing the key, so after setting null the
      // getter returns null again.
      SettingsStore.preferences.edit().putString("firebaseInstanceToken", value).apply();
   }

   /**
    * Firebase subscribe topic
    */
   
   
   public final boolean getSubscribeTopic() {
      // The stored key is subscribeTopic_0, not the method name; changing the string would send
      // every user back to the default of true.
      return SettingsStore.preferences.getBoolean("subscribeTopic_0", true);
   }

   public final void setSubscribeTopic(boolean value) {
      SettingsStore.preferences.edit().putBoolean("subscribeTopic_0", value).apply();
   }

   /**
    * RemoteConifg 강제 로드
    */
   
   public final boolean getForceRemoteConfig() {
      // Defaults to false, so nothing is forced until the setter stores true.
      return SettingsStore.preferences.getBoolean("forceRemoteConfig", false);
   }

   public final void setForceRemoteConfig(boolean value) {
      SettingsStore.preferences.edit().putBoolean("forceRemoteConfig", value).apply();
   }

   /**
    * 슬라이드 이동 사용 여부
    */
   
   
   public final boolean getSettingSlideEnable() {
      return SettingsStore.preferences.getBoolean("settingSlideEnable", true);
   }

   public final void setSettingSlideEnable(boolean value) {
      SettingsStore.preferences.edit().putBoolean("settingSlideEnable", value).apply();
   }

   /**
    * 읽기 기록 옵션
    */
   
   public final int getReadLogOption() {
      // An unset key reads as 1; the setter accepts any int and does no range check.
      return SettingsStore.preferences.getInt("readLogOption", 1);
   }

   public final void setReadLogOption(int value) {
      SettingsStore.preferences.edit().putInt("readLogOption", value).apply();
   }

   /**
    * 읽기 기록 사용 허용 여부
    */
   
   
   public final boolean getReadLogOptionAllow() {
      // Starts false until the setter stores true.
      return SettingsStore.preferences.getBoolean("readLogOptionAllow", false);
   }

   public final void setReadLogOptionAllow(boolean value) {
      SettingsStore.preferences.edit().putBoolean("readLogOptionAllow", value).apply();
   }

   /**
    * 읽기 기록 사용 안내창 확인 여부
    */
   
   
   public final boolean getReadLogOptionGuide() {
      // Starts true and stays true until the setter stores false.
      return SettingsStore.preferences.getBoolean("readLogOptionGuide", true);
   }
   
   public final void setReadLogOptionGuide(boolean value) {
      SettingsStore.preferences.edit().putBoolean("readLogOptionGuide", value).apply();
   }

   /**
    * 즐겨찾기 정보 초기화 시간
    */
   
   
   public final long getGalleryInitMs() {
      // The key is galleryInitMs2. An unset key reads as 0, which a caller cannot tell apart from
      // a stored 0.
      return SettingsStore.preferences.getLong("galleryInitMs2", 0L);
   }

   public final void setGalleryInitMs(long value) {
      SettingsStore.preferences.edit().putLong("galleryInitMs2", value).apply();
   }

   /**
    * 리모트 컨피그 초기화 시간
    */
   
   
   public final long getRemoteConfigInitMs() {
      // Same 0 default as the other time values, so an unset key and a stored 0 read the same.
      return SettingsStore.preferences.getLong("remoteConfigInitMs", 0L);
   }

   public final void setRemoteConfigInitMs(long value) {
      SettingsStore.preferences.edit().putLong("remoteConfigInitMs", value).apply();
   }

   /**
    * 무시한 업데이트 버전
    */
   
   @Nullable
   public final String getUpdateVersionIgnoreCase() {
      // Null means no version is stored; setting null removes the key.
      return SettingsStore.preferences.getString("updateVersionIgnoreCase", null);
   }

   public final void setUpdateVersionIgnoreCase(@Nullable String value) {
      SettingsStore.preferences.edit().putString("updateVersionIgnoreCase", value).apply();
   }

   /**
    * 업데이트 무시 버전을 설정한 시간
    */
   
   
   public final long getUpdateVersionIgnoreMs() {
      // Reads 0 until a time has been stored.
      return SettingsStore.preferences.getLong("updateVersionIgnoreMs", 0L);
   }

   public final void setUpdateVersionIgnoreMs(long value) {
      SettingsStore.preferences.edit().putLong("updateVersionIgnoreMs", value).apply();
   }

   /**
    * 게시판 타입
    */
   
   
   public final int getBoardType() {
      // Reads 0 when unset; any int is stored as given.
      return SettingsStore.preferences.getInt("boardType", 0);
   }

   public final void setBoardType(int value) {
      SettingsStore.preferences.edit().putInt("boardType", value).apply();
   }

   /**
    * 서버 기준 앱 버전
    */
   
   @Nullable
   public final String getServerAppVersion() {
      return SettingsStore.preferences.getString("serverAppVersion", null);
   }

   public final void setServerAppVersion(@Nullable String value) {
      SettingsStore.preferences.edit().putString("serverAppVersion", value).apply();
   }

   /**
    * 이미지 리사이즈 크기 타입
    */
   
   
   public final int getSettingImageResizeSizeType() {
      // Reads 0 when unset; no range check on write.
      return SettingsStore.preferences.getInt("settingImageResizeSizeType", 0);
   }

   public final void setSettingImageResizeSizeType(int value) {
      SettingsStore.preferences.edit().putInt("settingImageResizeSizeType", value).apply();
   }

   /**
    * 분할앱 사용 여부
    */
   
   
   public final boolean getSplitModeEnable() {
      // The key carries an is prefix (isSplitModeEnable) that the method name lacks; the default
      // is true.
      return SettingsStore.preferences.getBoolean("isSplitModeEnable", true);
   }

   public final void setSplitModeEnable(boolean value) {
      SettingsStore.preferences.edit().putBoolean("isSplitModeEnable", value).apply();
   }

   /**
    * 분할앱 설정 가이드
    */
   
   
   public final boolean getSplitModeGuide() {
      return SettingsStore.preferences.getBoolean("isSplitModeGuide", true);
   }

   public final void setSplitModeGuide(boolean value) {
      SettingsStore.preferences.edit().putBoolean("isSplitModeGuide", value).apply();
   }

   /**
    * 이미지 선택창 첫 번째 탭
    */
   
   public final int getImagePickerTab() {
      // Reads 0 when unset, so the first tab is used until another index is saved.
      return SettingsStore.preferences.getInt("imagePickerTab", 0);
   }

   public final void setImagePickerTab(int value) {
      SettingsStore.preferences.edit().putInt("imagePickerTab", value).apply();
   }

   /**
    * 원격 설정 처리 방식 변경되어 불필요해진 설정값.
    */
   
   @Deprecated(
      message = "원격 설정 처리 방식 변경되어 불필요해진 설정값."
   )
   public static void discardLegacyValue() {}

}

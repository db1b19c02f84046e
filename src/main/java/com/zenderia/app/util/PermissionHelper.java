/*
 * Requests runtime permissions one at a time and checks the results. requestPermission first
 * checks the current grant, then chooses between a plain system request, a dialog that leads to
 * the app's settings screen, and a first request that is recorded in SettingsStore. allGranted
 * checks the result array that the system returns for such a request.
 */
package com.zenderia.app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenderia.app.R;
import com.zenderia.app.perform.ConfirmDialogBuilder;

public class PermissionHelper {

   /**
    * True only when the permission is currently granted to this context.
    */
   public static boolean hasPermission(Context context, String permission) {
      return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
   }

   // 저장소
   public static boolean requestStoragePermission(Activity activity, int requestCode) {
      return requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode);
   }

   // 녹음
   public static boolean requestRecordAudioPermission(Activity activity, int requestCode) {
      return requestPermission(activity, Manifest.permission.RECORD_AUDIO, requestCode);
   }

   /**
    * Returns true when the permission was missing and a request or dialog was started, and false
    * when it is already granted, so the caller can go ahead at once on false.
    */
   private static boolean requestPermission(Activity activity, String permission, int requestCode) {

      if (!hasPermission(activity, permission)) {

         // A rationale flag of true means the user has refused before but can still be asked, so
         // the system dialog is shown again.
         if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);

         } else {

            // 거부되었고, 더이상 요청하지 않을 경우. 알림창 띄운 후 설정 창 이동
            String deniedList = SettingsStore.getDeniedPermissions();

            // With no rationale flag, a permission found in the stored list is sent to the
            // settings path; one not found there is requested normally below.
            if (deniedList != null && deniedList.contains(permission)) {

               // 권한이 없어서 기능 실행이 제한됨을 알려줌.
               ConfirmDialogBuilder.with((AppCompatActivity) activity)
                  .customize(picker -> picker.setMessage(getDenyMessageId(permission)))
                  .positive(android.R.string.ok)
                  .negative(android.R.string.cancel)
                  .show()
                  .filter(confirmed -> confirmed)
                  .subscribe((result) -> {
                     Intent intent = new Intent();
                     intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                     intent.addCategory("android.intent.category.DEFAULT");
                     intent.setData(Uri.parse("package:" + activity.getPackageName()));
                     intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                     intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                     // The settings screen returns through onActivityResult with the same
                     // requestCode.
                     activity.startActivityForResult(intent, requestCode);
                  });

            } else {

               // 권한 요청
               SettingsStore.markPermissionRequested(permission);
               // The permission is recorded before the request is made.
               ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            }
         }

         return true;

      } else {
         return false;
      }
   }

   /**
    * Unknown permissions fall back to the generic deny message.
    */
   private static int getDenyMessageId(String permission) {
      switch (permission) {
         case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            return R.string.permission_deny_write_external;
         case Manifest.permission.RECORD_AUDIO:
            return R.string.permission_deny_record_audio;
         default:
            return R.string.permission_deny;
      }
   }

   public static boolean allGranted(int[] grantResults) {

      // An empty array returns false; the system can return empty results when the request was
      // interrupted.
      if (grantResults.length < 1) {
         return false;
      }

      for (int result : grantResults) {
         if (result != PackageManager.PERMISSION_GRANTED) {
            return false;
         }
      }

      return true;
   }
}

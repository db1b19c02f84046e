/*
 * Builder customizer for the notice dialog. It unescapes the message, replaces each <br/> or <br
 * /> tag with the system line separator, sets a fixed title and makes the dialog non-cancelable.
 */
package com.zenderia.app.intro;

import androidx.appcompat.app.AlertDialog;

import com.zenderia.app.R;
import com.zenderia.app.util.ToastUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

final class NoticeDialogSetup extends Lambda<AlertDialog.Builder> implements Function1<AlertDialog.Builder, AlertDialog.Builder> {
   final String message;

   NoticeDialogSetup(String message) {
      super(1);
      this.message = message;
   }

   @Override
   public final AlertDialog.Builder invoke(@NotNull AlertDialog.Builder builder) {
      String property = System.getProperty("line.separator");
      String separator = property;
      // Falls back to "\n" when the property is absent.
      if (property == null) {
         separator = "\n";
      }

      String msg = ToastUtils.unescape(this.message);
      // turn <br> tags into line breaks
      String text = (new Regex("(<br\\s?/>)")).replace(msg, separator);
      builder.setTitle(R.string.alert_notice);
      builder.setMessage(text);
      // Non-cancelable means a back press or a tap outside cannot dismiss the notice.
      return builder.setCancelable(false);
   }
}

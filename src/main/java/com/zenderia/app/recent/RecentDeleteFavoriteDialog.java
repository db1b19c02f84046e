/*
 * Dialog builder step that sets the confirmation message for removing a favorite. It returns the
 * builder for further chaining and is shared as a stateless singleton.
 */
package com.zenderia.app.recent;

import androidx.appcompat.app.AlertDialog;

import com.zenderia.app.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class RecentDeleteFavoriteDialog extends Lambda<AlertDialog.Builder> implements Function1<AlertDialog.Builder, AlertDialog.Builder> {
   public static final RecentDeleteFavoriteDialog INSTANCE = new RecentDeleteFavoriteDialog();

   @Override
   public final AlertDialog.Builder invoke(@NotNull AlertDialog.Builder builder) {
      Intrinsics.checkParameterIsNotNull(builder, "builder");
      AlertDialog.Builder result = builder.setMessage(R.string.recent_delete_favorite);
      return result;
   }

   /**
    * Passing 1 to the Kotlin Lambda base declares that the function takes one argument, the
    * builder.
    */
   RecentDeleteFavoriteDialog() {
      super(1);
   }
}

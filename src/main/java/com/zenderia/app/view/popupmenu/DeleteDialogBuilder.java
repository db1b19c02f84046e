/*
 * Customizes the delete confirmation built by ConfirmDialogBuilder. It sets the delete-post
 * warning message and returns the same AlertDialog.Builder so calls can chain. The object is
 * stateless, so one INSTANCE is shared.
 */
package com.zenderia.app.view.popupmenu;

import androidx.appcompat.app.AlertDialog;

import com.zenderia.app.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class DeleteDialogBuilder
  extends Lambda<AlertDialog.Builder>
  implements Function1<AlertDialog.Builder, AlertDialog.Builder>
{
  public static final DeleteDialogBuilder INSTANCE = new DeleteDialogBuilder();

  @Override
  @NotNull
  public final AlertDialog.Builder invoke(@NotNull AlertDialog.Builder builder)
  {
    return builder.setMessage(R.string.alert_delete_post);
  }

  DeleteDialogBuilder()
  {
    super(1);
  }
}

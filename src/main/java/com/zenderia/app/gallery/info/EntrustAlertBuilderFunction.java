/*
 * Kotlin function that puts the entrust alert message on an AlertDialog.Builder and returns that
 * same builder so calls can chain.
 */
package com.zenderia.app.gallery.info;

import androidx.appcompat.app.AlertDialog;

import com.zenderia.app.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EntrustAlertBuilderFunction
  extends Lambda<AlertDialog.Builder>
  implements Function1<AlertDialog.Builder, AlertDialog.Builder>
{
  public static final EntrustAlertBuilderFunction INSTANCE = new EntrustAlertBuilderFunction();
  
  EntrustAlertBuilderFunction()
  {
    // Arity one, matching the single builder argument of invoke.
    super(1);
  }
  
  @Override
  public final AlertDialog.Builder invoke(AlertDialog.Builder it)
  {
    return it.setMessage(R.string.gallery_info_entrust_alert);
  }
}

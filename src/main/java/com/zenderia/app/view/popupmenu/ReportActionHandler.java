/*
 * Adapts the report menu action to a Kotlin one-argument function: invoking it with a Context
 * forwards R.string.action_post_report to PostReadMenu.onMenuSelected, which sends the report
 * request. The object is stateless and shared.
 */
package com.zenderia.app.view.popupmenu;

import android.content.Context;

import com.zenderia.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class ReportActionHandler
  extends Lambda
  implements Function1
{
  public static final ReportActionHandler INSTANCE = new ReportActionHandler();

  public final void onReportClicked(@NotNull Context context)
  {
    PostReadMenu.INSTANCE.onMenuSelected(context, R.string.action_post_report);
  }

  @Override
  public Object invoke(Object o)
  {
    onReportClicked((Context) o);
    return Unit.INSTANCE;
  }

  ReportActionHandler()
  {
    // Arity 1 matches the single Context argument that invoke takes.
    super(1);
  }
}

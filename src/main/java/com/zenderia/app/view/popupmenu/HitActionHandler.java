/*
 * Adapts the hit (like) menu action to a Kotlin one-argument function: invoking it with a Context
 * forwards R.string.action_post_hit to PostReadMenu.onMenuSelected. The object is stateless, so
 * one INSTANCE is reused.
 */
package com.zenderia.app.view.popupmenu;

import android.content.Context;

import com.zenderia.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class HitActionHandler
  extends Lambda
  implements Function1
{
  public static final HitActionHandler INSTANCE = new HitActionHandler();

  public final void onHitClicked(@NotNull Context context)
  {
    PostReadMenu.INSTANCE.onMenuSelected(context, R.string.action_post_hit);
  }

  @Override
  public Object invoke(Object o)
  {
    onHitClicked((Context) o);
    return Unit.INSTANCE;
  }

  HitActionHandler()
  {
    // Arity 1 matches the single Context argument that invoke takes.
    super(1);
  }
}

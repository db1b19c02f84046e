/*
 * Adapts the add-memo menu action to a Kotlin one-argument function: invoking it with a Context
 * forwards R.string.memo_add_title to PostReadMenu.onMenuSelected, which adds a memo for the
 * post's author. The object is stateless and shared.
 */
package com.zenderia.app.view.popupmenu;

import android.content.Context;

import com.zenderia.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class MemoAddHandler
  extends Lambda
  implements Function1
{
  public static final MemoAddHandler INSTANCE = new MemoAddHandler();

  public final void onMemoAddClicked(@NotNull Context context)
  {
    PostReadMenu.INSTANCE.onMenuSelected(context, R.string.memo_add_title);
  }

  @Override
  public Object invoke(Object o)
  {
    onMemoAddClicked((Context) o);
    return Unit.INSTANCE;
  }

  MemoAddHandler()
  {
    // Arity 1 matches the single Context argument that invoke takes.
    super(1);
  }
}

/*
 * Adapts the block-writer menu action to a Kotlin one-argument function: invoking it with a
 * Context forwards R.string.action_post_block to PostReadMenu.onMenuSelected. The object holds no
 * state, so one shared INSTANCE serves every menu.
 */
package com.zenderia.app.view.popupmenu;

import android.content.Context;

import com.zenderia.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class BlockActionHandler
  extends Lambda
  implements Function1
{
  public static final BlockActionHandler INSTANCE = new BlockActionHandler();

  public final void onBlockSelected(@NotNull Context context)
  {
    PostReadMenu.INSTANCE.onMenuSelected(context, R.string.action_post_block);
  }

  @Override
  public Object invoke(Object o)
  {
    onBlockSelected((Context) o);
    return Unit.INSTANCE;
  }

  BlockActionHandler()
  {
    // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
    super(1);
  }
}

/*
 * Fills one popup-menu section with the add-memo action. The title is read through the owning
 * ExtraMenuBuilder's ReadMenuBuilder resources, and MemoAddHandler.INSTANCE is set as the click
 * handler, so a tap reaches PostReadMenu.onMenuSelected.
 */
package com.zenderia.app.view.popupmenu;

import com.zenderia.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class MemoMenuBuilder
  extends Lambda
  implements Function1
{
  final ExtraMenuBuilder owner;

  public final void populateMenu(@NotNull MenuDsl.Section section)
  {
    section.title(owner.readMenuBuilder.resources.getString(R.string.memo_add_title));
    section.onClick(MemoAddHandler.INSTANCE);
  }

  @Override
  public Object invoke(Object o)
  {
    populateMenu((MenuDsl.Section) o);
    return Unit.INSTANCE;
  }

  MemoMenuBuilder(ExtraMenuBuilder paramExtraMenuBuilder)
  {
    super(1);
    owner = paramExtraMenuBuilder;
  }
}

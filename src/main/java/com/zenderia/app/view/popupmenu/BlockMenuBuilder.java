/*
 * Fills one popup-menu section with the block action. The label is read through the owning
 * ExtraMenuBuilder's ReadMenuBuilder resources, and BlockActionHandler.INSTANCE is attached as the
 * click handler, so a tap reaches PostReadMenu.onMenuSelected with the block id.
 */
package com.zenderia.app.view.popupmenu;

import com.zenderia.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class BlockMenuBuilder
  extends Lambda
  implements Function1
{
  final ExtraMenuBuilder owner;

  public final void populateMenu(@NotNull MenuDsl.Section section)
  {
    section.title(owner.readMenuBuilder.resources.getString(R.string.action_post_block));
    section.onClick(BlockActionHandler.INSTANCE);
  }

  @Override
  public Object invoke(Object o)
  {
    populateMenu((MenuDsl.Section) o);
    return Unit.INSTANCE;
  }

  BlockMenuBuilder(ExtraMenuBuilder paramExtraMenuBuilder)
  {
    super(1);
    owner = paramExtraMenuBuilder;
  }
}

/*
 * Fills one popup-menu section with the hit action. The label text comes from the owning
 * ExtraMenuBuilder's ReadMenuBuilder resources, and HitActionHandler.INSTANCE handles the click,
 * which routes to PostReadMenu.onMenuSelected.
 */
package com.zenderia.app.view.popupmenu;

import com.zenderia.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class HitMenuBuilder
  extends Lambda
  implements Function1
{
  final ExtraMenuBuilder owner;

  public final void populateMenu(@NotNull MenuDsl.Section section)
  {
    section.title(owner.readMenuBuilder.resources.getString(R.string.action_post_hit));
    section.onClick(HitActionHandler.INSTANCE);
  }

  @Override
  public Object invoke(Object o)
  {
    populateMenu((MenuDsl.Section) o);
    return Unit.INSTANCE;
  }

  HitMenuBuilder(ExtraMenuBuilder paramExtraMenuBuilder)
  {
    super(1);
    owner = paramExtraMenuBuilder;
  }
}

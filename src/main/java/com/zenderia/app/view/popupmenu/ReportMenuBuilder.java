/*
 * Fills one popup-menu section with the report action. The label text is read through the owning
 * ExtraMenuBuilder's ReadMenuBuilder resources, and ReportActionHandler.INSTANCE handles the
 * click, so a tap reaches PostReadMenu.onMenuSelected with the report id.
 */
package com.zenderia.app.view.popupmenu;

import com.zenderia.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class ReportMenuBuilder
  extends Lambda
  implements Function1
{
  final ExtraMenuBuilder owner;

  public final void populateMenu(@NotNull MenuDsl.Section section)
  {
    section.title(owner.readMenuBuilder.resources.getString(R.string.action_post_report));
    section.onClick(ReportActionHandler.INSTANCE);
  }

  @Override
  public Object invoke(Object o)
  {
    populateMenu((MenuDsl.Section) o);
    return Unit.INSTANCE;
  }

  ReportMenuBuilder(ExtraMenuBuilder paramExtraMenuBuilder)
  {
    super(1);
    owner = paramExtraMenuBuilder;
  }
}

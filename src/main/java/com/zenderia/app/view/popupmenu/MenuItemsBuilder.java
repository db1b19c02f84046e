package com.zenderia.app.view.popupmenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class MenuItemsBuilder
  extends Lambda
  implements Function1
{
  final ReadMenuBuilder config;

  /**
   * Items appear in the order added. The images item is added only when the post has images.
   */
  public final void populate(@NotNull MenuDsl.Items items)
  {
    items.item(new BlockItem(this));
    if (config.imagesExists) {
      items.item(new ImagesItem(this));
    }
    items.item(new HitItem(this));
    items.item(new ReportItem(this));
    items.item(new ShareItem(this));
    items.item(new SaveItem(this));
  }

  @Override
  public Object invoke(Object o)
  {
    populate((MenuDsl.Items) o);
    return Unit.INSTANCE;
  }

  MenuItemsBuilder(ReadMenuBuilder readMenuBuilder)
  {
    super(1);
    config = readMenuBuilder;
  }
}

/*
 * Fills the popup's item list with ActionItem entries bound to the shared ReadMenuBuilder, in
 * display order: browser, images, URL copy, share, save, capture and PDF. Each entry's string id
 * is the same id that PostReadMenu.onMenuSelected switches on.
 */
package com.zenderia.app.view.popupmenu;

import com.zenderia.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class MenuItemsBuilder
  extends Lambda
  implements Function1
{
  final ReadMenuBuilder config;

  public final void populate(@NotNull MenuDsl.Items items)
  {
    items.item(new ActionItem(config, R.string.action_post_browser));
    // Only the images entry depends on config.canEdit; the other six are always added, so the list
    // has six or seven items.
    if (config.canEdit) {
      items.item(new ActionItem(config, R.string.action_post_images));
    }
    items.item(new ActionItem(config, R.string.action_post_url));
    items.item(new ActionItem(config, R.string.action_post_share));
    items.item(new ActionItem(config, R.string.action_post_save));
    items.item(new ActionItem(config, R.string.action_post_capture));
    items.item(new ActionItem(config, R.string.action_post_pdf));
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

/*
 * Builds the children of an ArchiveItemView with Anko and sets the owner's own layout to a
 * 320dp-wide, wrap-content, vertical, centered stack. A title TextView and then a
 * VideoEnabledWebView are created, handed back to the owner through its setters, and added in that
 * order. The title shows an empty-memo hint colored by the theme. The web view is a fixed 305x50dp
 * strip on a theme background. createView casts ui.getOwner() to ArchiveItemView, so it only works
 * with that owner.
 */
package com.zenderia.app.archive;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenderia.app.R;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.wv.VideoEnabledWebView;

import org.jetbrains.anko.CustomLayoutPropertiesKt;
import org.jetbrains.anko.DimensionsKt;
import org.jetbrains.anko.Sdk27PropertiesKt;
import org.jetbrains.anko.internals.AnkoInternals;

public final class ArchiveItemUi implements org.jetbrains.anko.AnkoComponent {
   @Override
   @org.jetbrains.annotations.NotNull
   public View createView(@org.jetbrains.annotations.NotNull org.jetbrains.anko.AnkoContext ui) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(ui, "ui");
      ArchiveItemView owner = (ArchiveItemView)ui.getOwner();
      Context ownerContext = owner.getContext();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(ownerContext, "context");
      // 320dp converted to pixels for the owner's current screen density.
      int ownerWidth = DimensionsKt.dip(ownerContext, 320);
      int ownerHeight = CustomLayoutPropertiesKt.getWrapContent();
      owner.setLayoutParams(new ViewGroup.LayoutParams(ownerWidth, ownerHeight));
      // 1 is LinearLayout.VERTICAL, so the title sits above the web view.
      owner.setOrientation(1);
      // 17 is Gravity.CENTER, which centers the children both horizontally and vertically.
      owner.setGravity(17);
      kotlin.jvm.functions.Function1<Context, TextView> textViewFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27View.INSTANCE.getTEXT_VIEW();
      AnkoInternals titleInternals = AnkoInternals.INSTANCE;
      // A theme id of 0 tells Anko not to wrap the context in a theme overlay.
      View titleView = textViewFactory.invoke(titleInternals.wrapContextIfNeeded(titleInternals.getContext(ui), 0));
      TextView title = (TextView)titleView;
      ((ArchiveItemView)ui.getOwner()).setTitle(title);
      title.setHint(title.getContext().getString(R.string.archive_voice_memo_empty));
      Context titleContext = title.getContext();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(titleContext, "context");
      // The hint text color comes from the theme's primary text color attribute, so it follows the
      // theme.
      Sdk27PropertiesKt.setHintTextColor(title, ThemeTintUtils.resolveData(titleContext, android.R.attr.textColorPrimary));
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), CustomLayoutPropertiesKt.getWrapContent());
      Context marginContext = title.getContext();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(marginContext, "context");
      // Sets a 10dp margin on all four sides of the title.
      CustomLayoutPropertiesKt.setMargin(params, DimensionsKt.dip(marginContext, 10));
      title.setLayoutParams(params);
      // Attaches the title to the owner, which is the view the ui delegate builds into.
      AnkoInternals.INSTANCE.addView(ui, titleView);
      AnkoInternals webInternals = AnkoInternals.INSTANCE;
      Context webParentContext = webInternals.wrapContextIfNeeded(webInternals.getContext(ui), 0);
      // The custom web view is constructed directly with the same unwrapped context that the title
      // uses.
      VideoEnabledWebView web = new VideoEnabledWebView(webParentContext);
      ((ArchiveItemView)ui.getOwner()).setWeb(web);
      Context widthContext = web.getContext();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(widthContext, "context");
      // 305dp fits inside the owner's 320dp width.
      int webWidth = DimensionsKt.dip(widthContext, 305);
      Context heightContext = web.getContext();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(heightContext, "context");
      int webHeight = DimensionsKt.dip(heightContext, 50);
      LinearLayout.LayoutParams wrappedLayoutLp = new LinearLayout.LayoutParams(webWidth, webHeight);
      Context topContext = web.getContext();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(topContext, "context");
      // The 15dp top and bottom margins separate the strip from the title and from the bottom edge
      // of the owner.
      wrappedLayoutLp.topMargin = DimensionsKt.dip(topContext, 15);
      Context bottomContext = web.getContext();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(bottomContext, "context");
      wrappedLayoutLp.bottomMargin = DimensionsKt.dip(bottomContext, 15);
      web.setLayoutParams(wrappedLayoutLp);
      Context backgroundContext = web.getContext();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(backgroundContext, "context");
      // The background comes from the app's windowBackgroundSub theme attribute, so it follows the
      // active theme.
      web.setBackgroundColor(ThemeTintUtils.resolveData(backgroundContext, R.attr.windowBackgroundSub));
      AnkoInternals.INSTANCE.addView(ui, web);
      // Returns the web view rather than the owner layout. The ArchiveItemView constructor ignores
      // this return value.
      return web;
   }
}

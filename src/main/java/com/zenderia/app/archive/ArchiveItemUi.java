package com.zenderia.app.archive;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenderia.app.R;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.wv.VideoEnabledWebView;

import i.c.a.Jb;
import i.c.a.Pb;
import i.c.a.bc;
import i.c.a.g.a_2;

/**
 * Builds the item view in code: a vertical, centered column with a title above a web view.
 */
public final class ArchiveItemUi implements i.c.a.eb {
   @Override
   @org.jetbrains.annotations.NotNull
   public View a(@org.jetbrains.annotations.NotNull i.c.a.fb ui) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(ui, "ui");
      ArchiveItemView owner = (ArchiveItemView)ui.getOwner();
      Context ownerContext = owner.getContext();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(ownerContext, "context");
      int ownerWidth = Pb.b(ownerContext, 320);
      int ownerHeight = Jb.b();
      owner.setLayoutParams(new ViewGroup.LayoutParams(ownerWidth, ownerHeight));
      // Orientation 1 is vertical.
      owner.setOrientation(1);
      // Gravity 17 is center, both horizontal (1) and vertical (16).
      owner.setGravity(17);
      kotlin.jvm.functions.Function1<Context, TextView> textViewFactory = i.c.a.da.Y_2.M();
      a_2 titleInternals = a_2.b;
      View titleView = textViewFactory.invoke(titleInternals.a(titleInternals.a(ui), 0));
      TextView title = (TextView)titleView;
      ((ArchiveItemView)ui.getOwner()).setTitle(title);
      // The hint is shown whenever the memo title is empty.
      title.setHint(title.getContext().getString(R.string.archive_voice_memo_empty));
      Context titleContext = title.getContext();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(titleContext, "context");
      // The text color comes from the theme's primary text color attribute, so it follows the
      // theme.
      bc.b(title, ThemeTintUtils.resolveData(titleContext, android.R.attr.textColorPrimary));
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Jb.b(), Jb.b());
      Context marginContext = title.getContext();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(marginContext, "context");
      Jb.b(params, Pb.b(marginContext, 10));
      title.setLayoutParams(params);
      a_2.b.a(ui, titleView);
      a_2 webInternals = a_2.b;
      Context webParentContext = webInternals.a(webInternals.a(ui), 0);
      VideoEnabledWebView web = new VideoEnabledWebView(webParentContext);
      ((ArchiveItemView)ui.getOwner()).setWeb(web);
      Context widthContext = web.getContext();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(widthContext, "context");
      int webWidth = Pb.b(widthContext, 305);
      Context heightContext = web.getContext();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(heightContext, "context");
      int webHeight = Pb.b(heightContext, 50);
      // The web view is fixed at 305 by 50, with a margin of 15 above and below.
      LinearLayout.LayoutParams wrappedLayoutLp = new LinearLayout.LayoutParams(webWidth, webHeight);
      Context topContext = web.getContext();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(topContext, "context");
      wrappedLayoutLp.topMargin = Pb.b(topContext, 15);
      Context bottomContext = web.getContext();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(bottomContext, "context");
      wrappedLayoutLp.bottomMargin = Pb.b(bottomContext, 15);
      web.setLayoutParams(wrappedLayoutLp);
      Context backgroundContext = web.getContext();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(backgroundContext, "context");
      // The background comes from the theme attribute windowBackgroundSub, so it follows the
      // theme.
      web.setBackgroundColor(ThemeTintUtils.resolveData(backgroundContext, R.attr.windowBackgroundSub));
      a_2.b.a(ui, web);
      // Returns the web view, the last child built, not the owner.
      return web;
   }
}

package com.zenderia.app.read.reply2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenderia.app.R;
import com.zenderia.app.base.ReleasableItem;
import com.zenderia.app.read.PostReadAdapter;
import com.zenderia.app.read.ReadItemManager;
import com.zenderia.app.read.reply.BaseReplyViewHolder;
import com.zenderia.app.type.ReplySort;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.view.DividerLinearLayout;

import i.c.a.Jb;
import i.c.a.Lb;
import i.c.a.Pb;
import i.c.a.bc;
import i.c.a.da;
import i.c.a.j.a.Ra;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\u0000:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\u0000 \u00122\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0002\u0012\u0013B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004¢\u0006\u0002\u0010\u0005J\u0016\u0010\u000b\u001a\u00020\f2\f\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u00020\u000eH\u0016J\u0006\u0010\u000f\u001a\u00020\u0010J\b\u0010\u0011\u001a\u00020\u0010H\u0016R\u001c\u0010\u0003\u001a\u0010\u0012\f\u0012\n \u0007*\u0004\u0018\u00010\u00040\u00040\u0006X\u0082\u0004¢\u0006\u0002\n\u0000R\u0014\u0010\b\u001a\b\u0012\u0004\u0012\u00020\n0\tX\u0082\u0004¢\u0006\u0002\n\u0000¨\u0006\u0014"},
   d2 = {"Lcom/zenderia/app/read/view/ContentReplySortUI;", "Lcom/zenderia/app/base/IReleasableAnkoComponent;", "Lcom/zenderia/app/read/ContentAdapter;", "manager", "Lcom/zenderia/app/read/ReadItemManager;", "(Lcom/zenderia/app/read/ReadItemManager;)V", "Ljava/lang/ref/WeakReference;", "kotlin.jvm.PlatformType", "sorts", "", "Landroid/view/View;", "createView", "Lcom/zenderia/app/view/DividerLinearLayout;", "ui", "Lorg/jetbrains/anko/AnkoContext;", "refresh", "", "release", "Companion", "Holder", "app_base_productionRelease"},
   k = 1,
   mv = {1, 1, 15}
)
public final class ContentReplySortUI implements ReleasableItem {
   private final WeakReference<ReadItemManager> manager;
   private final List<View> sorts;
   public static final ContentReplySortUI.Companion Companion = new ContentReplySortUI.Companion((DefaultConstructorMarker)null);

   public final void refresh() {
      ReadItemManager itemManager = this.manager.get();
      ReplySort sort;
      if(itemManager == null || (sort = itemManager.getReplySort()) == null) {
         sort = ReplySort.DEFAULT;
      }

      Iterator<View> iterator = this.sorts.iterator();
      int index = 0;
      while(iterator.hasNext()) {
         View view = iterator.next();
         // the view at the current sort's position is the selected one
         view.setSelected(index == sort.ordinal());
         index++;
      }
   }

   @NotNull
   public DividerLinearLayout createView(@NotNull AnkoContext<PostReadAdapter> ui) {
      Intrinsics.checkParameterIsNotNull(ui, "ui");
      int drawablePadding = Pb.b(ui.a(), 3);
      int padding = Pb.b(ui.a(), 10);
      i.c.a.g.a_2 viewHost = i.c.a.g.a_2.b;
      Context context = viewHost.a(viewHost.a(ui), 0);
      DividerLinearLayout layout = new DividerLinearLayout(context, null, 0, 6, null);
      layout.setDrawBottom(true);
      // 16842913 is android.R.attr.state_selected
      int[][] states = new int[][]{{16842913}, {-16842913}};
      int[] colors = new int[]{ThemeTintUtils.resolveData(layout.getContext(), R.attr.colorPrimary), ThemeTintUtils.resolveData(layout.getContext(), R.attr.icTintNormal)};
      ColorStateList tintList = new ColorStateList(states, colors);
      layout.setLayoutParams(new ViewGroup.LayoutParams(Jb.a(), Jb.b()));
      Function1<Context, TextView> factory = da.Y_2.M();
      viewHost = i.c.a.g.a_2.b;
      TextView defaultSort = factory.invoke(viewHost.a(viewHost.a(layout), 0));
      this.sorts.add(defaultSort);
      defaultSort.setGravity(17);
      defaultSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reply_sort_ic, 0, 0, 0);
      Lb.b(defaultSort, R.attr.textTypeDefault);
      bc.f(defaultSort, R.string.reply_sort_def);
      defaultSort.setCompoundDrawablePadding(drawablePadding);
      defaultSort.setPadding(padding, padding, padding, padding);
      Ra.a(defaultSort, null, new SetDefaultStatus(null, tintList, drawablePadding, padding, this), 1, null);
      ThemeTintUtils.tintViews(tintList, new View[]{defaultSort});
      i.c.a.g.a_2.b.a(layout, defaultSort);
      defaultSort.setLayoutParams(new LinearLayout.LayoutParams(Jb.b(), Jb.b()));
      factory = da.Y_2.M();
      viewHost = i.c.a.g.a_2.b;
      TextView newSort = factory.invoke(viewHost.a(viewHost.a(layout), 0));
      this.sorts.add(newSort);
      newSort.setGravity(17);
      newSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reply_sort_ic, 0, 0, 0);
      Lb.b(newSort, R.attr.textTypeDefault);
      bc.f(newSort, R.string.reply_sort_new);
      newSort.setPadding(padding, padding, padding, padding);
      newSort.setCompoundDrawablePadding(drawablePadding);
      Ra.a(newSort, null, new SetNewStatus(null, tintList, drawablePadding, padding, this), 1, null);
      ThemeTintUtils.tintViews(tintList, new View[]{newSort});
      i.c.a.g.a_2.b.a(layout, newSort);
      newSort.setLayoutParams(new LinearLayout.LayoutParams(Jb.b(), Jb.b()));
      factory = da.Y_2.M();
      viewHost = i.c.a.g.a_2.b;
      TextView countSort = factory.invoke(viewHost.a(viewHost.a(layout), 0));
      this.sorts.add(countSort);
      countSort.setGravity(17);
      countSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reply_sort_ic, 0, 0, 0);
      Lb.b(countSort, R.attr.textTypeDefault);
      bc.f(countSort, R.string.reply_sort_cnt);
      countSort.setPadding(padding, padding, padding, padding);
      countSort.setCompoundDrawablePadding(drawablePadding);
      Ra.a(countSort, null, new SetReplyStatus(null, tintList, drawablePadding, padding, this), 1, null);
      ThemeTintUtils.tintViews(tintList, new View[]{countSort});
      i.c.a.g.a_2.b.a(layout, countSort);
      countSort.setLayoutParams(new LinearLayout.LayoutParams(Jb.b(), Jb.b()));
      i.c.a.g.a_2.b.a(ui, layout);
      return layout;
   }

   @Override
   public void release() {
      this.manager.clear();
      Iterator<View> iterator = this.sorts.iterator();

      while(iterator.hasNext()) {
         iterator.next().setOnClickListener(null);
      }

      this.sorts.clear();
   }

   public ContentReplySortUI(@NotNull ReadItemManager manager) {
      Intrinsics.checkParameterIsNotNull(manager, "manager");
      WeakReference<ReadItemManager> reference = new WeakReference<>(manager);
      this.manager = reference;
      ArrayList<View> views = new ArrayList<>();
      this.sorts = views;
   }

   public static final WeakReference access$getManager$p(ContentReplySortUI ui) {
      return ui.manager;
   }

   public static final class Companion {
      @NotNull
      public final ContentReplySortUI.Holder create(@NotNull Context context, @NotNull PostReadAdapter owner) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(owner, "owner");
         ReadItemManager itemManager = owner.getItems();
         Intrinsics.checkExpressionValueIsNotNull(itemManager, "owner.itemManager");
         ContentReplySortUI ui = new ContentReplySortUI(itemManager);
         View view = ui.createView(AnkoContext.Companion.a(AnkoContext.Companion, context, owner, false, 4, null));
         return new ContentReplySortUI.Holder(ui, view);
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public static final class Holder extends BaseReplyViewHolder {
      @NotNull
      private final ContentReplySortUI ui;

      @NotNull
      public final ContentReplySortUI getUi() {
         return this.ui;
      }

      public Holder(@NotNull ContentReplySortUI ui, @NotNull View view) {
         super(view, null, 2, null);
         Intrinsics.checkParameterIsNotNull(ui, "ui");
         Intrinsics.checkParameterIsNotNull(view, "view");
         this.ui = ui;
      }
   }
}

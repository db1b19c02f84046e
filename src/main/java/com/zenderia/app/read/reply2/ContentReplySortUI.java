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

import org.jetbrains.anko.CustomLayoutPropertiesKt;
import org.jetbrains.anko.CustomViewPropertiesKt;
import org.jetbrains.anko.DimensionsKt;
import org.jetbrains.anko.Sdk27PropertiesKt;
import org.jetbrains.anko.$$Anko$Factories$Sdk27View;
import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;
import kotlinx.coroutines.Dispatchers;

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
public final class ContentReplySortUI implements ReleasableItem<PostReadAdapter> {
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
   public DividerLinearLayout createView(@NotNull AnkoContext<? extends PostReadAdapter> ui) {
      Intrinsics.checkParameterIsNotNull(ui, "ui");
      int drawablePadding = DimensionsKt.dip(ui.getCtx(), 3);
      int padding = DimensionsKt.dip(ui.getCtx(), 10);
      org.jetbrains.anko.internals.AnkoInternals viewHost = org.jetbrains.anko.internals.AnkoInternals.INSTANCE;
      Context context = viewHost.wrapContextIfNeeded(viewHost.getContext(ui), 0);
      DividerLinearLayout layout = new DividerLinearLayout(context, null, 0, 6, null);
      layout.setDrawBottom(true);
      // 16842913 is android.R.attr.state_selected
      int[][] states = new int[][]{{16842913}, {-16842913}};
      int[] colors = new int[]{ThemeTintUtils.resolveData(layout.getContext(), R.attr.colorPrimary), ThemeTintUtils.resolveData(layout.getContext(), R.attr.icTintNormal)};
      ColorStateList tintList = new ColorStateList(states, colors);
      layout.setLayoutParams(new ViewGroup.LayoutParams(CustomLayoutPropertiesKt.getMatchParent(), CustomLayoutPropertiesKt.getWrapContent()));
      Function1<Context, TextView> factory = $$Anko$Factories$Sdk27View.INSTANCE.getTEXT_VIEW();
      viewHost = org.jetbrains.anko.internals.AnkoInternals.INSTANCE;
      TextView defaultSort = factory.invoke(viewHost.wrapContextIfNeeded(viewHost.getContext(layout), 0));
      this.sorts.add(defaultSort);
      defaultSort.setGravity(17);
      defaultSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reply_sort_ic, 0, 0, 0);
      CustomViewPropertiesKt.setTextAppearance(defaultSort, R.attr.textTypeDefault);
      Sdk27PropertiesKt.setTextResource(defaultSort, R.string.reply_sort_def);
      defaultSort.setCompoundDrawablePadding(drawablePadding);
      defaultSort.setPadding(padding, padding, padding, padding);
      Sdk27CoroutinesListenersWithCoroutinesKt.onClick(defaultSort, Dispatchers.getMain(), new SetDefaultStatus(tintList, drawablePadding, padding, this));
      ThemeTintUtils.tintViews(tintList, new View[]{defaultSort});
      org.jetbrains.anko.internals.AnkoInternals.INSTANCE.addView(layout, defaultSort);
      defaultSort.setLayoutParams(new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), CustomLayoutPropertiesKt.getWrapContent()));
      factory = $$Anko$Factories$Sdk27View.INSTANCE.getTEXT_VIEW();
      viewHost = org.jetbrains.anko.internals.AnkoInternals.INSTANCE;
      TextView newSort = factory.invoke(viewHost.wrapContextIfNeeded(viewHost.getContext(layout), 0));
      this.sorts.add(newSort);
      newSort.setGravity(17);
      newSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reply_sort_ic, 0, 0, 0);
      CustomViewPropertiesKt.setTextAppearance(newSort, R.attr.textTypeDefault);
      Sdk27PropertiesKt.setTextResource(newSort, R.string.reply_sort_new);
      newSort.setPadding(padding, padding, padding, padding);
      newSort.setCompoundDrawablePadding(drawablePadding);
      Sdk27CoroutinesListenersWithCoroutinesKt.onClick(newSort, Dispatchers.getMain(), new SetNewStatus(tintList, drawablePadding, padding, this));
      ThemeTintUtils.tintViews(tintList, new View[]{newSort});
      org.jetbrains.anko.internals.AnkoInternals.INSTANCE.addView(layout, newSort);
      newSort.setLayoutParams(new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), CustomLayoutPropertiesKt.getWrapContent()));
      factory = $$Anko$Factories$Sdk27View.INSTANCE.getTEXT_VIEW();
      viewHost = org.jetbrains.anko.internals.AnkoInternals.INSTANCE;
      TextView countSort = factory.invoke(viewHost.wrapContextIfNeeded(viewHost.getContext(layout), 0));
      this.sorts.add(countSort);
      countSort.setGravity(17);
      countSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reply_sort_ic, 0, 0, 0);
      CustomViewPropertiesKt.setTextAppearance(countSort, R.attr.textTypeDefault);
      Sdk27PropertiesKt.setTextResource(countSort, R.string.reply_sort_cnt);
      countSort.setPadding(padding, padding, padding, padding);
      countSort.setCompoundDrawablePadding(drawablePadding);
      Sdk27CoroutinesListenersWithCoroutinesKt.onClick(countSort, Dispatchers.getMain(), new SetReplyStatus(tintList, drawablePadding, padding, this));
      ThemeTintUtils.tintViews(tintList, new View[]{countSort});
      org.jetbrains.anko.internals.AnkoInternals.INSTANCE.addView(layout, countSort);
      countSort.setLayoutParams(new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), CustomLayoutPropertiesKt.getWrapContent()));
      org.jetbrains.anko.internals.AnkoInternals.INSTANCE.addView(ui, layout);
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

   /** The list's item manager, for the sort buttons (SetDefaultStatus, SetNewStatus, SetReplyStatus). */
   @NotNull
   public static WeakReference<ReadItemManager> getManager(@NotNull ContentReplySortUI ui) {
      return ui.manager;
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
         View view = ui.createView(AnkoContext.Companion.create(context, owner, false));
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

package com.zenderia.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

@Metadata(
    bv = {1, 0, 3},
    d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\f\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0012\u0010\u0016\u001a\u00020\u00172\b\u0010\u0018\u001a\u0004\u0018\u00010\u0019H\u0016J \u0010\u001a\u001a\u00020\u00172\u0006\u0010\u001b\u001a\u00020\u00072\u0006\u0010\u001c\u001a\u00020\u00072\u0006\u0010\u0018\u001a\u00020\u0019H\u0002R\u001d\u0010\t\u001a\u0004\u0018\u00010\n8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\r\u0010\u000e\u001a\u0004\b\u000b\u0010\fR\u001b\u0010\u000f\u001a\u00020\u00078BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0012\u0010\u000e\u001a\u0004\b\u0010\u0010\u0011R\u001b\u0010\u0013\u001a\u00020\u00078BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0015\u0010\u000e\u001a\u0004\b\u0014\u0010\u0011\u00a8\u0006\u001d",
    d2 = {"Lcom/zenderia/app/view/DownArrowSpinner;", "Landroidx/appcompat/widget/AppCompatSpinner;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "arrow", "Landroid/graphics/drawable/Drawable;", "getArrow", "()Landroid/graphics/drawable/Drawable;", "arrow$delegate", "Lkotlin/Lazy;", "arrowPadding", "getArrowPadding", "()I", "arrowPadding$delegate", "size", "getSize", "size$delegate", "draw", "", "canvas", "Landroid/graphics/Canvas;", "drawCanvas", "width", "height", "app_base_productionRelease"},
    k = 1,
    mv = {1, 1, 15}
)
public final class DownArrowSpinner extends AppCompatSpinner {
   private final Lazy arrowDelegate;
   private final Lazy arrowPaddingDelegate;
   private final Lazy sizeDelegate;
   private HashMap viewCache;

   static final KProperty[] arrowDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DownArrowSpinner.class), "arrowPadding", "getArrowPadding()I")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DownArrowSpinner.class), "size", "getSize()I")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DownArrowSpinner.class), "arrow", "getArrow()Landroid/graphics/drawable/Drawable;"))};

   // Default-argument bridge: bit 2 drops attrs, bit 4 drops defStyleAttr.
   public DownArrowSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   private final void drawArrow(int width, int height, Canvas canvas) {
      final Drawable arrow = this.getArrow();
      if(arrow != null) {
         int left = width - (this.getSize() + this.getArrowPadding());
         int top = height / 2 - this.getSize() / 2;
         arrow.setBounds(left, top, this.getSize() + left, this.getSize() + top);
         arrow.draw(canvas);
      }

   }

   private final Drawable getArrow() {
      Lazy delegate = this.arrowDelegate;
      KProperty property = arrowDelegates[2];
      return (Drawable)delegate.getValue();
   }

   private final int getArrowPadding() {
      Lazy delegate = this.arrowPaddingDelegate;
      KProperty property = arrowDelegates[0];
      return ((Number)delegate.getValue()).intValue();
   }

   private final int getSize() {
      Lazy delegate = this.sizeDelegate;
      KProperty property = arrowDelegates[1];
      return ((Number)delegate.getValue()).intValue();
   }

   @Override
   public void draw(@Nullable Canvas canvas) {
      super.draw(canvas);
      if(canvas != null) {
         this.drawArrow(this.getMeasuredWidth(), this.getMeasuredHeight(), canvas);
      }

   }

   public View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(Integer.valueOf(id));
      View view = cached;
      if(cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   public void clearViewCache() {
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @JvmOverloads
   public DownArrowSpinner(@NotNull Context context) {
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   @JvmOverloads
   public DownArrowSpinner(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   @JvmOverloads
   public DownArrowSpinner(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.arrowPaddingDelegate = LazyKt.lazy(ArrowPaddingProvider.INSTANCE);
      this.sizeDelegate = LazyKt.lazy(ItemCountSupplier.INSTANCE);
      this.arrowDelegate = LazyKt.lazy(new ArrowDrawableProvider(context));
   }
}

/*
 * Extension helpers for views, written in Java form. They cover theme attribute lookups through
 * ThemeTintUtils using the view's context, padding-plus-margin totals for a view's box, and
 * teardown of a banner ad's WebView. They also cover compound drawable setup, which builds a
 * TextViewCompoundDrawables and drives its placing and padding calls in one step. The helpers
 * share no state; each reads only the view it is given.
 */
package com.zenderia.app.extensions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.recyclerview.widget.RecyclerView;

import com.criteo.view.CriteoBannerAd;
import com.zenderia.app.util.ThemeTintUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewExtensionsKt {
   /**
    * Each attr helper reads the value from the view's own context, so that context's theme decides
    * the result; the lookup itself is done by ThemeTintUtils.
    */
   public static final int attrColor(@NotNull View view, @AttrRes int attr) {
      Intrinsics.checkParameterIsNotNull(view, "$this$attrColor");
      Context context = view.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "context");
      return ThemeTintUtils.resolveData(context, attr);
   }

   @Nullable
   public static final ColorStateList attrColorStateList(@NotNull View view, @AttrRes int attr) {
      Intrinsics.checkParameterIsNotNull(view, "$this$attrColorStateList");
      Context context = view.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "context");
      return ThemeTintUtils.resolveColorStateList(context, attr);
   }

   public static final float attrDimension(@NotNull View view, @AttrRes int attr) {
      Intrinsics.checkParameterIsNotNull(view, "$this$attrDimension");
      Context context = view.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "context");
      return ThemeTintUtils.resolveDimension(context, attr);
   }

   @Nullable
   public static final Drawable attrDrawable(@NotNull View view, @AttrRes int attr) {
      Intrinsics.checkParameterIsNotNull(view, "$this$attrDrawable");
      Context context = view.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "context");
      return ThemeTintUtils.resolveDrawable(context, attr);
   }

   public static final int attrResId(@NotNull View view, @AttrRes int attr) {
      Intrinsics.checkParameterIsNotNull(view, "$this$attrResId");
      Context context = view.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "context");
      return ThemeTintUtils.resolveResourceId(context, attr);
   }

   @Nullable
   public static final String attrString(@NotNull View view, @AttrRes int attr) {
      Intrinsics.checkParameterIsNotNull(view, "$this$attrString");
      Context context = view.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "context");
      return ThemeTintUtils.resolveString(context, attr);
   }

   /**
    * Sums vertical padding and margins; for example, padding 4 and 6 with margins 2 and 3 gives
    * 15, and views whose layout params carry no margins count only their padding.
    */
   public static final int borderHeight(@NotNull View view) {
      Intrinsics.checkParameterIsNotNull(view, "$this$borderHeight");
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      // Non-margin layout params are set to null so the cast below cannot throw.
      if(!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
         layoutParams = null;
      }

      // params is null exactly when the view had no margin layout params.
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)layoutParams;
      int paddingTop = view.getPaddingTop();
      int margins;
      if(params == null) {
         margins = 0;
      } else {
         margins = params.topMargin + params.bottomMargin;
      }

      return paddingTop + view.getPaddingBottom() + margins;
   }

   /**
    * Horizontal version that uses start and end values, so the total is the same in either layout
    * direction.
    */
   public static final int borderWidth(@NotNull View view) {
      Intrinsics.checkParameterIsNotNull(view, "$this$borderWidth");
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      if(!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
         layoutParams = null;
      }

      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)layoutParams;
      int paddingStart = view.getPaddingStart();
      int margins;
      if(params == null) {
         margins = 0;
      } else {
         margins = params.getMarginStart() + params.getMarginEnd();
      }

      return paddingStart + view.getPaddingEnd() + margins;
   }

   // Destroys the WebView held as the banner's first child, if there is one.
   public static final void destroy(@NotNull CriteoBannerAd bannerAd) {
      Intrinsics.checkParameterIsNotNull(bannerAd, "$this$destroy");
      boolean hasWebView = false;
      boolean hasChildren;
      // An empty banner is set to null so getChildAt(0) is never called on it.
      if(bannerAd.getChildCount() > 0) {
         hasChildren = true;
      } else {
         hasChildren = false;
      }

      if(!hasChildren) {
         bannerAd = null;
      }

      View child;
      if(bannerAd != null) {
         child = bannerAd.getChildAt(0);
      } else {
         child = null;
      }

      // Only a WebView child is destroyed; any other first child is left untouched.
      if(!(child instanceof WebView)) {
         child = null;
      }

      WebView webView = (WebView)child;
      if(webView != null) {
         hasWebView = true;
      }

      if(hasWebView) {
         webView.destroy();
      }

   }

   @NotNull
   public static final CompoundDrawableSetter compound(@NotNull TextView textView) {
      Intrinsics.checkParameterIsNotNull(textView, "$this$compound");
      return (CompoundDrawableSetter)(new TextViewCompoundDrawables(textView));
   }

   /**
    * Fills in defaults by bit: 1 start, 2 top, 4 end, 8 bottom, 16 padding, each forced to 0. For
    * example, mask 17 clears start and padding and keeps the other three.
    */
   public static void compound$default(TextView textView, int start, int top, int end, int bottom, int padding, int mask, Object marker) {
      if((mask & 1) != 0) {
         start = 0;
      }

      if((mask & 2) != 0) {
         top = 0;
      }

      if((mask & 4) != 0) {
         end = 0;
      }

      if((mask & 8) != 0) {
         bottom = 0;
      }

      if((mask & 16) != 0) {
         padding = 0;
      }

      // Padding 0 from the default reaches setDrawablePadding, which skips it, so the view's old
      // gap stays.
      compound(textView, start, top, end, bottom, padding);
   }

   /**
    * Sets all four sides at once, replacing any earlier drawables, then applies the padding in dp
    * when it is above 0.
    */
   public static final void compound(@NotNull TextView textView, @DrawableRes int start, @DrawableRes int top, @DrawableRes int end, @DrawableRes int bottom, @IntRange(from = 0L) int padding) {
      Intrinsics.checkParameterIsNotNull(textView, "$this$compound");
      (new TextViewCompoundDrawables(textView)).drawables(start, top, end, bottom).setDrawablePadding(padding);
   }

   // Reified inline function: the real body is inlined at Kotlin call sites.
   @Nullable
   public static final <T extends RecyclerView.Adapter<?>> T takeAdapter(@NotNull RecyclerView recyclerView) {
      Intrinsics.checkParameterIsNotNull(recyclerView, "$this$takeAdapter");
      recyclerView.getAdapter();
      // When reached from Java, this body never returns: throw null raises a NullPointerException.
      Intrinsics.reifiedOperationMarker(1, "T?");
      throw null;
   }
}

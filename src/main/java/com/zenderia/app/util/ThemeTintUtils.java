/*
 * Resolves theme attributes into strings, drawables, raw data, resource ids, pixel dimensions and
 * colour state lists, and applies colour state lists as tints to views, backgrounds and drawables.
 * Each resolve method reads the attribute from the context's theme into a fresh TypedValue, then
 * returns one of its fields or loads the resource its resourceId names. The FromAttr variants take
 * the context from the first non-null view, resolve a ColorStateList, and hand a copy of the array
 * to the matching tint method. They do nothing when the list is null. View tinting picks a private
 * helper by view type and reaches it through the INSTANCE singleton.
 */
package com.zenderia.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;

/**
 * The private constructor and static INSTANCE exist so the static methods can reach the private
 * instance helpers.
 */
public final class ThemeTintUtils {

    /**
     * Null drawables are skipped, so tintDrawables accepts arrays with null entries.
     */
    private final void tintDrawable(Drawable drawable,
                                    ColorStateList colorStateList) {

        if (drawable != null) {

            Drawable wrapped = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable);
            androidx.core.graphics.drawable.DrawableCompat.setTintList(wrapped, colorStateList);
        }
    }

    /**
     * getCompoundDrawables gives four slots in left, top, right, bottom order, which is why
     * indices 0 to 3 are passed back below.
     */
    private final void tintTextView(ColorStateList colorStateList,
                                    TextView textView) {

        Drawable[] cds = textView.getCompoundDrawables();

        // Records whether any slot held a drawable, so a TextView without compound drawables is
        // not touched at all.
        boolean tinted = false;

        for (int i = 0; i < cds.length; ++i) {

            Drawable dr = cds[i];

            if (dr != null) {

                Drawable wrapped = androidx.core.graphics.drawable.DrawableCompat.wrap(dr);
                androidx.core.graphics.drawable.DrawableCompat.setTintList(wrapped, colorStateList);

                // The result of DrawableCompat.wrap replaces the original in the array that gets set back.
                cds[i] = wrapped;

                tinted = true;
            }
        }

        if (tinted) {

            // Setting the array again makes the TextView show the wrappers, each sized to its own
            // intrinsic width and height.
            textView.setCompoundDrawablesWithIntrinsicBounds(cds[0],
                cds[1], cds[2], cds[3]);
        }
    }

    private final void tintImageView(ColorStateList colorStateList,
                                     ImageView imageView) {

        Drawable d = imageView.getDrawable();

        if (d != null) {

            // mutate comes before wrapping so the tint stays on this drawable and does not spread
            // to others sharing its loaded state.
            Drawable wrapped = androidx.core.graphics.drawable.DrawableCompat.wrap(d.mutate());
            androidx.core.graphics.drawable.DrawableCompat.setTintList(wrapped, colorStateList);
            // Installing the wrapper makes the view draw the tinted result.
            imageView.setImageDrawable(wrapped);
        }
    }

    private final void tintFloatingButton(ColorStateList colorStateList,
                                          FloatingActionButton floatingActionButton) {

        // Same steps as the image case but without mutate; a button without a drawable is left
        // alone.
        Drawable drawable = floatingActionButton.getDrawable();
        if (drawable != null) {

            Drawable wrapped = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable);
            androidx.core.graphics.drawable.DrawableCompat.setTintList(wrapped, colorStateList);
            floatingActionButton.setImageDrawable(wrapped);
        }
    }

    @JvmStatic
    @org.jetbrains.annotations.Nullable
    public final static String resolveString(@NotNull Context context, @AttrRes int attributeId) {

        Intrinsics.checkParameterIsNotNull(context, "context");
        TypedValue outValue = new TypedValue();
        // Passing true follows resource references to the final value; every resolve method here
        // reads the attribute this way.
        context.getTheme().resolveAttribute(attributeId, outValue, true);
        CharSequence string = outValue.string;

        // Null when the resolved TypedValue carries no string.
        return string != null ? string.toString() : null;
    }

    @JvmStatic
    @org.jetbrains.annotations.Nullable
    public final static Drawable resolveDrawable(@NotNull Context context, @AttrRes int attributeId) {

        Intrinsics.checkParameterIsNotNull(context, "context");
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(attributeId, outValue, true);

        // Only outValue.resourceId is used, so the attribute has to point at a drawable resource.
        return ContextCompat.getDrawable(context, outValue.resourceId);
    }

    @JvmStatic
    public final static int resolveData(@NotNull Context context, @AttrRes int attributeId) {

        Intrinsics.checkParameterIsNotNull(context, "context");
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(attributeId, outValue, true);

        // The raw data word, e.g. the ARGB int for a colour attribute; its meaning depends on
        // outValue.type, which is not checked.
        return outValue.data;
    }

    /** The colour an attribute resolves to (the read screen's web views). */
    @JvmStatic
    public final static int getAttrColor(@NotNull Context context, @AttrRes int attributeId) {
        // Delegates without a type check, so a non-colour attribute returns its raw data word.
        return resolveData(context, attributeId);
    }

    @JvmStatic
    public final static int resolveResourceId(@NotNull Context context, @AttrRes int attributeId) {

        Intrinsics.checkParameterIsNotNull(context, "context");
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(attributeId, outValue, true);

        // The same field that resolveDrawable and resolveColorStateList load from.
        return outValue.resourceId;
    }

    @JvmStatic
    public final static float resolveDimension(@NotNull Context context, @AttrRes int attributeId) {

        Intrinsics.checkParameterIsNotNull(context, "context");
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(attributeId, outValue, true);
        Resources res = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(res, "context.resources");
        DisplayMetrics metrics = res.getDisplayMetrics();

        // getDimension converts a dimension value to pixels using the display metrics; for example
        // 16dp at density 2.0 gives 32.0f.
        return outValue.getDimension(metrics);
    }

    @JvmStatic
    @org.jetbrains.annotations.Nullable
    public final static ColorStateList resolveColorStateList(@NotNull Context context, @AttrRes int attributeId) {

        Intrinsics.checkParameterIsNotNull(context, "context");
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(attributeId, outValue, true);

        // Loads from outValue.resourceId, so the attribute must reference a colour or selector
        // resource. Both FromAttr tint paths depend on a non-null result.
        return ContextCompat.getColorStateList(context, outValue.resourceId);
    }

    /**
     * Null entries and views without a background are skipped. Views implementing
     * androidx.core.view.TintableBackgroundView take the list through setSupportBackgroundTintList. Other views get their
     * background passed through DrawableCompat.wrap and setTintList, then set back with ViewCompat.setBackground.
     */
    @SuppressLint({ "RestrictedApi" })
    @JvmStatic
    public final static void tintBackgrounds(@NotNull ColorStateList color, @NotNull View... vs) {

        // The intrinsic checks throw when color or the array itself is null; null elements inside
        // the array are allowed.
        Intrinsics.checkParameterIsNotNull(color, "color");
        Intrinsics.checkParameterIsNotNull(vs, "vs");

        for (View v : vs) {

            if (v instanceof androidx.core.view.TintableBackgroundView) {

                ((androidx.core.view.TintableBackgroundView) v).setSupportBackgroundTintList(color);
            }
            else if (v != null) {

                Drawable background = v.getBackground();

                if (background != null) {

                    Drawable wrappedBg = androidx.core.graphics.drawable.DrawableCompat.wrap(background);
                    androidx.core.graphics.drawable.DrawableCompat.setTintList(wrappedBg, color);

                    ViewCompat.setBackground(v, wrappedBg);
                }
            }
        }
    }

    @JvmStatic
    public final static void tintBackgroundsFromAttr(@AttrRes int attributeId, @NotNull View... vs) {

        Intrinsics.checkParameterIsNotNull(vs, "vs");

        // The first non-null view supplies the context; an empty or all-null array leaves
        // everything untouched.
        View v = null;

        if (!(vs.length == 0)) {

            for (Object o : (Object[]) vs) {

                View view = (View) o;

                if (view != null) {

                    v = view;
                    break;
                }
            }
        }

        if (v != null) {

            Context context = v.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");

            ColorStateList color = resolveColorStateList(context, attributeId);

            if (color != null) {

                // Arrays.copyOf hands tintBackgrounds a new array holding the same views.
                tintBackgrounds(color, Arrays.copyOf(vs, vs.length));
            }
        }
    }

    @JvmStatic
    public final static void tintDrawables(@NotNull ColorStateList color, @NotNull Drawable... ds) {

        Intrinsics.checkParameterIsNotNull(color, "color");
        Intrinsics.checkParameterIsNotNull(ds, "ds");


        for (Drawable drawable : ds) {

            // Static methods cannot call the private instance helper directly, so it is reached
            // through INSTANCE.
            INSTANCE.tintDrawable(drawable, color);
        }
    }

    @JvmStatic
    public final static void tintDrawablesFromAttr(@NotNull Context context, @AttrRes int attributeId, @NotNull Drawable... ds) {

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(ds, "ds");

        // Drawables have no context of their own, so unlike the view variants the caller supplies
        // one.
        ColorStateList color = resolveColorStateList(context, attributeId);

        if (color != null) {

            tintDrawables(color, Arrays.copyOf(ds, ds.length));
        }
    }

    @JvmStatic
    public final static void tintViews(@NotNull ColorStateList color, @NotNull View... vs) {

        Intrinsics.checkParameterIsNotNull(color, "color");
        Intrinsics.checkParameterIsNotNull(vs, "vs");

        for (View v : vs) {

            // FloatingActionButton is an ImageView itself, so it must be tested first or it would
            // take the mutating ImageView branch. Other TextView subclasses go to tintTextView,
            // and any other view or null is ignored.
            if (v instanceof FloatingActionButton) {

                INSTANCE.tintFloatingButton(color, (FloatingActionButton) v);
            }
            else if (v instanceof ImageView) {

                INSTANCE.tintImageView(color, (ImageView)v);
            }
            else if (v instanceof TextView) {

                INSTANCE.tintTextView(color, (TextView)v);
            }
        }
    }

    @JvmStatic
    public final static void tintViewsFromAttr(@AttrRes int attributeId, @NotNull View... vs) {

        Intrinsics.checkParameterIsNotNull(vs, "vs");

        View v = null;

        // Same lookup as tintBackgroundsFromAttr: the first non-null view's context resolves the
        // attribute.
        if (!(vs.length == 0)) {

            for (Object o : (Object[]) vs) {

                View view = (View) o;

                if (view != null) {

                    v = view;
                    break;
                }
            }
        }

        if (v != null) {

            Context context = v.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");

            ColorStateList color = resolveColorStateList(context, attributeId);

            if (color != null) {

                tintViews(color, Arrays.copyOf(vs, vs.length));
            }
        }
    }

    /**
     * Private, so the INSTANCE built once in the static block is the only instance.
     */
    private ThemeTintUtils() {}

    public static final ThemeTintUtils INSTANCE;

    static {

        ThemeTintUtils instance = new ThemeTintUtils();
        INSTANCE = instance;
    }
}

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

import androidx.annotation.f_2;
import androidx.core.content.c_2;
import androidx.core.p.P;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import f.l.b.I;
import f.l.h_2;

import i.c.b.e_2;

import java.util.Arrays;

public final class ThemeTintUtils {

    private final void tintDrawable(Drawable drawable,
                                    ColorStateList colorStateList) {

        if (drawable != null) {

            Drawable wrapped = androidx.core.graphics.drawable.c_2.i(drawable);
            androidx.core.graphics.drawable.c_2.a(wrapped, colorStateList);
        }
    }

    /**
     * Compound drawables are set back only if at least one was non-null. Both the array and the
     * setter run left, top, right, bottom. The setter resets each drawable's bounds to its
     * intrinsic size.
     */
    private final void tintTextView(ColorStateList colorStateList,
                                    TextView textView) {

        Drawable[] cds = textView.getCompoundDrawables();

        boolean tinted = false;

        for (int i = 0; i < cds.length; ++i) {

            Drawable dr = cds[i];

            if (dr != null) {

                Drawable wrapped = androidx.core.graphics.drawable.c_2.i(dr);
                androidx.core.graphics.drawable.c_2.a(wrapped, colorStateList);

                // The result of c_2.i replaces the original in the array that gets set back.
                cds[i] = wrapped;

                tinted = true;
            }
        }

        if (tinted) {

            textView.setCompoundDrawablesWithIntrinsicBounds(cds[0],
                cds[1], cds[2], cds[3]);
        }
    }

    private final void tintImageView(ColorStateList colorStateList,
                                     ImageView imageView) {

        Drawable d = imageView.getDrawable();

        if (d != null) {

            Drawable wrapped = androidx.core.graphics.drawable.c_2.i(d);
            androidx.core.graphics.drawable.c_2.a(wrapped, colorStateList);
            imageView.setImageDrawable(wrapped);
        }
    }

    private final void tintFloatingButton(ColorStateList colorStateList,
                                          FloatingActionButton floatingActionButton) {

        Drawable drawable = floatingActionButton.getDrawable();
        if (drawable != null) {

            Drawable wrapped = androidx.core.graphics.drawable.c_2.i(drawable);
            androidx.core.graphics.drawable.c_2.a(wrapped, colorStateList);
            floatingActionButton.setImageDrawable(wrapped);
        }
    }

    /**
     * Returns null when the attribute resolves to a non-string value. All resolve methods ignore
     * the boolean from resolveAttribute, so a missing attribute is not reported.
     */
    @h_2
    @i.c.b.f_2
    public final static String resolveString(@e_2 Context context, @f_2 int attributeId) {

        I.f(context, "context");
        TypedValue outValue = new TypedValue();
        // Passing true follows references through to the final value.
        context.getTheme().resolveAttribute(attributeId, outValue, true);
        CharSequence string = outValue.string;

        return string != null ? string.toString() : null;
    }

    @h_2
    @i.c.b.f_2
    public final static Drawable resolveDrawable(@e_2 Context context, @f_2 int attributeId) {

        I.f(context, "context");
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(attributeId, outValue, true);

        return c_2.c(context, outValue.resourceId);
    }

    @h_2
    public final static int resolveData(@e_2 Context context, @f_2 int attributeId) {

        I.f(context, "context");
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(attributeId, outValue, true);

        return outValue.data;
    }

    @h_2
    public final static int resolveResourceId(@e_2 Context context, @f_2 int attributeId) {

        I.f(context, "context");
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(attributeId, outValue, true);

        return outValue.resourceId;
    }

    /**
     * Converts the value to pixels with the display metrics. For example, 16dp at density 2.0
     * gives 32.0.
     */
    @h_2
    public final static float resolveDimension(@e_2 Context context, @f_2 int attributeId) {

        I.f(context, "context");
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(attributeId, outValue, true);
        Resources res = context.getResources();
        I.a(res, "context.resources");
        DisplayMetrics metrics = res.getDisplayMetrics();

        return outValue.getDimension(metrics);
    }

    @h_2
    @i.c.b.f_2
    public final static ColorStateList resolveColorStateList(@e_2 Context context, @f_2 int attributeId) {

        I.f(context, "context");
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(attributeId, outValue, true);

        return c_2.b(context, outValue.resourceId);
    }

    /**
     * Null entries and views without a background are skipped. Views implementing
     * androidx.core.p.I take the list through setSupportBackgroundTintList. Other views get their
     * background passed through c_2.i and c_2.a, then set back with P.a.
     */
    @SuppressLint({ "RestrictedApi" })
    @h_2
    public final static void tintBackgrounds(@e_2 ColorStateList color, @e_2 View... vs) {

        I.f(color, "color");
        I.f(vs, "vs");

        for (View v : vs) {

            if (v instanceof androidx.core.p.I) {

                ((androidx.core.p.I) v).setSupportBackgroundTintList(color);
            }
            else if (v != null) {

                Drawable background = v.getBackground();

                if (background != null) {

                    Drawable wrappedBg = androidx.core.graphics.drawable.c_2.i(background);
                    androidx.core.graphics.drawable.c_2.a(wrappedBg, color);

                    P.a(v, wrappedBg);
                }
            }
        }
    }

    /**
     * The color is resolved once, from the theme of the first non-null view, and applied to all
     * views. Nothing happens when the array is empty, holds only nulls, or the color resolves to
     * null.
     */
    @h_2
    public final static void tintBackgroundsFromAttr(@f_2 int attributeId, @e_2 View... vs) {

        I.f(vs, "vs");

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
            I.a(context, "context");

            ColorStateList color = resolveColorStateList(context, attributeId);

            if (color != null) {

                // Arrays.copyOf hands the varargs on as a new array of the same length.
                tintBackgrounds(color, Arrays.copyOf(vs, vs.length));
            }
        }
    }

    @h_2
    public final static void tintDrawables(@e_2 ColorStateList color, @e_2 Drawable... ds) {

        I.f(color, "color");
        I.f(ds, "ds");


        for (Drawable drawable : ds) {

            INSTANCE.tintDrawable(drawable, color);
        }
    }

    @h_2
    public final static void tintDrawablesFromAttr(@e_2 Context context, @f_2 int attributeId, @e_2 Drawable... ds) {

        I.f(context, "context");
        I.f(ds, "ds");

        ColorStateList color = resolveColorStateList(context, attributeId);

        if (color != null) {

            tintDrawables(color, Arrays.copyOf(ds, ds.length));
        }
    }

    /**
     * Views other than FloatingActionButton, ImageView and TextView are ignored.
     */
    @h_2
    public final static void tintViews(@e_2 ColorStateList color, @e_2 View... vs) {

        I.f(color, "color");
        I.f(vs, "vs");

        for (View v : vs) {

            // FloatingActionButton is an ImageView subclass, so it has to be tested before
            // ImageView.
            if (v instanceof FloatingActionButton) {

                INSTANCE.tintFloatingButton(color, (FloatingActionButton) v);
            }
            else if (v instanceof ImageView) {

                INSTANCE.tintImageView(color, (ImageView)v);
            }
            else if (v instanceof TextView) {

                // This branch tints compound drawables only, not the text color.
                INSTANCE.tintTextView(color, (TextView)v);
            }
        }
    }

    /**
     * Finds the context the same way tintBackgroundsFromAttr does, so empty or all-null input does
     * nothing.
     */
    @h_2
    public final static void tintViewsFromAttr(@f_2 int attributeId, @e_2 View... vs) {

        I.f(vs, "vs");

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
            I.a(context, "context");

            ColorStateList color = resolveColorStateList(context, attributeId);

            if (color != null) {

                tintViews(color, Arrays.copyOf(vs, vs.length));
            }
        }
    }

    private ThemeTintUtils() {}

    /**
     * The static entry points reach the private instance helpers through INSTANCE.
     */
    public static final ThemeTintUtils INSTANCE;

    static {

        ThemeTintUtils instance = new ThemeTintUtils();
        INSTANCE = instance;
    }
}

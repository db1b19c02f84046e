// Stand-in for the DesignCompat action bar helper (kr.bhbfhfb.designcompat), which no registry serves: after
// setSupportActionBar, shows the title and an up button on the action bar; sets its title. The files call the
// same few jobs by several names, kept here as one-line aliases.
package kr.bhbfhfb.designcompat;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class DesignCompat {
    public static void apply(ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public static void apply(AppCompatActivity activity) {
        if (activity != null) {
            apply(activity.getSupportActionBar());
        }
    }

    public static void applyDesign(AppCompatActivity activity) {
        apply(activity);
    }

    public static void enableHomeAsUp(AppCompatActivity activity) {
        apply(activity);
    }

    public static void init(AppCompatActivity activity) {
        apply(activity);
    }

    public static void setup(AppCompatActivity activity) {
        apply(activity);
    }

    public static void setupActionBar(AppCompatActivity activity) {
        apply(activity);
    }

    public static void prepareOptionsMenu(AppCompatActivity activity) {
        apply(activity);
    }

    public static void setTitle(Activity activity, CharSequence title) {
        ActionBar actionBar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (actionBar != null) {
            actionBar.setTitle(title);
        } else {
            activity.setTitle(title);
        }
    }

    public static void setTitle(Activity activity, int titleRes) {
        setTitle(activity, activity.getString(titleRes));
    }

    public static void setActionBarTitle(Activity activity, CharSequence title) {
        setTitle(activity, title);
    }

    public static void updateDesign(Activity activity, CharSequence title) {
        setTitle(activity, title);
    }
}

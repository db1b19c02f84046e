package com.zenderia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import ad.request.ServerUrls;
import adserver.AdServer;
import community.server.CommunityServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: `mvn -B -o test -Dtest=StartApp`. Starts the stand-in servers on
 * 127.0.0.1, launches the launcher activity through the Intent the system sends, answers each
 * dialog the start shows as a user would (its first button), prints what each one and then the
 * main screen show, and writes the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi", shadows = {PlayServices.Available.class, PlayServices.Provider.class})
public class StartApp {

    @Test
    public void start() throws Exception {
        CommunityServer server = StandIn.start();
        AdServer adServer = AdServer.start(0);
        ServerUrls.setMtagHost(adServer.url());
        ServerUrls.setSspHost(adServer.url());
        System.setProperty("zenderia.criteo", adServer.url());
        try {
            Activity activity = launch();
            Dialog dialog;
            // The loop ends when await times out or when the ranking is up with no dialog showing;
            // showing() is read again after await because answering one dialog can bring up the
            // next.
            while (await(() -> rankingShown(activity) || showing() != null) && (dialog = showing()) != null) {
                System.out.println("[dialog]\n" + String.join("\n", texts(dialog.getWindow().getDecorView())));
                answer(dialog);
            }
            System.out.println("[screen]\n" + String.join("\n", texts(activity.getWindow().getDecorView())));
            File png = new File("target/start.png");
            write(activity.getWindow().getDecorView(), png);
            System.out.println("[png] " + png.getAbsolutePath());
        } finally {
            adServer.stop();
            System.clearProperty("zenderia.criteo");
            StandIn.stop(server);
        }
    }

    /** The launcher activity, started as the system starts it: the MAIN/LAUNCHER Intent, resolved by the manifest. */
    static Activity launch() throws ClassNotFoundException {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Resolving through the package manager picks whichever activity the manifest declares for
        // MAIN/LAUNCHER, rather than a fixed class.
        ActivityInfo info = context.getPackageManager().resolveActivity(intent, 0).activityInfo;
        // NEW_TASK matches the flag a launcher adds when it starts an app.
        intent.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main thread until the condition holds; false after 20 s. */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            // The looper is idled before each check, so posted work runs once even when the
            // condition already holds; the 10 ms sleep gives server and background threads time
            // between passes.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** The main screen shows the gallery ranking: its pages hold the loaded galleries. */
    static boolean rankingShown(Activity activity) {
        RecyclerView pages = activity.findViewById(R.id.crowd_pager);
        // The null checks cover the pager or its adapter not existing yet, for instance while the
        // intro is still showing.
        return pages != null && pages.getAdapter() != null && pages.getAdapter().getItemCount() > 0;
    }

    /** The dialog on the screen, if one is. */
    static Dialog showing() {
        // The latest dialog stays recorded after it is dismissed, so isShowing decides whether one
        // is still up.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Its first button: the positive one, or the permission explanation's confirm. */
    static void answer(Dialog dialog) {
        // A non-AlertDialog has no positive button, and an AlertDialog may hide its own. In both
        // cases the custom grant_confirm button is clicked, which throws if the dialog lacks it.
        Button positive = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE) : null;
        if (positive != null && positive.getVisibility() == View.VISIBLE) {
            positive.performClick();
        } else {
            dialog.findViewById(R.id.grant_confirm).performClick();
        }
    }

    /** The texts of the view's shown text views, in screen order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Invisible views, and views with no visible area on screen, are skipped along with their
        // whole subtree, so off-screen pages and hidden states add nothing.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are walked depth-first in child order, which sets the order of the returned
            // texts.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void write(View view, File file) throws Exception {
        // The bitmap is sized to the laid-out view; ARGB_8888 keeps full colour and alpha.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

package com.zenderia.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import community.server.CommunityServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.Robolectric;

import rx.Observable;
import rx.observers.TestSubscriber;

/** For tests: the community server stand-in on a free port with its seed, and the app (and its YouTube search) pointed at it. */
public final class StandIn {

    private StandIn() {
    }

    public static CommunityServer start() throws IOException {
        CommunityServer server = CommunityServer.start(0, new File(CommunityServer.SEED_DIR));
        System.setProperty("zenderia.server", server.url());
        System.setProperty("zenderia.youtube", server.url() + "api/youtube/v3/");
        return server;
    }

    public static void stop(CommunityServer server) {
        server.stop();
        System.clearProperty("zenderia.server");
        System.clearProperty("zenderia.youtube");
    }

    /** Drops the file provider's roots, which it keeps from the storage folder of the first test that shared a file. */
    public static void forgetFileRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Subscribes and runs the main looper (where requests answer) until the call ends, 10 s at most. */
    public static <T> TestSubscriber<T> await(Observable<T> call) throws InterruptedException {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        call.subscribe(subscriber);
        long end = System.currentTimeMillis() + 10_000;
        while (subscriber.getOnErrorEvents().isEmpty() && subscriber.getCompletions() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return subscriber;
    }

    /** Runs the main looper until done holds, millis at most. */
    public static void settle(long millis, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /** Opens the read screen on a gallery's post with the list's Intent ("gi", "p") and waits for the post. */
    public static PostReadActivity readPost(String galleryId, int no) throws InterruptedException {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PostReadActivity.class)
                .putExtra("gi", galleryId).putExtra("p", no);
        PostReadActivity activity = Robolectric.buildActivity(PostReadActivity.class, intent).setup().get();
        settle(3_000, () -> activity.getPost() != null);
        Assert.assertNotNull(activity.getPost());
        return activity;
    }
}

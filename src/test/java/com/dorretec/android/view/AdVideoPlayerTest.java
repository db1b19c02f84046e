/*
 * Drives the video ad player on a screen against a local ad server, which serves the ad, its movie
 * and its images and records each report it receives as a hit. Each test shows a player for one
 * section, then moves the main looper until the listener's event codes or the server's hits
 * arrive. Playback time passes only when advance() moves the clock, because the media player is
 * faked and gives every source 15 s. The last test drives the movie downloader on its own,
 * checking what a cancelled download reports and what it leaves on disk.
 */
package com.dorretec.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import adserver.AdServer;
import app.ads.image.AdImageLoader;
import app.download.DownloadData;
import app.download.Downloader;
import app.download.StatusListener;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The video ad on a screen, against the ad server stand-in (Robolectric's MediaPlayer plays its 15 s). */
@RunWith(RobolectricTestRunner.class)
public class AdVideoPlayerTest {
    /**
     * Cleared for each test because JUnit makes a new instance per test.
     */
    private AdServer server;
    private Activity activity;
    /**
     * Every code the listener's onVideoEvent receives, in arrival order.
     */
    private final List<Integer> events = new ArrayList<>();
    /**
     * Every source the fake media player is asked about, in the order it was opened.
     */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = AdSdkStandIn.start();
        // Points the movie image base URL at the server, so the image requests go to it.
        AdImageLoader.BaseUrls.MOVIE_BASE_URL = server.url() + "/sdkimage/movie/";
        activity = AdSdkStandIn.host();
        // Gives every source a 15000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(15000, 0);
        });
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Runs the main looper (the clock stands: the video plays only in advance()) until done. */
    private void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time because idle() never moves the looper clock; the failure
        // message lists events and hits to show where the flow stopped.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("no answer; events " + events + ", hits " + server.hits());
            // The sleep gives background download and HTTP threads time to post their answers.
            Thread.sleep(20);
        }
    }

    private void advance(int millis) {
        // Moves the clock in 100 ms steps, so tasks posted while one step runs fall due in a later
        // step. advance(1000) runs ten steps; advance(50) still runs one full 100 ms step.
        for (int i = 0; i < millis; i += 100) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Whether the app opened the page (the intents started, looked through until it comes). */
    private boolean opened(String url) {
        // getNextStartedActivity consumes each intent it returns, so the loop drains the queue.
        // landing latches true, so a repeated call from await still succeeds after the matching
        // intent has been taken.
        for (Intent intent; (intent = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(intent.getAction()) && url.equals(intent.getDataString())) landing = true;
        }
        return landing;
    }

    private boolean landing;

    /** The host's part: the player with its codes and a listener, on the screen, loading. */
    private AdVideoPlayer showVideo(String section) {
        AdVideoPlayer player = new AdVideoPlayer(activity);
        // The section picks the ad the server answers with; it also appears in the downloaded
        // file's name and in every hit.
        player.setAdCodes("pub1", "med1", section);
        player.setVideoAdListener(new AdVideoPlayer.VideoAdListener() {
            @Override public void onVideoStart(AdVideoPlayer p, int durationMs) { }
            @Override public void onVideoEvent(AdVideoPlayer p, int code) { events.add(code); }
        });
        activity.setContentView(player);
        player.loadAd();
        return player;
    }

    @Test
    public void videoPlaysCountsDownOpensItsLinkAndSkipsWithItsReports() throws Exception {
        AdVideoPlayer player = showVideo("video1");
        await(() -> events.contains(1));
        // The movie was downloaded into the app's files and is played from there.
        File[] movies = new File(activity.getFilesDir(), "adDownloadlist").listFiles();
        assertEquals(1, movies.length);
        assertTrue(movies[0].getName().endsWith("_video1.mp4") && movies[0].length() > 0);
        // The first source played must be the downloaded file, not a URL.
        assertEquals(DataSource.toDataSource(movies[0].getPath()), played.get(0));
        advance(1000);
        await(() -> server.hits().contains("imp video1") && server.hits().contains("start video1"));
        // After 1 s of a 5 s skip offset, 3 to 5 is accepted as the remaining count.
        assertTrue(player.countdownView.getText().toString(), player.countdownView.getText().toString().matches("광고 [3-5]초"));

        // The sound toggle (its two images from the SDK's image host) mutes and unmutes the movie.
        await(() -> player.muteToggle != null);
        player.muteToggle.performClick();
        assertEquals(0f, shadowOf(player.mediaPlayer).getLeftVolume(), 0f);
        player.muteToggle.performClick();
        assertEquals(1f, shadowOf(player.mediaPlayer).getLeftVolume(), 0f);

        player.moreInfoButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> opened(server.url() + "/landing/video1") && server.hits().contains("click video1"));

        // After the skip offset (5 s) the countdown turns into the skip button.
        advance(5000);
        assertEquals("광고 건너뛰기", player.countdownView.getText().toString());
        player.countdownView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // firstQuartile falls at 15000 / 4 = 3750 ms, and the clock is past 6000 ms by now.
        await(() -> server.hits().contains("skip video1") && server.hits().contains("firstQuartile video1"));
        // The exact list also shows that no other code arrived after the skip.
        assertEquals(List.of(0, 1, 3, 2), events);
        assertEquals(0, player.getChildCount());
    }

    @Test
    public void noVideoAdIsReportedAsNoAd() throws Exception {
        AdVideoPlayer player = showVideo("none");
        await(() -> events.size() >= 2);
        // 0 then -3000 and nothing else, and the player adds no views.
        assertEquals(List.of(0, -3000), events);
        assertEquals(0, player.getChildCount());
    }

    /** A movie download cancelled (the player closed) reports a failure, so no list keeps its file. */
    @Test
    public void aCancelledMovieDownloadIsReportedAsFailedAndLeavesNoFile() throws Exception {
        List<Integer> reports = new ArrayList<>();
        boolean[] folder = {false};
        Downloader downloader = new Downloader(activity, new DownloadData(server.url() + "/creative/cancelled.mp4", "cancelled.mp4", "0"),
                new Handler(Looper.getMainLooper()), () -> folder[0] = true);
        downloader.setListeners(new StatusListener() {
            @Override public void onStateChanged(int status) { }
            @Override public void onProgress(int result) { reports.add(result); }
        }, reports::add);
        await(() -> folder[0]);
        downloader.cancel();
        // run() is called on the test thread after cancel(), so the cancelled path runs directly.
        downloader.run();
        // Both the progress listener and the second listener add to reports, so two entries means
        // both have reported.
        await(() -> reports.size() == 2);
        assertFalse(reports.toString(), reports.contains(0));
        assertFalse(new File(activity.getFilesDir(), "adDownloadlist/cancelled.mp4").exists());
    }
}

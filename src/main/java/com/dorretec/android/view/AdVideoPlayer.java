/*
 * Plays one VAST video ad inside the view. loadAd fetches the ad id; the SSP loader or the
 * background loader answers into handleAdResponse, and show builds the surface, countdown and
 * "more info" button, then downloads the media file. The download callbacks call play, which
 * prepares a MediaPlayer asynchronously. onPrepared starts it, reports 1 and posts
 * progressRunnable, and progressRunnable's per-second sendVastEvents calls fire the quartiles and
 * count down to the skip offset. Every tracker URL goes through handleTracker to reportHandler.
 * The private closed flag guards late callbacks: release sets it, stops the progress updates,
 * cancels the download and frees the player.
 */
package com.dorretec.android.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.List;

import app.ads.AdManager;
import app.ads.image.AdImageLoader;
import app.constants.AdInfo;
import app.constants.ApiTask;
import app.constants.TrackingEvent;
import app.constants.VastModel;
import app.download.DownloadManager;
import app.download.FileData;
import app.download.StatusListener;
import app.location.AdLog;
import app.net.request.RequestCallback;

/**
 * The SDK's video ad (written from its handlers and tasks): it asks the SSP for a VAST
 * ad (or, when the answer says so, the video list), downloads its media file through the SDK's
 * DownloadManager and plays it on a SurfaceView with a
 * countdown that turns into a skip button, a sound toggle and a "more info" button that opens the
 * click-through, and reports the VAST impressions, tracking events and clicks to the ad server.
 * The host gets onVideoStart and the player's events: 0 loading, 1 shown, 2 closed, 3 clicked,
 * negative codes errors.
 */
public class AdVideoPlayer extends RelativeLayout implements View.OnClickListener, View.OnTouchListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
		SurfaceHolder.Callback, StatusListener {
	/**
	 * Seven days in milliseconds, 7 × 24 × 60 × 60 × 1000 = 604800000, added to now as the
	 * downloaded file's end date.
	 */
	private static final long KEEP_MILLIS = 7L * 24 * 60 * 60 * 1000;

	/** The host's listener. */
	public interface VideoAdListener {
		void onVideoStart(AdVideoPlayer player, int durationMs);

		void onVideoEvent(AdVideoPlayer player, int code);
	}

	/** The tracker types of handleTracker: the VAST events, 7 the start (with the impressions). */
	static final int TRACK_FIRST_QUARTILE = 1, TRACK_MIDPOINT = 2, TRACK_THIRD_QUARTILE = 3, TRACK_COMPLETE = 4,
			TRACK_SKIP = 5, TRACK_CLICK = 6, TRACK_START = 7;
	/**
	 * Indexed by the TRACK_ constants; index 0 and TRACK_CLICK hold an empty name that matches no
	 * named VAST event, so a click sends only its click tracking URLs and the impressions go out
	 * with TRACK_START.
	 */
	private static final String[] TRACK_EVENTS = {"", "firstQuartile", "midpoint", "thirdQuartile", "complete", "skip", "", "start"};

	/** "y" when the ad shown came from the background (video list) load, "n" for the SSP's own. */
	static String adType = "n";
	/**
	 * Static, so the sound choice carries over to every player in the process; addMuteButton and
	 * updateSurfaceSize read it.
	 */
	static boolean muted = false;

	final Context context;
	String publisher = "";
	String media = "";
	String section = "";
	String userAge = "";
	String userGender = "";
	String mail = "";
	String account = "";
	String landingUrl = "";
	String landingTitle = "";
	String vcode = "";

	VideoAdListener listener;
	/**
	 * Defaults to this player, whose onTouch treats a release as a click; setOnScreenTouchListener
	 * replaces it, and getOnScreenTouchListener hands it out within the package.
	 */
	private View.OnTouchListener onScreenTouchListener = this;
	boolean enabled = true;

	ApiTask asyncTask;
	final ApiTask.ApiTaskListener taskListener = new PlayerDialogListener(this);
	/**
	 * Not final because startBackgroundLoad swaps in VideoAdLoadCallback, and nothing here swaps
	 * it back for later loads.
	 */
	RequestCallback responseListener = new VideoAdResponseCallback(this);
	final RequestCallback errorCallback = new VideoReportCallback(this);
	final Handler mainHandler = new PlaybackHandler(this);
	private final Handler reportHandler = new AdVideoPlayerHandler(this);

	VastModel baseAd;
	VastModel sspAd;
	private AdInfo ad;
	private DownloadManager downloadManager;
	/**
	 * The trimmed click-through set by show; onAdClicked opens it only when it is non-empty.
	 */
	String companionUrl = "";

	SurfaceView surfaceView;
	SurfaceHolder surfaceHolder;
	MediaPlayer mediaPlayer;
	TextView countdownView;
	Button moreInfoButton;
	ToggleButton muteToggle;
	Drawable muteDrawable;
	Drawable unmuteDrawable;
	Bitmap thumbnailBitmap;
	final Runnable progressRunnable = new VideoProgressUpdater(this);

	/** Whole seconds: the skip offset, the ad's length, when "more info" shows. */
	int totalSecond;
	int secondsToShow;
	int lengthMs;
	int playbackSecond = -1;
	boolean flagE;
	boolean flagF;
	/**
	 * Gates onClick: taps on the countdown do nothing until it is true, and once it is set,
	 * sendVastEvents stops redrawing the countdown.
	 */
	boolean finished;
	boolean paused;
	boolean fullScreen;
	/**
	 * Private, set only by release and never cleared, so after release this instance never plays
	 * again; play, onPrepared, addMuteButton and close check it to ignore late callbacks.
	 */
	private boolean closed;

	/** The countdown's sizes in dp: its height, its minimum width, and the landscape growth in percent. */
	int sizeMode = 30;
	int textSizeMode = 72;
	int heightPercent = 30;

	public AdVideoPlayer(Context context) {
		this(context, null);
	}

	public AdVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setBackgroundColor(Color.BLACK);
	}

	public void setAdCodes(String publisher, String media, String section) {
		this.publisher = publisher;
		this.media = media;
		this.section = section;
	}

	public void setVideoAdListener(VideoAdListener listener) {
		this.listener = listener;
	}

	public void setOnScreenTouchListener(View.OnTouchListener listener) {
		onScreenTouchListener = listener;
	}

	View.OnTouchListener getOnScreenTouchListener() {
		return onScreenTouchListener;
	}

	/** Fetches the ad id, then asks the SDK's config whether a video ad may show now, then loads it. */
	public void loadAd() {
		AdManager.getInstance().fetchAdIdWithListener(new Handler(Looper.getMainLooper()), context, new VideoPlayStarter2(this));
	}

	public void setLocation(boolean allowed) {
		new Thread(new VideoLocationReportTask(this, allowed)).start();
	}

	public void setPackageInfo(boolean allowed) {
		new Thread(new VideoPackageReportTask(this, allowed)).start();
	}

	void sendStartMessage() {
		mainHandler.sendEmptyMessage(0);
	}

	void notifyPlaybackStart(int code) {
		notifyPlayerEvent(this, code);
	}

	/** The SSP's VAST ad (VideoSspTask, then VideoPlayerHandler with VideoAdResponseCallback). */
	void startVastLoad() {
		new Thread(new VideoSspTask(this, new VideoPlayerHandler(this), new VideoCloseHandler(this))).start();
	}

	/** The video list's ad in the background (MovieLoadTask), answered to VideoAdLoadCallback. */
	void startBackgroundLoad() {
		// Replaced before the thread starts, so MovieLoadTask's answer reaches VideoAdLoadCallback
		// rather than VideoAdResponseCallback.
		responseListener = new VideoAdLoadCallback(this);
		new Thread(new MovieLoadTask(this, new VideoPlayerHandler(this), new AdVideoPlayerMessageHandler(this))).start();
	}

	static void notifyPlayerEvent(AdVideoPlayer player, int code) {
		// Every event is logged before the optional listener call; with no listener set, the event
		// is only logged.
		AdLog.log("video ad event " + code);
		if (player.listener != null) player.listener.onVideoEvent(player, code);
	}

	/** A load that failed: reported, and the player closes. */
	static void onLoadFailed(AdVideoPlayer player, int code) {
		notifyPlayerEvent(player, code);
		// release sends no 2, so on a failed load the host hears only the error code, not a close.
		player.release();
	}

	void showErrorMessage(int code) {
		// Reports the code without releasing, unlike onLoadFailed.
		notifyPlayerEvent(this, code);
	}

	static int getOrientationCode(Context context) {
		// Returns Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2), the values
		// compared in applyOrientation.
		return context.getResources().getConfiguration().orientation;
	}

	static void setMuted(boolean mute) {
		muted = mute;
	}

	/** Plays the answer's first ad: its media file, countdown to the skip offset, trackers and click-through. */
	static void handleAdResponse(AdVideoPlayer player, VastModel vast) {
		// Only the first ad is used; no ad, or a blank media URL, reports -700 but leaves the
		// player open, because notifyPlayerEvent does not release it.
		if (vast.getAds().isEmpty() || vast.getAds().get(0).getMediaFileUrl().trim().length() == 0) {
			notifyPlayerEvent(player, -700);
			return;
		}
		player.show(vast.getAds().get(0), vast.getDuration());
	}

	private void show(AdInfo ad, int duration) {
		this.ad = ad;
		companionUrl = ad.getClickThrough().trim();
		secondsToShow = duration;
		// The skip point is capped at the ad's length: a skip offset of "00:00:05" in a 30-second
		// ad gives 5, and a blank offset gives 0.
		totalSecond = Math.min(toSeconds(ad.getSkipOffset()), duration);
		// Clears the views of any earlier ad before the new ones are built.
		removeAllViews();

		surfaceView = new SurfaceView(context);
		RelativeLayout.LayoutParams surfaceParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		surfaceParams.addRule(CENTER_IN_PARENT);
		addView(surfaceView, surfaceParams);
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		surfaceView.setOnTouchListener(new VideoPlayerTouchListener(this));

		countdownView = new TextView(context);
		countdownView.setTextColor(Color.WHITE);
		countdownView.setBackgroundColor(0x99000000);
		// The countdown is the player's close target; onClick closes only once finished is set.
		countdownView.setOnClickListener(this);
		RelativeLayout.LayoutParams countdownParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		countdownParams.addRule(ALIGN_PARENT_RIGHT);
		countdownParams.addRule(ALIGN_PARENT_BOTTOM);
		addView(countdownView, countdownParams);

		moreInfoButton = new Button(context);
		moreInfoButton.setText("자세히 보기");
		moreInfoButton.setTextColor(Color.WHITE);
		moreInfoButton.setBackgroundColor(0x99000000);
		// INVISIBLE rather than GONE, so the button keeps its place in the layout while hidden.
		moreInfoButton.setVisibility(View.INVISIBLE);
		moreInfoButton.setOnClickListener(new VideoClickListener(this));
		RelativeLayout.LayoutParams moreParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		moreParams.addRule(ALIGN_PARENT_LEFT);
		moreParams.addRule(ALIGN_PARENT_BOTTOM);
		addView(moreInfoButton, moreParams);
		// Draws the first countdown from the full skip time, before playback starts.
		applyOrientation(getOrientationCode(context), totalSecond);

		loadTaggedImage(AdImageLoader.Tags.MUTE_TAG, new VideoImageHandler(this));

		// The movie is downloaded first (the SDK's DownloadManager keeps the last files for a week).
		String url = ad.getMediaFileUrl().trim();
		long now = System.currentTimeMillis();
		FileData file = new FileData();
		// The name joins the URL's hash in hex to its last path segment, so equal file names from
		// different URLs get different cache names; for example, .../spot.mp4 becomes the hash, an
		// underscore and spot.mp4.
		file.setFileName(Integer.toHexString(url.hashCode()) + "_" + Uri.parse(url).getLastPathSegment());
		file.setStartDate(String.valueOf(now));
		file.setEndDate(String.valueOf(now + KEEP_MILLIS));
		downloadManager = new DownloadManager(context, false);
		// This player is the StatusListener, so the flow continues in onStateChanged or
		// onProgress.
		downloadManager.download(url, file, this, "adMovieList");
	}

	/** The download's states: 5 the movie is there already, 6 its time is over (4, downloading, ends in onProgress). */
	@Override
	public void onStateChanged(int status) {
		// State 5 skips the download and plays the saved file; states other than 5 and 6 are
		// ignored here.
		if (status == 5) play(downloadManager.getSavePath());
		else if (status == 6) onLoadFailed(this, -900);
	}

	/** The download's result: 0 done. */
	@Override
	public void onProgress(int result) {
		// Any non-zero result is reported as -900 and also releases the player.
		if (result == 0) play(downloadManager.getSavePath());
		else onLoadFailed(this, -900);
	}

	private void play(String path) {
		// A close during the download wins: no MediaPlayer is created afterwards.
		if (closed) return;
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnErrorListener(this);
			// The surface may not be ready yet; in that case surfaceCreated attaches it later,
			// because mediaPlayer is already set by then.
			if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) mediaPlayer.setDisplay(surfaceHolder);
			mediaPlayer.setDataSource(path);
			// Returns at once; onPrepared or onError continues the flow.
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception during setup is reported as -900 and releases the player.
			onLoadFailed(this, -900);
		}
	}

	/** "hh:mm:ss[.mmm]" in whole seconds, 0 when blank or unreadable. */
	private static int toSeconds(String time) {
		int seconds = 0;
		try {
			// Each part is a base-60 digit: "01:02:03.5" gives (1 × 60 + 2) × 60 + 3 = 3723, with
			// the fraction dropped by the int cast; a blank string fails to parse and gives 0.
			for (String part : time.trim().split(":")) seconds = seconds * 60 + (int) Double.parseDouble(part);
		} catch (NumberFormatException e) {
			return 0;
		}
		return seconds;
	}

	/** The SDK's movie images (mute, on) from its image host. */
	void loadTaggedImage(String tag, Handler handler) {
		new AdImageLoader().loadPng(context, AdImageLoader.BaseUrls.MOVIE_BASE_URL, tag, handler);
	}

	/** Both sound images arrived: the toggle shows the one for the current state. */
	void addMuteButton() {
		// Returns when closed or when a toggle already exists, so repeated calls add at most one
		// toggle.
		if (closed || muteToggle != null) return;
		muteToggle = new ToggleButton(context);
		muteToggle.setTextOn("");
		muteToggle.setTextOff("");
		muteToggle.setText("");
		muteToggle.setChecked(muted);
		// The picture follows the stored state: muted true shows muteDrawable, false shows
		// unmuteDrawable.
		muteToggle.setBackgroundDrawable(muted ? muteDrawable : unmuteDrawable);
		muteToggle.setOnCheckedChangeListener(new VideoSoundCheckListener(this));
		// The sizeMode dp are converted to pixels; 30 dp at density 2.0 gives a 60-pixel square.
		int size = getLayoutDpSize(sizeMode, true);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
		params.addRule(ALIGN_PARENT_RIGHT);
		params.addRule(ALIGN_PARENT_TOP);
		addView(muteToggle, params);
	}

	int getLayoutDpSize(int dp, boolean toPixels) {
		// With toPixels false the dp value comes back unchanged; 30 dp at density 1.5 rounds to 45
		// pixels.
		return toPixels ? Math.round(dp * getResources().getDisplayMetrics().density) : dp;
	}

	/** The countdown's text size in pixels for a level: 10 sp plus 2 per level. */
	int getScaledTextSize(int level) {
		// For example, level 3 at scaledDensity 2.0 gives (10 + 6) × 2 = 32 pixels.
		return Math.round((10 + 2 * level) * getResources().getDisplayMetrics().scaledDensity);
	}

	/** The countdown for the orientation: landscape ("2") enlarges the portrait ("1") sizes. */
	void applyOrientation(int orientation, int secondsLeft) {
		// The portrait update is always queued; in landscape a second update is queued behind it
		// on the same view, so the enlarged sizes are applied last.
		countdownView.post(new VideoCountdownUpdater(this, "1", secondsLeft));
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			countdownView.post(new VideoCountdownUpdater(this, "2", secondsLeft));
		}
	}

	/** Fits the video into the player keeping its aspect, and applies the sound setting. */
	void updateSurfaceSize() {
		if (mediaPlayer == null || surfaceView == null) return;
		// Called on every surfaceChanged, so the muted setting is applied again whenever the
		// surface changes.
		float volume = muted ? 0f : 1f;
		mediaPlayer.setVolume(volume, volume);
		int videoWidth = mediaPlayer.getVideoWidth();
		int videoHeight = mediaPlayer.getVideoHeight();
		// Returns before any division while a size is still unknown, leaving the surface at full
		// size.
		if (videoWidth <= 0 || videoHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) return;
		// Fits by the smaller ratio: a 1280 × 720 video in a 1080 × 1920 player gives min(0.84375,
		// 2.67) = 0.84375, so the surface becomes 1080 × 608.
		float scale = Math.min(getWidth() / (float) videoWidth, getHeight() / (float) videoHeight);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
		params.width = Math.round(videoWidth * scale);
		params.height = Math.round(videoHeight * scale);
		surfaceView.setLayoutParams(params);
	}

	/** The per-second step: the quartile events, and the countdown until the ad can be skipped. */
	void sendVastEvents(int second) {
		if (secondsToShow > 0) {
			// Integer quarters: for a 30-second ad the events fire at seconds 7, 15 and 22, and
			// handleTracker's disabling keeps a non-repeatable event from firing twice.
			if (second == secondsToShow / 4) handleTracker(TRACK_FIRST_QUARTILE);
			if (second == secondsToShow / 2) handleTracker(TRACK_MIDPOINT);
			if (second == secondsToShow * 3 / 4) handleTracker(TRACK_THIRD_QUARTILE);
		}
		// The remaining time is floored at zero: with the skip at 5 and second 7, the countdown
		// shows 0.
		if (!finished) applyOrientation(getOrientationCode(context), Math.max(totalSecond - second, 0));
	}

	/** Reports a tracker type: its enabled VAST tracking URLs (each once unless repeatable), the impressions with the start, the click trackings with a click. */
	void handleTracker(int type) {
		// Nothing is reported before show sets ad.
		if (ad == null) return;
		if (type == TRACK_START) sendReports(ad.getImpressions());
		if (type == TRACK_CLICK) sendReports(ad.getClickTrackings());
		for (TrackingEvent event : ad.getTrackingEvents()) {
			if (TRACK_EVENTS[type].equalsIgnoreCase(event.getEvent()) && event.isEnabled()) {
				sendReport(event.getUrl());
				// Disabled after sending, so a later call with the same type sends nothing for
				// non-repeatable events.
				if (!event.isRepeatable()) event.setEnabled(false);
			}
		}
	}

	private void sendReports(List<String> urls) {
		for (String url : urls) sendReport(url);
	}

	private void sendReport(String url) {
		// Null or blank URLs are dropped; each remaining URL goes as one message to reportHandler.
		if (url == null || url.trim().length() == 0) return;
		Message message = new Message();
		message.obj = url.trim();
		reportHandler.sendMessage(message);
	}

	/** A click: reported, then the click-through opens. */
	void onAdClicked() {
		handleTracker(TRACK_CLICK);
		notifyPlayerEvent(this, 3);
		// The link opening is posted, so the click trackers and the host's 3 come first.
		if (companionUrl.length() > 0) post(new VideoLinkOpenerTask(this));
	}

	/** A tap on the video is a click. */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Only the finger's release counts, so one tap is one click; returning true consumes the
		// whole gesture.
		if (event.getAction() == MotionEvent.ACTION_UP) onAdClicked();
		return true;
	}

	/** The countdown, once it reads "skip" (or the ad is over), closes the ad. */
	@Override
	public void onClick(View view) {
		if (!finished) return;
		// Skip trackers are re-enabled and sent only while the video still plays; a close after
		// playback has ended sends no skip event.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			for (TrackingEvent event : ad.getTrackingEvents()) {
				if ("skip".equalsIgnoreCase(event.getEvent())) event.setEnabled(true);
			}
			handleTracker(TRACK_SKIP);
		}
		close();
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		// A close during preparation wins: the prepared player is not started.
		if (closed) return;
		player.start();
		notifyPlayerEvent(this, 1);
		post(new VideoPlayStarter(this));
		// progressRunnable runs on the surface's queue, the same queue release removes it from.
		surfaceView.post(progressRunnable);
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		// complete is reported before close, so its trackers are sent before the host hears 2.
		handleTracker(TRACK_COMPLETE);
		close();
	}

	@Override
	public boolean onError(MediaPlayer player, int what, int extra) {
		onLoadFailed(this, -900);
		// Returning true marks the error as handled, so MediaPlayer does not also call
		// onCompletion.
		return true;
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The check is deferred to the surface's queue rather than run inside the configuration
		// change.
		if (surfaceView != null) surfaceView.post(new VideoPlaybackChecker(this));
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Attaches a surface that appeared after play had already created the player.
		if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		updateSurfaceSize();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Detaches the surface so the player stops rendering into a destroyed surface.
		if (mediaPlayer != null) mediaPlayer.setDisplay(null);
	}

	/** Closes the ad: playback stops, the views go, the host hears 2. */
	public void close() {
		// Idempotent: a second close neither releases again nor repeats the host's 2.
		if (closed) return;
		release();
		notifyPlayerEvent(this, 2);
	}

	private void release() {
		// Set first, so callbacks that arrive during or after release find the player closed.
		closed = true;
		if (surfaceView != null) surfaceView.removeCallbacks(progressRunnable);
		// Stops a download that is still running, so its result no longer starts playback.
		if (downloadManager != null) downloadManager.cancelDownloads();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			// Nulled after release, so the surface callbacks and updateSurfaceSize skip the freed
			// player.
			mediaPlayer = null;
		}
		removeAllViews();
	}
}

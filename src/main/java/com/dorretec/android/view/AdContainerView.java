/*
 * Runs one interstitial load and its display. loadAd posts the start; initSdk prepares the cache
 * directory and fetches the ad id; requestIfAllowed then sends the request on a worker thread, and
 * startAdRequest offers one fallback request per load. openEmbeddedAd launches HTML at once, but
 * first routes an image creative through AdResultHandler and requestApi, which writes the image
 * into the cache directory. launchAdActivity swaps in four fresh receivers before starting the
 * activity. Every callback ends in notify, the one path to the host. sIsRunning is static, so all
 * instances share it.
 */
package com.dorretec.android.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import app.ads.AdManager;
import app.ads.AdManager.AdResponse;
import app.constants.AdCreative;
import app.constants.AdData;
import app.constants.ApiTask;
import app.listener.ViewEventListener;
import app.location.IdGenerator;
import app.net.request.RequestCallback;

/**
 * The SDK's interstitial placement (written from its handlers, tasks and receivers): it
 * asks the ad server for an interstitial (/sdkinter.srv; when the answer says the ad is empty, the
 * SSP's /ssp.srv), caches the image creative under the app's files, starts InterstitialView with
 * the ad's extras, and follows it by the SDK's broadcasts. The host hears through its
 * ViewEventListener's onItemChanged: 0 shown, 1 chargeable, 2 closed, 3 clicked, negative codes
 * errors.
 */
public class AdContainerView extends RelativeLayout {
	/**
	 * Prefix of the four broadcast actions; register appends ADERROR, FINISH, ADCLICK or
	 * CHARGEABLE, so a broadcast matches only when its sender uses the same full string.
	 */
	static final String ACTION = "com.dorretec.android.action.";

	/** True while an interstitial of this SDK is on the screen. */
	static boolean sIsRunning = false;

	final Context context;
	String publisherId = "";
	String mediaId = "";
	String sectionId = "";
	String adSlotId = "";
	String adType = "java";
	String keyword = "";
	String userAge = "";
	String userGender = "";
	String email = "";
	String account = "";
	int categoryId = 0;
	/** The creative cache directory (CacheDirCreatorTask). */
	String responseUrl = "";
	AdResponse adResponse;
	/**
	 * Read only by requestIfAllowed; while false, a load stops with -1000 before any request
	 * thread starts.
	 */
	boolean loadAllowed = true;
	private int viewStyle = 0;
	/**
	 * Limits the fallback request to one per loadAd; a second call to startAdRequest in the same
	 * load reports -700 instead.
	 */
	private boolean sspRequested = false;

	ApiTask downloadTask;
	final ApiTask.ApiTaskListener downloadListener = new EmptyAdListener(this);
	final RequestCallback responseListener = new AdRequestListener(this);
	/** Its message (re)starts the load (EndingAdShowTask, CloseHandler). */
	final Handler handler = new CloseHandler(this);

	private ViewEventListener listener;
	private BroadcastReceiver errorReceiver;
	private BroadcastReceiver finishReceiver;
	private BroadcastReceiver clickReceiver;
	private BroadcastReceiver chargeReceiver;

	public AdContainerView(Context context) {
		this(context, null);
	}

	public AdContainerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Kept for startActivity and for the application-context receivers; when it is not an
		// Activity, launchAdActivity adds FLAG_ACTIVITY_NEW_TASK.
		this.context = context;
	}

	public void setAdCodes(String publisher, String media, String slot) {
		publisherId = publisher;
		mediaId = media;
		adSlotId = slot;
		// The slot code doubles as the section id, so after this call sectionId always equals
		// adSlotId.
		sectionId = slot;
	}

	public void setAdListener(ViewEventListener listener) {
		this.listener = listener;
	}

	public void setLocation(boolean allowed) {
		// Each call starts its own thread and returns before LocationLogTask runs.
		new Thread(new LocationLogTask(this, allowed)).start();
	}

	public void setPackageInfo(boolean allowed) {
		new Thread(new PackageLogTask(this, allowed)).start();
	}

	/** Asks for an interstitial and shows it. */
	public void loadAd() {
		// Reset before the start is queued, so every new load gets its one fallback again; post
		// queues the start on the view's UI thread instead of running it inline.
		sspRequested = false;
		post(new EndingAdShowTask(this));
	}

	/** The load: the cache directory, the ad id, the network, the SDK's config, then the request. */
	static void initSdk(AdContainerView view, Context context) {
		// run() is called directly on the calling thread, so the cache directory step has finished
		// before the ad id is fetched.
		new CacheDirCreatorTask(view).run();
		// The ad id answer comes back on a main-looper handler; AdCallableListener is given
		// requestIfAllowed as the step that runs next.
		AdManager.getInstance().fetchAdIdWithListener(new Handler(Looper.getMainLooper()), context,
				new AdCallableListener(view, view::requestIfAllowed));
	}

	void checkNetwork(Callable callback) {
		// With no network the load fails at once with -100, and requestAd is never called.
		if (!IdGenerator.isNetworkAvailable(context)) {
			notifyAdFailure(-100);
			return;
		}
		AdManager.getInstance().requestAd(context, publisherId, mediaId, adSlotId, 1, adType, new AdSettingListener(this, callback));
	}

	/**
	 * Returns a Boolean so that it can serve as the method reference passed in initSdk. It returns
	 * true as soon as the RequestBuilderTask thread starts, before any answer; false means -1000
	 * was already reported.
	 */
	private Boolean requestIfAllowed() {
		if (!loadAllowed) {
			notifyAdFailure(-1000);
			return false;
		}
		new Thread(new RequestBuilderTask(this, new AdRequestHandler(this), new ErrorMessageHandler(this))).start();
		return true;
	}

	/** The answer was empty here: the SSP is asked once. */
	void startAdRequest() {
		if (sspRequested) {
			notifyAdFailure(-700);
			return;
		}
		sspRequested = true;
		new Thread(new AdRequestTask(this, new AdRequestHandler(this), new ErrorMessageHandler(this))).start();
	}

	int getViewStyle() {
		return viewStyle;
	}

	void setViewStyle(int viewStyle) {
		this.viewStyle = viewStyle;
	}

	/** Shows the answer's first creative: HTML in the web interstitial, an image cached first. */
	void openEmbeddedAd(AdResponse response) {
		// Only the first creative is used; an empty list reports -700.
		if (response.getCreatives().isEmpty()) {
			notifyAdFailure(-700);
			return;
		}
		AdCreative creative = response.getCreatives().get(0);
		// Markup counts only when it is non-blank after trimming; whitespace-only HTML falls
		// through to the image path.
		if (creative.getHtml() != null && creative.getHtml().trim().length() > 0) {
			// HTML creatives skip the file download entirely and are launched at a fixed 320 by
			// 480.
			post(new InterstitialLauncherTask(this, 320, 480, "", creative.getHtml()));
			return;
		}
		AdData data = new AdData();
		data.setImgPath(creative.getImageUrl());
		data.setLandingUrl(creative.getLandingUrl());
		data.setSspImp(creative.getImpressionUrl());
		data.setSspClick(creative.getTrackingUrl());
		data.setAdPdAttr(response.getProductAttr());
		data.setWidth("320");
		data.setHeight("480");
		String name = new File(creative.getFileName().length() > 0 ? creative.getFileName() : creative.getImageUrl()).getName();
		Message message = new Message();
		// arg1 is 0 only when the cache directory exists and a name was found, and 1 otherwise;
		// AdResultHandler receives it together with the data and the name.
		message.arg1 = new File(responseUrl).isDirectory() && name.length() > 0 ? 0 : 1;
		new AdResultHandler(this, data, name).sendMessage(message);
	}

	/** The step's result code: 0 goes on, anything else is the failure reported. */
	void setSize(int code) {
		if (code != 0) notifyAdFailure(code);
	}

	/** Caches the ad's image in the file, then starts the interstitial on it (media type 1). */
	void requestApi(final AdData data, final String path, final int mediaType) {
		// The download runs off the UI thread, and both outcomes are posted back to the view, so
		// the failure report and the launch both run on the UI thread.
		new Thread(() -> {
			File file = new File(path);
			// try-with-resources closes both streams even when the copy fails; an existing file at
			// path is overwritten.
			try (InputStream in = new URL(data.getImageUrl()).openStream(); OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
			} catch (Exception e) {
				e.printStackTrace();
				// The partly written file is removed, so no broken image stays in the cache
				// directory.
				file.delete();
				post(() -> notifyAdFailure(-900));
				return;
			}
			post(new InterstitialLaunchTask(this, data, mediaType, file.toURI().toString()));
		}).start();
	}

	/** Starts InterstitialView on the creative (its view info) and listens to its broadcasts. */
	void launchAdActivity(Intent intent, String viewInfo) {
		intent.putExtra("viewinfo", viewInfo);
		// Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
		// startActivity throws.
		if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Receivers from an earlier launch are dropped first, so each action has exactly one
		// receiver and host events are not doubled.
		unregisterAllReceivers();
		errorReceiver = register(new AdErrorReceiver(this), "ADERROR");
		finishReceiver = register(new AdFinishReceiver(this), "FINISH");
		clickReceiver = register(new ScreenReceiver(this), "ADCLICK");
		chargeReceiver = register(new ScreenStateReceiver(this), "CHARGEABLE");
		// Set before startActivity, so the flag is already true while the activity comes up.
		sIsRunning = true;
		context.startActivity(intent);
	}

	private BroadcastReceiver register(BroadcastReceiver receiver, String action) {
		IntentFilter filter = new IntentFilter(ACTION + action);
		// Receivers are registered on the application context, so they are not tied to an
		// activity's lifetime; from API 33, RECEIVER_NOT_EXPORTED keeps out broadcasts from other
		// apps.
		if (Build.VERSION.SDK_INT >= 33) {
			context.getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.getApplicationContext().registerReceiver(receiver, filter);
		}
		return receiver;
	}

	private BroadcastReceiver unregister(BroadcastReceiver receiver) {
		// Always returns null so that callers write it back into the field, which makes a second
		// unregister a no-op; a receiver that is not registered raises IllegalArgumentException,
		// which is only logged.
		if (receiver != null) {
			try {
				context.getApplicationContext().unregisterReceiver(receiver);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	void unregisterErrorReceiver() {
		errorReceiver = unregister(errorReceiver);
	}

	void unregisterFinishReceiver() {
		finishReceiver = unregister(finishReceiver);
	}

	void unregisterClickReceiver() {
		clickReceiver = unregister(clickReceiver);
	}

	void unregisterChargeReceiver() {
		chargeReceiver = unregister(chargeReceiver);
	}

	void unregisterAllReceivers() {
		unregisterErrorReceiver();
		unregisterFinishReceiver();
		unregisterClickReceiver();
		unregisterChargeReceiver();
		sIsRunning = false;
	}

	private void notify(int code) {
		if (listener != null) listener.onItemChanged(this, code);
	}

	void notifyAdFailure(int code) {
		notify(code);
	}

	/** ADERROR: 0 is the interstitial's load complete, anything else its error. */
	static void notifyAdError(AdContainerView view, int type) {
		view.notify(type);
	}

	/** CHARGEABLE while the interstitial shows. */
	static void notifyAdResult(AdContainerView view, boolean chargeable) {
		if (chargeable) view.notify(1);
	}

	/** CHARGEABLE after the interstitial went: chargeable if the answer held an ad. */
	static void handleAdResponse(AdContainerView view, AdResponse response) {
		// Counts as chargeable only when the result code is the string "0"; a null answer or any
		// other code sends nothing.
		notifyAdResult(view, response != null && "0".equals(response.getResultCode()));
	}

	/** FINISH 0: the interstitial was closed. */
	void notifyAdShown() {
		notify(2);
	}

	/** ADCLICK: the interstitial was clicked (and goes). */
	void notifyAdFinished() {
		notify(3);
	}
}

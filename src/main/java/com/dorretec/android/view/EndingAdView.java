/*
 * Fetches an ending advertisement and shows it, either as HTML in a WebView or as a downloaded and
 * cached image, and reports progress, status and errors to a ViewEventListener. loadAd resets the
 * AdManager singleton and hands an EndingAdLoadCallback to fetchAdIdWithListener. Background
 * threads and handler classes then call back into the view through the static and package-level
 * forwarders, which reach private steps such as showAd, setAdData, handleAdResponse and
 * showImageFile. Images are stored under a directory built from the publisher, media and section
 * codes, with expiry times kept in SharedPreferences. Shared state includes currentAd, adResponse,
 * the static adState and lastRequestKey, and isLoading, which decides whether cancelRequest
 * cancels the latest ApiTask.
 */
package com.dorretec.android.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ads.AdConstants;
import app.ads.AdManager;
import app.ads.AdRequestKeys;
import app.ads.ResourceLookup;
import app.location.AdLog;
import app.location.IdGenerator;
import app.location.MainThreadRunner;
import app.ads.image.AdImageLoader;
import app.listener.ViewEventListener;
import app.constants.ApiTask;
import app.constants.AdCreative;
import app.constants.AdData;
import app.ads.AdManager.AdResponse;
import app.net.request.Request2;
import app.net.request.RequestCallback;
import app.net.request.SyncRequest;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.UUID;

@SuppressLint("ClickableViewAccessibility")
public class EndingAdView extends RelativeLayout implements AdConstants,
		AdRequestKeys {

	public String adTag = "";

	int adWidth, adHeight;

	Context context;
	/**
	 * Path segment between cacheRoot and the publisher code. Both showImageFile and downloadImage
	 * build cacheRoot + "/adcache/" + pCode/mCode/sCode/ending/image, so the two must stay in
	 * step.
	 */
	private final String rootDirName = "/adcache/";

	RelativeLayout container;

	/**
	 * Last directory segment of the image cache path; downloaded files go straight into it under
	 * the creative's file name.
	 */
	private final String imageDirName = "image";
	String userAge = "";
	String userGender = "";

	/** Constants **/
	private final int bufferSize = 1024 * 4;

	/** Variables **/
	String cacheRoot = "";

	/**
	 * The three codes come from setCodes or from the XML attributes pCode, mCode and sCode. Each
	 * one is a path segment of the cache directory, so changing them after a download points
	 * lookups at a different directory.
	 */
	String publisherCode = "";
	String mediaCode = "";
	String sectionCode = "";
	/**
	 * Stays "html" for the XML constructor; the two code constructors overwrite it with "java".
	 */
	String adType = "html";

	/**
	 * Created with the view, so it posts to the looper of the thread that constructed the view; it
	 * runs pendingShow.
	 */
	Handler delayHandler = new Handler();
	private AdImageLoader imageLoader;

	/** handler */
	private Handler uiHandler = new Handler();

	/**
	 * Chooses the rendering path in handleAdResponse: 0 posts creative HTML to a WebView, 1 loads
	 * an image (or HTML when the image URL contains "html"). It also chooses the fallback branch
	 * in onTouchEvent.
	 */
	public int mediaType = 0;

	/**
	 * Static, so all instances share it. setAdData sets it to "y" and handleAdResponse resets it
	 * to "n"; onTouchEvent, checkTimeout and setupWebView branch on it.
	 */
	static String adState = "n";

	AdResponse adResponse;

	/**
	 * Set by downloadImage when the download or save throws. While it is true, onTouchEvent
	 * consumes ACTION_UP without starting a click task.
	 */
	private boolean hasError = false;

	boolean enabled = true;

	private ViewEventListener adListener = null;

	/**
	 * The EndingAdFetchTask most recently queued on delayHandler by showAd.
	 */
	private Runnable pendingShow = null;

	WebView webView;
	ImageView adImageView;
	Bitmap adBitmap = null;

	/**
	 * Built only by the XML constructor, which uses it to resolve styleable arrays and indices by
	 * name at runtime.
	 */
	private ResourceLookup resourceHelper = null;

	/**
	 * postAdUrl queues EndingAdWebViewCreateTask on this handler, so WebView creation runs on the
	 * constructing thread's looper.
	 */
	private Handler postHandler = new Handler();

	String account = "";
	String mail = "";

	/**
	 * Holds only the most recent request. Each send method overwrites it, so cancelRequest can
	 * cancel only the last one started.
	 */
	ApiTask apiTask;

	String lastError = "";

	int timeoutMs = 3 * 1000;

	/**
	 * handleClick and handleUrlClick set it to true; loadAd and cancelRequest set it to false.
	 * While it is true, cancelRequest leaves apiTask running.
	 */
	boolean isLoading = false;

	boolean closed = false;
	
	/**
	 * Set by setAdData. Its numeric type string drives onTouchEvent, and its URLs drive
	 * handleClick and setupWebView.
	 */
	AdData currentAd;

	/**
	 * Static and shared by all views; initialize resets it to "". sendRequestUrl compares it with
	 * each request URL's i_request_key query parameter and skips the send when they are equal.
	 */
	public static String lastRequestKey = "";

	public String getAccount() {
		return account;
	}

	public String getMail() {
		return mail;
	}

	/**
	 * Returns a fresh random UUID on each call; nothing stores it.
	 */
	public String getUUIDKey() {
		UUID id = UUID.randomUUID();
		return id.toString();
	}

	public String getUserGender() {
		return userGender;
	}

	Handler refreshHandler = new EndingHandler(this);

	/**
	 * Sends an empty message with what 0 to the EndingHandler.
	 */
	final void requestRefresh() {
		refreshHandler.sendEmptyMessage(0);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Drops any queued timeout runnable so it cannot fire after the view leaves the window.
		removeTimeoutCallback();
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Requires adState ending in "y" and a current ad whose type parses to 1. When adState
		// ends in "y" but the type is not 1, the event is not consumed. Integer.valueOf throws if
		// getType is not numeric text.
		if (adState.endsWith("y")) {
			if (currentAd != null
					&& 1 == Integer.valueOf(currentAd.getType())) {
				// Consuming ACTION_DOWN is what makes the view receive the matching ACTION_UP that
				// starts the click task.
				if (event.getAction() == MotionEvent.ACTION_DOWN) { // 터치 시작
					return true;
				} else if (event.getAction() == MotionEvent.ACTION_UP) { // 누르는 사건이
					// 끝나면
					if (hasError)
						return true;
					// Runs EndingAdClickTask through MainThreadRunner.
					MainThreadRunner.run(new EndingAdClickTask(this));
					return true;
				} else {
					return super.onTouchEvent(event);
				}
			}
		} else if (mediaType == 1) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) { // 터치 시작
				return true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) { // 누르는 사건이
				// 끝나면
				if (hasError)
					return true;
				MainThreadRunner.run(new EndingAdAutoShowTask(this));
				return true;

			} else {
				return super.onTouchEvent(event);
			}
		}
		return false;
	}

	/**
	 * Order matters: it clears the loading flag and the pending timeout before resetting the
	 * shared AdManager. Only then does it ask for an id on a Handler bound to the calling thread's
	 * looper. If IdGenerator reports no id it reports -100 and fetches nothing.
	 */
	public void loadAd() {
		isLoading = false;
		removeTimeoutCallback();

		AdManager.getInstance().reset();

		if (IdGenerator.isAvailable(getContext())) {
			AdManager.getInstance().fetchAdIdWithListener(new Handler(), getContext(), new EndingAdLoadCallback(this));
		} else {
			notifyError(-100);
		}
	}

	public void setAccount(String str) {
		account = str;
	}

	/**
	 * A null argument is ignored, so once a listener is set it can be replaced but never cleared.
	 */
	public void setAdListener(ViewEventListener listener) {
		if (listener != null) {
			adListener = listener;
		}
	}

	public void setEmail(String str) {
		mail = str;
	}

	/**
	 * Each call starts a new thread running LocationReporterTask; calls made close together can
	 * run in any order.
	 */
	public void setLoaction(final boolean enabled) {
		new Thread(new LocationReporterTask(this, enabled), "setLoaction")
				.start();
	}

	/**
	 * Same pattern as setLoaction, with PackageReporterTask.
	 */
	public void setPakageInfo(final boolean enabled) {
		new Thread(new PackageReporterTask(this, enabled), "setPakageInfo")
				.start();
	}

	public void setUserAge(String age) {
		userAge = age;
	}

	public void setUserGender(String gender) {
		userGender = gender;
	}

	/**
	 * Every outcome goes through here, not only failures. Codes used in this class: -100 when no
	 * id is available, -700 when there are no creatives, -900 for a missing cached image, -200 for
	 * a failed download, -3000 for unsupported or incomplete content, 0 after the WebView reaches
	 * 100% and 3 from notifyAdShown.
	 */
	private void notifyError(int error) {

		doNothing(8);

		if (adListener != null) {
			adListener.onItemChanged(this, error);
		} else {
			Log.e("ADSDK", "mAdListner is null");
		}

		return;
	}

	RequestCallback responseListener = new EndingAdCallback(this);

	Handler equipmentHandler = new EndingAdHandler(this);

	/** task 실행. */
	final void startLoadTask() {
		// Runs EndingLoadTask on a new thread with a fresh EndingAdVideoHandler and a fresh
		// EndingAdHandler; the equipmentHandler field is not reused.
		EndingAdVideoHandler closeHandler = new EndingAdVideoHandler(this);
		EndingAdHandler equipmentHandler2 = new EndingAdHandler(this);
		new Thread(new EndingLoadTask(this, closeHandler,
				equipmentHandler2)).start();
	}

	/** adds a full-size container layout */
	private void createContainer() {
		// match parent, centered
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1, 17);
		// Each call adds another full-size container; the field keeps only the newest one.
		container = new RelativeLayout(context);
		addView(container, params);
	}

	/**
	 * Does nothing unless the current ad has a non-empty click URL. Setting isLoading first keeps
	 * cancelRequest from cancelling the requests started next: the deduplicated request URL, an
	 * optional DSP click tracker tagged "Dsp_click", and then EndingAdTouchTask on its own thread.
	 */
	final void handleClick() {
		if (currentAd != null && currentAd.getClickUrl() != null
				&& !"".equals(currentAd.getClickUrl())) {
			isLoading = true;
			sendRequestUrl(currentAd);
			if (currentAd.getClickTrackingUrl() != null
					&& !"".equals(currentAd.getClickTrackingUrl())) {
				Message message = new Message();
				message.obj = "Dsp_click";
				sendApiMessage(currentAd.getClickTrackingUrl(), message);
			}
			new Thread(new EndingAdTouchTask(this), "TouchThread").start();
		}
	}

	/**
	 * Static forwarders that let the handler and task classes in this package reach the private
	 * steps; each one passes its arguments through unchanged.
	 */
	static void access$9700(EndingAdView view, int i) {
		view.showAd(i);
	}

	static void access$9900(EndingAdView view, int i) {
		view.fetchAdData(i);
	}

	static void access$10000(EndingAdView view, boolean z) {
		view.notifyAdStatus(z);
	}

	static void access$10200(EndingAdView view, AdData adData) {
		view.sendRequestUrl(adData);
	}

	static String access$10300(EndingAdView view, int i) {
		return view.getAdText(i);
	}

	static RelativeLayout.LayoutParams access$10400(EndingAdView view, int i) {
		return view.buildButtonLayoutParams(i);
	}

	static void access$10600(EndingAdView view, int i) {
		view.notifyError(i);
	}

	static void access$10800(EndingAdView view, AdData adData) {
		view.setAdData(adData);
	}

	static void access$11200(EndingAdView view, String s, boolean z) {
		view.showImageFile(s, z);
	}

	/**
	 * Same as startLoadTask, except that the response handler is an EndingAdRequestHandler that
	 * carries the requested ad type.
	 */
	private void fetchAdData(final int type) {

		EndingAdRequestHandler responseHandler = new EndingAdRequestHandler(this, type);
		EndingAdHandler timeoutCallback = new EndingAdHandler(this);

		new Thread(new EndingLoadTask(this, responseHandler,
				timeoutCallback)).start();
	}

	/**
	 * All three constructors call this before any XML attribute is read. Resetting the static
	 * lastRequestKey means a new view sends its request URL again even if an earlier view already
	 * sent the same key. AdFilesDirLoader runs on its own thread and reports through
	 * AdEventHandler.
	 */
	private void initialize(Context context) {
		/* initialize setup */
		loadEnabled = true;

		this.context = context;
		lastRequestKey = "";

		imageLoader = new AdImageLoader();

		AdEventHandler callback = new AdEventHandler(this);

		new Thread(new AdFilesDirLoader(this, callback)).start();

		return;
	}

	/**
	 * The 1 ms delay defers EndingAdFetchTask to a later pass of delayHandler's looper, after the
	 * container has been added.
	 */
	private void showAd(int type) {
		if (IdGenerator.isAvailable(context)) {
			createContainer();
			pendingShow = new EndingAdFetchTask(this, type);
			delayHandler.postDelayed(pendingShow, 1L);
		} else {
			notifyError(-100);
		}
	}

	/**
	 * Replaces the WebView's default JavaScript dialogs with AlertDialogs. Returning true tells
	 * the WebView that the dialog is handled, so the script resumes only when the JsResult is
	 * confirmed or cancelled.
	 */
	public class JsDialogChromeClient extends WebChromeClient {

		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				final JsResult result) {
			new AlertDialog.Builder(view.getContext())
					.setMessage(message)
					.setPositiveButton(android.R.string.ok,
							new AlertDialog.OnClickListener() {
								public void onClick(
										DialogInterface dialogInterface, int i) {
									result.confirm();
								}
							}).setCancelable(true).create().show();

			return true;
		};

		@Override
		public boolean onJsConfirm(WebView view, String url, String message,
				final JsResult result) {
			new AlertDialog.Builder(view.getContext())
					.setMessage(message)
					.setPositiveButton(android.R.string.ok,
							new AlertDialog.OnClickListener() {
								public void onClick(
										DialogInterface dialogInterface, int i) {
									result.confirm();
								}
							})
					.setNegativeButton(android.R.string.cancel,
							new AlertDialog.OnClickListener() {
								public void onClick(
										DialogInterface dialogInterface, int i) {
									result.cancel();
								}
							}).create().show();
			return true;
		}

	}

	/**
	 * While a click is in progress (isLoading), the latest apiTask is left to finish; in every
	 * case the timeout is removed and the flag cleared.
	 */
	public void cancelRequest() {
		if (!isLoading) {
			if (apiTask != null)
				apiTask.cancel(true);
		}
		removeTimeoutCallback();
		isLoading = false;
	}

	/**
	 * Reads only the first creative. When its ad text is empty it fires the creative's tracking
	 * URL and returns the description instead. It returns "" when there is no response or no
	 * creative; getAdText must be non-null.
	 */
	private String getAdText(int type) {
		String strAdText = "";
		if (adResponse != null && adResponse.getCreatives().size() > 0) {
			AdCreative adCreative = (AdCreative) adResponse.getCreatives().get(0);
			if (adCreative.getAdText().length() > 0) {
				strAdText = adCreative.getAdText();

			} else {
				this.sendTrackingRequest(adCreative.getTrackingUrl());

				strAdText = adCreative.getDescription();
			}
		}
		return strAdText;
	}

	/**
	 * Builds a one-request ApiTask with a SyncRequest; the URL is also passed to
	 * ReportSendCallback.
	 */
	private void sendApiRequest(final String url) {
		AdLog.log("sendapi -->" + url);

		apiTask = new ApiTask(getContext(), new Handler(), false, false);

		apiTask.setListener(apiListener);

		Request2 httpRequest = null;
		httpRequest = new SyncRequest(getContext(), url, null);

		httpRequest.setListener(new ReportSendCallback(this, url));
		apiTask.execute(new Request2[] { httpRequest });
	}

	/**
	 * message.obj must be a String, since it is cast to one: the callers use "Ssp_imp", "Dsp_imp"
	 * and "Dsp_click". It is used as the log title and is also handed to SyncRequest.
	 */
	public void sendApiMessage(final String url, final Message message) {
		String title = (String) message.obj;
		AdLog.log("sendapi --> " + title + " : request");

		apiTask = new ApiTask(getContext(), new Handler(), false, false);

		ApiTask.Listener listener = this.apiListener;
		apiTask.setListener(listener);

		Request2 httpRequest = null;
		httpRequest = new SyncRequest(getContext(), url, message);

		httpRequest.setListener(new SendApiLogListener(this, title));
		apiTask.execute(new Request2[] { httpRequest });
	}

	ApiTask.Listener apiListener = new EndingAdEmptyCallback(this);

	/**
	 * Despite the name, callers pass HTML markup or script content as well as URLs.
	 */
	private void postAdUrl(String url) {

		postHandler.post(new EndingAdWebViewCreateTask(this, url));
	}

	/**
	 * The runnable queued on timeoutHandler, if any; removeTimeoutCallback clears it.
	 */
	Runnable timeoutRunnable;
	Handler timeoutHandler = new Handler();
	boolean timeoutPending = true;

	public void setAdSize(int adWidth, int adHeight) {
		this.adWidth = adWidth;
		this.adHeight = adHeight;
	}

	/**
	 * Polls the WebView's load progress. Below 100% it leaves the timer in place. At 100% it
	 * reports image or non-image status and then code 0, but only while loadEnabled is set, and it
	 * removes the timer either way. Without a WebView it does nothing; without an id it only sets
	 * timeoutPending.
	 */
	final void checkTimeout() {
		if (webView == null) {
			return;
		}

		if (!IdGenerator.isAvailable(getContext())) {
			timeoutPending = true;
			return;
		}

		String strProgress = String.valueOf(webView.getProgress());
		AdLog.log("\u2605timeoutCheck " + strProgress + "( % )");
		// 웹뷰 디스플레이가 완료된 경우
		if (webView.getProgress() >= 100) {
			// 정상 표시
			timeoutPending = false;

			if (loadEnabled) {
				// For an ad from setAdData, status is always reported as image; otherwise the
				// creative type of adResponse decides.
				if (adState == "y") {
					notifyAdStatus(true);
				} else {
					handleAdType(adResponse);
				}
				notifyError(0);
			}

			// 타이머 해제
			removeTimeoutCallback();
		}
	}

	/** timer release */
	final void removeTimeoutCallback() {
		AdLog.log("timeoutHandlerRemove");
		if (timeoutRunnable != null) {
			timeoutHandler.removeCallbacks(timeoutRunnable);
			timeoutRunnable = null;
		}
	}

	/**
	 * Starts EndingAdUrlTask only for an ad with a non-empty image URL.
	 */
	private void preloadAd(AdData ad_data) {
		if (ad_data != null && AdManager.getInstance().isNotEmpty(ad_data.getImageUrl())) {
			new Thread(new EndingAdUrlTask(this, ad_data)).start();
		}
	}

	int loadCount = 1;

	public boolean loadEnabled = true;

	// button size: 5% of the view's width and height
	private RelativeLayout.LayoutParams buildButtonLayoutParams(int backPosition) {
		// The button takes 5% of each dimension. For a 1080x1920 view: width 54, height 96, nX
		// 513, nY 912, padding 18, nBottom 1806. Positions 1 to 8 run top-left, top-centre,
		// top-right, middle-left, middle-right, bottom-left, bottom-centre and bottom-right. Any
		// other value gets top-right, like 3. Before layout the width and height are 0, so every
		// value is 0.
		int nButtonWidth = (int) (getWidth() * 0.05);
		int nButtonheight = (int) (getHeight() * 0.05);

		int nX = (getWidth() / 2) - (nButtonWidth / 2);
		int nY = (getHeight() / 2) - (nButtonheight / 2);
		int nPadding = nButtonWidth / 3;

		int nBottom = getHeight() - nButtonheight - nPadding;

		RelativeLayout.LayoutParams params;

		switch (backPosition) {
		case (1):
			params = createLayoutParams(
					RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.ALIGN_TOP, nPadding, nPadding, 0, 0,
					nButtonWidth, nButtonheight);
			break;
		case (2):
			params = createLayoutParams(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.ALIGN_TOP, nX, nPadding, 0, 0,
					nButtonWidth, nButtonheight);
			break;
		case (3):
			params = createLayoutParams(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.ALIGN_TOP, 0, nPadding, nPadding, 0,
					nButtonWidth, nButtonheight);
			break;
		case (4):
			params = createLayoutParams(
					RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_TOP,
					nPadding, nY, 0, 0, nButtonWidth, nButtonheight);
			break;
		case (5):
			params = createLayoutParams(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.ALIGN_TOP, 0, nY, nPadding, 0,
					nButtonWidth, nButtonheight);
			break;
		case (6):
			params = createLayoutParams(
					RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.ALIGN_BOTTOM, nPadding, nBottom, 0, 0,
					nButtonWidth, nButtonheight);
			break;
		case (7):
			params = createLayoutParams(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.ALIGN_BOTTOM, nX, nBottom, 0, 0,
					nButtonWidth, nButtonheight);
			break;
		case (8):
			params = createLayoutParams(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.ALIGN_BOTTOM, 0, nBottom, nPadding,
					0, nButtonWidth, nButtonheight);
			break;
		default:
			params = createLayoutParams(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.ALIGN_TOP, 0, nPadding, nPadding, 0,
					nButtonWidth, nButtonheight);
			break;
		}

		return params;
	}

	/**
	 * Needs a non-null adResponse. Only content types "2", "3" and "4" are rendered; other types
	 * give -3000, and an empty creative list gives -700. A mediaType other than 0 or 1 falls
	 * through both branches and reports nothing.
	 */
	final void handleAdResponse() {
		adState = "n";
		if (adResponse.getCreatives().size() > 0) {
			if ("2".equals(this.adResponse.getContentType())
					|| "3".equals(this.adResponse.getContentType()) || "4".equals(this.adResponse.getContentType())) {
				AdCreative adCreative = (AdCreative) adResponse.getCreatives().get(0);

				if (mediaType == 1) {
					// An image URL that contains "html" is treated as an HTML creative even in
					// image mode.
					if (adCreative.getImageUrl() != null && adCreative.getImageUrl().contains("html")) {
						String html = adCreative.getHtml();
						postAdUrl(html);
					} else {
						// An image needs both an image URL and a landing URL; then the image load
						// and the impression request start together.
						if (adCreative.getImageUrl() != null
								&& adCreative.getImageUrl().length() > 0
								&& adCreative.getLandingUrl() != null && adCreative.getLandingUrl().length() > 0) {
							this.loadAdContent(adCreative.getImageUrl(), adCreative.getFileName()); // 광고이미지
							// 로드

							this.requestAdData(adCreative.getImpressionUrl());
						} else {
							notifyError(-3000);
						}
					}
				} else if (mediaType == 0) { // 웹 광고인 경우
					if (adCreative.getHtml() != null
							&& adCreative.getHtml().length() > 0) {
						String html = adCreative.getHtml();
						this.postAdUrl(html);
					} else {
						notifyError(-3000);
					}
				}
			} else {
				AdLog.log("★★★★★★★★★★★★★★★ NOT SUPPORT FILE !!!");
				notifyError(-3000);
			}
		} else {
			notifyError(-700);
		}
	}

	/**
	 * The second argument is the creative's file name, not a directory. Nothing happens unless
	 * both values are non-empty. The ImageView is prepared before the download thread starts.
	 */
	private void loadAdContent(String imgURL, String dirName) {
		if (AdManager.getInstance().isNotEmpty(imgURL)
				&& AdManager.getInstance().isNotEmpty(dirName)) {
			this.loadImageView(this);
			new Thread(new EndingAdLoadTask(this, imgURL, dirName)).start();
		}
	}

	/**
	 * Both this method and sendTrackingRequest forward to sendApiRequest.
	 */
	private void requestAdData(String url) {
		sendApiRequest(url);
	}

	private void sendTrackingRequest(String url) {
		sendApiRequest(url);
	}

	public EndingAdView(Context context) {
		super(context);
		adType = "java";
		initialize(context);
	}

	public EndingAdView(Context context, int mediaType) {
		super(context);
		this.mediaType = mediaType;
		adType = "java";
		initialize(context);
	}

	/**
	 * ResourceLookup resolves the styleable array and its indices by name at runtime. Any
	 * exception is printed and swallowed, so the view still builds with the default codes and
	 * mediaType 0.
	 */
	public EndingAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		adType = "html";
		initialize(context);

		try {
			resourceHelper = new ResourceLookup("", this.context);
			if (attrs != null) {

				int[] attributes = resourceHelper
						.getStyleableArray("com_dorretec_android_view_EndingAdView");
				TypedArray a = getContext().obtainStyledAttributes(attrs,
						attributes, 0, 0); // parse
				this.publisherCode = a.getString(resourceHelper.getStyleableIndex(
						"com_dorretec_android_view_EndingAdView", "pCode"));
				this.mediaCode = a.getString(resourceHelper.getStyleableIndex(
						"com_dorretec_android_view_EndingAdView", "mCode"));
				this.sectionCode = a.getString(resourceHelper.getStyleableIndex(
						"com_dorretec_android_view_EndingAdView", "sCode"));
				this.mediaType = a
						.getInt(resourceHelper.getStyleableIndex(
								"com_dorretec_android_view_EndingAdView",
								"media_Type"), 0);
				a.recycle(); // attr 초기화
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Posts EndingDataTask to uiHandler, the handler created with the view.
	 */
	protected void notifyLoadDone() {
		uiHandler.post(new EndingDataTask(this));
	}

	/**
	 * Reports status 3 through onItemChanged, then calls onViewLongClick.
	 */
	protected void notifyAdShown() {
		notifyError(3);

		if (adListener != null) {
			adListener.onViewLongClick(this);
		}
	}

	/**
	 * The path is built the same way as in downloadImage. isInsideDir rejects file names such as
	 * "../x" that resolve outside the image directory. A missing or rejected file gives -900;
	 * otherwise EndingImageLoadTask decodes the file on a new thread.
	 */
	private void showImageFile(String fileName, boolean show) {
		doNothing(8);
		String filePath = cacheRoot + rootDirName + publisherCode + "/"
				+ mediaCode + "/" + sectionCode + "/" + "ending/"
				+ imageDirName + "/" + fileName;
		File imageDir = new File(cacheRoot + rootDirName + publisherCode + "/"
				+ mediaCode + "/" + sectionCode + "/" + "ending/"
				+ imageDirName);
		File imageFile = new File(filePath);
		if (isInsideDir(imageDir, imageFile) && imageFile.exists()) {
			new Thread(new EndingImageLoadTask(this, filePath, show)).start();
		} else {
			notifyError(-900);
		}
	}

	/**
	 * The URL is only logged; EndingAdUrlTouchTask receives the view, not the URL.
	 */
	final void handleUrlClick(String url) {
		AdLog.e("strURL : " + url);
		isLoading = true;
		new Thread(new EndingAdUrlTouchTask(this), "TouchThread").start();
	}

	/**
	 * adState becomes "y" before the type is parsed, so onTouchEvent and setupWebView see the ad
	 * as loaded. Type 0 renders HTML and type 2 renders a script. Any other type with an image URL
	 * is preloaded and fires the SSP and DSP impression URLs when they are present.
	 */
	private void setAdData(AdData adData) {
		currentAd = adData;
		adState = "y";
		int type = Integer.valueOf(adData.getType());
		if (type == 0) {
			postAdUrl(adData.getHtml());
		} else if (2 == type) {
			postAdUrl(adData.getScript());
		} else if (adData.getImageUrl() != null && !"".equals(adData.getImageUrl())) {
			preloadAd(adData);
			if (adData.getImpressionUrl() != null && !"".equals(adData.getImpressionUrl())) {
				Message message = new Message();
				message.obj = "Ssp_imp";
				sendApiMessage(adData.getImpressionUrl(), message);
			}
			if (adData.getDspImpressionUrl() != null && !"".equals(adData.getDspImpressionUrl())) {
				Message message = new Message();
				message.obj = "Dsp_imp";
				sendApiMessage(adData.getDspImpressionUrl(), message);
			}
		}
	}

	/**
	 * Skips ads with no request URL or with item type NO_TRACKING. When the URL has no
	 * i_request_key, the key is null and never equals lastRequestKey, so the request is always
	 * sent.
	 */
	private void sendRequestUrl(AdData adData) {
		if (adData != null && adData.getRequestUrl() != null
				&& !"".equals(adData.getRequestUrl())
				&& !AdData.AdItemType.NO_TRACKING.equals(adData.getItemType())) {
			AdLog.log("sendapi -->" + adData.getRequestUrl() + " : request");
			String requestKey = Uri.parse(adData.getRequestUrl()).getQueryParameter("i_request_key");
			AdLog.log("SAVEREQUESTKEY -->" + lastRequestKey + " : request");
			AdLog.log("request_key -->" + requestKey + " : request");
			// skip when this request key was already sent
			if (!lastRequestKey.equals(requestKey)) {
				apiTask = new ApiTask(getContext(), new Handler(), false, false);
				apiTask.setListener(apiListener);
				Request2 httpRequest = new SyncRequest(getContext(), adData.getRequestUrl(), null);
				httpRequest.setListener(new RequestKeyCallback(this, adData, requestKey));
				apiTask.execute(new Request2[] { httpRequest });
			} else {
				AdLog.log("sendapi -->" + adData.getRequestUrl() + " : \uc774\ubbf8 \ubcf4\ub0c8\uc74c \uc548\ubcf4\ub0c4");
			}
		}
	}

	/**
	 * Scans the image directory first. Expired files are deleted, and a file whose name matches
	 * ignoring case is reported at once without downloading. Otherwise it downloads with a 4 s
	 * connect and 3 s read timeout and buffers the whole body in memory. The file is written only
	 * if it does not exist yet, and its expiry is recorded.
	 */
	protected void downloadImage(String adImage, String titleText, boolean show) {
		hasError = false;

		InputStream inputstream = null;
		String filename = titleText.trim();
		String pathStr = cacheRoot + rootDirName + publisherCode + "/"
				+ mediaCode + "/" + sectionCode + "/" + "ending" + "/"
				+ imageDirName;

		File dir = new File(pathStr);
		File file_list[] = dir.listFiles();
		if (file_list != null) {
			for (int i = 0; i < file_list.length; i++) {
				if (this.isExpired(file_list[i].getName())) {
					File file = new File(pathStr, file_list[i].getName());
					file.delete();
					continue;
				}
				if (file_list[i] != null
						&& file_list[i].getName().equalsIgnoreCase(filename)) {
					// The early return happens outside the try block, so the finally block below
					// does not report the file a second time.
					if (show)
						postAdReady(filename, show);
					else {
						notifyLoadDone();
					}
					return;
				}
			}
		}

		try {// 해당 파일을 읽어드림.
			URL url = new URL(adImage);
			URLConnection urlCon = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
			urlCon.setRequestProperty("User-Agent", AdManager.getInstance().getUserAgentInfo());
			urlCon.setConnectTimeout(4000);
			urlCon.setReadTimeout(3000);
			inputstream = urlCon.getInputStream();
			BufferedInputStream bis = new BufferedInputStream(inputstream,
					bufferSize);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			BufferedOutputStream bos = new BufferedOutputStream(baos, bufferSize);

			copyStream(bis, bos);
			bos.flush();

			byte[] bitmapArray = baos.toByteArray();

			// 디렉토리 생성
			dir = new File(pathStr);
			dir.mkdirs();

			File f = new File(dir, filename);
			// Rejects a title that would escape the image directory; the IOException lands in the
			// catch and is reported as -200.
			if (!isInsideDir(dir, f)) {
				throw new IOException("Invalid file name: " + filename);
			}
			if (f.isFile() == false) {// 파일이 없을때
				f.createNewFile();

				FileOutputStream fos = new FileOutputStream(f.getAbsolutePath());
				fos.write(bitmapArray);
				fos.close();

				// Dereferences adResponse, so a null response throws here and is reported as -200.
				if (adResponse.getCreatives().size() > 0) {
					AdCreative adCreative = (AdCreative) adResponse.getCreatives().get(0);
					if (adCreative.getExpireTime() != null
							&& !"".equals(adCreative.getExpireTime())) {
						saveExpireTime(filename, adCreative.getExpireTime());
					} else {
						// With no expiry from the creative, it stores now plus 7 days in epoch
						// seconds, that is now_ms / 1000 + 604800.
						Calendar cal = Calendar.getInstance();
						cal.add(Calendar.DAY_OF_MONTH, 7); // 1주일간 유지
						saveExpireTime(filename, String.valueOf(cal
								.getTimeInMillis() / 1000));
					}
				}
			}
			bis.close();
			bos.close();

		} catch (Exception e) {
			e.printStackTrace();
			hasError = true;
		} finally {
			// Any exception above, including a bad expiry string, ends as -200; otherwise the file
			// is shown or reported as loaded.
			if (!hasError) {
				if (show)
					postAdReady(filename, show);
				else {
					notifyLoadDone();
				}
			} else {
				notifyError(-200);
			}
		}
	}

	/**
	 * Canonical paths resolve ".." and symbolic links. Appending the separator keeps a sibling
	 * such as ".../image2/x" from matching the base ".../image".
	 */
	private boolean isInsideDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * The key replaces dots with underscores, for example "ad.png" becomes "ad_png". A stored 0 or
	 * a missing entry means no expiry, so the file never expires. The stored value is in seconds
	 * and is scaled to milliseconds before the comparison.
	 */
	private boolean isExpired(String filename) {
		filename = filename.replaceAll("[.]", "_");
		SharedPreferences pre = context.getSharedPreferences(
				"Search_of_endtime_float", Context.MODE_PRIVATE);
		Long endTime = pre.getLong(filename, 0);
		if (endTime != 0)
			return endTime * 1000 < System.currentTimeMillis();
		else
			return false;
	}

	/**
	 * Long.parseLong throws on non-numeric text; commit writes synchronously, so isExpired sees
	 * the value at once.
	 */
	private void saveExpireTime(String filename, String endTime) {
		filename = filename.replaceAll("[.]", "_");
		Long _tmpLong = Long.parseLong(endTime);
		SharedPreferences pre = context.getSharedPreferences(
				"Search_of_endtime_float", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pre.edit();
		editor.putLong(filename, _tmpLong);

		editor.commit();
	}

	/**
	 * copy stream
	 */
	private void copyStream(InputStream is, OutputStream os) throws IOException {
		// Copies in chunks of bufferSize bytes until read returns -1; it neither flushes nor
		// closes either stream.
		final byte[] buf = new byte[bufferSize];
		int size = 0;
		while ((size = is.read(buf)) != -1) {
			os.write(buf, 0, size);
		}
	}

	/**
	 * The show flag is ignored; EndingTitleTask receives only the file name.
	 */
	protected void postAdReady(final String title, boolean show) {
		uiHandler.post(new EndingTitleTask(this, title));
	}

	static void access$11100(EndingAdView view, AdResponse response) {
		view.handleAdType(response);
	}

	/**
	 * Creative type "4" reports non-image status and any other non-empty type reports image
	 * status. A null response or an empty type reports nothing.
	 */
	private void handleAdType(AdResponse response) {
		if (response == null) {
			return;
		}
		String type = response.getCreativeType();
		if (type == null || type.length() <= 0) {
			return;
		}
		if (type.equalsIgnoreCase("4")) {
			notifyAdStatus(false);
		} else {
			notifyAdStatus(true);
		}
	}

	private void notifyAdStatus(boolean isImage) {

		if (adListener != null) {
			adListener.onCheckChanged(this, isImage);
		}
	}

	/**
	 * The ImageView must not already have a parent, because it is added to this view;
	 * EndingLayoutListener is attached before the add.
	 */
	@TargetApi(16)
	public void setAdImage(ImageView imageView, Drawable image) {

		if (imageView != null) {
			imageView.setImageDrawable(image);

			imageView.getViewTreeObserver().addOnGlobalLayoutListener(
					new EndingLayoutListener(this, imageView));
			this.addView(imageView);
		}
	}

	@SuppressLint("HandlerLeak")
	private void loadImageView(RelativeLayout endingview) {
		if (endingview != null) {
			adImageView = new ImageView(context);

			imageLoader.loadLogo(AdImageLoader.BaseUrls.BANNER_BASE_URL, this.context, new EndingAdViewImageHandler(this));
		}
		return;
	}

	/**
	 * Adds exactly two rules, one horizontal and one vertical, then sets the four margins on
	 * params of the given size.
	 */
	private RelativeLayout.LayoutParams createLayoutParams(int horizontal,
			int vertical, int leftMargin, int topMargin, int rightMargin,
			int bottomMargin, int width, int height) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				width, height);
		params.addRule(horizontal);
		params.addRule(vertical);
		params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);

		return params;
	}

	/**
	 * Call this before any download or show; the codes take effect only in paths built after the
	 * call.
	 */
	public void setCodes(String pCode, String mCode, String sCode) {
		this.publisherCode = pCode;
		this.mediaCode = mCode;
		this.sectionCode = sCode;
	}

	@SuppressLint({"NewApi", "SetJavaScriptEnabled"})
	@TargetApi(11)
	public void setupWebView(String url) {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setVerticalScrollbarOverlay(true);
		webView.getSettings().setGeolocationEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.setWebViewClient(new EndingAdWebViewClient(this));
		webView.setWebChromeClient(new JsDialogChromeClient());
		if (adState == "y") {
			if (currentAd != null && currentAd.getImpressionUrl() != null
					&& !"".equals(currentAd.getImpressionUrl())) {
				sendApiRequest(currentAd.getImpressionUrl());
			}
		}
		new Handler().postDelayed(new AdWebLoader(this, url), 100L);
	}

	private void doNothing(int what) {
	}
	

	// The members the ending ad's handlers and tasks reach: the accessors of the private
	// steps above, under the names they call.
	/** The answer of the last load request (cleared as a new one is built). */
	AdResponse loadedResponse;
	/**
	 * Handler given to tasks that deliver image results; it is created with the view.
	 */
	Handler messageHandler = new EndingAdImageHandler(this);

	/**
	 * Named forwarders for the handler and task classes. Several names (onLoadFailed, failAd,
	 * reportError, loadError) all end in notifyError, and openAd, handleVideoFull and
	 * handleClickCompleted map to setAdData, notifyAdStatus and handleAdType.
	 */
	static void onLoadFailed(EndingAdView view, int error) { view.notifyError(error); }
	static void showAd(EndingAdView view, int type) { view.showAd(type); }
	static void loadImage(EndingAdView view, String fileName, boolean show) { view.showImageFile(fileName, show); }
	static RelativeLayout.LayoutParams buildButtonLayoutParams(EndingAdView view, int position) { return view.buildButtonLayoutParams(position); }
	void failAd(int error) { notifyError(error); }
	void reportError(int error) { notifyError(error); }
	void loadError(int error) { notifyError(error); }
	void openAd(AdData adData) { setAdData(adData); }
	void handleVideoFull(boolean isImage) { notifyAdStatus(isImage); }
	void handleClickCompleted(AdResponse response) { handleAdType(response); }
}

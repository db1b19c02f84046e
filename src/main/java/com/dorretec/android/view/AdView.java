/*
 * Shows one banner ad at a time. An answer (AdverInfo) is fetched on worker threads, and its
 * creative image is cached under a directory built from the publisher, media and section codes.
 * The ad is then shown either in a WebView layout (mediaType 0, or ad types other than 1) or in a
 * native layout of image, icon, title and description. Worker tasks and Handler subclasses call
 * back through package-private members, many of them thin forwarders at the end of the class, and
 * results reach displayAd or displayAdData, which pick the layout and report status codes to the
 * ViewEventListener. scheduleRefresh then reposts the refresh runnable on refreshHandler, and
 * bannerState and requestKey are static, so every instance in the process shares them.
 */
package com.dorretec.android.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import app.ads.AdConstants;
import app.ads.AdManager;
import app.ads.AdRequestKeys;
import app.ads.ResourceLookup;
import app.location.AdLog;
import app.location.IdGenerator;
import app.location.LocationHelper;
import app.location.MainThreadRunner;
import app.sdk.ads.RotationAnimation;
import app.ads.image.AdImageLoader;
import app.listener.ValuesListener;
import app.listener.ViewEventListener;
import app.constants.ApiTask;
import app.constants.AdData;
import app.lib.core.net.model.AdItem;
import app.lib.core.net.model.AdverInfo;
import app.net.request.Request2;
import app.net.request.RequestCallback;
import app.net.request.SyncRequest;
import app.core.common.util.DensityUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.UUID;

public class AdView extends FrameLayout implements AdConstants, AdRequestKeys {
	/**
	 * Path segment placed between canonicalPath and the publisher/media/section codes whenever a
	 * cache path is built.
	 */
	private final String cacheDirName = "/mezzo/";
	private final String imageDirName = "image";
	/**
	 * Used both as the buffer size of the buffered streams in cacheImage and as the chunk size of
	 * copyStream.
	 */
	private final int bufferSize = 4096;
	
	/**
	 * Created with the no-argument constructor, so it posts to the Looper of the thread that
	 * builds the view; zeroAdRunnable and AdRefreshTask run there.
	 */
	private Handler mainHandler = new Handler();
	
	int displayCount = 0;
	
	/**
	 * Two containers for the flip animation, replaced on every initLayouts call; useImage1 picks
	 * which one startFlipAnimation rotates.
	 */
	RelativeLayout image1 = null;
	RelativeLayout image2 = null;
	boolean useImage1 = true;
	
	boolean animating = true;

	Drawable backgroundDrawable = null;
	/**
	 * Comes from the XML attribute backgroundStretch (default 1) or the four-argument constructor.
	 */
	public int backgroundStretch = 1;
	
	Bitmap backgroundBitmap;
	Context context = null;
	
	/**
	 * Blocks click handling in NativeAdLayout.onTouchEvent and WebAdLayout.isTouchBlocked;
	 * displayAd and displayAdData clear it whenever an ad is shown.
	 */
	boolean clickLocked = false;

	private AdImageLoader deviceHelper;	
	boolean fastAnimation = true;

	private ValuesListener adLinkListener;
	ApiTask adTask;
	
	private boolean firstLoad = true;

	/**
	 * getSDKHeight scales baseHeight by densityDpi / baseDensity, e.g. at 480 dpi 50 * (480 / 160)
	 * = 150 px.
	 */
	int baseScale = 100;	
	private int baseDensity = 160;
	private int baseHeight = 50;
	
	/**
	 * Read by NativeAdLayout.setImageSize: 1 aligns left, 2 aligns right, 0 and any other value
	 * center horizontally.
	 */
	private int locationType = 0;
	AdverInfo adverInfoBean;
	private boolean showCloseButton = true;
	/**
	 * When true, NativeAdLayout.onTouchEvent returns false so touches fall through, and
	 * WebAdLayout.isTouchBlocked reports true.
	 */
	private boolean pointLockerMode = false;
	
	long retryDelay = 2000;
	
	/**
	 * When true, stopAd also stops LocationHelper updates.
	 */
	boolean adLoaded = false;
	Handler refreshHandler = new Handler();
	/**
	 * fetchAdData reports -1000 only when a request is pending and loading is not allowed;
	 * otherwise it clears requestPending and goes on.
	 */
	boolean requestPending = false;
	boolean loadAllowed = true;
	
	/**
	 * Set together by setHtmlMode; while true, clicks pass htmlContent and a landing URL to
	 * adLinkListener instead of starting a link-opening thread.
	 */
	private boolean adIsHtml = false;
	String htmlContent = "";
	
	/**
	 * Root prefix of every cache path built in cacheImage, loadCachedImage and
	 * downloadCachedImage.
	 */
	String canonicalPath = "";
	
	/**
	 * Set by the click handlers; while true, stopAd leaves adTask running, and stopAd then clears
	 * it.
	 */
	boolean clicked = false;
	
	/**
	 * While false, fetchAdData only removes the refresh runnable and returns; stopAd clears it.
	 */
	boolean loadingActive = false;
	
	String urlTag = "";

	/**
	 * Milliseconds; scheduleRefresh overwrites it from the answer's interval in seconds, falling
	 * back to 10000.
	 */
	private int refreshInterval = 10000;
	
	public int getnBackStrech() {
		return backgroundStretch;
	}

	public void setnBackStrech(int nBackStrech) {
		this.backgroundStretch = nBackStrech;
	}

	/**
	 * Filled by updateDisplaySize from the default display, in pixels.
	 */
	int m_displayWith = 0;
	int m_displayHeight = 0;
	
	public AdverInfo getAdverInfoBean() {
		return adverInfoBean;
	}

	public void setAdverInfoBean(AdverInfo adverInfoBean) {
		this.adverInfoBean = adverInfoBean;
	}

	public int getMedia_type() {
		return mediaType;
	}
	
	/**
	 * Refresh task built by initLayouts; removeCallbacks matches by identity, so only the instance
	 * currently held here is removed from refreshHandler.
	 */
	Runnable runnable = null;
	/**
	 * "html" when set through the XML constructor, "java" when set through setAdCodes.
	 */
	String adContent;

	public String getA_section() {
		return sectionCode;
	}

	/**
	 * Besides being request codes, these three form the cache subdirectories, so changing them
	 * after caching points lookups at a different directory.
	 */
	String publisherCode = "";
	String mediaCode = "";
	String sectionCode = "";
	
	public String getA_publisher() {
		return publisherCode;
	}	
	
	public String getA_media() {
		return mediaCode;
	}

	String userGender = "";
	String userAge = "";
	String account = "";
	String email = "";
	/**
	 * 0 selects the web path in showAd and displayAd; any other value selects the native image
	 * path.
	 */
	int mediaType = 0;
	
	/**
	 * Only the XML constructor creates it; it stays null with the four-argument constructor.
	 */
	private ResourceLookup resourceHelper = null;
	
	public String getAccount() {
		return account;
	}

	public String getCANONICAL_PATH() {
		return canonicalPath;
	}

	public int getDisplayCount() {
		return displayCount;
	}

	public String getMail() {
		return email;
	}

	public ValuesListener getAdLinkListener() {
		return adLinkListener;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}

	/**
	 * Set by initLayouts; applyAdContent passes true.
	 */
	boolean slideEnabled = true;

	/**
	 * Created and added as a child on the first setPlaceholderImage call; later calls only swap
	 * its image.
	 */
	ImageView placeholderImage = null;

	private ViewEventListener adListener = null;
	
	public ViewEventListener getmAdListener() {
		return adListener;
	}
	
	public Runnable getmRunnable() {
		return runnable;
	}
	
	public String getURL_TAG() {
		return urlTag;
	}

	public RelativeLayout getImage1() {
		return image1;
	}

	public RelativeLayout getImage2() {
		return image2;
	}

	/**
	 * WebAdLayout reports VIEW to its AdStateListener when it is built and each time loadAdUrl
	 * reloads content.
	 */
	public enum AdState {
		VIEW, CLICK
	}

	public interface AdStateListener {
		void onStateChanged(AdState state);
	}
	
	/**
	 * 광고보기
	 *
	 * @param context
	 */
	public AdView(Context context, int backstrech, int loactiontype, int mediatype) {
		super(context);

		this.mediaType = mediatype;
		this.backgroundStretch = backstrech;
		this.locationType = loactiontype;
	
		// No codes are known yet, so runnable stays null until setAdCodes or initLayouts runs.
		initialize2(context);

	}
	
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize2(context);
		
		// Built after initialize2 so this.context is already assigned; styleable arrays and
		// indexes are resolved by name at runtime.
		resourceHelper = new ResourceLookup("", this.context);

		if (attrs != null) {
			final int[] attrarrsy = resourceHelper.getStyleableArray("com_dorretec_android_view_AdView");
			final TypedArray array = getContext().obtainStyledAttributes(attrs,
					attrarrsy, 0, 0);
			backgroundStretch =array.getInt(resourceHelper.getStyleableIndex("com_dorretec_android_view_AdView", "backgroundStretch"), 1);
			locationType = array.getInt(resourceHelper.getStyleableIndex("com_dorretec_android_view_AdView", "locationType"), 0);
			// getString returns null for an absent attribute, and a null code concatenates as the
			// text null into cache paths.
			publisherCode = array.getString(resourceHelper.getStyleableIndex("com_dorretec_android_view_AdView",	"publisherCode"));
		    mediaCode = array.getString(resourceHelper.getStyleableIndex("com_dorretec_android_view_AdView",	"mediaCode"));
		    sectionCode = array.getString(resourceHelper.getStyleableIndex("com_dorretec_android_view_AdView",	"sectionCode"));
		    mediaType = array.getInt(resourceHelper.getStyleableIndex("com_dorretec_android_view_AdView","mediaType"), 0);	    
			
			// Sets adContent to "html" and builds the flip containers and refresh runnable, using
			// the codes just read.
			applyAdContent("html");
			// Recycled only after every attribute has been read; the array must not be touched
			// afterwards.
			array.recycle();
		} else {
			AdLog.debug("attrs is null");
		}
	}
	
	/**
	 * 로그 출력 후 요청 쓰레드 시작
	 * @param message
	 */
	private void logAndRequest(String message) {
		// The message is the URL to ping; with no network it is only logged and no thread starts.
		AdLog.verbose(message);
		if(IdGenerator.isNetworkAvailable(context)) {
			new Thread(new UrlPingTask(this, message)).start();
		}
	}
	
	private void  initialize2(Context context2) {
		// Assigned first because updateDisplaySize, the expiry preferences and every layout built
		// later read this field.
		this.context = context2;
		deviceHelper = new AdImageLoader();
		
		AdViewHandler handler = new AdViewHandler(this);
		
		new Thread(new AdStorageInitTask(this, context2, handler)).start();
	}

	public boolean isSlideEnabled() {
		return slideEnabled;
	}

	public void setAdLinkListener(ValuesListener adLinkListener) {
		this.adLinkListener = adLinkListener;
	}

	private WebAdLayout webAdLayout = null;
		
	/**
	 * One listener and one callback shared by every ApiTask and request this view creates.
	 */
	ApiTask.ApiTaskListener taskListener = new ViewCloseListener(this);
	RequestCallback responseListener = new AdInfoResponseHandler(this);

	public boolean visibleFlag = true;

	/**
	 * Click path: reports code 3 to the listener, then calls onViewLongClick as the click
	 * notification.
	 */
	protected void notifyAdEvent() {
		notifyListener(3);
		if (getmAdListener() != null) {
			getmAdListener().onViewLongClick(this);
		}
	}

	public  boolean isHtmlAdType() {
		return adIsHtml;
	}

	/**
	 * Maps the answer's result code: "0" posts zeroAdRunnable; "1" to "5" report -300, -400, -500,
	 * -600 and -700, e.g. "3" gives -500. Every non-zero code, including unknown ones that report
	 * nothing, stops the refresh loop. An empty or null code does nothing, and a null answer
	 * reports -700.
	 */
	public void handleErrorCode() {		
		if (this.adverInfoBean != null) {
			String errcode = this.adverInfoBean.getResultCode();
			
			if(errcode!=null && errcode.length()>0) {
				if (this.adverInfoBean.getResultCode().equalsIgnoreCase("0")) {
					mainHandler.post(zeroAdRunnable);
				} else {
					if (errcode.equalsIgnoreCase("1")) {
						notifyListener(-300);
					} else if (errcode.equalsIgnoreCase("2")) {
						notifyListener(-400);							
					} else if (errcode.equalsIgnoreCase("3")) {
						notifyListener(-500);
					} else if (errcode.equalsIgnoreCase("4")) {
						notifyListener(-600);		
					} else if (errcode.equalsIgnoreCase("5")) {
						notifyListener(-700);
					}
					
					//결과가 이상 할때는 더 이상 호출 안함
					if(refreshHandler != null){
						refreshHandler.removeCallbacks(getmRunnable());
					}
				}
			}
	    }  else{
    		notifyListener(-700);
	    }
	}

	/**
	 * Posted on mainHandler by handleErrorCode when the result code is "0".
	 */
	private Runnable zeroAdRunnable = new AdViewRefreshTask(this);
	
	/**
	 * Re-reads the display size and rebuilds image1, image2 and runnable; a second call drops the
	 * previous containers and runnable reference.
	 */
	private void applyAdContent(String adType) {
		adContent = adType;
		updateDisplaySize();
		initLayouts(true, adType);
	}
	
	/**
	 * 화면 사이즈 확인
	 */
    public void updateDisplaySize() {
			// Raw size of the default display in pixels, not the size of this view.
			Display display =  ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			m_displayWith = display.getWidth();
			m_displayHeight = display.getHeight();
    }
	
	/**
	 * Handlers reached by helper tasks; displayAd delivers to impressionHandler synchronously with
	 * dispatchMessage, while displayAdData queues to adDataImpressionHandler with sendMessage.
	 */
	Handler impressionHandler = new AdDataImpressionHandler(this);
	Handler adDataImpressionHandler = new AdImpressionHandler(this);
	Handler imageHandler = new AdImageLayoutHandler(this);
	Handler exceptionHandler = new AdRefreshHandler(this);
	Handler fallbackHandler = new AdBackgroundHandler(this);
	
    /**
     * Logs the SDK version, then starts AdViewLoadTask on a new thread that reports through
     * AdViewVisibilityHandler; each call starts another thread.
     */
    public void loadAd() {    	
		 AdManager.getInstance().logVersion();
		 
		 AdViewVisibilityHandler handler = new AdViewVisibilityHandler(this);
		 new Thread(new AdViewLoadTask(this, handler)).start();
    }

	/**
	 * 정지할때 호출  
	 */
	public void stopAd() {
	    // The last ApiTask is cancelled only when no click is in flight, so a request issued right
	    // after a click is left to finish.
	    if(clicked == false) {    	
			if (adTask != null) {
				adTask.cancel(true);
			}
	    }
	    
		if (refreshHandler != null) {
			refreshHandler.removeCallbacks(getmRunnable());
			
			// Location updates are stopped only once an ad has loaded.
			if (this.adLoaded == true) {
				LocationHelper.stopUpdates();				
			}
		}
		
		// Both flags are reset on every call; with loadingActive false, later fetchAdData calls
		// stop at their guard.
		clicked = false;
		loadingActive = false;
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	
	/**
	 * 배너 visibility 변경 
	 * @param isVisible
	 */
    public void setVisibleFlag(boolean isVisible) {
    	this.visibleFlag = isVisible;
    }
    
    /**
     * 광고 요청하기  
     */
	final void reloadAd() {
		// Starts AdIdTask on a new thread with separate result and error handlers.
		AdIdResultHandler resultHandler = new AdIdResultHandler(this);
		AdIdErrorHandler errorHandler = new AdIdErrorHandler(this);
		new Thread(new AdIdTask(this, resultHandler, errorHandler)).start();
	}
	    
	/**
	 * 광고호출하는 쓰레드
	 */
	final void sendAdRequest() {
	    // adverInfoBean must be set before calling; only the first ad item is used, and an empty
	    // list sends nothing.
	    if (adverInfoBean.getAdItems().size() > 0) {
			AdItem adBean = (AdItem) adverInfoBean.getAdItems().get(0);
			AdLog.verbose("sendapi -->************************************ ");

			// Hits the first item's impression URL through a fresh ApiTask; adTask is overwritten,
			// so stopAd can cancel only the most recent task.
			Request2 request =new SyncRequest(getContext(),adBean.getImpressionUrl(), null);
			request.setListener(new AdViewRefreshCallback(this,adBean));
			
			adTask = new ApiTask(getContext(),new Handler(),false,false);
			adTask.setTaskListener(taskListener);
			adTask.execute(request);
	    }
	}
	
	/**
	 * 광고호출하는 쓰레드 시작 
	 */
	private void startLoadThread() {
		// Each call starts a new AdViewRefreshRunnable thread.
		new Thread(new AdViewRefreshRunnable(this)).start();
	}
	
	/**
	 * mediaType 0 starts the refresh thread; otherwise the first item's image is downloaded when
	 * its URL is non-empty, and an empty item list reports -700.
	 */
	final void showAd(){
		if(getMedia_type() == 0){
			startLoadThread();
		}else{
			if(adverInfoBean.getAdItems().size() > 0){
				AdItem adBean = (AdItem) adverInfoBean.getAdItems().get(0);
				if(adBean.getImageUrl() != null && adBean.getImageUrl().length() > 0){
					startImageLoad(adBean);
				}
			}else{
				notifyListener(-700);
			}
		}
		// Static, so this resets the state for every AdView; "n" makes
		// NativeAdLayout.updateCloseButton show the close button.
		bannerState = "n";
	}
	
	/**
	 * Single path for status codes to adListener: 0 success, 3 click, negative values for failures
	 * such as -300 to -700, -900, -1000 and -3000. The code is only logged and dropped when no
	 * listener is set.
	 */
	private void notifyListener(int type) {
		if (adListener != null) {
			adListener.onItemChanged(this, type);
		} else {
			AdLog.debug("mAdListner is null");
		}
	}
	
	/**
	 * 광고요청하는 핸들러 
	 * @param bean
	 * @param ad_body
	 */
	public void postAdRequest(final AdData bean, final String ad_body) {
		// Posted to mainHandler so AdRefreshTask runs on the handler's thread instead of the
		// caller's.
		mainHandler.post(new AdRefreshTask(this, bean, ad_body));
	}

	private void notifyVisibility(boolean show) {
		if(adListener != null){
			adListener.onCheckChanged(this, show);
		}
	}

	public void setHtmlMode(boolean enable, String html) {
		adIsHtml = enable;
		htmlContent = html;
	}

	public boolean isAdLoaded() {
		return adLoaded;
	}

	/**
	 * Wraps a WebView sized to getSDKHeight, loads HTML (as base64 data) or a URL after a short
	 * delay, and reports VIEW through an optional AdStateListener.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	class WebAdLayout extends RelativeLayout {
		final AdView adView = AdView.this;
		private AdStateListener listener;
		
		WebView webView = null;
		Context context = null;
		public boolean interactive = true;
		RelativeLayout webContainer;
		
		@TargetApi(8)
		public WebAdLayout(Context context, String html_content, boolean is_url, String backgroundcolor, AdStateListener listener) {
			super(context);
			this.context = context;
			
			this.setListener(listener);
			
			// The WebView is built on the application context, while its container uses the given
			// context.
			webView = new WebView(context.getApplicationContext());
			webContainer = new RelativeLayout(context);
			
			int sdkheight = 0;
			// e.g. at 480 dpi this is 150 px, used for both the container and the WebView height.
			sdkheight = AdView.this.getSDKHeight();
			
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,sdkheight);
			
			webContainer.setLayoutParams(layoutParams);
			
			if (webView != null) {
				try {
					// Blank or whitespace-only colors give a transparent background (0); a string
					// Color.parseColor rejects is caught and leaves the WebView defaults.
					if( backgroundcolor != null && backgroundcolor.length() > 0 && backgroundcolor.trim().length() > 0 ){
						webView.setBackgroundColor(Color.parseColor(IdGenerator.normalizeColor(backgroundcolor.trim())));
						webContainer.setBackgroundColor(Color.parseColor(IdGenerator.normalizeColor(backgroundcolor.trim())));
									
					} else {
						webView.setBackgroundColor(0);
						webContainer.setBackgroundColor(0);
	
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// The cache is cleared here and LOAD_NO_CACHE is set below, so each load fetches
				// the creative again.
				webView.clearCache(true);

				webView.setLayoutParams(layoutParams);
				webView.getSettings().setJavaScriptEnabled(true);
				webView.setHorizontalScrollBarEnabled(false);
				webView.setVerticalScrollBarEnabled(false);
				webView.getSettings().setLoadsImagesAutomatically(true);
				webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
				webView.getSettings().setRenderPriority(
						WebSettings.RenderPriority.HIGH);
				
				// SINGLE_COLUMN layout is applied on every device model except those whose model
				// string matches the one checked here.
				String devicename = AdManager.getInstance().getDeviceModel();
				if(!devicename.contains("SHW-M250")){
					webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
				}
								
		        // The layout itself is not focusable; the WebView takes focus and its touches go
		        // through TouchFocusListener.
		        this.setFocusable(false);
		        webView.requestFocus(View.FOCUS_DOWN);
		        webView.setOnTouchListener(new TouchFocusListener(this));		

				// VIEW is reported before any content loads, since loading is deferred below.
				if (getListener() != null) {
					getListener().onStateChanged(AdState.VIEW);
				}
				
				// The no-argument Handler posts to this thread; the 100 ms delay lets the clients
				// below be attached and the view added before WebContentLoaderTask runs.
				Handler hd = new Handler();
				WebContentLoaderTask task = new WebContentLoaderTask(this, is_url, html_content);
		        hd.postDelayed(task, 100);
				
				webView.setWebChromeClient(new AdWebChromeClient(this));
				webView.setWebViewClient(new AdWebViewClient(this));
					
				webContainer.addView(webView);
				this.addView(webContainer);
			}
		}
		
		/**
		 * True while either locker mode or the outer view's click lock is on.
		 */
		public boolean isTouchBlocked() {
			return pointLockerMode || clickLocked;
		}
		
		/**
		 * webview 색 변경
		 * @param backgroundcolor
		 */
		public void  setBackgroundColorFromString(String backgroundcolor){
			// Same color rules as the constructor: blank means transparent, and an unparsable
			// value is logged and ignored.
			try {
				if( backgroundcolor != null && backgroundcolor.length() > 0 && backgroundcolor.trim().length() > 0 ){
					webView.setBackgroundColor(Color.parseColor(IdGenerator.normalizeColor(backgroundcolor.trim())));
					webContainer.setBackgroundColor(Color.parseColor(IdGenerator.normalizeColor(backgroundcolor.trim())));

				}else{
					webView.setBackgroundColor(0);
					webContainer.setBackgroundColor(0);
				}
			} catch(Exception ex) {
				AdLog.info("changBackgroundColor : backgroundcolor Exception");
			}
		}		
		
		@TargetApi(7)
		public void clearWebView(){
			// Drops history and cache before each reload; System.gc is only a request to the
			// runtime.
			try{
				webView.clearHistory();
				webView.clearCache(true);
				webView.freeMemory();
				System.gc();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
			
		/**
		 * @return listener
		 */
		public AdStateListener getListener() {
			return listener;
		}

		/**
		 * background 적용 
		 * @param drawable
		 */
		@TargetApi(16)
		public void applyBackground(Drawable drawable) {
			// setBackground exists from API 16; older versions use setBackgroundDrawable.
			if (Build.VERSION.SDK_INT >= 16) {
				 webView.setBackground(drawable);
			} else {
				 webView.setBackgroundDrawable(drawable);
			}
		}
		
		/**
		 * url holds a URL when is_url is true and raw HTML otherwise. The background color comes
		 * from the first item of adverInfoBean, not from the arguments, so that field must be
		 * non-null. A null or empty url loads nothing, and a failing load stops the ad and reports
		 * -900.
		 */
		public void loadAdUrl(String url, boolean is_url) {
			if (adverInfoBean.getAdItems().size() > 0) {
				String backgroundcolor = ((AdItem) adverInfoBean.getAdItems().get(0)).getBackgroundColor();

				try {
					if (backgroundcolor != null && backgroundcolor.length() > 0
							&& backgroundcolor.trim().length() > 0) {
						webView.setBackgroundColor(Color
								.parseColor(IdGenerator.normalizeColor(backgroundcolor.trim())));
						webContainer.setBackgroundColor(Color.parseColor(IdGenerator
								.normalizeColor(backgroundcolor.trim())));
					} else {
						webView.setBackgroundColor(0);
						webContainer.setBackgroundColor(0);
					}
				} catch (Exception ex) {
					AdLog.info("changeURL : backgroundcolor Exception");
				}
			}

			if (url != null && url.length() > 0) {
				if (webView != null) {
					clearWebView();
					if (getListener() != null) {
						getListener().onStateChanged(AdState.VIEW);
					}

					AdLog.info("changeURL: SSPAdmState.VIEW");
					
					if (is_url) {

						try{					
							webView.loadUrl(url);
						} catch(java.lang.Exception ex){
							stopAd();
							notifyListener(-900);
						}
					
					} else {
						try {
							// The HTML is passed base64-encoded so characters such as # and % are
							// not read as URL syntax by loadData.
							String encodedHtml = Base64.encodeToString(url.getBytes("UTF-8"), Base64.DEFAULT);
							webView.loadData(encodedHtml, "text/html; charset=utf-8", "base64");
						} catch (java.lang.Exception ex) {
							stopAd();
							notifyListener(-900);
						}
					}
				}
			}
		}
		
		/**
		 * 광고 상태 변경을 받도록 lisetner달기.
		 * @param listener
		 */
		public void setListener(AdStateListener listener) {
			this.listener = listener;
		}
	}
	
	/**
	 * Joins lines without their terminators, e.g. "a\nb" becomes "ab"; decodes with the platform
	 * default charset and closes the stream only when no exception occurs.
	 */
	public static  String readStream(InputStream is) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		while ((line = reader.readLine()) != null) {
			sb.append(line);
		}
		is.close();
		
		return sb.toString();
	}

	/**
	 * First item's link URL, or "" when there are no items or the link is null or empty;
	 * adverInfoBean must be non-null.
	 */
	public String getRandingURL() {
		if (adverInfoBean.getAdItems().size() > 0) {
			AdItem ad_bean = (AdItem) adverInfoBean.getAdItems().get(0);

			String url = ad_bean.getLinkUrl();

			if (url != null && url.length() > 0) {
				return url;
			}
		}

		return "";
	}

	/**
	 * Skips null or empty URLs, which downloadResource would not accept.
	 */
	protected void downloadIfNotEmpty(String url) {
		if (url != null && url.length() > 0) {
			downloadResource(url);
		}
	}

	/**
	 * The image URL is inserted verbatim into an img tag sized 100% by 100%.
	 */
	public String buildHtml(String url) {
		StringBuffer sb = new StringBuffer();

		sb.append("<HTML>");
		sb.append("<HEAD></HEAD>");
		sb.append("<body style='margin:0,padding:0',text-align:center,>");
		sb.append("<img width='100%'height='100%'src=\"" + url + "\">");
		sb.append("</body>");
		sb.append("</html?");

		return sb.toString();
	}

	/**
	 * Downloads longUrl into the image cache under the trimmed shortUrl as the file name, unless a
	 * file of that name is already present. After writing, the first item's expire time in seconds
	 * is stored, or now plus 7 days. Every exception is caught and printed.
	 */
	public void cacheImage(final String longUrl, String shortUrl,boolean allow) {
		// Skips only when all three hold: allow is false, an answer is present, and mediaType is
		// 0.
		if(allow == false && (adverInfoBean != null) && (this.getMedia_type() == 0)){
			return;
		}
		
		if (longUrl == null || longUrl.length() <= 0)
			return;

		// shortUrl must be non-null; only longUrl is checked for null or empty.
		String tag = shortUrl.trim();
		
		String filePath = canonicalPath + cacheDirName + publisherCode +"/" + mediaCode +"/"+ sectionCode + "/" + imageDirName;
		File inDir = new File(filePath);
		// Rejects names such as ../x that would resolve outside the image directory.
		if (!isInsideDir(inDir, new File(inDir, tag))) {
			return;
		}
	
		// listFiles returns null when the directory does not exist yet, and then the scan is
		// skipped.
		File[] fileList = inDir.listFiles();
	    if(fileList != null) {
			for(int i=0; i<fileList.length; i++) {
				// Expiry is checked before the name match, so an expired copy of the same name is
				// deleted and fetched again.
				if(isExpired(fileList[i].getName())){
					File file = new File(filePath, fileList[i].getName());
					file.delete();
					continue;
				}
				if (fileList[i] != null && fileList[i].getName().equalsIgnoreCase(tag) ) {
					return;
				}
			}
	    }
		
		try {
			URL connectUrl = new URL(longUrl);
			// The connection is instrumented for Firebase Performance Monitoring and sent with the
			// manager's User-Agent, a 4 s connect timeout and a 3 s read timeout.
			URLConnection conn = (URLConnection) FirebasePerfUrlConnection.instrument(connectUrl.openConnection());		

			conn.setRequestProperty("User-Agent", AdManager.getInstance().getUserAgentInfo());			
			conn.setConnectTimeout( 4000 );
			conn.setReadTimeout( 3000 );
			
			InputStream is = conn.getInputStream();
			BufferedInputStream bufferedInputStream = new BufferedInputStream(is, bufferSize);
			// The whole body is buffered in memory before any file is written, so a failed
			// download leaves no partial file behind.
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(byteArrayOutputStream,bufferSize);
			copyStream(bufferedInputStream, bufferedOutputStream);
			bufferedOutputStream.flush();
			byte[] dataArray = byteArrayOutputStream.toByteArray();
		
			File destFile;
			File destDir;
			destDir = new File(filePath);
			destDir.mkdirs(); // 폴더 생성
			destFile = new File(destDir, tag);
			
			// An existing file is left as it is, and its expiry is not refreshed.
			if (destFile.isFile() == false) { // 파일이 없으면, 쓰기한다.
				destFile.createNewFile();
				
				FileOutputStream fos = new FileOutputStream(destFile.getAbsolutePath());
				fos.write(dataArray);
				fos.close();
				
				// adverInfoBean must be non-null here; with no items the file is written but no
				// expiry is saved, so isExpired treats it as never expiring.
				if (adverInfoBean.getAdItems().size() > 0) {
					AdItem ad_bean = (AdItem) adverInfoBean.getAdItems().get(0);
					if(ad_bean.getExpireTime() != null && !"".equals(ad_bean.getExpireTime())) {
						saveExpireTime(tag, ad_bean.getExpireTime());
					} else {
						Calendar calendar = Calendar.getInstance();
						// e.g. now 1,700,000,000,000 ms plus 7 days (604,800,000 ms) is stored as
						// 1,700,604,800 seconds.
						calendar.add(Calendar.DATE, +7);
						// 만료시간은 초 단위로 저장
						saveExpireTime(tag, String.valueOf(calendar.getTimeInMillis() / 1000L));
					}
				}
			}
			
			// The streams are closed only on the success path.
			bufferedInputStream.close();
			bufferedOutputStream.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * Compares canonical paths, so .. segments and symbolic links are resolved. A separator must
	 * follow the directory path, so the directory itself does not count as inside it, and any
	 * IOException counts as outside.
	 */
	private static boolean isInsideDir(File dir, File file) {
		try {
			String dirPath = dir.getCanonicalPath();
			String filePath = file.getCanonicalPath();
			return filePath.startsWith(dirPath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * The key is the file name with every '.' replaced by '_', e.g. a.png becomes a_png. The
	 * stored value is in seconds; 0 or a missing key means the file never expires.
	 */
	private boolean isExpired(String imgpath){
		imgpath = imgpath.replaceAll("[.]", "_" );
		
		SharedPreferences prefs =   context.getSharedPreferences("Search_of_endtime", Context.MODE_PRIVATE);
		Long savePeriod = prefs.getLong(imgpath, 0);
		
		if(savePeriod != 0){
			if(savePeriod*1000 < System.currentTimeMillis()){
				return true;
			}else{
				return false;
			}
		}
		return false;
	}
	
	private void saveExpireTime(String imgpath, String period){
		imgpath = imgpath.replaceAll("[.]", "_" );
		// period must parse as a long; in cacheImage a NumberFormatException is caught by its
		// outer try.
		Long savePeriod = Long.parseLong(period);
				
		SharedPreferences prefs =   context.getSharedPreferences("Search_of_endtime", Context.MODE_PRIVATE);
	    SharedPreferences.Editor edit = prefs.edit(); 
	    edit.putLong(imgpath, savePeriod);
		// commit writes synchronously, so the expiry is on disk before cacheImage returns.
		edit.commit();
	}

	/**
	 * 캐시된 이미지 파일 로드 
	 * @param imageName
	 * @param media_type
	 * @param displayMode
	 */
	private void loadCachedImage(String imageName, int media_type, int displayMode) {
		String adImageDirPath = canonicalPath + cacheDirName + publisherCode +"/" + mediaCode +"/"+ sectionCode + "/" + imageDirName;
		String adImageFilePath = adImageDirPath + "/" + imageName;

		// BitmapFileLoader starts only when the path stays inside the cache directory and the file
		// exists; otherwise -900 is reported.
		if (isInsideDir(new File(adImageDirPath), new File(adImageFilePath)) && new File(adImageFilePath).exists()) {
			try {
				if (!adImageFilePath.equals("")) {
					new Thread(new BitmapFileLoader(this, adImageFilePath, media_type, displayMode)).start();
				} else {
					notifyListener(-900);
				}
			} catch (Exception e) {
				// An exception while starting the thread sends an empty message to
				// exceptionHandler instead of reporting a code.
				Message message = new Message();
				exceptionHandler.sendMessage(message);
			}
		} else {
			notifyListener(-900);
		}
	}
 	
	/**
	 * 광고 재요청시 이미지 로드 
	 * @param shortUrl
	 * @param media_type
	 * @param nBackstrech
	 * @param bean 
	 */
	private void downloadCachedImage(String shortUrl, int media_type, int nBackstrech, AdData bean) {
		String adImageDirPath = canonicalPath + cacheDirName + publisherCode +"/" + mediaCode +"/"+ sectionCode + "/" + imageDirName;
		String adImageFilePath = adImageDirPath + "/" + shortUrl;

		try {
			// Reads the already cached file through AdImageFileLoadTask; unlike loadCachedImage
			// there is no existence check, and a path outside the directory is silently ignored.
			if (!adImageFilePath.equals("") && isInsideDir(new File(adImageDirPath), new File(adImageFilePath))) {
				new Thread(new AdImageFileLoadTask(this, adImageFilePath,
						media_type, nBackstrech, bean)).start();
			}

		} catch (Exception e) {
			Message message = new Message();
			exceptionHandler.sendMessage(message);
		}
	}

	public void downloadResource(String url) {
		// url must be non-null; an empty string starts no thread.
		if (url.length() > 0) {
			new Thread(new BitmapUrlLoadTask(this, url)).start();
		}
	}

	/**
	 * Copies in bufferSize chunks until read returns -1; neither stream is flushed or closed here.
	 */
	private void copyStream(InputStream is, OutputStream os) throws IOException {
		byte[] bytes = new byte[bufferSize];

		while (true) {
			int count = is.read(bytes);

			if (count == -1) {
				break;
			}

			os.write(bytes, 0, count);
		}
	}
	
	public void setPlaceholderImage(int resId) {
		// Created and added only once; the layout params, scale type and image are reapplied on
		// every call.
		if (placeholderImage == null) {
			placeholderImage = new ImageView(context);
			this.addView(placeholderImage);
		}
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		
		placeholderImage.setLayoutParams(params);
		placeholderImage.setScaleType(ImageView.ScaleType.CENTER);
		placeholderImage.setImageResource(resId);
	}

	/**
	 * 초기화
	 * @param slideEnabled
	 * @param adType
	 */
	public void initLayouts(boolean slideEnabled, String adType) {
		this.slideEnabled = slideEnabled;
		// New containers on every call; the old ones are only dropped from these fields, not
		// removed from the view.
		image1 = new RelativeLayout(context);
		image2 = new RelativeLayout(context);
		runnable = new AdZoneTask(this, adType);
	}
	
	/**
	 * 광고갱신 
	 */
	public void scheduleRefresh() {
		// The interval comes from the answer in seconds: "0" cancels refreshing, "30" gives 30000
		// ms, and null or empty gives 10000 ms. A non-numeric value throws NumberFormatException.
		// Without an answer nothing is scheduled.
		if(adverInfoBean != null){
			String refresh = adverInfoBean.getRefreshInterval();
			
			if (!"".equals(refresh) && refresh != null) {
				if (refresh.equalsIgnoreCase("0")) {
					refreshHandler.removeCallbacks(getmRunnable());
					return;
				}
				refreshInterval = Integer.parseInt(refresh) * 1000;
			} else {
				refreshInterval = 10 * 1000;
			}
	
			// Removing before posting keeps at most one pending copy of the current runnable.
			refreshHandler.removeCallbacks(getmRunnable());
			refreshHandler.postDelayed(getmRunnable(), refreshInterval);
		}
	}
	
	Runnable startRunnable = new AdFlipTask(this);

	private int getSDKHeight() {
		int sdkheight = 0;
		// The cast truncates, e.g. at 420 dpi 50 * 2.625 = 131.25 becomes 131 px.
		float scale = (float)getResources().getDisplayMetrics().densityDpi/baseDensity;
		sdkheight = (int) (baseHeight * scale);
		return sdkheight;
	}
	
	Animation.AnimationListener animationListener = new AdAnimationListener(this);
	
	private void startFlipAnimation(float fromDegrees, float toDegrees) {
		// The pivot is always the center of image1, even when image2 is the one being animated.
		float centerX = image1.getWidth() / 2.0f;
		float centerY = image1.getHeight() / 2.0f;
		Animation rotAnim = new RotationAnimation(fromDegrees, toDegrees, centerX, centerY);

		// 500 ms when fastAnimation is false; otherwise 1 ms, which jumps almost straight to the
		// end state.
		if(fastAnimation == false) {
			rotAnim.setDuration(500);
		} else {
			rotAnim.setDuration(1);
		}
		
		// fillAfter keeps the final rotation applied after the animation ends; animationListener
		// receives the start and end callbacks.
		rotAnim.setFillAfter(true);
		rotAnim.setInterpolator(new AccelerateInterpolator());
		rotAnim.setAnimationListener(animationListener);
		
		if (useImage1) {
			image1.startAnimation(rotAnim);
		} else {
			image2.startAnimation(rotAnim);
		}

		animating = true;
	}
	
	/**
	 * Recycles the bitmap behind a BitmapDrawable and detaches the drawable's callback; the
	 * ImageView still holds the drawable, so it must not be drawn again.
	 */
	private static void recycleImage(ImageView ivsrc) {
		if (ivsrc != null) {
			Drawable d = ivsrc.getDrawable();
			if (d != null) {
				if (d instanceof BitmapDrawable) {
					Bitmap bmrc = ((BitmapDrawable)d).getBitmap();
					if (bmrc!=null) {
						bmrc.recycle();
					}
				}
				d.setCallback(null);
			}
		}
	}

	/**
	 * 스케일bitamp 이미지 생성
	 * @param bitmap
	 * @param width
	 * @param height
	 * @return
	 */
	@TargetApi(4)
	public Drawable createScaledDrawable(Bitmap bitmap, int width, int height) {
		Drawable backgroundDrawable = null;
		
		if (bitmap != null) {
			// Only the top-left pixel is copied and then scaled to width x height, giving a solid
			// block of that pixel's color; a null bitmap returns null.
			Bitmap originalBitmap = Bitmap.createBitmap(bitmap, 0, 0, 1, 1);

			Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap,
					width, height, true);
			
			if (Build.VERSION.SDK_INT >= 4) {
				backgroundDrawable = new BitmapDrawable(getContext().getResources(), scaledBitmap);
			} else {
				backgroundDrawable = new BitmapDrawable(scaledBitmap);
			}
		}
		
		return backgroundDrawable;
	}

	Bitmap cachedBitmap = null;

	public void setAccount(String account) {
		this.account = account;
	}

	public void setEmail(String email) {
		this.email = email;
	}
	
	public int getM_displayWith() {
		return m_displayWith;
	}

	public int getM_displayHeight() {
		return m_displayHeight;
	}

	public void setUserAge(String userAge) {
		this.userAge = userAge;
	}

	public String getUserAge() {
		return userAge;
	}

	public void setUserGender(String userGender) {
		this.userGender = userGender;
	}
	
	public String getUserGender() {
		return userGender;
	}
	
	@TargetApi(16)
	public void setBackGround(Bitmap paramBitmap) {
		if (paramBitmap != null) {
			// Again only the top-left pixel is used; the drawable stretches it over the whole
			// view, giving a single-color background. A null bitmap changes nothing.
			Bitmap localBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, 1, 1);
			BitmapDrawable localBitmapDrawable;
			if (Build.VERSION.SDK_INT >= 4)
				localBitmapDrawable = new BitmapDrawable(getContext().getResources(),localBitmap);
			else {
				localBitmapDrawable = new BitmapDrawable(localBitmap);
			}
			if (Build.VERSION.SDK_INT >= 16)
			{
				setBackground(localBitmapDrawable);
				return;
			}
			setBackgroundDrawable(localBitmapDrawable);
			return;
		}
	}
	
	public String getUUIDKey(){
		 // A new random key on every call; nothing is stored.
		 return UUID.randomUUID().toString();
	}

	public void setPakageInfo(final boolean pakageEnable) {
		// Reporting runs on its own thread; each call starts another.
		new Thread(new BannerPackageReportTask(this, pakageEnable)).start();
	}

	public void setLoaction(final boolean allowpackage) {
		new Thread(new BannerLocationReportTask(this,allowpackage)).start();
	}

	// y축 기준으로 -90도에서 0도로 회전하는 애니메이션
	class FlipAnimation extends Animation {
		float centerX;
		float centerY;
		private Camera camera;

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			// Pre- and post-translating by the center moves the pivot there, so the turn is around
			// the middle, not the top-left corner; e.g. at interpolatedTime 0.5 the angle is -45.
			float x = centerX;
			float y = centerY;
			Camera cam = camera;
			Matrix matrix = t.getMatrix();
			cam.save();
			cam.rotateY(interpolatedTime * 90.0f + -90.0f);
			cam.getMatrix(matrix);
			cam.restore();
			matrix.preTranslate(-x, -y);
			matrix.postTranslate(x, y);
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			// camera is created here, so applyTransformation relies on initialize having run
			// first; integer division gives a center of 50 for a width of 101.
			camera = new Camera();
			centerX = width / 2;
			centerY = height / 2;
			setDuration(500L);
			setInterpolator(new LinearInterpolator());
		}
	}
	
	/**
	 * Builds the native banner inside the given contentLayout: the main image, a row holding an
	 * icon and a title/description column, and a 20 dp close button at the bottom right; the
	 * filled contentLayout is then added to this view.
	 */
	class NativeAdLayout extends RelativeLayout  {
		final AdView adView = AdView.this;

		/** The flip shows the next creative as the layout's background. */
		public void applyBackground(Drawable drawable) {
			parentLayout.setBackgroundDrawable(drawable);
		}
		private TextView titleView = null;
		private TextView descView = null;
		ImageView mainImage = null;
		private ImageView iconView = null;
		private LinearLayout contentLayout = null;
		private RelativeLayout parentLayout = null;
		private LinearLayout iconContainer = null;
		ImageView closeButton = null;
		
		public NativeAdLayout(Context paramContext,Drawable mainImage, RelativeLayout contentLayout, Drawable iconBitmap, String title, String descText, int textSize, int bannerWidth, String fontColor) {
			super(paramContext);
			
			LinearLayout.LayoutParams layout = null;
			String textColor = "#FFFFFF";
		
			// A value with no # gets one prepended, e.g. "ff0000" becomes "#ff0000"; an empty
			// value becomes white, and one that still fails parsing leaves textColor white.
			if (fontColor != null && fontColor.length() > 0) {
				if (fontColor.indexOf("#") == -1)
					fontColor = "#" + fontColor;
			} else {
				fontColor = "#FFFFFF";
			}
			try {
				Color.parseColor(fontColor);
				textColor = fontColor;
			} catch (Exception e) {
			}
						
			this.parentLayout = contentLayout;
			
			// Child views use the outer view's context field, not paramContext.
			this.mainImage = new ImageView(context);
			this.mainImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.FILL_PARENT));
			this.mainImage.setImageDrawable(mainImage);
			
			layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			this.contentLayout = new LinearLayout(context);
			this.contentLayout.setLayoutParams(layout);
			
			this.iconContainer = new LinearLayout(context);
			this.iconView = new ImageView(context);
			
			layout = null;
			// iconBitmap must be a BitmapDrawable, or the cast throws ClassCastException.
			if (iconBitmap != null) {
				Bitmap icon = ((BitmapDrawable)iconBitmap).getBitmap();
				if (icon != null) {
					
					int width = icon.getWidth();
					int height = icon.getHeight();
					
					// The icon box is 60 dp square whatever the bitmap size.
					width = DensityUtil.dpToPx(context, 60);
					height = DensityUtil.dpToPx(context, 60);

					layout = new LinearLayout.LayoutParams(width, height);
					layout.setMargins(5, 3, 3, 3);
					this.iconContainer.setLayoutParams(layout);
					this.iconView.setMinimumHeight(height);
					this.iconView.setMinimumWidth(width);					
				}
			} else {
				layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layout.setMargins(5, 3, 3, 3);
			}
			this.iconContainer.setLayoutParams(layout);
			
			this.iconView.setBackgroundDrawable(iconBitmap);
			
			this.iconContainer.setGravity(Gravity.CENTER_VERTICAL);
			this.iconContainer.addView(iconView);
			
			layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			layout.setMargins(10, 0, 0, 0);
			LinearLayout contentContainer = new LinearLayout(context);
			contentContainer.setLayoutParams(layout);
			contentContainer.setOrientation(LinearLayout.VERTICAL);
			
			layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			// Both text views share this weighted params object, so they split the column height
			// equally; the title sits at the bottom of its half and the description at the top,
			// meeting in the middle.
			layout.weight = 1f;
			
			this.titleView = new TextView(context);
			this.titleView.setText(title);
			this.titleView.setTextSize(16.0f);
			this.titleView.setLayoutParams(layout);
			this.titleView.setGravity(Gravity.BOTTOM);
			this.titleView.setTextColor(Color.parseColor(textColor));
			this.titleView.setPaintFlags(titleView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
			
			this.descView = new TextView(context);
			this.descView.setText(descText);
			this.descView.setTextSize(16.0f);
			this.descView.setLayoutParams(layout);
			this.descView.setGravity(Gravity.TOP);
			this.descView.setTextColor(Color.parseColor(textColor));
		
			contentContainer.addView(titleView);
			contentContainer.addView(descView);
			
			this.contentLayout.addView(iconContainer);
			this.contentLayout.addView(contentContainer);
			this.contentLayout.setGravity(Gravity.CENTER_VERTICAL);
			
			this.parentLayout.addView(this.mainImage);
			this.parentLayout.addView(this.contentLayout);
						
			int width = DensityUtil.dpToPx(context, 20);
			int height = DensityUtil.dpToPx(context, 20);
			
			RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(width, height);
			// The close button is 20 dp square, inset by a quarter of its size from the right and
			// bottom edges.
			par.setMargins(0, 0, width/4, height/4);
			par.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
			this.closeButton = new ImageView(context);
			this.closeButton.setLayoutParams(par);
			this.closeButton.setId(6666);
		
			this.closeButton.setOnClickListener(new AdClickListener(this));
			
			// showCloseButton is read once here, so changing it later does not affect an existing
			// layout.
			if (showCloseButton == true) {
				this.parentLayout.addView(this.closeButton);
			}
			
			this.addView(this.parentLayout);
			
			// Kept invisible until updateCloseButton positions it and decides its visibility.
			this.closeButton.setVisibility(View.INVISIBLE);

			// load the close button image
			deviceHelper.loadLogo(AdImageLoader.BaseUrls.BANNER_BASE_URL, getContext(), new BitmapHandler(this));

			// The icon container is hidden when there is no icon drawable at all.
			if (iconBitmap == null)
				this.iconContainer.setVisibility(View.GONE);
		}
				
		@TargetApi(11)
		final void updateCloseButton() {
			// The button goes near the right edge of the drawn image: the ratio is laid-out height
			// over measured height, the image width is measured width times that ratio, and the
			// edge is the right side of the centered image. e.g. view 720 wide, measured 300x100,
			// height 150: ratio 1.5, width 450, edge (720 - 450) / 2 + 450 = 585, 40 px button at
			// x = 540.
			if(mainImage == null || closeButton == null) return;
			
			mainImage.measure(0, 0);
			//이미지의 원본 화면 사이즈 
			double height_origin = mainImage.getHeight();
			//측정된 화면 사이즈  
			double height_measure = mainImage.getMeasuredHeight();
			//이미지 원본 대비 실제 이미지의 크기 
			double imageh_ratio = height_origin/height_measure;
			double img_width =  mainImage.getMeasuredWidth() * imageh_ratio;
			int imgwidth =  (int)img_width;
			int imagex_withmargin = (int) (((mainImage.getWidth()-(imgwidth))/2) + imgwidth);
			int buttonwidth = closeButton.getWidth();
			int buttonx = (imagex_withmargin - buttonwidth - 5);
			
			// An x at or beyond either edge of the image view falls back to its right edge.
			if(buttonx <= 0 || buttonx >= mainImage.getWidth()){
				buttonx = mainImage.getWidth() - buttonwidth;
			}
			
			if(Build.VERSION.SDK_INT >= 11){
				closeButton.setX(buttonx);
			}
			
			// bannerState ending in "y" (set by handleResponse) hides the button; otherwise it is
			// shown.
			if(AdView.bannerState.endsWith("y")){
				closeButton.setVisibility(View.GONE);
			}else{
				closeButton.setVisibility(View.VISIBLE);
			}
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// In locker mode, returning false lets the touch pass to views beneath.
			if (pointLockerMode == true)
				return false;
		
			// Every action except ACTION_UP is consumed; on UP performClick runs first, and the
			// click lock is checked afterwards.
			if (event.getAction() == MotionEvent.ACTION_UP) 
				performClick();
			else
				return true;
			
			if(clickLocked)
				return true;
			
			if(IdGenerator.isNetworkAvailable(context)) {
				// ClickSoundTask is posted to the main thread only when the network is available.
				MainThreadRunner.post(new ClickSoundTask(this));
			}
			return true;
		}
	
		@Override
		public boolean performClick() {
		  return super.performClick();
		}
		
		final void onAdClick() {
			clicked = true;
			notifyAdEvent();
			
			// HTML ads pass htmlContent and the landing URL to adLinkListener; getLandingUrl may
			// also fire a click-log ping.
			if (isHtmlAdType() == true) {
				if(getAdLinkListener() != null){
					getAdLinkListener().onValues(htmlContent, getLandingUrl(1));
				}
			} else {
				// Non-HTML ads open their link in a separate thread named TouchThread.
				Thread thread = new Thread(new AdLinkOpenerTask(this), "TouchThread"); 
				
				thread.start();
			}
		}
		
		final void onAdLinkClick() {
			// Needs a currentAdBean with a non-empty landing URL; otherwise the click is ignored
			// and clicked stays unchanged.
			if (currentAdBean == null) 
				return;
			
			if (currentAdBean.getLandingUrl() == null || "".equals(currentAdBean.getLandingUrl())) 
				return;
			
			clicked = true;
			// Order matters: click tracking is sent first, then the DSP click API if present, then
			// listeners are told, then the link is opened.
			requestNextAd(currentAdBean);
			
			//DSP_click
			if (currentAdBean.getClickApiUrl()!=null && !"".equals(currentAdBean.getClickApiUrl())) {
				Message msg = new Message();
				msg.obj = "Dsp_click";
				requestApi(currentAdBean.getClickApiUrl(), msg);	
			}
			
			notifyAdEvent();
			
			if (isHtmlAdType() == true) {
				if (getAdLinkListener() != null && currentAdBean != null)
					getAdLinkListener().onValues(htmlContent, currentAdBean.getLandingUrl());
			} else {
				Thread thread = new Thread(new ProductLinkOpenerTask(this), "TouchThread");
				thread.start();
			}
		}
			
		@TargetApi(16)
		public void setImageDrawable(Drawable drawable) {
			if(mainImage == null) return;
			mainImage.setImageDrawable(drawable);
			// A new global layout listener is added on every call.
			mainImage.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(NativeAdLayout.this));
		}
	
		/**
		 * Also recycles backgroundBitmap and cachedBitmap, which belong to the outer view, so they
		 * must not be drawn after this call.
		 */
		public void recycleBitmaps() {
			if (backgroundBitmap != null) {
				backgroundBitmap.recycle();
				backgroundBitmap = null;
			}
			
			if (mainImage != null)
				recycleImage(mainImage);
			
			if (cachedBitmap != null) {
				cachedBitmap.recycle();
			}
			
			if (this.iconView != null)
				recycleImage(this.iconView);
			
			if (closeButton != null) 
				recycleImage(closeButton);
		}
		
		public void setImageSize(int width, int height) {
			// The image and the parent layout both get exactly width x height.
			mainImage.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
			
			// 1 aligns the banner left, 2 aligns it right, and 0 or any other value centers it.
			if (locationType == 0) {
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			} else if (locationType == 1) {
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			} else if (locationType == 2) {
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);			
			} else {
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			}
			parentLayout.setLayoutParams(params);
		}
	}
	
	public void setAdCodes(String publisherCode, String mediaCode, String sectionCode) {
		this.publisherCode = publisherCode;
		this.mediaCode = mediaCode;
		this.sectionCode = sectionCode;
		// Rebuilds the layouts with adContent "java"; call before loadAd so cache paths and the
		// refresh runnable reflect these codes.
		applyAdContent("java");
	}
	
	public void setPointLockerMode(boolean isLockerMode) {
		this.pointLockerMode = isLockerMode;
	}
	
	public void setShowCloseButton(boolean showCloseButton) {
		this.showCloseButton = showCloseButton;
	}
	
	/**
	 * Compared in requestNextAd: a click-tracking URL whose i_request_key equals this value is not
	 * sent again.
	 */
	public static String requestKey = "";
	/**
	 * "n" after showAd and "y" after handleResponse; read by updateCloseButton.
	 */
	static String bannerState="n";
	
	/**
	 * Set by handleResponse; the link-click path reads its landing and tracking URLs.
	 */
	AdData currentAdBean;
	
	public void setAdListener(ViewEventListener mAdListener) {
		// null is ignored, so a listener once set cannot be cleared through this method.
		if (mAdListener != null) {
			this.adListener = mAdListener;
		}
	}
	
	/**
	 * 커스텀 데이터 다운로드시 
	 * @param url
	 * @param mMediaType
	 */
	public void fetchAdData(String url, String mMediaType) {
		// A pending request blocks only while loadAllowed is false; it is then reported as -1000.
		if (requestPending && !loadAllowed) {
			notifyListener(-1000);
		} else {	
		
			requestPending = false;
			
			// After stopAd, loadingActive is false and the refresh loop is ended here instead of
			// fetching.
			if (loadingActive == false) {
				refreshHandler.removeCallbacks(runnable);
				return;
			}
						
			BannerHandler adAdInfoSuccess = new BannerHandler(this);
			BannerCloseHandler adAdInfoFailed = new BannerCloseHandler(this);
			
			// BannerTask runs off the main thread and reports through the success and failure
			// handlers.
			Thread thread = new Thread(new BannerTask(this, url, mMediaType, adAdInfoSuccess, adAdInfoFailed)); 
			thread.start();
		}
	}
	
	public void requestApi(String api_adinfo,Message msg) {
		// msg.obj must be a String or the cast throws; the type is logged and handed to the
		// callback.
		String type =  (String)msg.obj;
		
		AdLog.verbose( "sendapi -> api type : " + type);
		adTask = new ApiTask(getContext(), new Handler(), false,false);
		adTask.setTaskListener(this.taskListener);		
		
		Request2 request = new SyncRequest(getContext(), api_adinfo, msg);
		
		request.setListener(new AdViewSendApiCallback(this,type));
		adTask.execute(request);
	}
	
	int failCount = 0;

	ImageView getPlaceholderView() {
		return placeholderImage;
	}
	
	private boolean handleResponse(AdData bean) {
		// getAdType must parse as an int, or NumberFormatException is thrown.
		int mtype = Integer.valueOf(bean.getAdType());

		if(adverInfoBean != null){
			// A successful ad answer forces the stored result code to "0".
			adverInfoBean.setResultCode("0");
		}
		
		// Type 1 with a non-empty image URL loads the image; every other type goes to
		// postAdRequest with an empty body.
		if (1 == mtype) {
			if (bean.getImageUrl() != null && !"".equals(bean.getImageUrl()))
				loadImageForAd(bean);
		} else {
			postAdRequest(bean, "");
		}

		this.currentAdBean = bean;
		// Static, so setting "y" hides the close button on every instance's next
		// updateCloseButton.
		bannerState = "y";
		return true;
	}
	
	private void loadImageForAd(AdData bean) {
		if (bean != null) {
			if (AdManager.getInstance().isNotEmpty(bean.getImageUrl())) {
				// Each call with a non-empty image URL starts a new AdUrlTask thread.
				new Thread(new AdUrlTask(this, bean)).start();
			}
		}
	}

	private void startImageLoad(AdItem adBean) {
		if (adBean != null && AdManager.getInstance().isNotEmpty(adBean.getImageUrl())
				&& AdManager.getInstance().isNotEmpty(adBean.getImageName())) {
			// Both the image URL and the image name must be non-empty, since the name becomes the
			// cache file name.
			new Thread(new AdImageDownloadTask(this, adBean)).start();
		}
	}
	
	private void requestNextAd(AdData nextAdBean) {
		if (nextAdBean == null) return;
		// A null or empty tracking URL means nothing is sent.
		if (nextAdBean.getClickTrackingUrl() == null || "".equals(nextAdBean.getClickTrackingUrl())) {
			AdLog.debug("sendapi -->" + nextAdBean.getClickTrackingUrl() +" : 이미 보냈음 안보냄");
			return;
		}
	
		// NO_TRACKING items skip the request entirely.
		if (!AdData.AdItemType.NO_TRACKING.equals(nextAdBean.getItemType())) {
			Uri uri = Uri.parse(nextAdBean.getClickTrackingUrl());
			final String request_key = uri.getQueryParameter("i_request_key");
			
			AdLog.debug("SAVEREQUESTKEY -->" + requestKey + " : request");
			AdLog.debug("request_key -->" + request_key + " : request");
			
			// getQueryParameter returns null when the key is absent; requestKey.equals(null) is
			// false, so the request is then sent.
			if (!requestKey.equals(request_key)) {
				AdLog.debug("sendapi -->" + nextAdBean.getClickTrackingUrl() +" : request");
				adTask = new ApiTask(getContext(), new Handler(), false,false);
				adTask.setTaskListener(taskListener);			
				Request2 request = new SyncRequest(getContext(), nextAdBean.getClickTrackingUrl(),null);
				request.setListener(new AdViewRequestCallback(this, nextAdBean, request_key));
				adTask.execute(request);
			}
		}
	}

	private void setLayoutBackground(int color) {
		try {
			// Nothing is colored unless primaryAdLayout exists, and each layout is colored only
			// while visible.
			if (this.primaryAdLayout != null) {

				if (this.primaryAdLayout.getVisibility() == View.VISIBLE) {
					this.primaryAdLayout.setBackgroundColor(color);
				}
				
				if (this.secondaryAdLayout != null && this.secondaryAdLayout.getVisibility() == View.VISIBLE) {
					this.secondaryAdLayout.setBackgroundColor(color);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	NativeAdLayout primaryAdLayout = null;
	NativeAdLayout secondaryAdLayout = null;

	/**
	 * Recycles both native layouts; they must not be shown again afterwards.
	 */
	public void recycleAdLayouts() {
		if (primaryAdLayout != null) {
			primaryAdLayout.recycleBitmaps();
		}
		if (secondaryAdLayout != null) {
			secondaryAdLayout.recycleBitmaps();
		}
	}

	/**
	 * type is ignored. clickUrl wins when non-empty; otherwise the click-log URL is pinged and the
	 * link URL returned, and "" is returned when there is no answer or no items.
	 */
	private String getLandingUrl(int type) {
		String url;
		if (adverInfoBean != null && adverInfoBean.getAdItems().size() > 0) {
			AdItem adBean = (AdItem) this.adverInfoBean.getAdItems().get(0);
			if (adBean.getClickUrl() != null && adBean.getClickUrl().length() > 0) {
				url = adBean.getClickUrl();
			} else {
				logAndRequest(adBean.getClickLogUrl());
				url = adBean.getLinkUrl();
			}
		} else {
			url = "";
		}
		return url;
	}

	private void updateVisibility(AdverInfo info) {
		if (info != null) {
			String type = info.getDisplayType();
			if (type != null && type.length() > 0) {
				// Display type "4" hides the banner, any other non-empty value shows it, and null
				// or empty leaves visibility unchanged.
				if (type.equalsIgnoreCase("4")) {
					notifyVisibility(false);
				} else {
					notifyVisibility(true);
				}
			}
		}
	}

	private void updateWebAd() {
		// The first call only clears firstLoad and schedules, because the new WebAdLayout already
		// loads its content; later calls reload from the first item.
		if (!firstLoad) {
			if (webAdLayout != null) {
				if (webAdLayout.webView != null) {
					webAdLayout.webView.setVisibility(View.VISIBLE);
				}
				if (adverInfoBean.getAdItems().size() > 0) {
					AdItem adBean = (AdItem) adverInfoBean.getAdItems().get(0);
					String html = adBean.getHtml();
					// Non-empty HTML is loaded as data; otherwise the image URL is loaded as a
					// URL.
					if (html != null && html.length() > 0) {
						webAdLayout.loadAdUrl(adBean.getHtml(), false);
					} else {
						webAdLayout.loadAdUrl(adBean.getImageUrl(), true);
					}
				}
				scheduleRefresh();
			}
		} else {
			firstLoad = false;
			scheduleRefresh();
		}
	}

	private void displayAd(int displayMode) {
		clickLocked = false;
		if (adverInfoBean != null) {
			if (adverInfoBean.getAdItems().size() > 0) {
				AdItem adBean = (AdItem) this.adverInfoBean.getAdItems().get(0);
				// With no display type the web branch is skipped and the cached image path runs
				// even for mediaType 0.
				if (this.adverInfoBean.getDisplayType() != null && this.adverInfoBean.getDisplayType().length() > 0) {
					if (getMedia_type() == 0) {
						if (webAdLayout != null) {
							webAdLayout.setVisibility(View.VISIBLE);
						}
						if (primaryAdLayout != null) {
							primaryAdLayout.setVisibility(View.GONE);
						}
						if (secondaryAdLayout != null) {
							secondaryAdLayout.setVisibility(View.GONE);
						}
						if (webAdLayout == null) {
							String html = adBean.getHtml();
							// The first web layout needs HTML; without it -3000 is reported and
							// nothing is built.
							if (html == null || html.length() <= 0) {
								notifyListener(-3000);
								return;
							}
							webAdLayout = new WebAdLayout(context, adBean.getHtml(), false, adBean.getBackgroundColor(), null);
							webAdLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
							addView(webAdLayout);
						}
						if (primaryAdLayout != null) {
							primaryAdLayout.setVisibility(View.GONE);
						}
						if (secondaryAdLayout != null) {
							secondaryAdLayout.setVisibility(View.GONE);
						}
						updateWebAd();
						notifyListener(0);
						// dispatchMessage runs the handler on this thread before displayAd
						// returns.
						impressionHandler.dispatchMessage(new Message());
						return;
					}
					if (webAdLayout != null) {
						webAdLayout.setVisibility(View.GONE);
					}
					if (primaryAdLayout != null) {
						primaryAdLayout.setVisibility(View.VISIBLE);
					}
					if (secondaryAdLayout != null) {
						secondaryAdLayout.setVisibility(View.VISIBLE);
					}
				}
				// The native path loads the first item's cached image, reporting -900 when the
				// file is missing.
				loadCachedImage(adBean.getImageName(), getMedia_type(), displayMode);
			} else {
				notifyListener(-700);
			}
		}
	}

	private void displayAdData(int displayMode, AdData bean, String imageName) {
		clickLocked = false;
		// Ads with no type are ignored; a non-numeric type throws NumberFormatException.
		if (bean.getAdType() != null && bean.getAdType().length() > 0) {
			int mtype = Integer.valueOf(bean.getAdType());
			// Type 1 shows the native layouts and loads the cached file named imageName.
			if (1 == mtype) {
				if (webAdLayout != null) {
					webAdLayout.setVisibility(View.GONE);
				}
				if (primaryAdLayout != null) {
					primaryAdLayout.setVisibility(View.VISIBLE);
				}
				if (secondaryAdLayout != null) {
					secondaryAdLayout.setVisibility(View.VISIBLE);
				}
				downloadCachedImage(imageName, getMedia_type(), displayMode, bean);
			} else {
				if (webAdLayout != null) {
					webAdLayout.setVisibility(View.VISIBLE);
				}
				if (primaryAdLayout != null) {
					primaryAdLayout.setVisibility(View.GONE);
				}
				if (secondaryAdLayout != null) {
					secondaryAdLayout.setVisibility(View.GONE);
				}
				// The first web ad builds the layout: type 2 loads DSP HTML, non-empty htmlCode
				// loads that, otherwise the image URL loads as a URL. Later ads reuse the layout
				// and swap in a new listener and background.
				if (webAdLayout == null) {
					if (2 == mtype) {
						webAdLayout = new WebAdLayout(context, bean.getDspHtml(), false, bean.getBackgroundColor(), new DspAdStateListener(this, bean));
					} else if (bean.getHtmlCode() != null && bean.getHtmlCode().length() > 0) {
						webAdLayout = new WebAdLayout(context, bean.getHtmlCode(), false, bean.getBackgroundColor(), new HtmlAdStateListener(this, bean));
					} else {
						webAdLayout = new WebAdLayout(context, bean.getImageUrl(), true, bean.getBackgroundColor(), null);
					}
					webAdLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
					addView(webAdLayout);
				} else if (2 == mtype) {
					webAdLayout.setListener(new DspAdStateUpdateListener(this, bean));
					webAdLayout.setBackgroundColorFromString(bean.getBackgroundColor());
					webAdLayout.loadAdUrl(bean.getDspHtml(), false);
				} else if (bean.getHtmlCode() != null && bean.getHtmlCode().length() > 0) {
					webAdLayout.setListener(new HtmlAdStateUpdateListener(this, bean));
					webAdLayout.setBackgroundColorFromString(bean.getBackgroundColor());
					webAdLayout.loadAdUrl(bean.getHtmlCode(), false);
				} else {
					webAdLayout.setListener(null);
					webAdLayout.setBackgroundColorFromString(bean.getBackgroundColor());
					webAdLayout.loadAdUrl(bean.getImageUrl(), true);
				}
				if (primaryAdLayout != null) {
					primaryAdLayout.setVisibility(View.GONE);
				}
				if (secondaryAdLayout != null) {
					secondaryAdLayout.setVisibility(View.GONE);
				}
				notifyListener(0);
				Message message = new Message();
				message.obj = bean;
				// The impression for this bean is queued with the bean as message.obj.
				adDataImpressionHandler.sendMessage(message);
			}
		}
	}

	// The members the view's handlers and tasks reach: the accessors of the private steps
	// above, under the names they call.
	/** Modes 2 and 3 draw a 640-wide box: twice the 320 x 50 banner base. */
	int fixedHeight = baseHeight * 2;
	/** Set once an ad answer's impression handling has begun. */
	boolean badRequest = false;

	static void onLoadFailed(AdView view, int type) { view.notifyListener(type); }
	static void notifyError(AdView view, int type) { view.notifyListener(type); }
	/**
	 * type is passed through but ignored, and the call may fire a click-log ping.
	 */
	static String getAdContent(AdView view, int type) { return view.getLandingUrl(type); }
	/**
	 * Forwards to displayAdData, which chooses the native or web layout from the bean's ad type.
	 */
	static void refreshAd(AdView view, int displayMode, AdData bean, String imageName) { view.displayAdData(displayMode, bean, imageName); }
	void failAd(int type) { notifyListener(type); }
	void showErrorMessage(int type) { notifyListener(type); }
	void sendAdError(int type) { notifyListener(type); }
	void setAdBackgroundColor(int color) { setLayoutBackground(color); }
	void animateImageChange(float fromDegrees, float toDegrees) { startFlipAnimation(fromDegrees, toDegrees); }
	void showCachedAd(int displayMode) { displayAd(displayMode); }
	/** The answer's first image is cached off the main thread before its code is handled (AdRenderTask). */
	void showAdInfo(AdverInfo info) {
		// info must be non-null: updateVisibility accepts null, but getAdItems is called on it
		// directly.
		adverInfoBean = info;
		updateVisibility(info);
		// An empty item list goes to handleErrorCode, where the result code decides between a
		// refresh and an error code.
		if (info.getAdItems().isEmpty()) handleErrorCode();
		else new Thread(new AdRenderTask(this, info.getAdItems().get(0))).start();
	}
}

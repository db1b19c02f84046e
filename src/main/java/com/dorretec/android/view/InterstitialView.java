/*
 * Full-screen interstitial Activity that builds its layout in code from Intent extras. It shows
 * either an HTML creative in a WebView or an image creative with a logo and close icon. onCreate
 * reads the extras, stacks a dim layer under an ad layer, picks the creative by mediatype and, in
 * dialog mode, sizes the ad layer to keep the creative's aspect ratio. Handler and runnable
 * classes in the package call back into its package-private members to report progress, place
 * images and send tracking requests. Status goes out as app broadcasts for errors, chargeable
 * loads, clicks and finish.
 */
package com.dorretec.android.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ads.AdConstants;
import app.ads.AdManager;
import app.location.AdLog;
import app.location.IdGenerator;
import app.ads.image.AdImageLoader;
import app.constants.ApiTask;
import app.common.core.net.api.track.TrackCheckResult;
import app.net.request.SyncRequest;
import app.core.common.util.DensityUtil;

public class InterstitialView extends Activity implements AdConstants {
	
	Bitmap bitmap = null; 
	
	/**
	 * Milliseconds; onCreate replaces it with the response_time extra, default 3000.
	 */
	int responseTime = 3*1000;  
	/**
	 * URL loaded into the WebView; setupWebView finishes the activity when it is null or empty.
	 */
	String viewInfo = "";

	/**
	 * Creative size from the width and height extras; while either is zero, applyAdSize leaves the
	 * ad layer at full screen size.
	 */
	private int adHeight = 0;
	private int adWidth = 0;

	/**
	 * Display pixels, read in onCreate after setContentView and before applyAdSize uses them.
	 */
	private int screenWidth;
	private int screenHeight;

	/**
	 * Tracking and landing URLs from the extras; each stays null when its extra is absent.
	 */
	String sspImp;
	String dspImp;
	String landingUrl;
	private String dspClick;		// DSP CLICK
	String sspClick;
	/**
	 * When it equals TRACK_CHECK_APP_DIRECT_FAIL, sendLandingRequest sends no SSP click.
	 */
	private String chkSspClick;
	String productAttr;
	
	// 배경색
	private String bgColor = "#000000";
	/**
	 * Set by onDspClick and cleared on resume and destroy; while it is true, onDestroy does not
	 * cancel sendTask.
	 */
	boolean clicked = false;

	/*
	 *  mediaType
	 * 0 : html
	 * 1 : 이미지(배너)
	 * 
	 */
	private int mediaType = 0;
	/*
	 * Interstitial Close Position
	 * 1: Top Left
	 * 2: Top Center
	 * 3: Top Right
	 * 4: Middle Left
	 * 5: Middle Right
	 * 6: Bottom Left
	 * 7: Bottom Center
	 * 8: Bottom Right
	 * 
	 */
	int closePosition = 3;
	
	// interstitial Logo 위치값
	int logoPosition = 1;
	
	/*
	 * 전면 형태
	 *  1 : dialog(default)
	 * 
	 */
	private int isDialog = 1;
	/**
	 * dimLayout is added before adLayout, so the ad draws above the dim.
	 */
	private RelativeLayout rootLayout;
	
	// 화면을 가릴 반투명 배경
	private RelativeLayout dimLayout;
	private RelativeLayout adLayout;
	
	// Web 형태
	WebView webView;
	//Network Client
	private ApiTask sendTask;
	
	/*
	 * Image 형태
	 */
	ImageView backgroundImage;
	/**
	 * Created by loadLogo and hidden by addLoadedImageToGroup, which needs it to exist already.
	 */
	ImageView loadingImage;
	/**
	 * Close-icon view made by each loadCloseImage call; onDestroy releases only the latest one.
	 */
	ImageView adImage;
	/**
	 * Logo loader, created in onCreate, so nothing may use it before then.
	 */
	private AdImageLoader imageLoader;
	// The close icon has a loader of its own: a loader that holds a bitmap (the logo, when it came
	// first) starts no other load, and the close icon never arrived.
	private final AdImageLoader closeIconLoader = new AdImageLoader();

	/*
     * Network callback listener
	 */
	private ApiTask.ApiTaskListener sendTaskListener = new InterstitialListener(this);
	
	/*
	 * 마지막으로 보낸 ssp click request_key
	 */
	static String lastRequestKey = "";

	
	/**
	 * Removed from timerHandler and cleared by cancelTimeout.
	 */
	Runnable timeoutRunnable;
	/**
	 * Posted on handler; releaseImage and loadCloseImage remove it before discarding or replacing
	 * the close image.
	 */
	Runnable pendingRunnable = null;
	Handler handler = new Handler();
	
	@SuppressLint("HandlerLeak")
	Handler messageHandler = new InterstitialImageHandler(this);

	/**
	 * Starts true. checkLoadComplete clears it at full progress with a network and sets it again
	 * without one; setContentState also clears it.
	 */
	boolean isLoading = true;
	
	Handler timerHandler = new Handler();
	String pendingText = "";
	
	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * Back first walks the WebView history. Only when there is no page to return to does it
	 * broadcast a dismiss (finish value 0) and close.
	 */
	@Override
	public void onBackPressed(){
		if( webView != null && webView.canGoBack() ){
			webView.goBack();
		}else{
			sendAdDismiss();
			super.onBackPressed();
		}
	}
	
	/**
	 * Extras are read and the title feature requested before super.onCreate; requestWindowFeature
	 * must come before setContentView. Dialog mode (isdialog 1, the default) gets a translucent
	 * dim and an ad layer sized to the creative.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		final Intent  intent = getIntent();
	
		cancelTimeout();
		
		isDialog = intent.getIntExtra("isdialog", 1);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		// 0 and 2 both load viewinfo in a WebView, 1 builds the image layout, and any other value
		// leaves adLayout empty.
		mediaType = intent.getIntExtra("mediatype", 0);
		responseTime = intent.getIntExtra("response_time", 3000);
		viewInfo = intent.getStringExtra("viewinfo");

		// interstitial Size 정보 처리
		this.adWidth = intent.getIntExtra("width", 0);
		this.adHeight = intent.getIntExtra("height", 0);
		
		closePosition = intent.getIntExtra("closePostion", 3);
		imageLoader = new AdImageLoader();

		// Reset for each ad so that sendLandingRequest's duplicate check starts with an empty key.
		lastRequestKey = "";

		if( intent.getStringExtra("sspimp") != null ) sspImp = intent.getStringExtra("sspimp");
		if( intent.getStringExtra("dspimp") != null ) dspImp = intent.getStringExtra("dspimp");
		if( intent.getStringExtra("landingurl") != null ) landingUrl = intent.getStringExtra("landingurl");
		if( intent.getStringExtra("dspclick") != null ) dspClick = intent.getStringExtra("dspclick");				// DSP CLICK
		if( intent.getStringExtra("sspclick") != null ) sspClick = intent.getStringExtra("sspclick");
		if( intent.getStringExtra("chksspclick") != null ) chkSspClick = intent.getStringExtra("chksspclick");
		if( intent.getStringExtra("product_attr") != null ) productAttr = intent.getStringExtra("product_attr");
		
		if( intent.getStringExtra("bgcolor") != null ) bgColor = intent.getStringExtra("bgcolor");
		// A blank value keeps the default 1. A non-numeric value makes Integer.valueOf throw, and
		// onCreate does not catch it.
		if( intent.getStringExtra("logoposition") != null )  {
			String temLogo = intent.getStringExtra("logoposition");
			if( temLogo.trim().length() > 0 ){
				logoPosition = Integer.valueOf(temLogo);
			}
		}

		super.onCreate(savedInstanceState);
		
		// create rootLayout
		rootLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		rootLayout.setLayoutParams(rootLayoutParams);
		
		// Create Dim Layout
		// 회색 배긂 화면 표시
		dimLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams dimLayoutParams = 
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		dimLayout.setLayoutParams(dimLayoutParams);
		dimLayout.setBackgroundColor(Color.TRANSPARENT);
		
		if( isDialog == 1 ) {
			// #88000000 is black with alpha 0x88, about 53% opaque; the dim stays hidden until the
			// creative is reported shown.
			setViewBackgroundColor(dimLayout, "#88000000");
		}
		
		rootLayout.addView(dimLayout);
		
		// Create Ad Layout
		adLayout = new RelativeLayout(this);
		rootLayout.addView(adLayout);
		// 초기에는 배경 noshow
		dimLayout.setVisibility(View.GONE);
		
		switch( mediaType ) {
		
		case 0:
			setupWebView(adLayout);
		break;
		
		// Image mode loads the close icon into the root layout at once, while web mode waits for
		// checkLoadComplete to put it into adLayout.
		case 1:
			showImageLayout(adLayout);
			loadCloseImage(rootLayout);
		break;

		case 2:
			setupWebView(adLayout);
		break;

		}
		
		setContentView(rootLayout);

		DisplayMetrics displaymetrics = getApplicationContext().getResources().getDisplayMetrics();
		screenWidth = displaymetrics.widthPixels;
		screenHeight = displaymetrics.heightPixels;
		
		// size 적용
		if( isDialog == 1 ) {
				applyAdSize();
		}
	}

	
	/**
	 * Adds a full-size FIT_XY background view and requests the logo, then starts
	 * BitmapLoadRunnable on a new thread; the results arrive through handlers.
	 */
	private void showImageLayout(RelativeLayout imageLayout) {
		
		RelativeLayout.LayoutParams imageLayoutParams = 
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		
		backgroundImage = new ImageView(getApplicationContext());
		backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
		backgroundImage.setBackgroundColor(Color.TRANSPARENT);
		backgroundImage.setLayoutParams(imageLayoutParams);
		
		imageLayout.addView(backgroundImage);
		
		loadLogo(imageLayout);
		
		new Thread(new BitmapLoadRunnable(this)).start();

	}
	
	
	/*
	 * action: DSP ClICK
	 * 
	 */
	final void onDspClick() {
	
		// Without a landing URL nothing happens. Otherwise the SSP click, the optional DSP click
		// and the URL opening all run, the last on a new thread.
		if( landingUrl != null && !"".equals(landingUrl) ) {
			// landing 요청
			clicked = true;
			sendLandingRequest();
	
			//DSP Click 처리
			if( dspClick != null && !"".equals(dspClick) ) {
				Message message = new Message();
				message.obj = "Dsp_click";
				sendApi(dspClick, message);
			}

			new Thread(new OpenUrlRunnable(this)).start();
		}
	}
	
	
	/**
	 * Releases the close image and any queued runnable. It cancels the latest sendTask unless a
	 * click is in progress, and broadcasts finish value 1 on every destroy.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		AdLog.log("onDestroy");
		releaseImage(adImage);
			
		if( webView != null ) webView.clearCache(true);

		if( clicked == false ) {
			if( sendTask != null )sendTask.cancel(true);
		}
		clicked = false;

		cancelTimeout();
		
		sendAdComplete();
				
	}

	@Override
	protected void onPause() {
		// Below API 23 the WebView is paused and resumed with the activity; the zero transitions
		// suppress the window animation.
		if (Build.VERSION.SDK_INT < 23) {
			if( webView != null ) webView.onPause();
		}
		
		overridePendingTransition(0, 0);
		super.onPause();
	}
	
	@Override
	protected void onResume() {
	
		clicked = false;
		if (Build.VERSION.SDK_INT < 23) {
			if( webView != null ) webView.onResume();
		}
		
		overridePendingTransition(0, 0);
		super.onResume();
	}
	
	/**
	 * Recycles the bitmap behind a BitmapDrawable and detaches any drawable's callback. The view
	 * still holds the drawable, so it must not be drawn again afterwards.
	 */
	private static void recycleImage(ImageView imageView) {
		Drawable drawable = imageView.getDrawable();

		if(drawable != null) {
			if(drawable instanceof BitmapDrawable) {
				Bitmap recycledBitmap = ((BitmapDrawable)drawable).getBitmap();
				if(recycledBitmap != null){
					recycledBitmap.recycle();
				}
			}
			drawable.setCallback(null);
		}
	}
	
	private void releaseImage(ImageView imageView) {
		
		if( imageView != null ) {
			recycleImage(imageView);
			imageView.setBackgroundDrawable(null);
		}
	
		if(pendingRunnable != null){
			handler.removeCallbacks(pendingRunnable);
			pendingRunnable = null;
		}
	}
	
	/**
	 * Called at the start of onCreate and again in onDestroy.
	 */
	public void cancelTimeout(){
		
		if(timeoutRunnable != null){
			timerHandler.removeCallbacks(timeoutRunnable);
			timeoutRunnable = null;
		}
	}
	
	
	/*
	 * WebView Load Time Check
	 * WebView를 만들고, HTML Load가 얼마나 완성됐는지에 대해 0~100 progress를 갖고 있다.
	 */
	
	final void checkLoadComplete() {
				
		// Each call that finds progress at 100 with a network repeats every step below. These are:
		// adding a close icon, showing the dim, broadcasting error type 0 as load success, and the
		// chargeable broadcast.
		if( webView != null ) {
			if( IdGenerator.isNetworkAvailable(this)  ) {
				if( webView.getProgress() >= 100 ) {
					isLoading = false;
					//adLayout 레이어에 적재하자
					loadCloseImage(adLayout);
					
					// Dim 처리
					dimLayout.setVisibility(View.VISIBLE);
									
					// Loading Complete 했음. 
					sendAdError(0);
					
					// 별도로 광고 과금을 위한 broadcast
					sendChargeableBroadcast();
				}
					
			} else {
				// Losing the network marks the page as loading again, even after it was shown.
				isLoading = true;
			}
		}
	}

	
	
	
	/**
	 * Sends page console messages to the error log and shows JavaScript alerts and confirms as
	 * native dialogs. Returning true tells the WebView the dialog is handled, so the listeners
	 * must confirm or cancel the JsResult.
	 */
	public class InterstitialChromeClient extends WebChromeClient {
		
		@Override
		public boolean onConsoleMessage(ConsoleMessage cm) {
			
			AdLog.logError(cm.message() + '\n'
					+ cm.messageLevel() + '\n'
					+ cm.sourceId());
			
			return super.onConsoleMessage(cm);
		}


		@Override
		public boolean onJsAlert(WebView view, String url, String message,JsResult result) {
			new AlertDialog.Builder(view.getContext())
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, new JsAlertConfirmListener(this, result))
				.setCancelable(true)
				.create()
				.show();
			
			return true;
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
			new AlertDialog.Builder(view.getContext()).setMessage(message).setPositiveButton(
							android.R.string.ok,
							new JsConfirmDialogListener(this, result)).setNegativeButton(
							android.R.string.cancel,
							new JsConfirmCancelListener(this, result)).create()
							.show();
			
			return true;
		}

	}
	
	
	/*
	 * Landing 시 SSP Click 전송
	 */
	final void sendLandingRequest() {
	
		// The i_request_key query value is compared with lastRequestKey so that the same click is
		// not sent twice. A URL without the parameter yields null, which never equals the stored
		// string, so it is always sent.
		if( sspClick != null && !"".equals(sspClick) && !TrackCheckResult.TRACK_CHECK_APP_DIRECT_FAIL.equals(chkSspClick) ) {
			Uri  uri = Uri.parse(sspClick);
			String requestKey  =  uri.getQueryParameter("i_request_key");
						
			AdLog.log("SAVEREQUESTKEY -->" + lastRequestKey + " : request" );
			AdLog.log("request_key -->" + requestKey + " : request" );
			AdLog.log("sendapi -->" + sspClick + " : request" );
			
			if( lastRequestKey.equals(requestKey) == false ) {
				
				// Replacing the sendTask field means onDestroy can cancel only the most recent
				// request.
				sendTask = new ApiTask(this, new Handler(), false, false);
				sendTask.setListener(sendTaskListener);
			
				SyncRequest syncRequest = new SyncRequest(this, sspClick,null);	

				syncRequest.setListener(new SendApiCallback(this, requestKey));
				sendTask.execute(syncRequest);

			} else {
				AdLog.log("sendapi -->" + sspClick + " : 이미 보냈음 안보냄" );
			}

		}
	}
	
	

	final void sendChargeableBroadcast() {
		
		Intent chargeableIntent = new Intent("com.dorretec.android.action.CHARGEABLE");
		sendBroadcast(chargeableIntent);
	}
	
	final void sendAdClickBroadcast() {
		
		Intent ad_click_Intent = new Intent("com.dorretec.android.action.ADCLICK");
		sendBroadcast(ad_click_Intent);
	}
	
	/**
	 * Dismiss and completion share the FINISH action and differ only in adfinish_value: 0 for a
	 * back-press dismiss, 1 for destroy.
	 */
	final void sendAdDismiss() {
		Intent ad_intent = new Intent("com.dorretec.android.action.FINISH");
		ad_intent.putExtra("adfinish_value", 0);
		sendBroadcast(ad_intent);
	}
	
	private void sendAdComplete() {
		
		Intent ad_intent = new Intent("com.dorretec.android.action.FINISH");
		ad_intent.putExtra("adfinish_value", 1);
		sendBroadcast(ad_intent);
	}
	
	/**
	 * Type 0 marks a successful load from checkLoadComplete; setContentState passes its own state.
	 */
	private void sendAdError(int errorType) {
		
		Intent errorIntent = new Intent("com.dorretec.android.action.ADERROR");
		errorIntent.putExtra("aderror_type", errorType);
		sendBroadcast(errorIntent);
	}


	/*
	 * 광고 사이즈 적용
	 * 
	 *  리소스의 비율을 유지하여 resize
	 */
	
	
	private void applyAdSize() {
		
		// Portrait uses floorMultiple(160, screenWidth) as the width and scales the height by the
		// creative ratio; landscape does the same from floorMultiple(240, screenHeight). For
		// example, a 320x480 creative with a width result of 640 gives height round(640/320*480) =
		// 960. Without a creative size the layer stays at full screen size.
		float realW = 0;
		float realH = 0;
	
		RelativeLayout.LayoutParams adLayoutParams = 
				createCenteredParams(
						screenWidth, 
						screenHeight);
		
		if( screenWidth < screenHeight ) {
			
			// 세로 모드
			if( adWidth > 0 && adHeight > 0 ) {
			
				realW = AdManager.getInstance().floorMultiple(160, screenWidth);
				realH = Math.round(((float)realW/adWidth) * adHeight);
				adLayoutParams = createCenteredParams(
						Math.round(realW), Math.round(realH));
			}
		} else {
			
			// 가로 모드
			if( adWidth > 0 && adHeight > 0 ) {
					
					realH = AdManager.getInstance().floorMultiple(240, screenHeight);
					realW = Math.round(((float)realH /adHeight) *adWidth);

					adLayoutParams = createCenteredParams(
					Math.round(realW), Math.round(realH));
				}
		}
		AdLog.log("realW : " + realW);
		AdLog.log("realH : " + realH);
		
		AdLog.log("realW : " + DensityUtil.toDp(getApplicationContext(), realW));
		AdLog.log("realH : " + DensityUtil.toDp(getApplicationContext(), realH));
		
		adLayout.setLayoutParams(adLayoutParams);
	}
	
	/*
	 * 화면 크기 기준 광고 크기 적용
	 */
	private void applyAdSizeFields() {
		
		// Fits the full screen width in portrait or the full height in landscape. For example, a
		// 1080-wide portrait screen with a 320x50 creative gives 1080x169, from 1080/320*50 =
		// 168.75.
		float realW = 0;
		float realH = 0;
		
		RelativeLayout.LayoutParams adLayoutParams = 
				createCenteredParams(
						screenWidth, 
						screenHeight);
		if( screenWidth < screenHeight ) {
			
			// 세로 모드
			
			if( adWidth > 0 && adHeight > 0 ) {
					realW = screenWidth;
					realH = Math.round(((float)realW/adWidth) * adHeight);
			
					adLayoutParams = createCenteredParams(
							Math.round(realW), Math.round(realH));
				}
		} else {
			
			// 가로 모드
			
			if( adWidth > 0 && adHeight > 0 ) {
					realH = screenHeight;
					realW = Math.round(((float)realH /adHeight) *adWidth);
			
					adLayoutParams = createCenteredParams(Math.round(realW), Math.round(realH));
				}
		}
		AdLog.log("realW : " + realW);
		AdLog.log("realH : " + realH);
		
		AdLog.log("realW : " + DensityUtil.toDp(getApplicationContext(), realW));
		AdLog.log("realH : " + DensityUtil.toDp(getApplicationContext(), realH));
		
		adLayout.setLayoutParams(adLayoutParams);
	}

	// WebView 초기화
	@SuppressLint("SetJavaScriptEnabled") @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void loadWebPage(String url, boolean appendHeight) {
		
		// Enables JavaScript and disables the cache before the clients are attached and the SSP
		// impression is sent.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setVerticalScrollbarOverlay(true);	
		webView.getSettings().setGeolocationEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		
		if( Build.VERSION.SDK_INT >= 19 ) {
			webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

		} else {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);	
		}
		
		webView.setWebViewClient(new InterstitialWebViewClient(this));
		
		// SSP 노출 API 전송
		if( sspImp != null && !"".equals(sspImp) ) {
			Message message = new Message();
			message.obj = "Ssp_imp";
			sendApi(sspImp, message);
		}
		
		webView.setWebChromeClient(new InterstitialChromeClient());

		// Handler() binds to the calling thread's looper, so from onCreate the page loads on the
		// UI thread 100 ms later through HtmlLoaderTask.
		new Handler().postDelayed(new HtmlLoaderTask(this, url), 100);
	}
	
	
	/**
	 * Without viewinfo the activity finishes before any content is shown.
	 */
	private void setupWebView(RelativeLayout webLayout) {
		
		RelativeLayout.LayoutParams webLayoutParams = 
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		
		webView = new WebView(this);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setLayoutParams(webLayoutParams);
		
		webLayout.addView(webView);
		
		if( viewInfo != null && viewInfo.length() > 0 ) {
			loadWebPage(viewInfo, false);
		} else {
			finish();
		}
	}
	
	
	
	
	/**
	 * A null, empty or blank color gives a transparent background. Otherwise the trimmed string
	 * goes through IdGenerator.normalizeColor and then Color.parseColor; a parse failure is only
	 * logged and leaves the background unchanged. The log prints the bgColor field, not the
	 * argument.
	 */
	public void setViewBackgroundColor(View view, String bgColor) {
		
		if( view != null ) {
		
			try {
			
				if( bgColor != null && bgColor.length() > 0 ) {
					
					if( bgColor.trim().length() > 0 ) { 
						AdLog.log("bgcolor : " + this.bgColor);
						view.setBackgroundColor(Color.parseColor(IdGenerator.normalizeColor(bgColor.trim())));
					} else {
						view.setBackgroundColor(Color.TRANSPARENT);
					}
					
				} else {
					view.setBackgroundColor(Color.TRANSPARENT);
				}
			}catch(Exception e) {
				AdLog.logError("changBackgroundColor : inter backgroundcolor Exception");
			}
		}
	}
	

	/**
	 * loadingImage must exist before InterstitialBannerHandler calls addLoadedImageToGroup, which
	 * hides it.
	 */
	@SuppressLint("HandlerLeak") 
	private void loadLogo(ViewGroup rootLayout) {
		
		if( rootLayout != null ) {
			
				loadingImage = new ImageView(getApplicationContext());
				imageLoader.loadLogo(AdImageLoader.BaseUrls.INTER_BASE_URL, getApplicationContext(),
						  new InterstitialBannerHandler(this, rootLayout) );
		}
	}
	
	
	/**
	 * The layout listener is attached before addView, so it is in place for the image's first
	 * layout inside rootLayout.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void addLoadedImageToGroup(final ViewGroup rootLayout, final ImageView loadImage, Drawable dr) {

		if( loadImage != null ) {
			loadingImage.setVisibility(View.GONE);

			// 이미지 등록
			loadImage.setImageDrawable(dr);
			loadImage.getViewTreeObserver().addOnGlobalLayoutListener(
					new InterstitialLayoutListener(this, loadImage, rootLayout));
				
			rootLayout.addView(loadImage);
		}
	}
	
	
	/*
	 * X Icon 위치 파악
	 */

	private RelativeLayout.LayoutParams getPositionParams(ViewGroup rootLayout, int position) {
		
		// The close box is 20 dp square, while the 25 margin is raw pixels. Center positions
		// subtract half the box from half the parent size; for example, a parent 1080 wide with a
		// 60 px box gives left 510. Before the parent is laid out its size is 0, which makes these
		// margins negative.
		int WAIT_SIZE = DensityUtil.dpToPx(getApplicationContext(), 20);
		int HEIGHT_SIZE = DensityUtil.dpToPx(getApplicationContext(), 20);
		int margin_right_left = 25;
		
		// 광고 이미지 크기에 정확히 위치하려면 광고 이미지 크기를 체크해야 할 것 같음
		int centerLeft = rootLayout.getWidth() / 2 - WAIT_SIZE / 2;
		int centerTop = rootLayout.getHeight() / 2 - HEIGHT_SIZE / 2;
		int bottomLeft = rootLayout.getHeight() - HEIGHT_SIZE - margin_right_left;

		RelativeLayout.LayoutParams lp = null;

		switch (position) {

		case 1:
			lp = createMarginParams(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.ALIGN_TOP, margin_right_left,
					margin_right_left, 0, 0, WAIT_SIZE, HEIGHT_SIZE);

			break;
		case 2:
			lp = createMarginParams(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.ALIGN_TOP, centerLeft,
					margin_right_left, 0, 0, WAIT_SIZE, HEIGHT_SIZE);
			break;

		case 3:
			// Top Right
			lp = createMarginParams(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.ALIGN_TOP, 0, margin_right_left,
					margin_right_left, 0, WAIT_SIZE, HEIGHT_SIZE);
			break;

		case 4:
			// Left Center
			lp = createMarginParams(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.ALIGN_TOP, margin_right_left,
					centerTop, 0, 0, WAIT_SIZE, HEIGHT_SIZE);
			break;

		case 5:
			// RigHT Center
			lp = createMarginParams(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.ALIGN_TOP, 0, centerTop,
					margin_right_left, 0, WAIT_SIZE, HEIGHT_SIZE);
			break;

		case 6:
			// Left Bottom
			lp = createMarginParams(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.ALIGN_BOTTOM, margin_right_left,
					bottomLeft, 0, 0, WAIT_SIZE, HEIGHT_SIZE);
			break;

		case 7:
			// Center Bottom
			lp = createMarginParams(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.ALIGN_BOTTOM, centerLeft,
					bottomLeft, 0, 0, WAIT_SIZE, HEIGHT_SIZE);
			break;

		case 8:
			// Right_Bottom
			lp = createMarginParams(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.ALIGN_BOTTOM, 0, bottomLeft,
					margin_right_left, 0, WAIT_SIZE, HEIGHT_SIZE);
			break;

		default:
			// Top Right
			lp = createMarginParams(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.ALIGN_TOP, 0, margin_right_left,
					margin_right_left, 0, WAIT_SIZE, HEIGHT_SIZE);
			break;
		}

		return lp;
	}

	/**
	 * Builds fixed-size params, with wait as the width, plus two rules and four margins.
	 */
	private RelativeLayout.LayoutParams createMarginParams(int rule1, int rule2, int mLeft,
			int mTop, int mRight, int mBottom, int wait, int height) {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(wait,
				height);
		lp.addRule(rule1);
		lp.addRule(rule2);
		lp.setMargins(mLeft, mTop, mRight, mBottom);
		return lp;
	}

	/**
	 * Centers a child of the given pixel size in its parent.
	 */
	private RelativeLayout.LayoutParams createCenteredParams(int width, int height) {

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				width, height);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		return lp;
	}
	
	/*
	 * Close Image 위치
	 * 
	 * 
	 */
	final RelativeLayout.LayoutParams getLayoutParamsForPosition(RelativeLayout currentLayout, int position, int wWide, int wHigh) {
	
		// Works like getPositionParams, but for a wrap_content view whose size is passed in, with
		// a 30 px inset. For example, position 7 in a 1080x1920 layout with a 60x60 icon gives
		// left 510 and top 1830.
		int interval = 30;
		int centerLeft = currentLayout.getWidth() / 2 - wWide / 2;
		int centerTop = currentLayout.getHeight() / 2 - wHigh / 2;
		int bottomLeft = currentLayout.getHeight() - wHigh - interval;
		
		RelativeLayout.LayoutParams lp = null;
		switch( position ) {
		
		case 1:
			lp = createWrapParams(RelativeLayout.ALIGN_PARENT_LEFT, 
					RelativeLayout.ALIGN_TOP, interval, interval, 0, 0);
		break;
		
		case 2:
			lp = createWrapParams(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.ALIGN_TOP, centerLeft, interval, 0, 0);
		break;
		
		case 3:
			lp = createWrapParams(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.ALIGN_TOP, 0, interval, interval, 0);
		break;
			
		case 4:
			lp = createWrapParams(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.ALIGN_TOP, interval, centerTop, 0, 0);
		break;
			
		case 5:
			lp = createWrapParams(RelativeLayout.ALIGN_PARENT_RIGHT, 
					RelativeLayout.ALIGN_TOP, 0, centerTop,interval, 0);
		break;
			
		case 6:
			lp = createWrapParams(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.ALIGN_BOTTOM, interval, bottomLeft, 0, 0);
		break;
			
		case 7:
			lp = createWrapParams(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.ALIGN_BOTTOM, centerLeft, bottomLeft, 0, 0);
		break;
			
		case 8:
			lp = createWrapParams(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.ALIGN_BOTTOM, 0, bottomLeft, interval, 0);
		break;
			
		default:
			lp = createWrapParams(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.ALIGN_TOP, 0, interval, interval, 0);
		break;
		}
		
		return lp;
	}
	
	
	/**
	 * Drops any queued pendingRunnable, then creates a hidden close view and asks closeIconLoader
	 * for the icon. InterstitialImageHandler2 receives the result for the given layout. Each call
	 * replaces adImage.
	 */
	@SuppressLint("HandlerLeak") 
	private void loadCloseImage(RelativeLayout adLayout) {

		if (pendingRunnable != null) {
			handler.removeCallbacks(pendingRunnable);
			pendingRunnable = null;
		}

		if (adLayout != null) {
			adImage = new ImageView(this);
			// 로딩이 먼저되도록 이미지를 먼저 감춘다.
			adImage.setVisibility(View.INVISIBLE);
		
			closeIconLoader.loadCloseIcon(this, adLayout, new InterstitialImageHandler2(this, adLayout) );
			
		}
	}
	
	
	/**
	 * As with the logo, the layout listener is attached before the image joins adLayout.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void addLoadedImageToLayout(final RelativeLayout adLayout,
			final ImageView adImage, Drawable dr) {

		if (adImage != null) {
			// 이미지 등록
			adImage.setImageDrawable(dr);
			adImage.getViewTreeObserver().addOnGlobalLayoutListener(
					new ImageLayoutListener(this, adImage, adLayout));
			
			adLayout.addView(adImage);
		}
	}
	
	private RelativeLayout.LayoutParams createWrapParams(int rule1, int rule2, int mLeft, int mTop, int mRight, int mBottom) {
		RelativeLayout.LayoutParams lp = 
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		lp.addRule(rule1);
		lp.addRule(rule2);
		lp.setMargins(mLeft, mTop, mRight, mBottom);
		return lp;
	}
	
	/**
	 * message.obj must be a String label, because it is cast for logging. Each call points the
	 * sendTask field at a new request, and unlike sendLandingRequest there is no duplicate check.
	 */
	public void sendApi(String url, Message message) {
		// Log
		String tempMsg = (String) message.obj;
		AdLog.log("sendapi -->" + tempMsg + " : request" );
		
		sendTask = new ApiTask(this, new Handler(), false, false);
		sendTask.setListener(sendTaskListener);

		SyncRequest syncRequest = new SyncRequest(this, url,message);

		syncRequest.setListener(new SendApiLogCallback(this, tempMsg));
	
		sendTask.execute(syncRequest);
	}

	// The members the interstitial's handlers reach.
	/** The creative is on screen: the dim shows and the load is reported complete, as for a page. */
	void setContentState(int state) {
		// Unlike checkLoadComplete, it neither adds a close icon nor sends the chargeable
		// broadcast.
		isLoading = false;
		dimLayout.setVisibility(View.VISIBLE);
		sendAdError(state);
	}

	/**
	 * Package-visible access to getPositionParams.
	 */
	RelativeLayout.LayoutParams getLayoutParams(ViewGroup rootLayout, int position) {
		return getPositionParams(rootLayout, position);
	}
}

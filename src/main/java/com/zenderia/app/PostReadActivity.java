/*
 * Shows one gallery post, named by a gallery id and post number taken from saved state or the
 * launching intent, and hosts its reply writer, archiving, image viewing and saving, and memos.
 * loadPost subscribes to the StateHolder loader, and handleLoadState sends an error to showError,
 * which opens a retry-or-leave dialog, and data to showPost. showPost records the gallery, sets
 * the activity result, and either gives the post straight to the adapter or first parses its HTML
 * to collect image URLs. Posts opened inside the screen are kept in a ReadStack list that
 * onNewIntent pushes and onBackPressed pops. The load, archive and download Subscription fields
 * double as busy flags: each of those actions starts only while its field is unsubscribed.
 */
package com.zenderia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;
import com.zenderia.app.archive.ArchiveHelper;
import com.zenderia.app.cache.ExpiringCache;
import com.zenderia.app.head.HeadSelectionMenu;
import com.zenderia.app.http.HttpException;
import com.zenderia.app.memo.MemoStore;
import com.zenderia.app.msg.NotificationDeleteReceiver;
import com.zenderia.app.model.PostImage;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.read.BaseReadActivity;
import com.zenderia.app.read.CaptureController;
import com.zenderia.app.read.PostPermission;
import com.zenderia.app.read.PostReadAdapter;
import com.zenderia.app.read.ReadJobController;
import com.zenderia.app.read.ReadReplyWriter;
import com.zenderia.app.read.ReadResult;
import com.zenderia.app.read.ReadStack;
import com.zenderia.app.read.ReadSwipeListener;
import com.zenderia.app.read.ReplyMode;
import com.zenderia.app.read.ScrollingViewHider;
import com.zenderia.app.read.SlidableActivityHelper;
import com.zenderia.app.read.reply.ReplyViewHolder;
import com.zenderia.app.realm.ArchiveFolderChild;
import com.zenderia.app.realm.ArchiveFolderParent;
import com.zenderia.app.realm.DownloadRequest;
import com.zenderia.app.realm.Login;
import com.zenderia.app.realm.PostArchive;
import com.zenderia.app.realm.VoiceArchive;
import com.zenderia.app.response.ReplyItem;
import com.zenderia.app.state.StateHolder;
import com.zenderia.app.state.StateMessages;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.ErrorMatcher;
import com.zenderia.app.util.FileUtils;
import com.zenderia.app.util.KeyboardUtils;
import com.zenderia.app.util.PermissionHelper;
import com.zenderia.app.util.PostNavigator;
import com.zenderia.app.util.SettingsHolder;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.helper.text.StringUtils;
import com.zenderia.app.view.DcToolbar;
import com.zenderia.app.view.DcconBuyView;
import com.zenderia.app.view.RotateLayout;
import com.zenderia.app.view.SelectFolderView;
import com.zenderia.app.view.popupmenu.PopupMenuController;
import com.zenderia.app.view.popupmenu.PostReadMenu;
import com.zenderia.app.wv.HtmlExporter;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;

import rx.Subscription;
import rx.Observable;

import kr.bhbfhfb.designcompat.DesignCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PostReadActivity extends BaseReadActivity {

    /**
     * Keys for intent extras and saved state. onCreate, handleIntent and onBackPressed use the
     * literal strings "fb", "gi", "p" and "r", which equal these values, while onSaveInstanceState
     * uses the constants. Changing a value here means changing those literals too.
     */
    public static final String EXTRA_FROM_BROWSER = "fb";
    public static final String EXTRA_GALLERY_ID = "gi";
    public static final String EXTRA_POST_NO = "p";
    public static final String EXTRA_READ_MODE = "r";
    /**
     * showPost stores the ReadResult under this key in the activity's result intent.
     */
    public static final String EXTRA_READ_RESULT = "prr";
    /**
     * The read stack is saved under this key and read back in onCreate with the literal "rs".
     */
    public static final String EXTRA_READ_STACK = "rs";

    @BindView(R.id.post_read_recycler)
    public RecyclerView mContentRecycler;

    @BindView(R.id.post_read_coordinator)
    protected View mCoordinator;

    @BindView(R.id.post_read_fullscreen_container)
    protected RotateLayout mFullScreenContainer;

    @BindView(R.id.post_read_fullscreen_parent)
    protected View mFullScreenParent;

    @BindView(R.id.post_read_refresh)
    protected SwipeRefreshLayout mRefresh;

    @BindView(R.id.post_read_to_top)
    protected View mToTop;

    @BindView(R.id.post_read_toolbar)
    protected DcToolbar mToolbar;

    /**
     * The loader and image cache lambdas read galleryId and postNo when they fetch, not when they
     * are built, so both must be set before loadPost runs.
     */
    public String galleryId;
    /**
     * Created in onCreate after ButterKnife binds the views, and set to null in onDestroy.
     * onBackPressed and handleIntent expect it to be non-null.
     */
    public ReadReplyWriter readController;
    /**
     * Built lazily in onRequestPermissionsResult for request codes 112 and 115, and released in
     * onDestroy.
     */
    public CaptureController permissionHelper;
    public ReadResult readResult;
    @Nullable
    public Subscription actionDisposable;
    /**
     * showError also stores its error dialog or login handling here. While that subscription is
     * live, archiveToFolder and archiveBySource return at once.
     */
    @Nullable
    public Subscription archiveDisposable;
    @Nullable
    public Subscription downloadDisposable;

    /**
     * While this is subscribed a load is in flight and loadPost does nothing. handleLoadState
     * unsubscribes it on a terminal message, and showPost then reuses it for HTML parsing.
     */
    @Nullable
    public Subscription loadDisposable;

    @Nullable
    public Subscription memoDisposable;

    /**
     * Becomes 0 when the extra or the saved key is missing.
     */
    public int postNo;

    /**
     * Selects the menu in onCreateOptionsMenu, whether showPost parses the HTML, and what a title
     * tap does. switchToReadMode sets it to false.
     */
    public boolean readMode;

    private final PostReadAdapter contentAdapter;
    /**
     * Holds the post's image list for twelve hours. loadPost clears it, so a newly shown post
     * never reuses the previous post's list.
     */
    private final ExpiringCache<List<PostImage>> imageCache;

    /**
     * Null means the HTML has not been parsed yet, and showImageViewer and saveImage then show the
     * parsing toast. An empty list means the post has no images. handleIntent resets it to null.
     */
    @Nullable
    private List<String> imageUrls;

    private ReadJobController toolbarPresenter;

    /**
     * The last entry is always the post currently shown. pushReadStack never appends a duplicate
     * of that entry.
     */
    private final LinkedList<ReadStack> readStacks;

    private final ReadSwipeListener readSwipeHelper;

    private com.r0adkll.slidr.model.SlidrInterface slidrInterface;

    private final StateHolder<PostInfo> postLoader;

    public final ScrollingViewHider scrollListener;

    private Unbinder unbinder;

    @Nullable
    private Snackbar snackbar;

    private PopupMenuController moreMenu;

    private SelectFolderView folderView;

    private boolean openedFromBrowser;

    /**
     * Holds the arguments of a saveImage call that had to wait for storage permission (request
     * 104), so the call can be replayed from onRequestPermissionsResult.
     */
    private String pendingImageUrl;

    private boolean pendingImageSave;

    private HeadSelectionMenu pendingDialog;

    /**
     * Set by handlePostReplied when a reply notification opened the screen. finish reads it to
     * decide on the guide snackbar.
     */
    private boolean postReplied;

    private com.zenderia.app.recent.RecentRecorder recentPosts = new com.zenderia.app.recent.RecentRecorder();

    public PostReadActivity() {
        this.readSwipeHelper = new ReadSwipeListener(this);
        this.readStacks = new LinkedList<>();
        this.scrollListener = new ScrollingViewHider();
        this.contentAdapter = new PostReadAdapter();
        // The lifetime is TimeUnit.HOURS.toMillis(12) = 43,200,000 ms. A failed fetch yields an
        // empty list instead of an error, so image lookups downstream see no images rather than
        // failing.
        this.imageCache = new ExpiringCache<>(
                TimeUnit.HOURS.toMillis(12L),
                () -> Apis.fetchImages(galleryId, postNo),
                error -> Collections.emptyList()
        );
        // The loader fetches whichever post galleryId and postNo name at the moment it is
        // subscribed.
        this.postLoader = new StateHolder<>(() -> Apis.fetchPost(galleryId, postNo));
    }

    /**
     * Appends the current post only when it differs from the last entry. For example, with [(a,1)]
     * on the stack, showing (a,1) adds nothing, while showing (a,2) gives [(a,1),(a,2)] and
     * records (a,2) as a recent post. This is why calling it after a state restore does not
     * duplicate the restored top.
     */
    private void pushReadStack() {
        ReadStack readStack = this.readStacks.peekLast();
        if (readStack == null || !StringUtils.isSame(this.galleryId, readStack.getGalleryId()) || this.postNo != readStack.getPostNumber()) {
            this.readStacks.offerLast(new ReadStack(this.galleryId, this.postNo));
            this.recentPosts.recordPost(this.galleryId, this.postNo);
        }
    }

    /**
     * Clearing readMode makes the next menu inflate post_read, and the reload parses the HTML
     * instead of passing the post through unparsed.
     */
    private void switchToReadMode() {
        this.readMode = false;
        invalidateOptionsMenu();
        loadPost();
    }

    /**
     * Returns early while a load is running, so callers that want to switch posts must unsubscribe
     * loadDisposable first, as handleIntent does. The adapter and loader are reset before
     * subscribing so the old post is not shown or re-emitted.
     */
    private void loadPost() {
        if (!DisposableUtils.isUnsubscribed(this.loadDisposable)) {
            return;
        }
        this.setRefreshingState(true);
        this.contentAdapter.reset();
        this.getPostLoader().reset();
        DesignCompat.updateDesign(this, "");
        this.imageCache.clear();
        // doOnUnsubscribe turns the spinner off however the load ends, including when
        // handleLoadState unsubscribes it after the result arrives.
        this.loadDisposable = this.getPostLoader().asObservable()
                .doOnUnsubscribe(() -> {
                    this.setRefreshingState(false);
                })
                .subscribe(this::handleLoadState, error -> {
                    if (SettingsHolder.instance.isDebugEnabled()) {
                        Crashlytics.logException(error);
                    }
                    this.showError(error);
                });
    }

    /**
     * Does nothing until a post has loaded. The menu offers image actions only when parsed image
     * URLs exist, and any open popup is dismissed so only one is shown at a time.
     */
    private void showMoreMenu() {
        PostInfo post = this.getPost();
        if (post == null) {
            return;
        }
        boolean hasImages = this.imageUrls != null && this.imageUrls.size() > 0;
        PostPermission permission = PostPermission.forPost(post);
        if (this.moreMenu != null) {
            this.moreMenu.dismiss();
        }
        this.moreMenu = PostReadMenu.showMenuPopup(this, this.mToolbar, permission, hasImages);
    }

    /**
     * Switches the screen to the post named in the intent: it closes the reply UI, takes the new
     * ids and drops the old image list. It then cancels any running load, because loadPost would
     * otherwise return early and the old post would still arrive.
     */
    private void handleIntent(Intent intent) {
        this.readController.hideProgress();
        this.readController.closeModules();
        this.galleryId = intent.getStringExtra("gi");
        this.postNo = intent.getIntExtra("p", 0);
        this.imageUrls = null;
        this.handlePostReplied(intent);
        DisposableUtils.unsubscribe(this.loadDisposable);
        this.loadPost();
        this.invalidateOptionsMenu();
    }

    /**
     * Only the POST_REPLIED action with a non-blank gallery id counts. The matching notification
     * is removed by a broadcast to NotificationDeleteReceiver that carries the id and post number.
     */
    private void handlePostReplied(Intent intent) {
        if (intent != null && "com.zenderia.app.action.POST_REPLIED".equals(intent.getAction())) {
            String str = intent.getStringExtra("gi");
            int postNo = intent.getIntExtra("p", 0);
            if (StringUtils.isNotBlank(str)) {
                this.postReplied = true;
                this.sendBroadcast(new Intent(this, NotificationDeleteReceiver.class)
                        .setAction("com.zenderia.app.action.POST_REPLIED")
                        .putExtra("com.zenderia.app.extra.ID", str)
                        .putExtra("com.zenderia.app.extra.NO", postNo)
                );
            }
        }
    }

    public void clearContent() {
        this.contentAdapter.reloadFirst();
    }

    public void dismissPendingDialog() {
        if (this.pendingDialog != null) {
            this.pendingDialog.release();
            this.pendingDialog = null;
        }
    }

    /**
     * The guide snackbar appears only after a reply notification opened the screen and the setting
     * allows it. Any exception there is swallowed, so super.finish always runs.
     */
    @Override
    public void finish() {
        try {
            if (this.postReplied && SettingsStore.shouldShowFinishGuide()) {
                ToastUtils.showSnackbar(this.mToolbar, R.string.guide0);
                SettingsStore.setFinishGuideShown(false);
            }
        } catch (Exception exception) {
        }
        super.finish();
    }

    @Nullable
    public View getCoordinator() {
        return this.mCoordinator;
    }

    @Nullable
    public RotateLayout getFullScreenContainer() {
        return this.mFullScreenContainer;
    }

    @Nullable
    public View getFullScreenParent() {
        return this.mFullScreenParent;
    }

    /**
     * Null until the loader holds a value, which happens after a load emits data.
     */
    @Nullable
    public PostInfo getPost() {
        return (PostInfo) this.getPostLoader().getValue();
    }

    public ReadResult getReadResult() {
        return this.readResult;
    }

    /**
     * Results are handled only for RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1004:
                    this.loadPost();
                    break;
                case 1012:
                    // Fetches the detail for the returned "dIdx" and shows it in a DcconBuyView
                    // dialog. A fetch error only shows its message in a toast.
                    String detailIdx = intent.getStringExtra("dIdx");
                    Apis.getDcconDetail(detailIdx)
                            .subscribe(
                                    dcconLayer -> {
                                        ConfirmDialogBuilder.with(this)
                                                .customize(builder -> builder.setView(new DcconBuyView(this, dcconLayer, detailIdx)))
                                                .show()
                                                .subscribe();
                                    }, throwable -> {
                                        throwable.printStackTrace();
                                        ToastUtils.showToast(this, throwable.getMessage());
                                    });
                    break;
                case 1017:
                    // folderView is created by archiveToFolder or archiveBySource before the
                    // folder picker opens, so the chosen key lands in the picker view that the
                    // archive flow is still waiting on.
                    long folderKey = intent.getLongExtra("selectedFolder", 0L);
                    this.folderView.setFolderKey(folderKey);
                    break;
                case 1020:
                    String source = intent.getStringExtra("source");
                    this.readController.onVoiceFromArchive(source);
                    break;
            }
        }
    }

    /**
     * Back is consumed in this order: attached reply modules close first, then any reply mode
     * other than WRITE is cancelled, then the adapter may consume it, then the read stack is
     * popped, and only after that does the activity close.
     */
    @Override
    public void onBackPressed() {
        if (this.readController.isModuleAttached()) {
            this.readController.closeModules();
        } else if (this.readController.getReplyMode() != ReplyMode.WRITE) {
            this.readController.onClickCancelReplyMode();
        } else if (this.contentAdapter.onBackPressed()) {
            return;
        } else {
            // With [(a,1),(b,5)] on the stack, (b,5) is dropped and (a,1) is loaded through
            // handleIntent. handleIntent does not push, so the stack ends as [(a,1)]. The
            // synthetic intent has no action, so postReplied is unchanged.
            if (this.readStacks.size() > 1) {
                this.readStacks.pollLast();
                ReadStack readStack = this.readStacks.peekLast();
                Intent intent = new Intent();
                intent.putExtra("gi", readStack.getGalleryId());
                intent.putExtra("p", readStack.getPostNumber());
                handleIntent(intent);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window background is made transparent before super.onCreate.
        this.getWindow().setBackgroundDrawableResource(R.color.transparent);
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the intent. The browser flag is read only on a fresh
        // start, so the browser guide cannot reappear after recreation.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("rs")) {
                ArrayList arrayList = savedInstanceState.getParcelableArrayList("rs");
                if (arrayList != null) {
                    this.readStacks.addAll(arrayList);
                }
            }

            this.galleryId = savedInstanceState.getString("gi");
            this.postNo = savedInstanceState.getInt("p", 0);
            this.readMode = savedInstanceState.getBoolean("r", false);
        } else {
            Intent intent = this.getIntent();
            this.galleryId = intent.getStringExtra("gi");
            this.postNo = intent.getIntExtra("p", 0);
            this.readMode = intent.getBooleanExtra("r", false);
            this.openedFromBrowser = intent.getBooleanExtra("fb", false);
        }

        // The slide-back helper receives the layout, and ButterKnife binds afterwards, once the
        // views exist. Swipe events go to readSwipeHelper, which onDestroy releases.
        this.slidrInterface = SlidableActivityHelper.attach(this, R.layout.activity_post_read, new com.r0adkll.slidr.model.SlidrConfig.Builder()
                .sensitivity(PostReadMenu.swipeSensitivity())
                .distanceThreshold(0.1f)
                .listener(this.readSwipeHelper)
                .build());

        View decorView = this.getWindow().getDecorView().findViewById(android.R.id.content);

        this.unbinder = ButterKnife.bind(this);
        this.readController = new ReadReplyWriter(this, decorView);

        this.setSupportActionBar(mToolbar);
        DesignCompat.applyDesign(this);
        this.toolbarPresenter = new ReadJobController(mToolbar);
        // The scroll listener is linked to the reply writer here, and onDestroy unlinks it before
        // the writer is released.
        this.scrollListener.setReplyWriter(this.readController);

        // A pull-to-refresh goes through loadPost, so it is ignored while a load is already
        // running.
        this.mRefresh.setOnRefreshListener(this::loadPost);
        this.mContentRecycler.setHasFixedSize(true);
        this.mContentRecycler.setAdapter(contentAdapter);
        this.mContentRecycler.addOnScrollListener(scrollListener);

        // Shown at most once: both the flag and the stored setting are cleared before the snackbar
        // appears.
        if (this.openedFromBrowser && SettingsStore.shouldShowBrowserGuide()) {
            this.openedFromBrowser = false;
            SettingsStore.clearBrowserGuide();
            Snackbar.make(mCoordinator, R.string.applink_from_browser_msg, 5000)
                    .setAction(R.string.applink_from_browser_action, v -> ToastUtils.openAppLink((Activity) this)).show();
        }

        handlePostReplied(this.getIntent());

        SettingsStore.markReadScreenSeen();

        if (SettingsStore.shouldShowReadGuide()) {
            ToastUtils.showToast(this, R.string.guide2);
            SettingsStore.setReadGuideShown(false);
        }

        // The current post is pushed before loading, so the stack's top always matches what is on
        // screen.
        pushReadStack();
        loadPost();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Read mode inflates read_content, whose action view calls switchToReadMode when clicked.
        if (this.readMode) {
            getMenuInflater().inflate(R.menu.read_content, menu);

            MenuItem menuItem = menu == null ? null : menu.findItem(R.id.action_read_content);
            if (menuItem != null) {
                menuItem.getActionView().findViewById(R.id.menu_read_content)
                        .setOnClickListener(view -> switchToReadMode());
            }

            return super.onCreateOptionsMenu(menu);
        } else {
            getMenuInflater().inflate(R.menu.post_read, menu);

            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    protected void onDestroy() {
        // Resources go in dependency order: popups and the reply writer are released while views
        // are still bound. Subscriptions are cancelled before the loader is released, and
        // unbinding comes last. Setting unbinder to null also makes setRefreshingState ignore
        // calls from any work that finishes later.
        this.imageCache.release();

        if (this.moreMenu != null) {
            this.moreMenu.dismiss();
            this.moreMenu = null;
        }

        this.scrollListener.setReplyWriter(null);

        if (this.mContentRecycler != null) {
            this.mContentRecycler.removeOnScrollListener(this.scrollListener);
        }

        if (this.pendingDialog != null) {
            this.pendingDialog.release();
            this.pendingDialog = null;
        }

        if (this.readController != null) {
            this.readController.release();
            this.readController = null;
        }

        if (this.snackbar != null) {
            this.snackbar.dismiss();
            this.snackbar = null;
        }

        if (this.permissionHelper != null) {
            this.permissionHelper.release();
            this.permissionHelper = null;
        }

        this.readSwipeHelper.release();

        DisposableUtils.unsubscribe(
                this.loadDisposable,
                this.archiveDisposable,
                this.actionDisposable,
                this.downloadDisposable,
                this.memoDisposable
        );
        this.postLoader.release();

        this.imageUrls = null;
        this.contentAdapter.onDestroy();

        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The ids must be updated by handleIntent before pushReadStack compares them with the
        // stack's top.
        super.onNewIntent(intent);
        this.handleIntent(intent);
        this.pushReadStack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Home finishes the activity and consumes the event. The more action opens the popup
            // and still falls through to super.
            case android.R.id.home:
                this.finish();

                return true;
            case R.id.action_more:
                this.showMoreMenu();

                break;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @OnClick(R.id.post_read_fullscreen_container)
    protected void onFullScreenContainer() {

    }

    @Override
    protected void onPause() {
        super.onPause();

        try {
            this.contentAdapter.onPause();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Once the activity is finishing or destroyed, super is given null instead of the real
        // menu.
        return menu != null && !this.isFinishing() && !this.isDestroyed() ?
                super.onPrepareOptionsMenu(menu)
                : super.onPrepareOptionsMenu(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results that arrive while the activity is finishing or destroyed are ignored.
        if (!this.isFinishing() && !this.isDestroyed()) {
            switch (requestCode) {
                case 104:
                    if (PermissionHelper.allGranted(grantResults)) {
                        // Replays the saveImage call that asked for permission. The pending URL is
                        // cleared whether or not permission was granted.
                        this.saveImage(this.pendingImageUrl, this.pendingImageSave);
                    }
                    this.pendingImageUrl = null;
                    break;
                case 112:
                    if (PermissionHelper.allGranted(grantResults)) {
                        // Codes 112 and 115 share one lazily built CaptureController and differ
                        // only in whether they call capture or saveAsPdf.
                        if (this.permissionHelper == null) {
                            this.permissionHelper = new CaptureController(this);
                        }
                        this.permissionHelper.capture();
                    }
                    break;
                case 115:
                    if (PermissionHelper.allGranted(grantResults)) {
                        if (this.permissionHelper == null) {
                            this.permissionHelper = new CaptureController(this);
                        }
                        this.permissionHelper.saveAsPdf();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            this.contentAdapter.onResume();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The whole stack is saved with the current ids and mode. onCreate restores them before
        // pushReadStack, which then sees the top equal to the current post and adds nothing.
        outState.putParcelableArrayList(EXTRA_READ_STACK, new ArrayList<>(this.readStacks));
        outState.putString(EXTRA_GALLERY_ID, this.galleryId);
        outState.putInt(EXTRA_POST_NO, this.postNo);
        outState.putBoolean(EXTRA_READ_MODE, this.readMode);
    }

    @OnClick(R.id.post_read_title)
    protected void onTitleClicked() {
        // In read mode a title tap reloads the post. Otherwise it opens
        // PostNavigator.openPostReadAt for this gallery with 0 and closes this screen.
        if (this.readMode) {
            this.loadPost();
        } else {
            PostNavigator.openPostReadAt(this, this.galleryId, 0);
            this.finish();
        }
    }

    @OnClick(R.id.post_read_to_top)
    protected void onToTopClicked() {
        mContentRecycler.scrollToPosition(0);
    }

    @Override
    protected boolean translucent() {
        return true;
    }

    public com.r0adkll.slidr.model.SlidrInterface getSwipeBack() {
        return this.slidrInterface;
    }

    public View getToTop() {
        return this.mToTop;
    }

    public StateHolder<PostInfo> getPostLoader() {
        return this.postLoader;
    }

    public boolean isListAtTop() {
        // True only when a LinearLayoutManager is attached and item 0 is the first visible item.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.mContentRecycler.getLayoutManager();
        return linearLayoutManager != null && linearLayoutManager.findFirstVisibleItemPosition() == 0;
    }

    /**
     * Only one archive flow runs at a time. A post without a gallery name is refused with a toast,
     * and a post already archived under the same gallery id and number is refused before the
     * folder picker opens.
     */
    public void archiveToFolder() {
        if (!DisposableUtils.isUnsubscribed(this.archiveDisposable)) {
            return;
        }

        PostInfo post = this.getPost();
        Realm realm = this.getRealm();
        if (realm != null && post != null) {
            if (StringUtils.isBlank(post.getGalleryName())) {
                ToastUtils.showToast(this, R.string.not_found_gallery_name);
            } else {
                final String str2 = post.getGalleryId();
                final int intValue = post.getPostNumber();
                boolean exist = realm.where(PostArchive.class).equalTo("galleryId", str2).equalTo("postNumber", intValue).findFirst() != null;
                if (exist) {
                    ToastUtils.showToast(this, R.string.failed_already_archived);
                } else {
                    this.folderView = new SelectFolderView(this, 0);
                    this.folderView.setFolderKey(SettingsStore.getArchiveFolderKey());
                    // ArchiveHelper.save receives the duplicate check again as a transaction
                    // predicate, because the post could have been archived while the picker was
                    // open. The chosen key is stored as the next default. If no folder child
                    // matches it, getOrCreateChild is called with 0, the same value given to
                    // SelectFolderView.
                    this.archiveDisposable = ArchiveHelper.selectFolder(this, true, this.folderView)
                            .flatMap(key ->
                                    ArchiveHelper.save(txRealm -> txRealm.where(PostArchive.class).equalTo("galleryId", str2).equalTo("postNumber", intValue).findFirst() != null,
                                            txRealm -> {
                                                SettingsStore.setArchiveFolderKey(key);
                                                ArchiveFolderChild found = ArchiveFolderParent.findChild(txRealm, key);
                                                ArchiveFolderChild child = found == null ? ArchiveFolderParent.getOrCreateChild(txRealm, 0, null) : found;

                                                return PostArchive.Companion.create(post, child);
                                            }))
                            .subscribe(msg -> ToastUtils.showToast(this, msg), error -> ToastUtils.showToast(this, error.getMessage()));
                }
            }
        } else {
            ToastUtils.showToast(this, R.string.failed_unknown_archived);
        }
    }

    /**
     * Only type 4, which carries an error, and type 8, which carries data, are handled, and each
     * ends the load subscription. Any other type leaves the load running.
     */
    private void handleLoadState(StateMessages<PostInfo> message) {
        switch (message.getType()) {
            case 4:
                if (SettingsHolder.instance.isDebugEnabled()) {
                    Crashlytics.logException(message.getError());
                }
                DisposableUtils.unsubscribe(this.loadDisposable);
                this.showError(message.getError());
                break;
            case 8:
                DisposableUtils.unsubscribe(this.loadDisposable);
                this.showPost(message.getData());
                break;
        }

    }

    /**
     * The change is posted to the refresh view's queue, and unbinder is checked both before
     * posting and when the runnable runs, because the activity can be destroyed in between and the
     * bound view would then be gone.
     */
    private void setRefreshingState(boolean refreshing) {
        if (this.unbinder == null) {
            return;
        }
        this.mRefresh.post(() -> {
            if (this.unbinder == null) {
                return;
            }
            this.mRefresh.setRefreshing(refreshing);
        });
    }

    private void showPost(PostInfo post) {
        // The reply input is made visible if it was hidden.
        View pendingSnackbar = this.readController.getUi().getInputReplies();
        if (pendingSnackbar != null && pendingSnackbar.getVisibility() != View.VISIBLE) {
            pendingSnackbar.setVisibility(View.VISIBLE);
        }

        final String id = post.getGalleryId();
        final String name = post.getGalleryName();
        final String title = post.getSubject();
        final int number = post.getPostNumber();

        // The gallery is recorded as recent only when the post has a name.
        if (name != null) {
            recentPosts.recordGallery(this.getRealm(), id, name);
        }

        this.readResult = new ReadResult(
                id,
                name,
                title,
                number,
                0
        );
        // Setting the result here means the caller receives the latest shown post's ReadResult
        // whenever the screen closes.
        this.setResult(RESULT_OK, new Intent().putExtra(EXTRA_READ_RESULT, this.readResult));
        this.onPostLoaded(post);
        this.toolbarPresenter.bind(this, post, this.readMode, name);

        // Read mode gives the adapter no parsed items. Otherwise the HTML is parsed and prepared,
        // and no scheduler is applied, so this runs on the thread that delivered the post.
        // imageUrls is set before the adapter and menu are refreshed, so the more menu sees the
        // images.
        if (this.readMode) {
            this.contentAdapter.setPostData(null, post);
        } else {
            this.loadDisposable = Observable.just(post.getContent())
                    .map(html -> HtmlExporter.parse(
                            this,
                            ToastUtils.prepareHtml(html),
                            true,
                            true,
                            false
                    ))
                    .map(result -> {
                        result.prepare();
                        return result;
                    })
                    .subscribe(result -> {
                        this.imageUrls = result.getImageUrls();
                        this.contentAdapter.setPostData(result.getItems(), post);
                        this.invalidateOptionsMenu();
                    }, error -> {
                        error.printStackTrace();
                        this.showError(error);
                    });
        }
    }

    /**
     * Works like archiveToFolder, but an entry is keyed by the trimmed source string and uses
     * folder kind 1 and its own stored default folder. The memo is read from folderView inside the
     * transaction, so it is whatever the user typed in the picker.
     */
    public void archiveBySource(String source) {
        if (!DisposableUtils.isUnsubscribed(this.archiveDisposable)) {
            return;
        }

        PostInfo post = this.getPost();
        Realm realm = this.getRealm();
        if (realm != null && post != null) {
            if (StringUtils.isBlank(post.getGalleryName())) {
                ToastUtils.showToast(this, R.string.not_found_gallery_name);
            } else {
                final String str = source.trim();
                boolean exist = realm.where(VoiceArchive.class).equalTo("source", str).findFirst() != null;
                if (exist) {
                    ToastUtils.showToast(this, R.string.failed_already_archived);
                } else {
                    this.folderView = new SelectFolderView(this, 1);
                    this.folderView.setFolderKey(SettingsStore.getArchiveSourceFolderKey());
                    this.archiveDisposable = ArchiveHelper.selectFolder(this, false, this.folderView)
                            .flatMap(key ->
                                    ArchiveHelper.save(txRealm -> txRealm.where(VoiceArchive.class).equalTo("source", str).findFirst() != null,
                                            txRealm -> {
                                                SettingsStore.setArchiveSourceFolderKey(key);
                                                String memo = this.folderView.getMemo();
                                                ArchiveFolderChild found = ArchiveFolderParent.findChild(txRealm, key);
                                                ArchiveFolderChild child = found == null ? ArchiveFolderParent.getOrCreateChild(txRealm, 1, null) : found;

                                                return VoiceArchive.companion.create(post, str, memo, child);
                                            }))

                            .subscribe(msg -> ToastUtils.showToast(this, msg), error -> ToastUtils.showToast(this, error.getMessage()));
                }
            }
        } else {
            ToastUtils.showToast(this, R.string.failed_unknown_archived);
        }
    }

    /**
     * Resolves the image's index and URL, then queues a DownloadRequest and shows a start toast.
     * When cancellation is true, the URL is matched against the cached image list. For example,
     * with cached [x, y, z] and imageUrl matching y, the pair becomes [1, y's URL]. With no match,
     * or when cancellation is false, the given index and URL are used.
     */
    private Subscription downloadImages(boolean cancellation, String imageUrl, int index, String title) {
        return Observable.defer(() -> {
            if (cancellation) {
                HashMap imageParams = new HashMap();

                // Look the image up in the cached list so the original index and url are used
                return this.imageCache.get()
                        .map(list -> {
                            int size = list.size();
                            for (int i = 0; i < size; ++i) {
                                PostImage item = list.get(i);
                                if (PostImage.isSameImage(imageUrl, item, imageParams)) {
                                    return new Object[]{i, item.getUrl()};
                                }
                            }

                            return new Object[]{index, imageUrl};
                        });
            }

            return Observable.just(new Object[]{index, imageUrl});

        }).doOnUnsubscribe(() -> {
            DisposableUtils.unsubscribe(this.downloadDisposable);
        }).subscribe(array -> {
            Integer indexInPost = (Integer) array[0];
            String url = (String) array[1];

            ImageDownloadService.enqueue(DownloadRequest.create(
                    indexInPost,
                    this.galleryId,
                    this.postNo,
                    title,
                    url,
                    cancellation
            ));

            ToastUtils.showToast(PostReadActivity.this, R.string.read_download_image_start);
        }, error -> {
            ToastUtils.showToast(this, error.getMessage());
        });
    }

    /**
     * Ignored while another download or viewer flow is subscribed. The URL list is copied before
     * the dialog opens, so later changes to imageUrls do not affect the viewer. The progress
     * dialog waits on the image cache and then starts ImagePagingActivity with the post, the
     * tapped URL, both lists and the flag.
     */
    public void showImageViewer(String url, boolean flag) {
        if (!DisposableUtils.isUnsubscribed(this.downloadDisposable)) {
            return;
        }

        PostInfo post = this.getPost();

        if (post == null) {
            ToastUtils.showToast(this, R.string.failed_cant_read);
        } else {
            List<String> cc = this.imageUrls;
            if (cc == null) {
                ToastUtils.showToast(this, R.string.read_image_parsing);
            } else if (cc.isEmpty()) {
                ToastUtils.showToast(this, R.string.failed_image_list);
            } else {
                final ArrayList<String> dc = new ArrayList<>(cc);

                this.downloadDisposable = ConfirmDialogBuilder.with(this)
                        .progress(() -> this.imageCache.get()
                                .map(ArrayList::new)
                                .doOnUnsubscribe(() -> DisposableUtils.unsubscribe(this.downloadDisposable))
                                .subscribe(cache -> ImagePagingActivity.start(this, post, url, dc, cache, flag), error -> ToastUtils.showToast(this, error.getMessage()))
                        )
                        .show()
                        .subscribe(shown -> {
                        }, error -> ToastUtils.showToast(this, error.getMessage()));
            }
        }
    }

    /**
     * When requestStoragePermission returns true, the arguments are parked and the save resumes
     * from onRequestPermissionsResult with code 104. The URL must be in the parsed list, and its
     * position there becomes the download index.
     */
    public void saveImage(@NonNull String url, boolean flag) {
        if (!DisposableUtils.isUnsubscribed(this.downloadDisposable)) {
            return;
        }

        if (PermissionHelper.requestStoragePermission(this, 104)) {
            this.pendingImageUrl = url;
            this.pendingImageSave = flag;

            return;
        }

        List<String> cc = this.imageUrls;
        if (cc == null) {
            ToastUtils.showToast(this, R.string.read_image_parsing);
        } else if (cc.isEmpty()) {
            ToastUtils.showToast(this, R.string.failed_image_list);
        } else {
            int index = cc.indexOf(url);
            if (index < 0) {
                ToastUtils.showToast(this, R.string.failed_image_list);
            } else {
                PostInfo post = this.getPost();
                if (post == null) {
                    ToastUtils.showToast(this, R.string.failed_image_list);

                    return;
                }

                // Downloads start only if the configured download directory is writable. Otherwise
                // a dialog is shown, and a confirmed answer, filtered by PostReadBooleanMapper,
                // opens the image viewer with flag true.
                if (FileUtils.checkDirectory(SettingsStore.getDownloadPath()).isWritable()) {
                    final String title = post.getSubject();
                    this.downloadDisposable = ConfirmDialogBuilder.with(this)
                            .progress(() -> this.downloadImages(flag, url, index, title))
                            .show()
                            .doOnError(error -> ToastUtils.showToast(this, error.getMessage()))
                            .subscribe();
                } else {
                    ConfirmDialogBuilder.with(this)
                            .customize(builder -> builder.setMessage(R.string.down_permission_fail))
                            .positive(R.string.change_down_dir)
                            .negative(android.R.string.cancel)
                            .show()
                            .filter(PostReadBooleanMapper.INSTANCE)
                            .subscribe(confirmed -> this.showImageViewer(url, true));
                }
            }
        }
    }

    public void blockResponse(ReplyItem replyItem) {
        this.readController.onUnderReply(replyItem);
    }

    /**
     * State 1 suppresses layout. Any other value lets the list lay out again.
     */
    public void setContentSuppressed(int state) {
        this.mContentRecycler.suppressLayout(state == 1);
    }

    public void handleWebViewClick(WebView webView) {
        RecyclerView.ViewHolder webviewHolder = this.mContentRecycler.findContainingViewHolder(webView);
        if (webviewHolder instanceof ReplyViewHolder) {
            // getAdapterPosition is negative when the holder is not bound to an item, so such taps
            // are ignored. Replies already blocked are also skipped.
            int index = webviewHolder.getAdapterPosition();
            if (index >= 0) {
                ReplyItem replyItem = this.contentAdapter.getItem(index).getReply();
                if (replyItem != null && !replyItem.isBlocked()) {
                    this.blockResponse(replyItem);
                }
            }
        }
    }

    /**
     * At least one of id and ip is needed. An empty memo shows a toast and prompts again by
     * calling addMemo anew. The memo is stored under the gallery with id as the key, or ip when id
     * is empty. Only positions above 0 are refreshed.
     */
    public void addMemo(String id, String ip, int index) {
        if (TextUtils.isEmpty(id) && TextUtils.isEmpty(ip)) {
            ToastUtils.showToast(this, R.string.failed_cant_read);
        } else {
            this.memoDisposable = MemoStore.promptMemo(this, id, ip)
                    .subscribe(memo -> {
                        if (TextUtils.isEmpty(memo)) {
                            ToastUtils.showToast(PostReadActivity.this, R.string.memo_need_input);
                            addMemo(id, ip, index);
                        } else {
                            Realm realm = this.getRealm();
                            if (realm == null) {
                                ToastUtils.showToast(PostReadActivity.this, R.string.memo_fail_add);
                                return;
                            } else {
                                String key = TextUtils.isEmpty(id) ? ip : id;
                                boolean flag = MemoStore.putValue(realm, this.galleryId, key, memo);
                                if (flag) {
                                    ToastUtils.showToast(PostReadActivity.this, R.string.memo_add_success);
                                    if (index > 0) {
                                        this.contentAdapter.notifyItemChanged(index);
                                    }
                                } else {
                                    ToastUtils.showToast(PostReadActivity.this, R.string.memo_fail_add);
                                }
                            }

                            // This runs only when a Realm was available. After the keyboard is
                            // hidden, the adapter's next page is loaded on the coordinator's
                            // queue.
                            this.mCoordinator.post(() -> {
                                KeyboardUtils.hideKeyboard(mCoordinator);
                                contentAdapter.loadNextPage();
                            });
                        }
                    }, error -> ToastUtils.showToast(this, error.getMessage()));
        }
    }

    /**
     * Does nothing once the activity is inactive. An HttpException goes to Login.handleError, and
     * its subscription replaces archiveDisposable.
     */
    public void showError(Throwable error) {
        if (!this.isActive()) {
            return;
        }

        DisposableUtils.unsubscribe(this.archiveDisposable);

        if (error instanceof HttpException) {
            this.archiveDisposable = Login.handleError(this, error, this.galleryId, this.postNo);

            return;
        }

        String message = error.getMessage();
        // Deleted, not-found and unreadable posts get a fixed message and no retry button, because
        // 0 is passed as the positive text. Any other error keeps its own message with a retry. In
        // the dialog, retry reloads the post and any other answer finishes the screen.
        boolean isNotFoundError = ErrorMatcher.isDeleted(message) || ErrorMatcher.isNotFound(message);
        boolean goForward = true;

        if (isNotFoundError) {
            message = this.getString(R.string.failed_post_deleted);
            goForward = false;
        } else if (ErrorMatcher.isUnreadable(message)) {
            message = this.getString(R.string.failed_unreadable_post);
            goForward = false;
        }

        final String msgText = message;
        this.archiveDisposable = ConfirmDialogBuilder.with(this)
                .customize(builder -> builder.setMessage(msgText))
                .positive(goForward ? R.string.retry : 0)
                .negative(R.string.back_to_list)
                .show()
                .subscribe(retry -> {
                    if (retry) {
                        loadPost();
                    } else {
                        finish();
                    }
                });
    }

    public void unblockResponse(ReplyItem replyItem) {
        this.readController.onClickReplyModify(replyItem);
    }

    /**
     * Setting the same dialog again does nothing. A different one releases the old dialog first,
     * so only one is held at a time.
     */
    public void setPendingDialog(HeadSelectionMenu dialog) {
        if (this.pendingDialog != dialog) {
            if (this.pendingDialog != null) {
                this.pendingDialog.release();
            }

            this.pendingDialog = dialog;
        }
    }

    // == what the read screen's views and helpers call on it

    /** The post shown, null until it has loaded (the header and footer views read it). */
    @Nullable
    public PostInfo getPostInfo() {
        return this.getPost();
    }

    /** The swipe-back gesture moved: the list stops laying out while it is dragged (state 1). */
    public void onSlideStateChanged(int state) {
        this.setContentSuppressed(state);
    }

    /** The answer of the download-folder question (PostReadBooleanMapper, as saveImage filters it). */
    static boolean onBooleanChanged(Boolean confirmed) {
        return confirmed;
    }

    /** A page's event (JsCallback, through PostReadItemMapper): the read screen showing the page handles it. */
    static void onItemChanged(com.zenderia.app.wv.WebViewEvent event) {
        // Only a page hosted by a PostReadActivity, found after unwrapping the view's context,
        // receives the event. Other contexts drop it.
        android.content.Context context = com.zenderia.app.util.ContextUtils.unwrap(event.getWebView().getContext());
        if (context instanceof PostReadActivity) {
            ((PostReadActivity) context).onWebViewEvent(event);
        }
    }

    /** A tap in a page: an image opens the image viewer (held, it is saved); elsewhere in a reply, it is the reply's tap. */
    public void onWebViewEvent(com.zenderia.app.wv.WebViewEvent event) {
        // Events that arrive while the activity is finishing are dropped.
        if (this.isFinishing()) {
            return;
        }
        if (event.getType() == com.zenderia.app.wv.WebViewEvent.IMAGE_CLICK) {
            this.showImageViewer(event.getValue(), false);
        } else if (event.getType() == com.zenderia.app.wv.WebViewEvent.IMAGE_LONG_CLICK) {
            this.saveImage(event.getValue(), true);
        } else {
            this.handleWebViewClick(event.getWebView());
        }
    }
}

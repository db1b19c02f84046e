/*
 * Builds the editor from the launch extras and sends the filled blocks as one write or modify
 * request. onCreate reads gallery, modify and password, and closes the screen when both gallery
 * and modify are missing. It fills the subject, blocks and head from a PostModify, then wires up
 * the ImageAdapter, HeadAdapter, captcha and AttachmentController. Pictures, GIFs, videos, edited
 * images and drafts come back through onActivityResult by request code and go in at the focused
 * block's position. onConfirmWrite validates the input, builds the content and upload parts, and
 * subscribes to the API call; onDestroy cancels that subscription.
 */
package com.zenderia.app.write;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.sangcomz.fishbun.AlbumActivity;
import com.sangcomz.fishbun.define.Define;
import com.zenderia.app.PostTempActivity;
import com.zenderia.app.R;
import com.zenderia.app.head.HeadAdapter;
import com.zenderia.app.http.upload.UploadPart;
import com.zenderia.app.image.edit.ImageEditActivity;
import com.zenderia.app.model.BaseResponse;
import com.zenderia.app.model.PostModify;
import com.zenderia.app.model.PostWriteRequest;
import com.zenderia.app.realm.DefaultImage;
import com.zenderia.app.realm.ImageSizeConfig;
import com.zenderia.app.realm.Login;
import com.zenderia.app.realm.PostTemp;
import com.zenderia.app.response.GalleryInfo;
import com.zenderia.app.response.PostHead;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.KeyboardUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.view.TouchyRecyclerView;
import com.zenderia.app.view.tool.CaptchaCodeManager;
import com.zenderia.app.youtube.YoutubeSearchActivity;
import com.zenderia.rich.RichToolbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import butterknife.Unbinder;
import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.Subscription;

/**
 * The write screen: a new post in a gallery (PostWriteLauncher.launchGallery, extra "g") or a
 * post being modified (launchModify: "m" its PostModify, "mp" the password it was opened with).
 * Subject, a guest's nick and password, the head, and the body as a list of blocks (text with the
 * rich text bar, pictures, YouTube videos, voice replies); drafts are kept in realm PostTemp.
 */
public class PostWriteActivity extends PostWriteBaseActivity {
    /**
     * Request codes that onActivityResult switches on; each only has to differ from the others.
     */
    static final int REQUEST_IMAGE = 1006;
    static final int REQUEST_TEMP = 1007;
    static final int REQUEST_YOUTUBE = 1008;
    static final int REQUEST_ALBUM = 1009;
    // image editor: a picture block edited in ImageEditActivity
    static final int REQUEST_EDIT_IMAGE = 1010;
    /**
     * The block sent to the image editor. editImage sets it, and the REQUEST_EDIT_IMAGE result
     * replaces the block there only if the index still fits the list.
     */
    private int editImagePosition = -1;
    static final int REQUEST_GIF = 1021;
    /** The limits when the gallery gives none (a new post). */
    static final long DEFAULT_MAX_IMAGES = 50;
    /**
     * 20 × 1024 × 1024 = 20,971,520 bytes. It applies to a new post, and to a modify whose own
     * limit is 0 or less.
     */
    static final long DEFAULT_MAX_UPLOAD_BYTES = 20L * 1024 * 1024;
    /**
     * Lower bounds for a guest's nick and password, checked in onConfirmWrite. The nick is trimmed
     * before its length is checked; the password is not.
     */
    static final int NICK_MIN_LENGTH = 2;
    static final int PASSWORD_MIN_LENGTH = 2;

    /**
     * View fields filled by PostWriteActivity_ViewBinding in onCreate and released through
     * unbinder in onDestroy.
     */
    Toolbar mToolbar;
    TouchyRecyclerView mRecycler;
    EditText mSubject;
    LinearLayout mGuest;
    EditText mNick;
    EditText mPassword;
    TextView mTempCount;
    ImageView mImageDccon;
    ImageView mVwImageVoice;
    CoordinatorLayout mCoordinatorLayout;
    AppBarLayout mAppbar;
    View mProgress;
    SmoothProgressBar mProgressHorizontal;
    CircularProgressBar mProgressCircular;
    ViewGroup mDcconContainer;
    ViewGroup mVoiceContainer;
    View mAttachSpace;
    RecyclerView mHeadView;
    View mBarBasicOptions;
    RichToolbar mBarTextOptions;

    private Unbinder unbinder;
    private GalleryInfo gallery;
    private PostModify modify;
    /**
     * The password given at launch for a modify. It is sent as is, because the guest fields that
     * could replace it are never shown for a modify.
     */
    private String modifyPassword;
    private ImageAdapter adapter;
    private HeadAdapter headAdapter;
    private AttachmentController attachmentController;
    CaptchaCodeManager captcha;
    /**
     * The write or modify call in flight; onDestroy cancels it.
     */
    private Subscription subscription;
    /**
     * Built on the main looper, so ProgressHandler handles its messages on the thread that may
     * touch the progress views.
     */
    private final Handler progressHandler = new Handler(Looper.getMainLooper(), new ProgressHandler(this));

    /** The null check of a Kotlin filter lambda on its argument ("it"), as PostWriteFlagHandler calls it. */
    static void access$2100(Boolean flag) {
        Intrinsics.checkExpressionValueIsNotNull(flag, "it");
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_post_write);
        // Binding runs right after setContentView, so every view field used below is already set.
        unbinder = new PostWriteActivity_ViewBinding(this);
        setSupportActionBar(mToolbar);
        gallery = getIntent().getParcelableExtra(PostWriteLauncher.GALLERY_INFO_KEY);
        modify = getIntent().getParcelableExtra(PostWriteLauncher.MODIFY_KEY);
        modifyPassword = getIntent().getStringExtra(PostWriteLauncher.MODIFY_PASSWORD_KEY);
        // Without either extra there is no target to write to, so the screen closes before any
        // other setup runs.
        if (gallery == null && modify == null) {
            finish();
            return;
        }
        setTitle(modify != null ? R.string.post_write_modify_title : R.string.post_write_title);
        Login login = Login.getActiveUser(getRealm());
        // The guest fields show only for a new post with no active login. A modify uses
        // modifyPassword instead, and the captcha follows the same condition.
        mGuest.setVisibility(login == null && modify == null ? View.VISIBLE : View.GONE);
        // A guest's new post asks for the code the gallery wants (none for members and modified posts).
        captcha = new CaptchaCodeManager(getWindow().getDecorView(), R.id.post_write_code, R.id.post_write_code_input,
                R.id.post_write_code_image, R.id.post_write_code_guide, R.id.post_write_code_refresh);
        captcha.applyCodeInfo(login == null && modify == null ? gallery : null);

        List<ImageSizeConfig> blocks = new ArrayList<>();
        // When both extras are present, gallery wins; a modify alone takes its heads from the
        // PostModify.
        List<PostHead> heads = gallery != null ? gallery.getHeads() : modify.getHeads();
        PostHead selected = null;
        if (modify != null) {
            mSubject.setText(modify.getPostSubject());
            if (modify.getMemoList() != null) {
                for (Map<String, String> memo : modify.getMemoList()) {
                    // Memos go in first and pictures after, so a modified post opens with all its
                    // text blocks followed by all its pictures. Each picture gets the block count
                    // at that moment, so with two memos the first picture gets 2.
                    blocks.add(ImageSizeConfig.html(ImageSizeConfig.TYPE_HTML, memo.get("memo"), null));
                }
            }
            if (modify.getImageList() != null) {
                for (Map<String, String> image : modify.getImageList()) {
                    blocks.add(ImageSizeConfig.uploaded(image.get("name"), image.get("key"), blocks.size()));
                }
            }
            if (heads != null) {
                for (PostHead head : heads) {
                    // The last head whose name equals the post's head is selected; with no match,
                    // none is.
                    if (head.getName() != null && head.getName().equals(modify.getHead())) {
                        selected = head;
                    }
                }
            }
        }
        headAdapter = new HeadAdapter(this, login != null, modify != null && modify.getManagerConfirmId() != null,
                heads == null ? Collections.emptyList() : heads, selected);
        mHeadView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mHeadView.setAdapter(headAdapter);
        // The head bar is hidden when the adapter reports no items.
        mHeadView.setVisibility(headAdapter.hasItems() ? View.VISIBLE : View.GONE);

        // A modify with no memos or pictures gives an empty list, which the adapter turns into one
        // empty text block.
        adapter = new ImageAdapter(blocks);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        // A new post carries the gallery's default image (else the global one) as a picked picture.
        String defaultImage = modify == null ? DefaultImage.getImagePath(getRealm(), galleryId()) : null;
        if (defaultImage != null) {
            // This path runs only for a new post, so maxImages() and maxUploadBytes() here always
            // give the defaults.
            ImageResizer.INSTANCE.addImagesToAdapter(this, Collections.singletonList(defaultImage), mRecycler, -1, maxImages(), maxUploadBytes(), true);
        }
        attachmentController = new AttachmentController(this, mDcconContainer, mVoiceContainer, mImageDccon, mVwImageVoice);
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarDragDisabler(this));
        ((CoordinatorLayout.LayoutParams) mAppbar.getLayoutParams()).setBehavior(behavior);
        updateTempCount();
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate's setup and ends with unbind. Each null check covers an
        // onCreate that returned early.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (headAdapter != null) {
            headAdapter.release();
        }
        if (captcha != null) {
            captcha.release();
        }
        if (attachmentController != null) {
            attachmentController.reset();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open panel; only when none is open does the screen handle back
        // itself.
        if (attachmentController != null && attachmentController.isShowing()) {
            attachmentController.reset();
            return;
        }
        super.onBackPressed();
    }

    public AttachmentController getAttachmentController() {
        return attachmentController;
    }

    public void animateAppBarExpand() {
        mAppbar.setExpanded(true, true);
    }

    public boolean isActive() {
        // False once finishing has begun or the activity is destroyed.
        return !isFinishing() && !isDestroyed();
    }

    /** The progress over the blocks; ProgressHandler picks the bar or the spinner by the progress given. */
    void showProgress(boolean show) {
        // Hiding only changes visibility and sends no message, so ProgressHandler is driven only
        // when the progress is shown.
        mProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            progressHandler.sendMessage(progressHandler.obtainMessage(0, 0, 0));
        }
    }

    void onImagesAdded() {
        // Scrolls to the last block: with 5 blocks, that is position 4.
        mRecycler.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Nullable
    private String galleryId() {
        // gallery takes precedence; with only a modify given, its gallery id is used.
        return gallery != null ? gallery.getGalleryId() : modify.getGalleryId();
    }

    private long maxImages() {
        // A modify's limit counts only when it is above 0. A new post, or a limit of 0, both give
        // DEFAULT_MAX_IMAGES.
        return modify != null && modify.getMaxUploadCount() > 0 ? modify.getMaxUploadCount() : DEFAULT_MAX_IMAGES;
    }

    private long maxUploadBytes() {
        return modify != null && modify.getMaxUploadSize() > 0 ? modify.getMaxUploadSize() : DEFAULT_MAX_UPLOAD_BYTES;
    }

    /**
     * A tap on any input closes the attachment panel. A focus gain does the same and also hides
     * the rich text bar.
     */
    void onSomeInputClicked(View view) {
        attachmentController.reset();
    }

    void onSomeInputFocused(View view, boolean hasFocus) {
        if (hasFocus) {
            attachmentController.reset();
            mBarTextOptions.setVisibility(View.GONE);
        }
    }

    void onOpenTempList() {
        startActivityForResult(new Intent(this, PostTempActivity.class), REQUEST_TEMP);
    }

    /** The DC-con picker under the blocks, once the keyboard is hidden; a pick joins the post. */
    void onButtonDcconClicked() {
        KeyboardUtils.hideKeyboard(this);
        // The keyboard is hidden before show() posts its delayed task. A second tap on the same
        // button closes the picker instead of rebuilding it.
        attachmentController.show(AttachmentController.MODE_DCCON, new ShowDcconPickerTask(attachmentController));
    }

    /** The voice recorder under the blocks; a confirmed recording joins the post (AttachmentController). */
    void onButtonVoiceClicked() {
        KeyboardUtils.hideKeyboard(this);
        attachmentController.show(AttachmentController.MODE_VOICE, new ShowVoiceRecordTask(attachmentController));
    }

    /** A voice player (its source) as a block after the focused text. */
    void addVoice(String source) {
        // The position from WriteHtmlUtil is passed as is. If it is negative or past the end,
        // addBlock appends the player and adds an empty text block after it.
        adapter.addBlock(WriteHtmlUtil.getFocusedItemPosition(mRecycler), ImageSizeConfig.html(ImageSizeConfig.TYPE_VOICE,
                "<iframe src=\"" + source + "\" width=\"100%\" height=\"64\" frameborder=\"0\"></iframe>", null));
    }

    /** Shows the rich text bar in place of the basic one, or back. */
    void onTextEditClicked() {
        // Toggles on the current visibility: VISIBLE becomes GONE, and any other state becomes
        // VISIBLE.
        boolean show = mBarTextOptions.getVisibility() != View.VISIBLE;
        mBarTextOptions.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The YouTube search screen answers the chosen video's id. */
    void onImageYoutubeClicked() {
        YoutubeSearchActivity.start(this, null, REQUEST_YOUTUBE);
    }

    void onTakeImageFromAndroid() {
        // With EXTRA_ALLOW_MULTIPLE, the answer may carry several URIs in ClipData or one in
        // getData(); addImages reads both.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.post_write_image)), REQUEST_IMAGE);
    }

    /** The in-app album picker, for as many pictures as the post still takes; it answers their paths. */
    void onTakeImageFromFishbun() {
        // The picker allows the post's remaining room, but at least 1. With a limit of 50 and 48
        // media blocks it allows 2; with 50 or more it still allows 1. The Define fields are
        // static, so they are set again before each launch.
        Define.ALBUM_PICKER_COUNT = (int) Math.max(1, maxImages() - adapter.imageCount());
        Define.ALBUM_PICKER_SINGLE = false;
        startActivityForResult(new Intent(this, AlbumActivity.class), REQUEST_ALBUM);
    }

    void onMakeGifClicked() {
        attachmentController.reset();
        // GIF maker: its GIF, within the upload limit, comes back under "extra_gif_path".
        startActivityForResult(new Intent(this, com.zenderia.app.gif.GifMakeActivity.class)
                .putExtra(com.zenderia.app.gif.GifMakeActivity.EXTRA_MAX_UPLOAD_BYTES, maxUploadBytes()), REQUEST_GIF);
    }

    /** Keeps the subject and the blocks as a draft (PostTemp), the time its key. */
    void onTemporarySave() {
        // Each save builds a new PostTemp. The current block objects are added to it, and realm
        // copies them inside the transaction.
        PostTemp temp = new PostTemp();
        temp.setSubject(mSubject.getText().toString());
        temp.setTime(System.currentTimeMillis());
        temp.getPostData().addAll(adapter.images());
        getRealm().executeTransaction(realm -> realm.copyToRealmOrUpdate(temp));
        updateTempCount();
        ToastUtils.showToast(this, R.string.post_write_temp_saved);
    }

    private void updateTempCount() {
        // The count covers every PostTemp in realm, whatever its gallery.
        mTempCount.setText(getString(R.string.post_write_temp_count, getRealm().where(PostTemp.class).count()));
    }

    void onConfirmWrite() {
        // Checks run in order: subject, guest nick and password, captcha, then content. The first
        // failure shows a toast and stops the send.
        String subject = mSubject.getText().toString().trim();
        if (subject.isEmpty()) {
            ToastUtils.showToast(this, R.string.post_write_subject_confirm);
            mSubject.requestFocus();
            return;
        }
        String nick = null;
        String password = modifyPassword;
        // The guest fields replace modifyPassword only when they are shown. For a member's new
        // post, nick stays null and password stays whatever extra was given.
        if (mGuest.getVisibility() == View.VISIBLE) {
            nick = mNick.getText().toString().trim();
            password = mPassword.getText().toString();
            if (nick.isEmpty()) {
                ToastUtils.showToast(this, R.string.post_write_nick_confirm);
                return;
            } else if (nick.length() < NICK_MIN_LENGTH) {
                ToastUtils.showToast(this, getString(R.string.post_write_nick_more, NICK_MIN_LENGTH));
                return;
            } else if (password.isEmpty()) {
                ToastUtils.showToast(this, R.string.post_write_pw_confirm);
                return;
            } else if (password.length() < PASSWORD_MIN_LENGTH) {
                ToastUtils.showToast(this, getString(R.string.post_write_pw_more, PASSWORD_MIN_LENGTH));
                return;
            }
        }
        // A shown captcha blocks the send until the manager reports the code as entered.
        if (captcha.isVisible() && !captcha.isCodeEnabled()) {
            ToastUtils.showToast(this, R.string.please_code_input);
            return;
        }
        // The blocks become memo HTML strings, the local files to upload and their detail indexes.
        // No memos means there is nothing to post.
        MemoData data = WriteHtmlUtil.buildPostContent(adapter.images(), 1);
        if (data.getMemos().isEmpty()) {
            ToastUtils.showToast(this, R.string.post_write_content_confirm);
            return;
        }
        KeyboardUtils.hideKeyboard(this);
        StringBuilder content = new StringBuilder();
        String header = WriteHtmlUtil.buildHeaderHtml();
        // Header and footer are optional; a null one is left out, so the content can be the memos
        // alone.
        if (header != null) {
            content.append(header);
        }
        for (String memo : data.getMemos()) {
            content.append(memo);
        }
        String footer = WriteHtmlUtil.buildFooterHtml();
        if (footer != null) {
            content.append(footer);
        }
        PostWriteRequest request = new PostWriteRequest();
        request.setGalleryId(galleryId());
        request.setTitle(subject);
        request.setContent(content.toString());
        request.setNickname(nick);
        request.setPassword(password);
        request.setHead(headAdapter.getSelectedHead());
        request.setFiles(data.getFiles());
        request.setIndexMap(data.getDetailIndexes());
        // Each file becomes a part named upload1, upload2 and so on. The MIME type comes from the
        // lower-cased name: .gif and .png get their own types, and any other extension is sent as
        // image/jpeg.
        UploadPart[] uploads = new UploadPart[data.getFiles().size()];
        for (int i = 0; i < uploads.length; i++) {
            File file = data.getFiles().get(i);
            String name = file.getName().toLowerCase();
            uploads[i] = new UploadPart("upload" + (i + 1), file, name.endsWith(".gif") ? "image/gif" : name.endsWith(".png") ? "image/png" : "image/jpeg");
        }
        request.setUploads(uploads);
        // The code and its md5 go along only when the captcha is shown, which means a guest's new
        // post.
        if (captcha.isVisible()) {
            request.setCaptcha(captcha.getCode());
            request.setCaptchaMd5(captcha.getMd5());
        }
        // A modify goes to the modify call with the post's modify number; anything else is a new
        // post.
        Observable<BaseResponse> call = modify != null ? Apis.modifyPost(request, modify.getModifyNumber()) : Apis.writePost(request);
        showProgress(true);
        subscription = call.subscribe(response -> {
            showProgress(false);
            ToastUtils.showToast(this, R.string.post_write_done);
            // RESULT_OK tells the caller the post went through before the screen closes.
            setResult(RESULT_OK);
            finish();
        }, error -> {
            showProgress(false);
            // each code is good once: a refused post needs a new one
            captcha.refreshCodeImage(true);
            if (error.getMessage() != null) {
                ToastUtils.showToast(this, error.getMessage());
            } else {
                ToastUtils.showToast(this, R.string.error_error_in_process);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty answer stops here, but the draft count is still refreshed after the
        // draft list.
        if (resultCode != RESULT_OK || data == null) {
            if (requestCode == REQUEST_TEMP) {
                updateTempCount();
            }
            return;
        }
        // Read once before the switch, so every kind of result goes in at the same focused
        // position.
        int position = WriteHtmlUtil.getFocusedItemPosition(mRecycler);
        switch (requestCode) {
            case REQUEST_IMAGE:
                addImages(data, position);
                break;
            case REQUEST_ALBUM:
                List<String> picked = data.getStringArrayListExtra(Define.INTENT_PATH);
                if (picked != null && !picked.isEmpty()) {
                    ImageResizer.INSTANCE.addImagesToAdapter(this, picked, mRecycler, position, maxImages(), maxUploadBytes(), true);
                }
                break;
            case REQUEST_GIF:
                String gif = data.getStringExtra(com.zenderia.app.gif.GifMakeActivity.EXTRA_GIF_PATH);
                if (gif != null) {
                    ImageResizer.INSTANCE.addImagesToAdapter(this, Collections.singletonList(gif), mRecycler, position, maxImages(), maxUploadBytes(), true);
                }
                break;
            case REQUEST_TEMP:
                // restoreTemp looks up the draft whose time equals this extra.
                restoreTemp(data.getLongExtra(PostTempActivity.EXTRA_TIME, 0L));
                break;
            case REQUEST_YOUTUBE:
                String id = data.getStringExtra(YoutubeSearchActivity.resultVideoIdKey);
                if (id != null) {
                    // The embed has a fixed 640 × 360 size. The id is stored as well, for the
                    // YouTube holder to bind.
                    adapter.addBlock(position, ImageSizeConfig.html(ImageSizeConfig.TYPE_YOUTUBE,
                            "<iframe src=\"https://www.youtube.com/embed/" + id + "\" width=\"640\" height=\"360\" frameborder=\"0\"></iframe>", id));
                }
                break;
            case REQUEST_EDIT_IMAGE:
                // The old block is removed first and the edited file is added at the same index,
                // so the picture keeps its place.
                if (data.getData() != null && editImagePosition >= 0 && editImagePosition < adapter.images().size()) {
                    adapter.removeAt(editImagePosition);
                    ImageResizer.INSTANCE.addImagesToAdapter(this, Collections.singletonList(data.getData().getPath()), mRecycler, editImagePosition, maxImages(), maxUploadBytes(), true);
                }
                break;
        }
    }

    /** The image editor on the picture block at the position; the edited file takes the block's place. */
    void editImage(int position, String path) {
        editImagePosition = position;
        // The path goes out as a file Uri, and the editor's answer is read from data.getData() in
        // onActivityResult.
        startActivityForResult(new Intent(this, ImageEditActivity.class).setData(Uri.fromFile(new File(path))), REQUEST_EDIT_IMAGE);
    }

    /** The picked pictures, copied into the draft image folder, then added as blocks (resized to the limits). */
    private void addImages(Intent data, int position) {
        List<Uri> uris = new ArrayList<>();
        // Several picks arrive in ClipData; a single pick may arrive only in getData().
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        String dir = PostTemp.getImageDir(this);
        for (Uri uri : uris) {
            // A file URI already has a path and is used in place. Other schemes have no path to
            // give ImageResizer, so their stream is copied into the draft image folder; without
            // that folder they are skipped.
            if ("file".equals(uri.getScheme())) {
                paths.add(uri.getPath());
            } else if (dir != null) {
                // The name joins nanoTime with the last path segment. Any character that is not a
                // letter, digit, dot, underscore or hyphen becomes '_', and two picks with the
                // same name still get different files.
                File file = new File(dir, "p_" + System.nanoTime() + "_" + uri.getLastPathSegment().replaceAll("[^A-Za-z0-9._-]", "_"));
                try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8192-byte chunks until read returns 0 or less.
                    for (int read; in != null && (read = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, read);
                    }
                    paths.add(file.getPath());
                } catch (Exception e) {
                    // A failed copy skips only that picture; the others are still added.
                    ToastUtils.showToast(this, R.string.image_load_fail);
                }
            }
        }
        if (!paths.isEmpty()) {
            ImageResizer.INSTANCE.addImagesToAdapter(this, paths, mRecycler, position, maxImages(), maxUploadBytes(), true);
        }
    }

    private void restoreTemp(long time) {
        // updateTempCount runs before the null check, so the count is refreshed even when the
        // draft is gone.
        PostTemp temp = getRealm().where(PostTemp.class).equalTo("time", time).findFirst();
        updateTempCount();
        if (temp == null) {
            return;
        }
        mSubject.setText(temp.getSubject());
        List<ImageSizeConfig> images = adapter.images();
        images.clear();
        // copyFromRealm gives unmanaged copies, so editing the blocks leaves the saved draft
        // unchanged. An empty draft still leaves one text block.
        images.addAll(getRealm().copyFromRealm(temp.getPostData()));
        if (images.isEmpty()) {
            images.add(ImageSizeConfig.text(""));
        }
        // The whole list changed in place, so a single notifyDataSetChanged takes the place of
        // per-item notifies.
        adapter.notifyDataSetChanged();
    }
}

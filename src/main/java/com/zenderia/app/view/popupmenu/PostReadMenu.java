/*
 * Handles the popup menu on the post-reading screen. showMenuPopup builds the menu from a
 * ReadMenuBuilder, and the per-item handler objects send taps to onMenuSelected, which finds the
 * PostReadActivity behind the context and runs the chosen action. Jobs that must be cancellable
 * are stored in the activity's archiveDisposable or loadDisposable, and each slot's previous job
 * is unsubscribed before it is replaced. Delete and modify chain a confirmation or permission
 * check, an optional password dialog from pwDialog and the network request; RxPwDialogWrapper
 * carries the dialog state between those Rx callbacks.
 */
package com.zenderia.app.view.popupmenu;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.intro.BrowserLauncher;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.read.CaptureController;
import com.zenderia.app.read.PostPermission;
import com.zenderia.app.read.actor.ActorFactory;
import com.zenderia.app.read.actor.ReplyMenuState;
import com.zenderia.app.realm.LikeRule;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.ContextUtils;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.view.InputPwView;
import com.zenderia.app.view.ReadActivitySubscriberFactory;

import kotlin.jvm.JvmStatic;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

public final class PostReadMenu {
    /**
     * Stateless singleton; the handler lambdas reach the package-private action methods through
     * this instance.
     */
    public static final PostReadMenu INSTANCE = new PostReadMenu();

    private PostReadMenu() {
    }

    /**
     * When the permission forbids modifying, it shows a toast and returns an already-unsubscribed
     * Subscription, so the caller can still store a non-null value in loadDisposable.
     */
    private final Subscription onModifyClicked(@NotNull PostReadActivity activity, PostInfo post) {
        PostPermission permission = PostPermission.forPost(post);
        if (!permission.isModify()) {
            ToastUtils.showToast(activity, R.string.block_modify_post);
            Subscription disposable = Subscriptions.unsubscribed();
            return disposable;
        }
        // OptionalLoadCall is deferred until subscription and its result flows into
        // ModifyRequestMapper. onErrorReturn replaces any error with NoErrorPredicate's value, so
        // the bare subscribe(), which in RxJava 1 throws when it receives onError, never sees one.
        Subscription disposable = Observable.defer(new OptionalLoadCall(activity, permission)).flatMap(new ModifyRequestMapper(activity, post)).onErrorReturn(NoErrorPredicate.INSTANCE).subscribe();
        return disposable;
    }

    @JvmStatic
    @NotNull
    public static final PopupMenuController showMenuPopup(@NotNull PostReadActivity activity, @NotNull View anchor, @NotNull PostPermission can, boolean imagesExists) {
        // Gathers the permission, the resources, imagesExists and the activity's galleryId into a
        // ReadMenuBuilder, then shows the resulting popup anchored to the given view and returns
        // its controller.
        String galleryId = activity.galleryId;
        Resources resources = activity.getResources();
        return MenuPopupFactory.create(new ReadMenuBuilder(can, resources, imagesExists, galleryId)).show(activity, anchor);
    }

    /**
     * Returns null when the context, after ContextUtils.unwrap, is not a PostReadActivity, so the
     * tap is ignored. Otherwise it returns that activity whether or not an action ran. Every
     * action that needs the post returns early and does nothing when getPost() is null. The memo
     * id is checked before the switch, and ids the switch does not list fall through to default
     * with no effect.
     */
    final PostReadActivity onMenuSelected(Context context, int menuId) {
        Context unwrapped = ContextUtils.unwrap(context);
        PostReadActivity applyActivity = !(unwrapped instanceof PostReadActivity) ? null : (PostReadActivity) unwrapped;
        if (applyActivity == null) {
            return null;
        }
        PostReadActivity postReadActivity = applyActivity;
        if (menuId == R.string.memo_add_title) {
            PostInfo post = applyActivity.getPost();
            if (post == null) {
                return applyActivity;
            }
            PostInfo postInfo = post;
            // The memo targets the post's author, taking the user id and name from the current
            // post.
            postReadActivity.addMemo(postInfo.getUserId(), postInfo.getUserName(), 1);
        } else {
            switch (menuId) {
                case R.string.action_post_block:
                    PostInfo postInfo2 = applyActivity.getPost();
                    if (postInfo2 == null) {
                        return applyActivity;
                    }
                    PostInfo postInfo3 = postInfo2;
                    // Cancels any earlier archive-slot job, such as a pending hit or share, before
                    // the block actors take over that slot.
                    DisposableUtils.unsubscribe(postReadActivity.archiveDisposable);
                    // The state describes the writer to block: the post's gallery, user id, nick
                    // and IP, under the block-writer title.
                    ReplyMenuState state = new ReplyMenuState();
                    state.setTitle(applyActivity.getString(R.string.post_read_block_writer));
                    state.setGallery(postInfo3.getGalleryId());
                    state.setUserId(postInfo3.getUserId());
                    state.setNick(postInfo3.getUserName());
                    state.setIp(postInfo3.getIp());
                    postReadActivity.archiveDisposable = ActorFactory.INSTANCE.createActors(applyActivity, state);
                    break;
                case R.string.action_post_browser:
                    PostInfo postInfo4 = applyActivity.getPost();
                    if (postInfo4 == null) {
                        return applyActivity;
                    }
                    PostInfo postInfo5 = postInfo4;
                    // The web address is built from the post's gallery id and post number, then
                    // opened through BrowserLauncher.
                    BrowserLauncher.open(applyActivity, Apis.postUrl(postInfo5.getGalleryId(), postInfo5.getPostNo()));
                    break;
                case R.string.action_post_capture:
                    // The CaptureController is created on first use and kept on the activity, so
                    // capture and PDF share one instance.
                    if (postReadActivity.permissionHelper == null) {
                        postReadActivity.permissionHelper = new CaptureController(applyActivity);
                    }
                    postReadActivity.permissionHelper.capture();
                    break;
                case R.string.action_post_delete:
                    PostInfo postInfo6 = applyActivity.getPost();
                    if (postInfo6 == null) {
                        return applyActivity;
                    }
                    PostInfo postInfo7 = postInfo6;
                    // Delete and modify share loadDisposable, so starting a delete cancels a
                    // running modify load and the reverse.
                    DisposableUtils.unsubscribe(postReadActivity.loadDisposable);
                    postReadActivity.loadDisposable = onDeleteClicked(applyActivity, postInfo7);
                    break;
                case R.string.action_post_hit:
                    PostInfo postContainer2 = applyActivity.getPost();
                    if (postContainer2 == null) {
                        return applyActivity;
                    }
                    PostInfo postHolder = postContainer2;
                    // LikeRule decides whether this post may still be liked; when it refuses, only
                    // a toast is shown.
                    if (!LikeRule.canLike(postHolder)) {
                        ToastUtils.showToast(applyActivity, R.string.like_only_once);
                        break;
                    } else {
                        DisposableUtils.unsubscribe(postReadActivity.archiveDisposable);
                        // BooleanIdentity2 lets only a true dialog result reach HitRequestMapper's
                        // request. Errors go to ToastErrorAction, so subscribe never gets an
                        // unhandled error.
                        postReadActivity.archiveDisposable = ConfirmDialogBuilder.with(applyActivity).customize(HitMessageMapper.instance).positive(R.string.action_post_hit).negative(android.R.string.cancel).show().filter(BooleanIdentity2.INSTANCE).flatMap(new HitRequestMapper(applyActivity, postHolder)).subscribe(EmptyBooleanAction.instance, new ToastErrorAction(applyActivity));
                        break;
                    }
                case R.string.action_post_images:
                    postReadActivity.showImageViewer(null, false);
                    break;
                case R.string.action_post_modify:
                    PostInfo postInfo8 = applyActivity.getPost();
                    if (postInfo8 == null) {
                        return applyActivity;
                    }
                    PostInfo postInfo9 = postInfo8;
                    DisposableUtils.unsubscribe(postReadActivity.loadDisposable);
                    postReadActivity.loadDisposable = onModifyClicked(applyActivity, postInfo9);
                    break;
                case R.string.action_post_pdf:
                    if (postReadActivity.permissionHelper == null) {
                        postReadActivity.permissionHelper = new CaptureController(applyActivity);
                    }
                    postReadActivity.permissionHelper.saveAsPdf();
                    break;
                case R.string.action_post_report:
                    PostInfo post2 = applyActivity.getPost();
                    if (post2 == null) {
                        return applyActivity;
                    }
                    PostInfo postInfo10 = post2;
                    // The report subscription is not kept on the activity. Results go to
                    // ReportResultAction and errors to ToastErrorAction.
                    Apis.reportPost(postInfo10.getGalleryId(), postInfo10.getPostNo()).subscribe(new ReportResultAction(applyActivity), new ToastErrorAction(applyActivity));
                    break;
                case R.string.action_post_save:
                    applyActivity.archiveToFolder();
                    break;
                case R.string.action_post_share:
                    // Share reuses archiveDisposable, so it cancels a pending block, hit or
                    // earlier share job.
                    DisposableUtils.unsubscribe(postReadActivity.archiveDisposable);
                    postReadActivity.archiveDisposable = ConfirmDialogBuilder.with(applyActivity).perform(new ReadActivitySubscriberFactory(applyActivity)).subscribe();
                    break;
                case R.string.action_post_url:
                    PostInfo post3 = applyActivity.getPost();
                    if (post3 == null) {
                        return applyActivity;
                    }
                    PostInfo postUrlState = post3;
                    // The toast is shown first; the clipboard call then receives the post title
                    // and the post's web address, built the same way as for the browser action.
                    ToastUtils.showToast(applyActivity, R.string.copy_url_to_clipboard);
                    ToastUtils.copyToClipboard(postUrlState.getTitle(), Apis.postUrl(postUrlState.getGalleryId(), postUrlState.getPostNo()));
                    break;
                default:
                    break;
            }
        }
        return applyActivity;
    }

    // Maps the stored swipe level to a ratio kept between 0.2 and 0.8.
    @JvmStatic
    public static final float swipeSensitivity() {
        // Each level adds 0.1 to a base of 0.2. For example, level 3 gives 0.5; level 7 gives 0.9,
        // which is clamped to 0.8; level -1 gives 0.1, which is raised to 0.2.
        float sensitivity = SettingsStore.getSwipeLevel() * 0.1f + 0.2f;
        if (sensitivity > 0.8f) {
            sensitivity = 0.8f;
        } else if (sensitivity < 0.2f) {
            sensitivity = 0.2f;
        }
        return sensitivity;
    }

    final Subscription invokeModify(@NotNull PostReadActivity activity, String password, PostInfo postInfo) {
        // The request is deferred until subscription. ModifyConsumer gets the fetched data
        // together with the same post and password, and ModifyErrorConsumer handles failures.
        return Observable.defer(new ModifyInfoCallable(postInfo, password)).subscribe(new ModifyConsumer(activity, postInfo, password), new ModifyErrorConsumer(activity));
    }

    private final Subscription onDeleteClicked(@NotNull PostReadActivity activity, PostInfo post) {
        // Chain order: the confirm dialog with the delete message, then only true results pass.
        // DeleteConfirmMapper then asks for a password or emits null, and DeleteRequestMapper
        // continues with that value. PostErrorHandler sees any error as a side effect before
        // onErrorReturn swallows it, so the bare subscribe() receives no onError.
        Subscription disposable = ConfirmDialogBuilder.with(activity).customize(DeleteDialogBuilder.INSTANCE).positive(android.R.string.ok).negative(android.R.string.cancel).show().filter(BooleanIdentity2.INSTANCE).flatMap(new DeleteConfirmMapper(activity, post)).flatMap(new DeleteRequestMapper(activity)).doOnError(new PostErrorHandler(activity)).onErrorReturn(NoErrorPredicate.INSTANCE).subscribe();
        return disposable;
    }

    final Subscription invokeDelete(@NotNull PostReadActivity activity, String password) {
        // The delete targets the activity's own galleryId and postNo, not a PostInfo. Success and
        // failure are split between DeleteResultConsumer and DeleteErrorConsumer.
        return Apis.deletePost(activity.galleryId, activity.postNo, password).subscribe(new DeleteResultConsumer(activity), new DeleteErrorConsumer(activity));
    }

    @NotNull
    public final Observable<String> pwDialog(@NotNull AppCompatActivity activity) {
        RxPwDialogWrapper wrapper = new RxPwDialogWrapper();
        InputPwView view = new InputPwView(activity);
        // The editor listener is attached here and removed again in release().
        view.getText().setOnEditorActionListener(new PasswordEditorActionListener(wrapper));
        wrapper.setPwView(view);
        // setDialog must run before the Observable is built, because bindSubscriber does nothing
        // while the dialog is null.
        wrapper.setDialog(new AlertDialog.Builder(activity).setTitle(R.string.please_input_password).setPositiveButton(android.R.string.ok, new PasswordConfirmClickListener(wrapper)).setView(wrapper.getPwView()).show());
        // unsafeCreate skips RxJava's SafeSubscriber wrapping, so PasswordInputSubscribe works
        // with the subscriber directly. PasswordPostAction runs on subscribe and DismissAction on
        // unsubscribe.
        Observable<String> observable = Observable.unsafeCreate(new PasswordInputSubscribe(wrapper)).doOnSubscribe(new PasswordPostAction(wrapper)).doOnUnsubscribe(new DismissAction(wrapper));
        return observable;
    }

    // Holds the password dialog, its input view and the waiting subscriber until released.
    static final class RxPwDialogWrapper {
        /**
         * Subscriber waiting for the password; it is null until setSubscriber is called and again
         * after release.
         */
        @Nullable
        private Subscriber<? super String> subscriber;
        /**
         * Dialog set by pwDialog; bindSubscriber attaches listeners only when this is already set.
         */
        @Nullable
        private Dialog dialog;
        @Nullable
        private InputPwView pwView;

        public RxPwDialogWrapper() {
        }

        @Nullable
        public final Dialog getDialog() {
            return this.dialog;
        }

        @Nullable
        public final Subscriber<? super String> getSubscriber() {
            return this.subscriber;
        }

        @Nullable
        public final InputPwView getPwView() {
            return this.pwView;
        }

        /**
         * Detaches the editor listener, dismisses the dialog and drops all three references. A
         * second call finds the view and dialog null and only re-clears the fields.
         */
        public final void release() {
            InputPwView view;
            EditText text;
            view = this.pwView;
            if (view != null && (text = view.getText()) != null) {
                text.setOnEditorActionListener(null);
            }
            Dialog dialog1 = this.dialog;
            if (dialog1 != null) {
                dialog1.dismiss();
            }
            this.dialog = null;
            this.pwView = null;
            this.subscriber = null;
        }

        public final void setDialog(@Nullable Dialog dialog) {
            this.dialog = dialog;
        }

        public final void setSubscriber(@Nullable Subscriber<? super String> subscriber) {
            this.subscriber = subscriber;
        }

        public final void setPwView(@Nullable InputPwView inputPwView) {
            this.pwView = inputPwView;
        }

        /**
         * Sends both dismiss and cancel of the dialog to listeners that hold this wrapper and the
         * given subscriber; it does nothing when no dialog has been set.
         */
        public final void bindSubscriber(@NotNull Subscriber<? super String> subscriber) {
            Dialog dialog = this.dialog;
            if (dialog != null) {
                dialog.setOnDismissListener(new DialogDismissListener(this, subscriber));
                dialog.setOnCancelListener(new DialogCancelListener(this, subscriber));
            }
        }
    }
}

/*
 * Builds and sends reply requests for the reading screen: text replies from the writer's inputs,
 * replies from a DetailItem, voice or text replies from a VoiceRecordView, and a ReplyItem flow.
 * Every entry point first checks DisposableUtils.isUnsubscribed on the single subscription field
 * and returns at once unless it reports true. dispose unsubscribes and clears that field. Request
 * data comes from the weakly held ReadReplyWriter (captcha, guest fields, text input, reply mode
 * and item) and from the activity's current post. Progress, errors and the activity itself come
 * from the listener, and the rx callback classes call back in through the static accessors.
 */
package com.zenderia.app.read;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.realm.GuestUserInfo;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.download.DownloadRequest;
import com.zenderia.app.model.DetailItem;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.response.ReplyItem;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.helper.text.StringUtils;
import com.zenderia.app.view.tool.CaptchaCodeManager;
import com.zenderia.app.voice.VoiceRecordView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public final class PostWriteController implements PostWriteListener {

   private final PostWriteListener listener;
   /**
    * Weak, so this controller does not keep the writer alive. Every use checks for a null
    * reference or a cleared target and then gives up silently.
    */
   private WeakReference<ReadReplyWriter> writerRef;
   /**
    * One slot for the current request or dialog. Each new request overwrites it, and the busy
    * checks read it.
    */
   private rx.Subscription subscription;

   /**
    * Returns (md5, code) only when a captcha manager exists and is visible. Otherwise it returns
    * (null, null), so the request's title and subtitle stay null.
    */
   private final kotlin.Pair<String, String> getCaptchaPair(@NotNull VoiceRecordView view) {
      CaptchaCodeManager captchaCodeManager = view.getCaptchaCodeManager();
      kotlin.Pair result;
      if (captchaCodeManager != null) {
         if (!captchaCodeManager.isVisible()) {
            result = kotlin.TuplesKt.to((Object)null, (Object)null);
         } else {
            result = kotlin.TuplesKt.to(captchaCodeManager.getMd5(), captchaCodeManager.getCode());
         }
      } else {
         result = kotlin.TuplesKt.to((Object)null, (Object)null);
      }

      return (kotlin.Pair<String, String>)result;
   }

   /**
    * A null or empty title gives "". Otherwise the result is the formatted subject, followed by a
    * space and the stored signature when the signature setting is enabled.
    */
   private final String buildSubject(@NotNull VoiceRecordView view) {
      CharSequence title = view.getTitle();
      if (title != null) {
         CharSequence subject = !(title.length() > 0) ? null : title;
         if (subject != null) {
            String appended = view.getContext().getString(R.string.voice_subject_append, new Object[]{subject});
            if (SettingsStore.isSignatureEnabled() != true) {
               return appended;
            }
            Object[] args = new Object[]{appended, SettingsStore.getSignature()};
            // Example: with the formatted subject "X" and the signature "sig", the result is "X
            // sig".
            return String.format("%s %s", Arrays.copyOf(args, args.length));
         }
      }

      return "";
   }

   /**
    * After unsubscribing, the current request's callbacks stop receiving results, and the field is
    * cleared for the next request.
    */
   public final void dispose() {
      rx.Subscription current = this.subscription;
      if (current != null) {
         current.unsubscribe();
      }

      this.subscription = null;
   }

   /**
    * Builds the request with the text check on, raises showError(true, null) before subscribing,
    * and routes writeReply's success, error and completion to the three callback objects.
    */
   public final void uploadRecord() {
      if (DisposableUtils.isUnsubscribed(this.subscription) != true) {
         return;
      }

      DownloadRequest request = this.buildRequest(true);
      if (request == null) {
         return;
      }

      PostWriteListener.DefaultImpls.showError$default(this, true, null, 2, null);
      this.subscription = Apis.writeReply(request).subscribe(new ReadSuccessAction(this, request), new ReadFailureAction(this), new ReadReloadAction(this));
   }

   /**
    * Passes false to buildRequest, so the reply text is neither required nor read, and no
    * signature is added.
    */
   public final void submitComment(@Nullable DetailItem comment) {
      if (DisposableUtils.isUnsubscribed(this.subscription) != true) {
         return;
      }

      if (comment == null) {
         return;
      }

      DownloadRequest request = this.buildRequest(false);
      if (request == null) {
         return;
      }

      // The DetailItem's index is carried in the request via setRetryCount, so it reaches
      // PostFetchMapper together with the request.
      request.setRetryCount(comment.getDetailIdx());
      PostWriteListener.DefaultImpls.showError$default(this, true, null, 2, null);
      // The detail is fetched first, and its result is flatMapped through PostFetchMapper with the
      // prepared request before the callbacks see it.
      this.subscription = Apis.fetchDetail(comment).flatMap(new PostFetchMapper(request)).subscribe(new ReadLoadSuccessAction(this, request), new ReadLoadErrorAction(this), new ViewStateResetAction(this));
   }

   public final void submitVoice(@NotNull VoiceRecordView view) {
      if (DisposableUtils.isUnsubscribed(this.subscription) != true) {
         return;
      }
      PostReadActivity activity = this.getActivity();
      if (activity == null) {
         return;
      } else if (this.writerRef == null) {
         return;
      } else {
         ReadReplyWriter writer = this.writerRef.get();
         if (writer == null) {
            return;
         } else {
            PostInfo post = activity.getPost();
            if (post == null) {
               return;
            } else {
               boolean voice;
               // Input 0 selects the voice path, with the recorded file and subject. Any other
               // value posts the typed text with the captcha pair.
               if (view.getInput() == 0) {
                  voice = true;
               } else {
                  voice = false;
               }

               String title = view.getTitle();
               boolean confirmEmptySubject;
               // Only a voice reply with an empty title asks for confirmation first. A text reply
               // never does.
               if (voice && StringUtils.companion.isEmpty((CharSequence)title)) {
                  confirmEmptySubject = true;
               } else {
                  confirmEmptySubject = false;
               }

               ReplyMode mode = writer.getReplyMode();
               ReplyItem _reply = writer.getReplyModeItem();
               if (confirmEmptySubject == true) {
                  // The dialog's result passes through filter(BooleanIdentity2.IDENTITY) before
                  // VoiceSaveSubscriber, which can start the upload through startUploadFrom. The
                  // dialog's subscription sits in the same field, so the busy checks also see it
                  // while the dialog is open.
                  this.subscription = ConfirmDialogBuilder.with(activity).customize(EmptySubjectMessage.INSTANCE).positive(R.string.voice_subject_apply).negative(R.string.voice_subject_cancel).show().filter(BooleanIdentity2.IDENTITY).subscribe(new VoiceSaveSubscriber(this, view, post, mode, _reply, voice), new VoiceErrorSubscriber(activity));
               } else {
                  this.startUpload(view, post, mode, _reply, voice);
               }
            }

         }
      }
   }

   /**
    * Guest name and password come from indices 0 and 1 of getAllowGuestInfo, so that array needs
    * at least two entries. Otherwise this throws ArrayIndexOutOfBoundsException.
    */
   private final void startUpload(VoiceRecordView view, PostInfo model, ReplyMode reader, ReplyItem _reply, boolean voice) {
      String[] guestInfo = view.getAllowGuestInfo();
      String username = guestInfo[0];
      String password = guestInfo[1];
      DownloadRequest request = new DownloadRequest().setReader(reader).setHandler(_reply).setModel(model).setUrl(username).setReferer(password);
      if (voice) {
         // A voice reply sends the recorded file with buildSubject as the footer. A text reply
         // sends the typed text with the captcha pair, which is null when no visible captcha
         // exists.
         request.setCacheFile(view.getInputRecord()).setFooter(this.buildSubject(view));
      } else {
         kotlin.Pair pair = this.getCaptchaPair(view);
         String captchaValidate = (String)pair.component1();
         String captchaCode = (String)pair.component2();
         request.setFooter(view.getInputText()).setTitle(captchaValidate).setSubtitle(captchaCode);
      }

      PostWriteListener.DefaultImpls.showError$default(this, true, null, 2, null);
      // Voice and text use different endpoints but share the same success, error and completion
      // handlers.
      this.subscription = (voice ? Apis.writeVoiceReply(request) : Apis.writeReply(request)).subscribe(new ReadParamsSubscriber(this, request), new ErrorConsumer(this), new ErrorRunnable(this));
   }

   // Accessor used by the confirm dialog subscriber
   public static final void startUploadFrom(PostWriteController controller, VoiceRecordView view, PostInfo model, ReplyMode reader, ReplyItem replyItem, boolean voice) {
      controller.startUpload(view, model, reader, replyItem, voice);
   }

   /**
    * ShareUrlCallable runs only when subscribed through defer. Its result is flatMapped through
    * PostLoadMapper, and delivery is switched to the Android main thread before ReplyLoadCallback.
    * This path calls no progress method itself.
    */
   public final void submitReply(@NotNull ReplyItem reply) {
      if (DisposableUtils.isUnsubscribed(this.subscription) != true) {
         return;
      }

      PostReadActivity activity = this.getActivity();
      if (activity == null) {
         return;
      } else if (this.writerRef == null) {
         return;
      } else {
         ReadReplyWriter writer = this.writerRef.get();
         if (writer == null) {
            return;
         } else {
            PostInfo post = activity.getPost();
            if (post == null) {
               return;
            } else {
               this.subscription = rx.Observable.defer(new ShareUrlCallable(post, reply, activity)).flatMap(new PostLoadMapper(this, post, reply)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ReplyLoadCallback(this, writer, reply), new ReadErrorAction(this), new ReadRefreshAction(this));
            }
         }
      }
   }

   // Default-argument helper: checkText defaults to true
   static DownloadRequest access$2000(PostWriteController controller, boolean checkText, int mask, Object marker) {
      // Bit 1 of mask means checkText was not given, so true is used. Example: mask 1 with
      // checkText false still builds with the text check on, while mask 0 passes checkText
      // through.
      return controller.buildRequest((mask & 1) != 0 ? true : checkText);
   }

   @Nullable
   private final DownloadRequest buildRequest(boolean checkText) {
      PostReadActivity activity = this.getActivity();
      if (activity == null) {
         return null;
      }

      PostInfo post = activity.getPost();
      if (post == null) {
         return null;
      }

      if (this.writerRef == null) {
         return null;
      }

      ReadReplyWriter writer = this.writerRef.get();
      if (writer == null) {
         return null;
      }

      CaptchaCodeManager captcha = writer.getCaptcha();
      // A missing captcha manager stops the request, with no toast, even when no captcha is shown.
      if (captcha == null) {
         return null;
      }

      ReplyInputHolder ui = writer.getUi();
      DownloadRequest request = new DownloadRequest();
      if (captcha.isVisible()) {
         if (!captcha.isCodeEnabled()) {
            ToastUtils.showToast(activity, R.string.please_code_input);
            return null;
         }

         // The captcha's md5 and code travel in the request's title and subtitle.
         request.setTitle(captcha.getMd5()).setSubtitle(captcha.getCode());
      }

      if (writer.isShowGuest() == true) {
         EditText nickInput = ui.getNickInput();
         // String.valueOf on a null Editable gives the four-character "null", so a missing input
         // field passes the length checks below as that text.
         String nick = String.valueOf(nickInput != null ? nickInput.getText() : null);
         EditText passwordInput = ui.getPasswordInput();
         String password = String.valueOf(passwordInput != null ? passwordInput.getText() : null);
         // Example: "ab" passes and "a" or "" fails. The password follows the same rule.
         if (nick.length() < 2) {
            ToastUtils.showToast(activity, R.string.please_check_guest_info);
            return null;
         }

         if (password.length() < 2) {
            ToastUtils.showToast(activity, R.string.please_check_guest_info);
            return null;
         }

         request.setUrl(nick).setReferer(password);
      }

      if (checkText) {
         String text = null;
         EditText textInput = ui.getTextInput();
         if (textInput != null) {
            Editable editable = textInput.getText();
            if (editable != null) {
               text = editable.toString();
            }
         }

         // isEmpty covers a missing input field, a null Editable and empty text alike.
         if (TextUtils.isEmpty((CharSequence)text)) {
            ToastUtils.showToast(activity, R.string.please_check_reply);
            return null;
         }

         // Append the configured signature to the reply text
         if (SettingsStore.isSignatureEnabled() == true) {
            // Example: text "hello" with the signature "sig" becomes "hello sig".
            Object[] args = new Object[]{text, SettingsStore.getSignature()};
            text = String.format("%s %s", Arrays.copyOf(args, args.length));
         }

         request.setFooter(text);
      }

      // The writer's reply mode and item are read when the request is built, so they reflect its
      // state at submit time.
      return request.setReader(writer.getReplyMode()).setHandler(writer.getReplyModeItem()).setModel(post);
   }

   /**
    * Saves guest credentials only when the mode is not MODIFY and neither value is blank.
    * hideProgress runs in every case.
    */
   private final void submitEdit(ReplyMode mode, String userId, String password) {
      if (ReplyMode.MODIFY != mode && !StringUtils.companion.isAnyBlank(new CharSequence[]{userId, password})) {
         GuestUserInfo.saveCredentials(userId, password);
      }

      this.hideProgress();
   }

   // Accessor used by the write result callbacks
   public static final void submitEditFrom(PostWriteController controller, ReplyMode mode, String userId, String password) {
      controller.submitEdit(mode, userId, password);
   }

   /**
    * The progress, error and activity methods are pure delegation to the listener. This controller
    * has no UI of its own.
    */
   @Override
   public void hideProgress() {
      this.listener.hideProgress();
   }

   @Override
   public void showError(boolean loadNext, @Nullable Throwable error) {
      this.listener.showError(loadNext, error);
   }

   @Override
   public void showProgress() {
      this.listener.showProgress();
   }

   @Override
   @Nullable
   public PostReadActivity getActivity() {
      // May be null. Every entry point and buildRequest check for that and then return without
      // doing anything.
      return this.listener.getActivity();
   }

   public PostWriteController(@NotNull ReadReplyWriter writer, @NotNull PostWriteListener listener) {
      super();
      this.listener = listener;
      WeakReference<ReadReplyWriter> writeRef = new WeakReference<>(writer);
      this.writerRef = writeRef;
   }
}

package com.zenderia.app.archive;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.zenderia.app.BackupFileWriter;
import com.zenderia.app.R;
import com.zenderia.app.StringBuilderAppender;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.extensions.CsvEscaper;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.realm.PostArchive;
import com.zenderia.app.realm.VoiceArchive;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.FileUtils;
import com.zenderia.app.util.HomePathUtil;
import com.zenderia.app.util.PermissionHelper;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;
import timber.log.Timber;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import rx.Observable;
import rx.Subscription;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = "\0\u0090\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0011\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0015\n\u0002\b\u0004\n\u0002\u0010\u0003\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0010!\n\0\n\u0002\u0010 \n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\"\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00122\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0014J\b\u0010\u0016\u001a\u00020\u0010H\u0002J\u0010\u0010\u0017\u001a\u00020\u00102\u0006\u0010\u0018\u001a\u00020\u0012H\u0002J\u0012\u0010\u0019\u001a\u00020\u00102\b\u0010\u001a\u001a\u0004\u0018\u00010\u001bH\u0014J\b\u0010\u001c\u001a\u00020\u0010H\u0014J\u0012\u0010\u001d\u001a\u00020\u001e2\b\u0010\u001f\u001a\u0004\u0018\u00010 H\u0016J+\u0010!\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\f\u0010\"\u001a\b\u0012\u0004\u0012\u00020$0#2\u0006\u0010%\u001a\u00020&H\u0016\u00a2\u0006\u0002\u0010'J\b\u0010(\u001a\u00020\u0010H\u0002J\u0010\u0010)\u001a\u00020\u00102\u0006\u0010*\u001a\u00020+H\u0002J\u0010\u0010,\u001a\u00020\u00102\u0006\u0010-\u001a\u00020$H\u0002J\u0010\u0010.\u001a\u00020\u00102\u0006\u0010/\u001a\u00020\u0012H\u0002JP\u00100\u001a6\u0012\u0018\u0012\u0016\u0012\u0012\u0012\u0010\u0012\u0004\u0012\u00020\b\u0012\u0006\u0012\u0004\u0018\u00010$0102\u0012\u0018\u0012\u0016\u0012\u0012\u0012\u0010\u0012\u0004\u0012\u00020\r\u0012\u0006\u0012\u0004\u0018\u00010$0102012\u0012\u00103\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020$0404H\u0002JD\u00105\u001a\u00020\u00122:\u00106\u001a6\u0012\u0018\u0012\u0016\u0012\u0012\u0012\u0010\u0012\u0004\u0012\u00020\b\u0012\u0006\u0012\u0004\u0018\u00010$0104\u0012\u0018\u0012\u0016\u0012\u0012\u0012\u0010\u0012\u0004\u0012\u00020\r\u0012\u0006\u0012\u0004\u0018\u00010$010401H\u0002J\u00c1\u0001\u00107\u001a\u0086\u0001\u0012<\u0012:\u0012\n\u0012\b\u0012\u0004\u0012\u0002H904\u0012\n\u0012\b\u0012\u0004\u0012\u0002H:04 ;*\u001c\u0012\n\u0012\b\u0012\u0004\u0012\u0002H904\u0012\n\u0012\b\u0012\u0004\u0012\u0002H:04\u0018\u00010101 ;*B\u0012<\u0012:\u0012\n\u0012\b\u0012\u0004\u0012\u0002H904\u0012\n\u0012\b\u0012\u0004\u0012\u0002H:04 ;*\u001c\u0012\n\u0012\b\u0012\u0004\u0012\u0002H904\u0012\n\u0012\b\u0012\u0004\u0012\u0002H:04\u0018\u00010101\u0018\u00010808\"\u0004\b\0\u00109\"\u0004\b\u0001\u0010:2\u0006\u0010<\u001a\u00020\u00122\u001e\u00106\u001a\u001a\u0012\n\u0012\b\u0012\u0004\u0012\u0002H904\u0012\n\u0012\b\u0012\u0004\u0012\u0002H:0401H\u0002R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u0005\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\b0\u00070\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\t\u001a\n\u0012\u0004\u0012\u00020\b\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\f\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\r0\u00070\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\u000e\u001a\n\u0012\u0004\u0012\u00020\r\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006=", d2 = {"Lcom/zenderia/app/archive/ArchiveBackupActivity;", "Lcom/zenderia/app/base/RealmBaseActivity;", "()V", "mBackupDir", "Ljava/io/File;", "mPostListener", "Lio/realm/RealmChangeListener;", "Lio/realm/RealmResults;", "Lcom/zenderia/app/realm/PostArchive;", "mPostResults", "mSubscription", "Lrx/Subscription;", "mVoiceListener", "Lcom/zenderia/app/realm/VoiceArchive;", "mVoiceResults", "onActivityResult", "", "requestCode", "", "resultCode", "data", "Landroid/content/Intent;", "onBackup", "onBackupProcess", "which", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "onOptionsItemSelected", "", "item", "Landroid/view/MenuItem;", "onRequestPermissionsResult", "permissions", "", "", "grantResults", "", "(I[Ljava/lang/String;[I)V", "onRestore", "onRestoreError", "error", "", "onRestoreFilePicked", "path", "onRestoreSuccess", "size", "rowsAnalysis", "Lkotlin/Pair;", "", "list", "", "rowsToRealm", "newPair", "rxFoundsNew", "Lrx/Observable;", "E1", "E2", "kotlin.jvm.PlatformType", "oldSize", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class ArchiveBackupActivity extends RealmActivity {
   private HashMap _$_findViewCache;
   private File mBackupDir;
   private RealmResults<PostArchive> mPostResults;
   private RealmResults<VoiceArchive> mVoiceResults;
   private Subscription mSubscription;
   private final RealmChangeListener<RealmResults<PostArchive>> mPostListener = PostArchiveChangeListener.INSTANCE;
   private final RealmChangeListener<RealmResults<VoiceArchive>> mVoiceListener = VoiceArchiveChangeListener.INSTANCE;

   public static final File access$getMBackupDir$p(ArchiveBackupActivity activity) {
      return activity.mBackupDir;
   }

   public static final void access$setMBackupDir$p(ArchiveBackupActivity activity, File backupDir) {
      activity.mBackupDir = backupDir;
   }

   public static final void access$onBackup(ArchiveBackupActivity activity) {
      activity.onBackup();
   }

   public static final void access$onRestore(ArchiveBackupActivity activity) {
      activity.onRestore();
   }

   public static final void access$onBackupProcess(ArchiveBackupActivity activity, int which) {
      activity.onBackupProcess(which);
   }

   public static final void access$onRestoreSuccess(ArchiveBackupActivity activity, int size) {
      activity.onRestoreSuccess(size);
   }

   public static final void access$onRestoreError(ArchiveBackupActivity activity, Throwable error) {
      activity.onRestoreError(error);
   }

   public static final Pair access$rowsAnalysis(ArchiveBackupActivity activity, List list) {
      return activity.rowsAnalysis(list);
   }

   public static final int access$rowsToRealm(ArchiveBackupActivity activity, Pair newPair) {
      return activity.rowsToRealm(newPair);
   }

   public static final Observable access$rxFoundsNew(ArchiveBackupActivity activity, int oldSize, Pair list) {
      return activity.rxFoundsNew(oldSize, list);
   }

   private final void onBackup() {
      if (DisposableUtils.isUnsubscribed(this.mSubscription)) {
         int postCount;
         RealmResults<PostArchive> postResults = this.mPostResults;
         if (postResults != null && postResults.isLoaded()) {
            postCount = postResults.size();
         } else {
            postCount = 0;
         }

         RealmResults<VoiceArchive> voiceResults = this.mVoiceResults;
         int voiceCount;
         if (voiceResults != null && voiceResults.isLoaded()) {
            voiceCount = voiceResults.size();
         } else {
            voiceCount = 0;
         }

         if (postCount + voiceCount == 0) {
            ToastUtils.showToast(this, R.string.post_archive_empty);
         } else if (!PermissionHelper.requestStoragePermission(this, 107)) {
            this.mSubscription = ConfirmDialogBuilder.with(this).customize(BackupDialogContent.INSTANCE).items(new String[]{this.getString(R.string.archive_backup_sdcard), this.getString(R.string.archive_backup_other)}).negative(android.R.string.cancel).show().subscribe(new BackupChoiceAction(this), new BackupErrorConsumer(this));
         }
      }

   }

   private final void onBackupProcess(int which) {
      Observable postRows = Observable.from(this.mPostResults).map(DocumentCsvMapper.INSTANCE);
      Observable voiceRows = Observable.from(this.mVoiceResults).map(VoiceCsvMapper.INSTANCE);
      // Header row: format version and app marker
      StringBuilder builder = new StringBuilder();
      builder.append(CsvEscaper.escape("2"));
      char separator = ',';
      builder.append(separator);
      builder.append(CsvEscaper.escape("zenderia"));
      this.mSubscription = Observable.merge(postRows, voiceRows).reduce(builder, StringBuilderAppender.INSTANCE).map(new BackupFileWriter(this)).subscribe(new FileShareConsumer(this, which), new BackupErrorConsumer(this));
   }

   private final Pair<List<Pair<PostArchive, String>>, List<Pair<VoiceArchive, String>>> rowsAnalysis(List<? extends List<String>> list) {
      List<Pair<PostArchive, String>> posts = new ArrayList<>();
      List<Pair<VoiceArchive, String>> voices = new ArrayList<>();
      Iterator<? extends List<String>> iterator = list.iterator();

      while(iterator.hasNext()) {
         List<String> row = iterator.next();
         VoiceArchive voice;
         PostArchive post;
         // Rows are told apart by column count and a type marker in the last column
         switch(row.size()) {
         case 6:
            post = new PostArchive();
            post.setGalleryId(CsvEscaper.unescape(row.get(0)));
            post.setPostNumber(Integer.parseInt(CsvEscaper.unescape(row.get(2))));
            post.setGalleryName(CsvEscaper.unescape(row.get(1)));
            post.setSubject(CsvEscaper.unescape(row.get(3)));
            post.setWriteUserName(CsvEscaper.unescape(row.get(4)));
            post.setDate(CsvEscaper.unescape(row.get(5)));
            post.setTime(System.currentTimeMillis());
            posts.add(TuplesKt.to(post, null));
            break;
         case 8:
            if (Intrinsics.areEqual(CsvEscaper.escape("p"), row.get(7))) {
               post = new PostArchive();
               post.setGalleryId(CsvEscaper.unescape(row.get(0)));
               post.setPostNumber(Integer.parseInt(CsvEscaper.unescape(row.get(2))));
               post.setGalleryName(CsvEscaper.unescape(row.get(1)));
               post.setSubject(CsvEscaper.unescape(row.get(3)));
               post.setWriteUserName(CsvEscaper.unescape(row.get(4)));
               post.setDate(CsvEscaper.unescape(row.get(5)));
               post.setTime(System.currentTimeMillis());
               posts.add(TuplesKt.to(post, CsvEscaper.unescape(row.get(6))));
            }
            break;
         case 10:
            if (Intrinsics.areEqual(CsvEscaper.escape("v"), row.get(9))) {
               voice = new VoiceArchive();
               voice.setGalleryId(CsvEscaper.unescape(row.get(0)));
               voice.setPostNumber(Integer.parseInt(CsvEscaper.unescape(row.get(2))));
               voice.setGalleryName(CsvEscaper.unescape(row.get(1)));
               voice.setSubject(CsvEscaper.unescape(row.get(3)));
               voice.setWriteUserName(CsvEscaper.unescape(row.get(4)));
               voice.setDate(CsvEscaper.unescape(row.get(5)));
               voice.setTime(System.currentTimeMillis());
               voice.setSource(CsvEscaper.unescape(row.get(7)));
               voice.setMemo(CsvEscaper.unescape(row.get(8)));
               voices.add(TuplesKt.to(voice, CsvEscaper.unescape(row.get(6))));
            }
            break;
         }
      }

      return TuplesKt.to(posts, voices);
   }

   private final void onRestore() {
      if (DisposableUtils.isUnsubscribed(this.mSubscription)) {
         RealmResults<PostArchive> postResults = this.mPostResults;
         if (postResults != null && postResults.isLoaded()) {
            if (!PermissionHelper.requestStoragePermission(this, 108)) {
               Intent intent = new Intent("android.intent.action.GET_CONTENT");
               File backupDir = this.mBackupDir;
               String backupPath;
               if (backupDir != null) {
                  backupPath = backupDir.getAbsolutePath();
               } else {
                  backupPath = null;
               }

               intent.setDataAndType(Uri.parse(backupPath), "text/plain");
               intent.putExtra("android.intent.extra.LOCAL_ONLY", true);
               Intent chooser = Intent.createChooser(intent, this.getString(R.string.file_choose_app));
               this.startActivityForResult(chooser, 109);
            }
         }
      }

   }

   private final void onRestoreFilePicked(String path) {
      if (DisposableUtils.isUnsubscribed(new Subscription[]{this.mSubscription})) {
         RealmResults<PostArchive> postResults = this.mPostResults;
         if (postResults != null && postResults.isLoaded()) {
            int voiceCount = 0;
            postResults = this.mPostResults;
            int postCount;
            if (postResults != null) {
               postCount = postResults.size();
            } else {
               postCount = 0;
            }

            RealmResults<VoiceArchive> voiceResults = this.mVoiceResults;
            if (voiceResults != null) {
               voiceCount = voiceResults.size();
            }

            int oldSize = postCount + voiceCount;
            Observable restore = Observable.unsafeCreate(new FileLineObservable(path)).filter(NonEmptyPredicate.INSTANCE).map(CsvSplitter.INSTANCE).filter(ValidRowFilter.INSTANCE).toList().map(new RowsAnalysisMapper(this)).flatMap(new FoundsConfirmMapper(this, oldSize)).map(new ArchiveBackupMapper(this));
            this.mSubscription = restore.subscribe(new FunctionActionAdapter(new RestoreSuccessAdapter(this)), new FunctionActionAdapter(new RestoreErrorAdapter(this)));
         }
      }

   }

   private final void onRestoreError(Throwable error) {
      Timber.e(error);
      if (!(error instanceof UnknownFormatException) && !(error instanceof FileNotFoundException)) {
         Crashlytics.logException(error);
         ToastUtils.showToast(this, R.string.restore_cancelled);
      } else {
         ToastUtils.showToast(this, R.string.restore_unknown_file);
      }

   }

   private final <E1, E2> Observable<Pair<List<E1>, List<E2>>> rxFoundsNew(int oldSize, Pair<? extends List<? extends E1>, ? extends List<? extends E2>> list) {
      Pair<Integer, Integer> foundSizes = TuplesKt.to(Integer.valueOf(list.getFirst().size()), Integer.valueOf(list.getSecond().size()));
      return foundSizes.getFirst().intValue() <= 0 && foundSizes.getSecond().intValue() <= 0 ? ConfirmDialogBuilder.with(this).customize(UnknownFileDialogBuilder.INSTANCE).negative(android.R.string.ok).show().map(new FolderListSelector(this, oldSize, list)) : ConfirmDialogBuilder.with(this).customize(new RestoreConfirmDialogBuilder(foundSizes, this, oldSize, list)).positive(R.string.restore).negative(android.R.string.cancel).show().map(new ArchiveListSelector(this, oldSize, list));
   }

   private final int rowsToRealm(Pair<? extends List<? extends Pair<? extends PostArchive, String>>, ? extends List<? extends Pair<? extends VoiceArchive, String>>> newPair) {
      Realm realm = this.getRealm();
      if (realm != null) {
         realm.executeTransaction(new SaveTransaction(this, newPair));
      }

      return newPair.getFirst().size() + newPair.getSecond().size();
   }

   private final void onRestoreSuccess(int size) {
      if (size > 0) {
         String message = this.getString(R.string.restore_success, Integer.valueOf(size));
         Snackbar.make((TextView)this._$_findCachedViewById(R.id.post_archive_br_msg), message, -2).setAction(R.string.archive_br_finish, new FinishClickListener(this)).show();
      }

   }

   public View _$_findCachedViewById(int viewId) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cached = (View)this._$_findViewCache.get(viewId);
      View view = cached;
      if (cached == null) {
         view = this.findViewById(viewId);
         this._$_findViewCache.put(viewId, view);
      }

      return view;
   }

   public void _$_clearFindViewByIdCache() {
      HashMap cache = this._$_findViewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (!this.isFinishing() && !this.isDestroyed() && resultCode == -1) {
         if (data != null && requestCode == 109) {
            Set<String> paths = FileUtils.getFilePathsFromIntent(data);
            String path = (String)kotlin.collections.CollectionsKt.firstOrNull(paths);
            if (path != null) {
               this.onRestoreFilePicked(path);
            }
         }

      }
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_archive_br);
      this.setSupportActionBar((DcToolbar)this._$_findCachedViewById(R.id.post_archive_br_toolbar));
      kr.bhbfhfb.designcompat.DesignCompat.apply(this);

      File backupDir;
      try {
         backupDir = FileUtils.getAppStorageDirectory();
      } catch (Exception e) {
         ToastUtils.showToast(this, R.string.fail_create_folder);
         backupDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
      }

      this.mBackupDir = backupDir;
      File dir = this.mBackupDir;
      String displayPath = HomePathUtil.replaceHomePath(dir != null ? dir.getPath() : null);
      TextView messageView = (TextView)this._$_findCachedViewById(R.id.post_archive_br_msg);
      messageView.setText(this.getString(R.string.backup_guide_msg, displayPath));
      ((TextView)this._$_findCachedViewById(R.id.post_archive_br_backup)).setOnClickListener(new BackupActivityClickListener(this));
      ((TextView)this._$_findCachedViewById(R.id.post_archive_br_restore)).setOnClickListener(new BackupActivityClickListener2(this));
      Realm realm = this.getRealm();
      if (realm != null) {
         RealmResults postResults = realm.where(PostArchive.class).sort("time", Sort.DESCENDING).findAllAsync();
         postResults.addChangeListener(this.mPostListener);
         this.mPostResults = postResults;
         RealmResults voiceResults = realm.where(VoiceArchive.class).sort("time", Sort.DESCENDING).findAllAsync();
         voiceResults.addChangeListener(this.mVoiceListener);
         this.mVoiceResults = voiceResults;
      }

   }

   @Override
   protected void onDestroy() {
      this.mBackupDir = null;
      Subscription subscription = this.mSubscription;
      if (subscription != null) {
         subscription.unsubscribe();
      }

      this.mSubscription = null;
      RealmResults<PostArchive> postResults = this.mPostResults;
      if (postResults != null) {
         if (!postResults.isValid()) {
            postResults = null;
         }

         if (postResults != null) {
            postResults.removeAllChangeListeners();
         }
      }

      this.mPostResults = null;
      super.onDestroy();
   }

   @Override
   public boolean onOptionsItemSelected(@Nullable MenuItem item) {
      boolean handled;
      selection: {
         Integer itemId;
         if (item != null) {
            itemId = item.getItemId();
         } else {
            itemId = null;
         }

         if (itemId != null) {
            int id = itemId;
            if (id == android.R.id.home) {
               this.onBackPressed();
               handled = true;
               break selection;
            }
         }

         handled = super.onOptionsItemSelected(item);
      }

      return handled;
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      if (!this.isFinishing() && !this.isDestroyed()) {
         if (requestCode != 107) {
            if (requestCode == 108 && PermissionHelper.allGranted(grantResults)) {
               ToastUtils.showToast(this, R.string.permission_write_external_storage);
               this.onRestore();
            }
         } else if (PermissionHelper.allGranted(grantResults)) {
            ToastUtils.showToast(this, R.string.permission_write_external_storage);
            this.onBackup();
         }

      }
   }
}

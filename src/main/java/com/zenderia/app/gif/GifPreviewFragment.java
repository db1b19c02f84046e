/*
 * Shows a GIF preview screen for a path taken from the fragment arguments, runs background
 * coroutines that load image info, make, remake and apply options, and returns the chosen file to
 * the host GifMakeActivity on save. The gifJob field is the shared job slot: makeGif, remakeGif,
 * loadPreview and applyOption each show a "making" toast and return while it is active, and
 * otherwise store their new job there. editedPath holds the processed copy and gifPath the
 * original; saving and preview prefer the copy when it is set. onDestroyView unsubscribes the
 * writer, cancels the job and releases the UI model.
 */
package com.zenderia.app.gif;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.R;
import com.zenderia.app.base.BaseFragment;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.record.GifPathRecorder;
import com.zenderia.app.util.FileUtils;
import com.zenderia.app.util.GifOption;
import com.zenderia.app.util.ToastUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.anko.AnkoContext;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

import java.io.File;
import java.util.HashMap;

public final class GifPreviewFragment extends BaseFragment<GifPreviewFragmentUI> {

	// Property metadata of the lazily created "ui" delegate.
	static final kotlin.reflect.KProperty[] $$delegatedProperties = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GifPreviewFragment.class), "ui", "getUi()Lcom/zenderia/app/gif/GifPreviewFragmentUI;"))};

	/**
	 * Job launched most recently; replaced on each launch, so isActive only reflects the latest
	 * job.
	 */
	private Job gifJob;

	/**
	 * Unsubscribed and nulled in onDestroyView; also exposed as the size subscription.
	 */
	private rx.Subscription gifWriter;

	/**
	 * Original path from the "extra_gif_path" argument; when null, make and remake only show a
	 * failure toast.
	 */
	private String gifPath;

	/**
	 * Processed copy; saveGif uses it when non-empty and suspendLoadPreview(true) when non-null,
	 * falling back to gifPath.
	 */
	private String editedPath;

	/**
	 * Id-to-view map built on first use by getCachedView.
	 */
	private HashMap viewCache3;

	/**
	 * Built by NewStateFactory on the first getModel call, then reused.
	 */
	private final Lazy uiLazy = LazyKt.lazy(NewStateFactory.INSTANCE);

	// Accessors used by the coroutine and listener classes of this screen.
	public static final void access$applyOption(GifPreviewFragment fragment, boolean postOrOrigin, GifOption option) {
		fragment.applyOption(postOrOrigin, option);
	}

	public static final String access$getEditedPath$p(GifPreviewFragment fragment) {
		return fragment.editedPath;
	}

	public static final String access$getGifPath$p(GifPreviewFragment fragment) {
		return fragment.gifPath;
	}

	public static final rx.Subscription access$getGifWriter$p(GifPreviewFragment fragment) {
		return fragment.gifWriter;
	}

	public static final Job access$getGifJob$p(GifPreviewFragment fragment) {
		return fragment.gifJob;
	}

	public static final void access$setGifPath$p(GifPreviewFragment fragment, String path) {
		fragment.gifPath = path;
	}

	public static final void access$setProgressVisible(GifPreviewFragment fragment, boolean visible) {
		fragment.setProgressVisible(visible);
	}

	public static final rx.Observable access$buildPickerObservable(GifPreviewFragment fragment, AppCompatActivity activity, String[] items) {
		return fragment.buildPickerObservable(activity, items);
	}

	public static final void access$setGifJob$p(GifPreviewFragment fragment, Job job) {
		fragment.gifJob = job;
	}

	public static final void access$setEditedPath$p(GifPreviewFragment fragment, String path) {
		fragment.editedPath = path;
	}

	public static final void access$setGifWriter$p(GifPreviewFragment fragment, rx.Subscription writer) {
		fragment.gifWriter = writer;
	}

	/**
	 * Does nothing unless hosted by GifMakeActivity. Files over the host's upload limit get a
	 * toast naming the limit, e.g. a 6 MB file against a 5 MB limit; otherwise the path is
	 * returned via onFragmentResult.
	 */
	private void saveGif() {
		Object obj = getActivity();
		if (!(obj instanceof GifMakeActivity)) {
			obj = null;
		}
		GifMakeActivity gma = (GifMakeActivity) obj;
		if (gma != null) {
			String path = editedPath;
			if (path != null && path.length(
					) > 0 == true) {
				path = editedPath;
			} else {
				path = gifPath;
			}
			if (new File(path).length() > gma.getMaxUploadBytes()) {
				ToastUtils.showToast(gma, gma.getString(R.string.post_write_less_max_upload_bytes, new Object[]{FileUtils.formatFileSizeWhole(gma.getMaxUploadBytes())}));
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("extra_gif_path", path);
				if (!(gma instanceof GifMakeActivity)) {
					gma = null;
				}
				GifMakeActivity gifmakeactivity = gma;
				if (gifmakeactivity != null) {
					gifmakeactivity.onFragmentResult(this, bundle);
				}
			}
		}
	}

	/**
	 * Needs an AppCompatActivity host; stops with a toast when there is no source path or a job is
	 * still running.
	 */
	public final void makeGif() {
		Object obj = getActivity();
		if (!(obj instanceof AppCompatActivity)) {
			obj = null;
		}
		AppCompatActivity activity = (AppCompatActivity) obj;
		if (activity != null) {
			if (this.gifPath == null) {
				Toast.makeText(this.requireActivity(), R.string.gif_make_img_fail, Toast.LENGTH_SHORT).show();
				return;
			}
			Job job = this.gifJob;
			if (job != null && job.isActive()) {
				Toast.makeText(this.requireActivity(), R.string.gif_making_gif, Toast.LENGTH_SHORT).show();
				return;
			}

			// GlobalScope jobs outlive the view, so keeping the job here is what lets
			// onDestroyView cancel it.
			this.gifJob = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnActivityCreatedCoroutine(this)::invokeSuspend);
		}
	}

	/**
	 * Same guards as makeGif, but launches RemakeGifCoroutine with the host activity.
	 */
	public final void remakeGif() {
		Object obj = getActivity();
		if (!(obj instanceof AppCompatActivity)) {
			obj = null;
		}
		AppCompatActivity activity = (AppCompatActivity) obj;
		if (activity != null) {
			if (gifPath == null) {
				Toast.makeText(requireActivity(), R.string.gif_make_img_fail, Toast.LENGTH_SHORT).show();
				return;
			}

			Job job = gifJob;
			if (job != null && job.isActive()) {
				Toast.makeText(this.requireActivity(), R.string.gif_making_gif, Toast.LENGTH_SHORT).show();
				return;
			}

			gifJob = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemakeGifCoroutine(this, activity, null));
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		inflater.inflate(R.menu.save, menu);

		MenuItem item = menu.findItem(R.id.action_save);
		if (item != null) {
			// The save item shows a custom action view, so taps land on this button rather than
			// the menu item; the click is bound directly and runs on the main dispatcher.
			Button button = (Button) item.getActionView().findViewById(R.id.menu_save);
			Sdk27CoroutinesListenersWithCoroutinesKt.onClick(button, Dispatchers.getMain(), new OptionsItemSelectedAction(this, item)::invoke);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Unsubscribe and cancel before nulling, so a recreated view starts with no active job
		// blocking new work.
		rx.Subscription gifWriter = this.gifWriter;
		if (gifWriter != null) {
			gifWriter.unsubscribe();
		}

		this.gifWriter = null;

		Job gifJob = this.gifJob;
		if (gifJob != null) {
			gifJob.cancel((java.util.concurrent.CancellationException) null);
		}
		this.gifJob = (Job)null;

		// Model release happens after the background work is stopped, then cached views are
		// dropped.
		this.getModel().release();

		this.clearViewCache();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Saves, then still passes the item to the superclass.
		if (item.getItemId() == R.id.action_save) {
			this.saveGif();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * No-op when the model has no progress view; hiding uses GONE so the view takes no layout
	 * space.
	 */
	private final void setProgressVisible(boolean visible) {
		if (visible) {
			GifPreviewFragmentUI model = this.getModel();
			View g = model.getProgressView();
			if (g != null) {
				g.setVisibility(View.VISIBLE);
			}
		} else {
			GifPreviewFragmentUI model = this.getModel();
			View g = model.getProgressView();
			if (g != null) {
				g.setVisibility(View.GONE);
			}
		}
	}

	private final rx.Observable<Integer> buildPickerObservable(AppCompatActivity activit, String[] items) {
		// Shows a dialog listing the items, maps each emitted index through IndexClampMapper built
		// from the same items, and drops results rejected by PickerResultFilter.
		return ConfirmDialogBuilder.with(activit)
			.customize(OptimizeResLambda.INSTANCE)
			.items(items)
			.show()
			.map(new IndexClampMapper(items))
			.filter(PickerResultFilter.INSTANCE);
	}

	@Override
	protected View createView(GifPreviewFragmentUI ui, Context context, ViewGroup container) {
		// The view is created from the UI definition without being attached to the container.
		return ui.createView(AnkoContext.Companion.create(context, this, false));
	}

	@Override
	protected void bindModel(GifPreviewFragmentUI model) {
		// Without this, onCreateOptionsMenu is never called and the save button never appears.
		this.setHasOptionsMenu(true);
	}

	@Override
	protected void setupFragment(Activity activit, GifPreviewFragmentUI model) {
		Bundle bundle = this.getArguments();
		// Missing arguments leave gifPath null, which later guards check.
		gifPath = bundle != null ? bundle.getString("extra_gif_path") : (String)null;
		// Starts the first info load without the active-job check, since no job exists yet.
		gifJob = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnChangeOriginSeeCoroutine(this, false)::invokeSuspend);
		GifPathRecorder.INSTANCE.record(gifPath);
	}

	/**
	 * Refuses while a job runs; postOrOrigin true asks for the processed copy.
	 */
	public final void loadPreview(boolean postOrOrigin) {
		Job job = this.gifJob;
		if (job != null && job.isActive()) {
			Toast.makeText(this.requireActivity(), R.string.gif_making_gif, Toast.LENGTH_SHORT).show();
			return;
		}
		this.gifJob = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPreviewCoroutine(this, postOrOrigin,  null));
	}

	private final void applyOption(boolean postOrOrigin, GifOption option) {
		Job job = this.gifJob;
		if (job != null && job.isActive()) {
			Toast.makeText(this.requireActivity(), R.string.gif_making_gif, Toast.LENGTH_SHORT).show();
			return;
		}
		this.gifJob = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyOptionCoroutine(this, postOrOrigin, option, null));
	}

	final Object suspendLoadPreview(boolean postOrOrigin, kotlin.coroutines.Continuation<? super kotlin.Unit> c_) {
		// With postOrOrigin false, or no copy yet, the original is shown.
		String path = postOrOrigin && editedPath != null ? editedPath : gifPath;
		if (path == null) {
			// No file at all: only the info text is cleared, on the main thread.
			return BuildersKt.withContext((kotlin.coroutines.CoroutineContext) Dispatchers.getMain(), (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, c) -> new InfoTextClearer(this).clear((kotlin.coroutines.Continuation) c), c_);
		}
		// Compared by equals, so a copy path equal to gifPath still gets the original's info
		// format.
		boolean originOrNot = kotlin.jvm.internal.Intrinsics.areEqual((Object) path, (Object) gifPath);

		BitmapFactory.Options options = new BitmapFactory.Options();
		// Reads only the header, filling outWidth and outHeight without allocating pixels; both
		// are -1 if decoding fails.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		String fileSize = FileUtils.formatFileSize(new File(path).length());
		int outWidth = options.outWidth;
		int outHeight = options.outHeight;
		// The _o template describes the original and _r the processed copy, each filled with
		// width, height and size, e.g. 320, 240 and the formatted length.
		String info = originOrNot ? this.getString(R.string.gif_preview_info_o, new Object[]{kotlin.coroutines.jvm.internal.Boxing.boxInt(outWidth), kotlin.coroutines.jvm.internal.Boxing.boxInt(outHeight), fileSize}) : this.getString(R.string.gif_preview_info_r, new Object[]{kotlin.coroutines.jvm.internal.Boxing.boxInt(outWidth), kotlin.coroutines.jvm.internal.Boxing.boxInt(outHeight), fileSize});

		// UI updates must run on the main dispatcher, so display is handed to DisplayInfoCoroutine
		// there.
		return BuildersKt.withContext((kotlin.coroutines.CoroutineContext) Dispatchers.getMain(), (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) new DisplayInfoCoroutine(this, originOrNot, info, path)::invokeSuspend, c_);
	}

	// The optimize chain's names for the GIF shown, its optimized copy, the dialog's subscription and the last optimize.
	private Job optimizeJob;

	/**
	 * Same field the make and preview paths read.
	 */
	public final String getSourcePath() {
		return gifPath;
	}

	public final String getOptimizedPath() {
		return editedPath;
	}

	public final void setOptimizedPath(String path) {
		editedPath = path;
	}

	/**
	 * Same field onDestroyView unsubscribes, so whatever is stored here is released with the view.
	 */
	public final rx.Subscription getSizeSubscription() {
		return gifWriter;
	}

	public final void setSizeSubscription(rx.Subscription subscription) {
		gifWriter = subscription;
	}

	public final Job getOptimizeJob() {
		return optimizeJob;
	}

	static void setOptimizeJob(GifPreviewFragment fragment, Job job) {
		fragment.optimizeJob = job;
	}

	/** Optimizes the GIF (lossy, to the size; null: its own) and shows the copy. */
	static void optimizeGif(GifPreviewFragment fragment, boolean lossy, com.zenderia.app.util.ImageSize size) {
		fragment.applyOption(true, new GifOption(lossy, size));
		// If applyOption refused because a job was running, gifJob is still that job, so
		// optimizeJob then points to it rather than a new one.
		fragment.optimizeJob = fragment.gifJob;
	}

	public final void showOptimizing(boolean optimizing) {
		setProgressVisible(optimizing);
	}

	public final rx.Observable<Integer> showSizeDialog(AppCompatActivity activity, String[] items) {
		return buildPickerObservable(activity, items);
	}

	@Override
	public View getCachedView(int id) {
		if (this.viewCache3 == null) {
			this.viewCache3 = new HashMap();
		}

		View v = (View)this.viewCache3.get(id);
		if (v == null) {
			View vv = this.getView();
			if (vv == null) {
				return null;
			}

			View findViewById = vv.findViewById(id);
			// A null lookup result is stored too, and because get then returns null it is looked
			// up again next time.
			this.viewCache3.put(id, findViewById);
			return findViewById;
		}

		return v;
	}

	@Override
	public void clearViewCache() {
		// Empties the map but keeps it for reuse.
		HashMap hm = this.viewCache3;
		if (hm != null) {
			hm.clear();
		}
	}

	@Override
	public GifPreviewFragmentUI getModel() {
		final Lazy uiLazy = this.uiLazy;
		final kotlin.reflect.KProperty property = $$delegatedProperties[0];

		return (GifPreviewFragmentUI) uiLazy.getValue();
	}
}

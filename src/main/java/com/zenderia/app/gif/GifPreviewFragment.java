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

import i.c.a.fb;

import kotlinx.coroutines.Ja;
import kotlinx.coroutines.Ra;
import kotlinx.coroutines.k_2;

import java.io.File;
import java.util.HashMap;

/**
 * Preview screen for a made GIF. Making, remaking, loading and applying options share the single
 * gifJob field, so only one of them runs at a time.
 */
public final class GifPreviewFragment extends BaseFragment<GifPreviewFragmentUI> {

	// Property metadata of the lazily created "ui" delegate.
	static final kotlin.reflect.KProperty[] $$delegatedProperties = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GifPreviewFragment.class), "ui", "getUi()Lcom/zenderia/app/gif/GifPreviewFragmentUI;"))};

	private kotlinx.coroutines.Ra gifJob;

	private rx.Subscription gifWriter;

	private String gifPath;

	private String editedPath;

	private HashMap viewCache3;

	/**
	 * Built once on first getModel() call and reused for the fragment's lifetime.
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

	public static final kotlinx.coroutines.Ra access$getGifJob$p(GifPreviewFragment fragment) {
		return fragment.gifJob;
	}

	public static final void access$setGifPath$p(GifPreviewFragment fragment, String path) {
		fragment.gifPath = path;
	}

	public static final void access$setProgressVisible(GifPreviewFragment fragment, boolean visible) {
		fragment.setProgressVisible(visible);
	}

	public static final rx.Observable access$buildPickerObservable(GifPreviewFragment fragment, n activity, String[] items) {
		return fragment.buildPickerObservable(activity, items);
	}

	public static final void access$setGifJob$p(GifPreviewFragment fragment, kotlinx.coroutines.Ra job) {
		fragment.gifJob = job;
	}

	public static final void access$setEditedPath$p(GifPreviewFragment fragment, String path) {
		fragment.editedPath = path;
	}

	public static final void access$setGifWriter$p(GifPreviewFragment fragment, rx.Subscription writer) {
		fragment.gifWriter = writer;
	}

	/**
	 * Hands the GIF to GifMakeActivity only when it fits the upload limit; any other host activity
	 * does nothing.
	 */
	private void saveGif() {
		Object obj = getActivity();
		if (!(obj instanceof GifMakeActivity)) {
			obj = null;
		}
		GifMakeActivity gma = (GifMakeActivity) obj;
		if (gma != null) {
			String path = editedPath;
			// An empty editedPath counts as no edit, so the original gifPath is sent instead.
			if (path != null && path.length(
					) > 0 == true) {
				path = editedPath;
			} else {
				path = gifPath;
			}
			// The check is strictly greater-than, so a file exactly at the limit passes.
			if (new File(path).length() > gma.getMaxUploadBytes()) {
				ToastUtils.show(gma, gma.getString(R.string.post_write_less_max_upload_bytes, new Object[]{FileUtils.formatFileSizeWhole(gma.getMaxUploadBytes())}));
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

	public final void makeGif() {
		Object obj = getActivity();
		if (!(obj instanceof n)) {
			obj = null;
		}
		n activity = (n) obj;
		if (activity != null) {
			// gifPath is null when the fragment was created without the "extra_gif_path" argument;
			// there is nothing to build from.
			if (this.gifPath == null) {
				Toast.makeText(this.requireActivity(), R.string.gif_make_img_fail, Toast.LENGTH_SHORT).show();
				return;
			}
			kotlinx.coroutines.Ra job = this.gifJob;
			// A second request while a job is active is refused with a toast, not queued and not
			// cancelling the running one.
			if (job != null && job.isActive()) {
				Toast.makeText(this.requireActivity(), R.string.gif_making_gif, Toast.LENGTH_SHORT).show();
				return;
			}

			// The new job replaces gifJob so the next guard checks this one.
			this.gifJob = k_2.b(kotlinx.coroutines.Ja.a, null, null, new OnActivityCreatedCoroutine(this, activity, null), 3, null);
		}
	}

	public final void remakeGif() {
		Object obj = getActivity();
		if (!(obj instanceof n)) {
			obj = null;
		}
		n activity = (n) obj;
		if (activity != null) {
			if (gifPath == null) {
				Toast.makeText(requireActivity(), R.string.gif_make_img_fail, Toast.LENGTH_SHORT).show();
				return;
			}

			kotlinx.coroutines.Ra job = gifJob;
			if (job != null && job.isActive()) {
				Toast.makeText(this.requireActivity(), R.string.gif_making_gif, Toast.LENGTH_SHORT).show();
				return;
			}

			gifJob = k_2.b(kotlinx.coroutines.Ja.a, null, null, new RemakeGifCoroutine(this, activity, null), 3, null);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		inflater.inflate(R.menu.save, menu);

		MenuItem item = menu.findItem(R.id.action_save);
		if (item != null) {
			Button button = (Button) item.getActionView().findViewById(R.id.menu_save);
			i.c.a.j.a.Ra.a(button, null, new SaveButtonClickHandler(this, item, null), 1, null);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// The writer and job are dropped with the view. A later request then starts fresh instead
		// of being blocked by a job tied to the old view.
		rx.Subscription gifWriter = this.gifWriter;
		if (gifWriter != null) {
			gifWriter.n();
		}

		this.gifWriter = null;

		kotlinx.coroutines.Ra gifJob = this.gifJob;
		if (gifJob != null) {
			Ra.a_2.a(gifJob, null, 1, null);
		}
		this.gifJob = (kotlinx.coroutines.Ra)null;

		// Released only after the writer and job are handled, so neither is left working against a
		// released model.
		this.getModel().release();

		// Cached views belong to the destroyed view and would be stale after recreation.
		this.clearViewCache();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_save) {
			this.saveGif();
		}
		// Save does not consume the event; super's result is returned either way.
		return super.onOptionsItemSelected(item);
	}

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

	private final rx.Observable<Integer> buildPickerObservable(n activit, String[] items) {
		return ConfirmDialogBuilder.Companion.with(activit)
			.config(PickerDialogConfig.INSTANCE)
			.items(items)
			.observe()
			.s(new IndexClampMapper(items))
			.k(PickerResultFilter.INSTANCE);
	}

	@Override
	protected View createView(GifPreviewFragmentUI ui, Context context, ViewGroup container) {
		return ui.a(fb.a_2.a(fb.b, context, this, false, 4, null));
	}

	@Override
	protected void bindModel(GifPreviewFragmentUI model) {
		// Without this, onCreateOptionsMenu is never called and the save button never appears.
		this.setHasOptionsMenu(true);
	}

	@Override
	protected void setupFragment(Activity activit, GifPreviewFragmentUI model) {
		Bundle bundle = this.getArguments();
		gifPath = bundle != null ? bundle.getString("extra_gif_path") : (String)null;
		// A job starts right away, so make, remake, load or option requests made while it runs get
		// the "making" toast.
		gifJob = k_2.b(kotlinx.coroutines.Ja.a, null, null, new OnChangeOriginSeeCoroutine(this, null), 3, null);
		GifPathRecorder.INSTANCE.record(gifPath);
	}

	public final void loadPreview(boolean postOrOrigin) {
		Ra job = this.gifJob;
		if (job != null && job.isActive()) {
			Toast.makeText(this.requireActivity(), R.string.gif_making_gif, Toast.LENGTH_SHORT).show();
			return;
		}
		this.gifJob = k_2.b(Ja.a, null, null, new LoadPreviewCoroutine(this, postOrOrigin,  null), 3, null);
	}

	private final void applyOption(boolean postOrOrigin, GifOption option) {
		Ra job = this.gifJob;
		if (job != null && job.isActive()) {
			Toast.makeText(this.requireActivity(), R.string.gif_making_gif, Toast.LENGTH_SHORT).show();
			return;
		}
		this.gifJob = k_2.b(Ja.a, null, null, new ApplyOptionCoroutine(this, postOrOrigin, option, null), 3, null);
	}

	final Object suspendLoadPreview(boolean postOrOrigin, f.f.e_2<? super kotlin.Unit> c_) {
		// With postOrOrigin, the edited file is shown if one exists; otherwise the original is
		// always shown.
		String path = postOrOrigin && editedPath != null ? editedPath : gifPath;
		if (path == null) {
			return k_2.a((f.f.i_2) kotlinx.coroutines.sa.g(), (kotlin.jvm.functions.Function2) new InfoTextClearer(this,  null), c_);
		}
		boolean originOrNot = kotlin.jvm.internal.Intrinsics.areEqual((Object) path, (Object) gifPath);

		BitmapFactory.Options options = new BitmapFactory.Options();
		// Reads only the size, with no pixel allocation. If decoding fails, outWidth and outHeight
		// stay -1 and appear in the text as is.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		String fileSize = FileUtils.formatFileSize(new File(path).length());
		int outWidth = options.outWidth;
		int outHeight = options.outHeight;
		// For a 480x270 original of about 1.2 MB, the _o string gets 480, 270 and the formatted
		// size.
		String info = originOrNot ? this.getString(R.string.gif_preview_info_o, new Object[]{f.f.c.a.b_2.a(outWidth), f.f.c.a.b_2.a(outHeight), fileSize}) : this.getString(R.string.gif_preview_info_r, new Object[]{f.f.c.a.b_2.a(outWidth), f.f.c.a.b_2.a(outHeight), fileSize});

		return k_2.a((f.f.i_2) kotlinx.coroutines.sa.g(), (kotlin.jvm.functions.Function2) new DisplayInfoCoroutine(this, originOrNot, info, path, null), c_);
	}

	@Override
	public View getCachedView(int id) {
		// The map is created lazily. A null lookup is stored, but it reads as a miss, so it is
		// looked up again next time.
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
			this.viewCache3.put(id, findViewById);
			return findViewById;
		}

		return v;
	}

	@Override
	public void clearViewCache() {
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

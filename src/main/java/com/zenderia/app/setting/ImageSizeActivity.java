/*
 * Lets the user pick one of five image resize options and stores the chosen index in app
 * preferences. onCreate binds five clickable rows and five radio buttons into two parallel lists,
 * puts a click handler on each row on the main dispatcher, then restores the saved choice.
 * selectSetting checks the button whose row matches a view and saves that index. View lookups go
 * through a per-activity id cache that onDestroy clears, and the nested launcher starts the screen
 * for a result.
 */
package com.zenderia.app.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.R;
import com.zenderia.app.base.ThemedActivity;
import com.zenderia.app.util.AppPreferences;
import com.zenderia.app.view.DcToolbar;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.Dispatchers;
import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.List;

public final class ImageSizeActivity extends ThemedActivity {

	/**
	 * Parallel to settingParents: index i in both lists is the same option, and that index is the
	 * value saved in preferences.
	 */
	private List<? extends RadioButton> settingButtons = CollectionsKt.emptyList();
	private List<? extends View> settingParents = CollectionsKt.emptyList();

	// Lets the click handler reach the private selectSetting.
	public static final void access$selectSetting(ImageSizeActivity activity, View view) {
		activity.selectSetting(view);
	}

	private void applySavedSetting() {
		// The saved value is used directly as a list index, so it must be 0 to 4; any other value
		// makes get throw IndexOutOfBoundsException.
		int selectedSetting = AppPreferences.INSTANCE.getSettingImageResizeSizeType();
		selectSetting(settingParents.get(selectedSetting));
		// RESULT_OK is set as soon as the screen opens, so the caller gets OK even if nothing is
		// changed.
		setResult(RESULT_OK);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_setting_image_size);
		this.setSupportActionBar((DcToolbar) this._$_findCachedViewById(R.id
				.image_size_setting_toolbar));
		kr.bhbfhfb.designcompat.DesignCompat.apply(this);

		settingParents = CollectionsKt.listOf(
				(LinearLayout) this._$_findCachedViewById(R.id.image_size_setting_0),
				(LinearLayout) this._$_findCachedViewById(R.id.image_size_setting_1),
				(LinearLayout) this._$_findCachedViewById(R.id.image_size_setting_2),
				(LinearLayout) this._$_findCachedViewById(R.id.image_size_setting_3),
				(LinearLayout) this._$_findCachedViewById(R.id.image_size_setting_4)
		);

		settingButtons = CollectionsKt.listOf(
				(RadioButton) this._$_findCachedViewById(R.id.image_size_setting_button0),
				(RadioButton) this._$_findCachedViewById(R.id.image_size_setting_button1),
				(RadioButton) this._$_findCachedViewById(R.id.image_size_setting_button2),
				(RadioButton) this._$_findCachedViewById(R.id.image_size_setting_button3),
				(RadioButton) this._$_findCachedViewById(R.id.image_size_setting_button4)
		);

		for (View parent : settingParents) {
			Sdk27CoroutinesListenersWithCoroutinesKt.onClick(parent, Dispatchers.getMain(), new ImageSizeViewHandler(null, this));
		}

		applySavedSetting();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this._$_clearFindViewByIdCache();
	}

	@Override
	public boolean onOptionsItemSelected(@Nullable MenuItem item) {
		// Boxed so a null item can be told apart before comparing against the home id.
		Integer itemId = item != null ? item.getItemId() : null;
		if (itemId != null && itemId == android.R.id.home) {
			this.onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Matches by view id: for the row at index 2, button 2 is checked, the rest unchecked, and 2
	 * is saved. A view whose id matches no row unchecks every button and saves nothing.
	 */
	private final void selectSetting(@Nullable View v) {
		if (v != null) {
			int settingSize = settingParents.size();

			for (int i = 0; i < settingSize; ++i) {
				boolean selected = v.getId() == settingParents.get(i).getId();
				settingButtons.get(i).setChecked(selected);
				if (selected) {
					AppPreferences.INSTANCE.setSettingImageResizeSizeType(i);
				}
			}

		}
	}

	/**
	 * Just launches this activity to show image size options.
	 */
	public static final ImageSizeLauncher launcher = new ImageSizeLauncher();

	public final static class ImageSizeLauncher {
		private ImageSizeLauncher() {
		}

		public final void launch(@NotNull AppCompatActivity context) {
			// 1024 is the request code the caller sees in its result callback.
			context.startActivityForResult(new Intent(context, ImageSizeActivity.class),
					1024);
		}
	}


	private HashMap viewCache;

	/**
	 * A missing entry triggers findViewById and stores the result; a stored null is looked up
	 * again next time, because a null hit goes back to findViewById.
	 */
	public View _$_findCachedViewById(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(id);
		if (view == null) {
			view = this.findViewById(id);
			this.viewCache.put(id, view);
		}

		return view;
	}

	/**
	 * Empties the map but keeps it, so any lookup after this refills it.
	 */
	public void _$_clearFindViewByIdCache() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}

	}
}

/*
 * A theme picker screen that lists every ThemeColor constant in a RecyclerView, showing each one's
 * color swatch and name. Tapping a row compares the row position with the stored theme index. When
 * they differ, the activity sets RESULT_OK with the position under extra "t"; either way it then
 * finishes. Views come from ButterKnife binding after setContentView, and they are unbound once in
 * onDestroy.
 */
package com.zenderia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.type.ThemeColor;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.util.ViewHelpers;
import com.zenderia.app.view.tool.NonPredictiveLayoutManager;

public class ThemeSettingActivity extends RealmActivity {

    /**
     * This is the key for the chosen row position in the result intent.
     */
    private static final String EXTRA_THEME_COLOR = "t";

    //region View
    @BindView(R.id.setting_theme_toolbar)
    protected Toolbar mToolbar;
    @BindView(R.id.setting_theme_recycler)
    protected RecyclerView mRecycler;
    //endregion

    private Unbinder unbinder;

    //region Recycler
    private static final class ThemeViewHolder extends RecyclerView.ViewHolder {

        private ImageView colorImage;
        private TextView nameText;

        private ThemeViewHolder(View itemView) {
            super(itemView);

            colorImage = itemView.findViewById(R.id.theme_color);
            nameText = itemView.findViewById(R.id.theme_name);
        }
    }

    private static final class ThemeAdapter extends RecyclerView.Adapter<ThemeViewHolder> {

        /**
         * The array keeps the constants in declaration order, so a row position equals that
         * theme's ordinal.
         */
        private final ThemeColor[] themes = ThemeColor.values();

        @Override
        public void onBindViewHolder(ThemeViewHolder holder, int position) {
            ThemeColor color = getItem(position);

            holder.colorImage.setImageResource(color.getColorResId());
            holder.nameText.setText(color.getName());
        }

        /**
         * The index must lie in 0 to themes.length - 1, or the array access throws
         * ArrayIndexOutOfBoundsException.
         */
        public ThemeColor getItem(int index) {
            return themes[index];
        }

        @Override
        public int getItemCount() {
            return themes.length;
        }

        @Override
        public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.view_theme, parent, false);

            return new ThemeViewHolder(view);
        }
    }
    //endregion

    private boolean onThemeSelected(View holder, int position) {
        // The stored value is compared directly with the row position, so both use the same
        // ordinal numbering.
        int currentValue = SettingsStore.getColorTheme();

        // Report the choice only when it differs from the current theme
        if (currentValue != position) {
            Intent intent = new Intent().putExtra(EXTRA_THEME_COLOR, position);
            setResult(Activity.RESULT_OK, intent);
        }

        finish();
        // Returning true reports the tap as handled to the item-click helper.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_theme);

        // Binding has to follow setContentView, because the generated binding looks views up under
        // the decor view.
        unbinder = ButterKnife.bind(this);
        // The toolbar must be bound before this call, or a null action bar would be set.
        setSupportActionBar(mToolbar);
        kr.bhbfhfb.designcompat.DesignCompat.apply(this);

        mRecycler.setLayoutManager(new NonPredictiveLayoutManager());
        mRecycler.setAdapter(new ThemeAdapter());

        ViewHelpers.RecyclerViewHelpers.addDividerDecoration(mRecycler);
        ViewHelpers.RecyclerViewHelpers.addOnItemClickListener(mRecycler, this::onThemeSelected);
        ViewHelpers.RecyclerViewHelpers.addDividerDecoration(mRecycler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
            // Nulling the unbinder guards against a second unbind, which would throw
            // IllegalStateException.
            unbinder = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button is handled the same way as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

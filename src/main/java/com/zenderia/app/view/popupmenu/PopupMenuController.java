/*
 * Builds a focusable popup window around a vertical list whose adapter turns the menu's sections
 * into header rows and entry rows. show places the window at the anchor using the menu's gravity,
 * and isShowing and dismiss let the caller check or close it. Tapping an entry row closes this
 * popup and then runs the entry's action with the adapter's context.
 */
package com.zenderia.app.view.popupmenu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;

/**
 * A shown menu: a popup window listing the sections' entries, a divider between sections. Tapping
 * an entry closes the popup and runs its action.
 */
public final class PopupMenuController {

    private final PopupWindow window;
    private final ActionMenu menu;

    PopupMenuController(Context context, ActionMenu menu) {
        // The menu is set before the adapter is made, because the adapter's counts read
        // menu.sections.
        this.menu = menu;
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new Adapter(context));
        // 220 dp converted to pixels for this screen, e.g. 440 px at a density of 2.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, context.getResources().getDisplayMetrics());
        // The height follows the list's content; focusable is true, so the popup takes focus while
        // it is shown.
        window = new PopupWindow(list, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.popup_menu_background)));
        // With a background drawable set and outside touches allowed, a touch outside the popup
        // closes it.
        window.setOutsideTouchable(true);
    }

    void show(View anchor) {
        // Zero offsets; the menu's gravity decides how the popup lines up against the anchor.
        window.showAsDropDown(anchor, 0, 0, menu.getGravity());
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }

    private final class Adapter extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder> {
        private final Context context;

        Adapter(Context context) {
            this.context = context;
            setupIndices();
        }

        @Override
        protected int getSectionCount() {
            return menu.sections.size();
        }

        @Override
        protected int getItemCountForSection(int section) {
            return menu.sections.get(section).entries.size();
        }

        @Override
        protected void onBindSectionHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int sectionPosition) {
            // Every section has a divider row above it, but the first section's divider is hidden,
            // so dividers fall only between sections: three sections show two dividers.
            holder.itemView.setVisibility(sectionPosition == 0 ? View.GONE : View.VISIBLE);
        }

        @Override
        protected void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int section, int position) {
            MenuDsl.Section entry = menu.sections.get(section).entries.get(position);
            ((TextView) holder.itemView).setText(entry.getTitle());
            // The listener is set again at each bind because rows are reused for other entries;
            // the popup closes before the action runs.
            holder.itemView.setOnClickListener(v -> {
                dismiss();
                entry.perform(context);
            });
        }

        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
            View divider = new View(parent.getContext());
            divider.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.popup_menu_divider));
            // One pixel high and as wide as the list.
            divider.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            return new RecyclerView.ViewHolder(divider) { };
        }

        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            // 14 dp of padding on every side, converted to pixels.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, parent.getResources().getDisplayMetrics());
            text.setPadding(padding, padding, padding, padding);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.popup_menu_text));
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(text) { };
        }
    }
}

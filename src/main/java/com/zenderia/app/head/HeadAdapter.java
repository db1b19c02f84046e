/*
 * Shows a list of post heads, keeps one of them selected, and only allows selecting heads whose
 * level the user may use: level 1 needs userEnabled, level 9 needs managerEnabled, and any other
 * level is always allowed. The constructor filters the heads through HeadAdapterPredicate, which
 * calls back into computeEnabled through isPositionEnabled, and picks the starting selection from
 * that filtered list. Row clicks arrive from HeadViewHolder through onItemClicked, which checks
 * the level, shows a toast if it is refused, and otherwise moves the selection. A selectedPosition
 * of -1 means no selection.
 */
package com.zenderia.app.head;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.response.PostHead;
import com.zenderia.app.util.ColorTools;
import com.zenderia.app.util.ThemeTintUtils;

import kotlin.collections.IndexedValue;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public final class HeadAdapter extends RecyclerView.Adapter<HeadViewHolder> {
    /**
     * Held weakly so the adapter does not keep the activity alive; release() clears it, after
     * which refusal toasts are skipped.
     */
    private final WeakReference<AppCompatActivity> activityRef;
    /**
     * Set once in the constructor, so hasItems keeps reporting the list as it was then, while
     * getItemCount reads the live size.
     */
    private boolean itemsPresent;
    private final List<PostHead> heads;
    private final boolean managerEnabled;
    /**
     * Changed only through setSelectedPosition, which also redraws every row.
     */
    private int selectedPosition;
    /**
     * In both state lists the first colour applies when a view's state matches the given state
     * set, and the empty set is the fallback for every other state.
     */
    private final ColorStateList textColors;
    private final ColorStateList tintColors;
    private final boolean userEnabled;

    public HeadAdapter(@NotNull AppCompatActivity activity, boolean userEnabled, boolean managerEnabled, @NotNull List<PostHead> list, @Nullable PostHead selectedHead) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.userEnabled = userEnabled;
        this.managerEnabled = managerEnabled;
        this.heads = list;
        this.activityRef = new WeakReference(activity);
        this.selectedPosition = -1;
        // Text gets the colour -1 in the matching state and otherwise the default colour of the
        // list resolved from the theme.
        this.textColors = new ColorStateList(new int[][]{new int[]{16842913}, new int[0]}, new int[]{-1, ThemeTintUtils.resolveColorStateList(activity, 16842806).getDefaultColor()});
        // Backgrounds get the theme's primary colour in the matching state and otherwise the
        // inverse window background passed through adjust(0.8f).
        this.tintColors = new ColorStateList(new int[][]{new int[]{16842913}, new int[0]}, new int[]{ThemeTintUtils.resolveData(activity, R.attr.colorPrimary), ColorTools.Companion.fromColor(ThemeTintUtils.resolveData(activity, R.attr.windowBackgroundInverse)).adjust(0.8f).toColorInt()});
        this.itemsPresent = !this.heads.isEmpty();
        // Indexed values keep each head's position in the full list, so the selection found below
        // indexes heads directly even though disabled levels are filtered out.
        List sortedEnabledItems = SequencesKt.toList(SequencesKt.filter(SequencesKt.withIndex(CollectionsKt.asSequence(this.heads)), new HeadAdapterPredicate(this)));
        if (!sortedEnabledItems.isEmpty()) {
            IndexedValue na = null;
            // Prefer the head passed in, otherwise fall back to the default one.
            if (selectedHead != null) {
                // The passed head is matched by id only among enabled heads, so a passed head at a
                // refused level is ignored.
                Iterator it = sortedEnabledItems.iterator();
                while (it.hasNext()) {
                    IndexedValue it2 = (IndexedValue) it.next();
                    if (((PostHead) it2.getValue()).getId() == selectedHead.getId()) {
                        na = it2;
                        break;
                    }
                }
            }
            // With no match, the first enabled head marked default is used; if there is none
            // either, the selection becomes -1.
            if (na == null) {
                Iterator it3 = sortedEnabledItems.iterator();
                while (it3.hasNext()) {
                    IndexedValue element = (IndexedValue) it3.next();
                    if (((PostHead) element.getValue()).isDefault()) {
                        na = element;
                        break;
                    }
                }
            }
            // Example: levels [1, 0, 9] with userEnabled false and a passed head equal to index 0
            // leave only indices 1 and 2, so the default among those is chosen. If no head is
            // enabled, this is not reached and the selection stays -1.
            setSelectedPosition(na != null ? na.getIndex() : -1);
        }
    }

    // Default-argument bridge: bit 0x10 of the mask leaves the selected head out.
    public HeadAdapter(AppCompatActivity activity, boolean userEnabled, boolean managerEnabled, List list, PostHead selectedHead, int mask, DefaultConstructorMarker marker) {
        this(activity, userEnabled, managerEnabled, list, (mask & 0x10) != 0 ? null : selectedHead);
    }

    // Lets the filter lambda reach the private check.
    public static final boolean isPositionEnabled(HeadAdapter adapter, int number) {
        return adapter.computeEnabled(number);
    }

    /**
     * Returns the same result as computeEnabled, but for a refused level 1 or 9 it also shows a
     * short toast, unless the activity is already gone.
     */
    private final boolean checkGrantOrWarn(int number) {
        boolean granted = true;
        if (number != 1) {
            if (number == 9) {
                if (!this.managerEnabled) {
                    AppCompatActivity context = this.activityRef.get();
                    if (context != null) {
                        Toast it = Toast.makeText(context, R.string.write_head_grant_manager, 0);
                        it.show();
                        Intrinsics.checkExpressionValueIsNotNull((Object) it, "Toast\n        .makeText(\u2026         show()\n        }");
                    }
                }
                granted = this.managerEnabled;
            }
        } else {
            if (!this.userEnabled) {
                AppCompatActivity context = this.activityRef.get();
                if (context != null) {
                    Toast it2 = Toast.makeText(context, R.string.write_head_grant_user, 0);
                    it2.show();
                    Intrinsics.checkExpressionValueIsNotNull((Object) it2, "Toast\n        .makeText(\u2026         show()\n        }");
                }
            }
            granted = this.userEnabled;
        }
        return granted;
    }

    private final void setSelectedPosition(int value) {
        this.selectedPosition = value;
        notifyDataSetChanged();
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Nullable
    public final PostHead getSelectedHead() {
        // Returns null both for -1 and for an index that is no longer inside the list.
        List list = null;
        if (this.selectedPosition < 0) {
            return null;
        }
        if (this.heads.size() > this.selectedPosition) {
            list = this.heads;
        }
        List list2 = list;
        if (list2 != null) {
            return (PostHead) list2.get(this.selectedPosition);
        }
        return null;
    }

    public final boolean hasItems() {
        return this.itemsPresent;
    }

    @Override
    public int getItemCount() {
        return this.heads.size();
    }

    public final void release() {
        this.activityRef.clear();
    }

    /**
     * Searches all heads by id without checking levels; a null head or an id that is not found
     * clears the selection to -1.
     */
    public final void selectHead(@Nullable PostHead head) {
        int selectedIndex = -1;
        if (head != null) {
            int index = 0;
            for (PostHead item : this.heads) {
                if (item.getId() == head.getId()) {
                    selectedIndex = index;
                    break;
                }
                index++;
            }
        }
        setSelectedPosition(selectedIndex);
        notifyItemRangeChanged(0, getItemCount());
    }

    public final void onItemClicked(int position) {
        // A negative position is ignored, and a refused level leaves the current selection
        // unchanged.
        if (position >= 0 && checkGrantOrWarn(((PostHead) this.heads.get(position)).getLevel())) {
            setSelectedPosition(position);
            notifyDataSetChanged();
        }
    }

    @Override
    @NotNull
    public HeadViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The row is inflated without attaching it, because the RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_post_write_head_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "view");
        HeadViewHolder holder = new HeadViewHolder(view);
        // Colours are set once per holder, and the state lists then follow each view's selected
        // flag on every bind.
        holder.getTextView().setTextColor(this.textColors);
        ThemeTintUtils.tintBackgrounds(this.tintColors, new View[]{holder.getBgView()});
        return holder;
    }

    @Override
    public void onBindViewHolder(@NotNull HeadViewHolder holder, int position) {
        boolean selected;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        PostHead head = (PostHead) this.heads.get(position);
        // The selected row is always drawn at full opacity, whatever its level.
        if (this.selectedPosition == position) {
            selected = true;
        } else {
            selected = false;
        }
        holder.getTextView().setSelected(selected);
        holder.getBgView().setSelected(selected);
        holder.getTextView().setText(head.getName());
        if (this.selectedPosition == position) {
            holder.getTextView().setAlpha(1.0f);
            holder.getBgView().setAlpha(1.0f);
            return;
        }
        // An unselected row dims its text to 0.2 when its level is refused; its background is
        // always at 0.8.
        holder.getTextView().setAlpha(computeEnabled(head.getLevel()) ? 1.0f : 0.2f);
        holder.getBgView().setAlpha(0.8f);
    }

    /**
     * Level 1 depends on userEnabled, level 9 on managerEnabled, and every other level is allowed.
     */
    private final boolean computeEnabled(int number) {
        if (number == 1) {
            return this.userEnabled;
        }
        if (number == 9) {
            return this.managerEnabled;
        }
        return true;
    }
}

/*
 * Small helpers that attach behaviour to RecyclerViews, plain views and TabLayouts by registering
 * listener or decoration objects built here. Touch helpers pass every event through a
 * GestureDetector that answers only single taps, then map the touch point to an item, or to one of
 * its children, and its adapter position. Adapter, attach and tab listeners store a flag bitmask
 * set by the add method and forward only matching events to their callback. Adapter and attach
 * listeners equal any instance of their own class, so each add first removes an earlier one
 * through a no-op instance, which leaves one per adapter or view.
 */
package com.zenderia.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds only nested types with static entry points.
 */
public final class ViewHelpers {

    /**
     * Sets item offsets only for LinearLayoutManager layouts: top and bottom in vertical lists,
     * left and right in horizontal ones.
     */
    private static class SpacingDecoration extends RecyclerView.ItemDecoration {

        /**
         * Gap in pixels before every item except position 0; 0 turns it off.
         */
        private final int spacing;
        /**
         * Gap in pixels before the first and after the last item; 0 skips edge handling, as
         * addItemSpacing does.
         */
        private final int edgeSpacing;

        private SpacingDecoration(int spacing, int edgeSpacing) {

            this.spacing = spacing;
            this.edgeSpacing = edgeSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // Is -1 for a view without an adapter position; that is not 0, so such a view still
            // gets the between-item gap.
            int position = parent.getChildAdapterPosition(view);

            if (edgeSpacing != 0) {

                // Position 0 gets the leading edge gap. Because of the else-if, a one-item list
                // (position 0 is also last) gets no trailing edge gap.
                if (position == 0) {

                    RecyclerView.LayoutManager lm = parent.getLayoutManager();

                    if (lm instanceof LinearLayoutManager) {

                        if (((LinearLayoutManager) lm).getOrientation() ==
                            RecyclerView.VERTICAL) {

                            outRect.top = edgeSpacing;

                        }
                        else {

                            outRect.left = edgeSpacing;
                        }
                    }

                }
                else if (position ==
                         parent.getAdapter().getItemCount() - 1) {

                    // The last item gets the trailing gap on bottom or right, which the spacing
                    // step below never overwrites because it only sets top or left.
                    RecyclerView.LayoutManager lm = parent.getLayoutManager();

                    if (lm instanceof LinearLayoutManager) {

                        if (((LinearLayoutManager) lm).getOrientation() ==
                            RecyclerView.VERTICAL) {

                            outRect.bottom = edgeSpacing;

                        }
                        else {

                            outRect.right = edgeSpacing;
                        }
                    }
                }
            }

            // Runs after the edge step. Example, vertical, spacing 8, edge 16, three items: item 0
            // top 16; item 1 top 8; item 2 top 8 and bottom 16.
            if (spacing != 0 && position != 0) {

                RecyclerView.LayoutManager lm = parent.getLayoutManager();

                if (lm instanceof LinearLayoutManager) {

                    if (((LinearLayoutManager) lm).getOrientation() ==
                        RecyclerView.VERTICAL) {

                        outRect.top = spacing;

                    }
                    else {

                        outRect.left = spacing;
                    }
                }
            }
        }
    }

    /**
     * Static entry points for tap listeners, adapter observers, spacing and dividers on
     * RecyclerViews.
     */
    public static final class RecyclerViewHelpers {

        /**
         * ItemClickListener uses the returned value to decide whether to intercept the touch; the
         * child listeners ignore it.
         */
        public interface ItemClickCallback {

            boolean onItemClick(View view, int position);
        }

        /**
         * Gets the observer's flag mask, then positionStart and itemCount (both 0 for onChanged);
         * AdapterObserver passes 0 as the last argument in every call.
         */
        public interface AdapterChangeCallback {

            void onAdapterChange(
                int flag,
                int arg1,
                int arg2,
                int arg3
            );
        }

        /**
         * Reports a single tap on an item; events that are not a completed tap are not
         * intercepted.
         */
        static final class ItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

            private GestureDetector gestureDetector;
            private ItemClickCallback listener;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

                // The detector answers true on the up event of a single tap because
                // ItemClickGestureListener returns true from onSingleTapUp.
                if(listener != null && gestureDetector.onTouchEvent(e)) {

                    View view = rv.findChildViewUnder(e.getX(), e.getY());

                    if(view != null) {

                        int position = rv.getChildAdapterPosition(view);

                        // Skips views with no adapter position (-1) and ignores taps while the
                        // list is being dragged.
                        if(position >= 0 && rv.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {

                            // A true answer makes the RecyclerView route the gesture to this
                            // listener instead of the item's own views.
                            return listener.onItemClick(view, position);
                        }
                    }
                }

                return false;
            }

            private ItemClickListener(Context context, ItemClickCallback listener) {

                this.listener = listener;
                // Built with the RecyclerView's context by addOnItemClickListener.
                gestureDetector = new GestureDetector(context, new ItemClickGestureListener(this));
            }
        }

        /**
         * Like ItemClickListener, but for an item laid out as a row of children it reports the
         * child whose horizontal span holds the tap, falling back to the item. Every detected tap
         * is consumed whatever the callback returns.
         */
        static final class HorizontalChildClickListener extends RecyclerView.SimpleOnItemTouchListener {

            private GestureDetector gestureDetector;
            private ItemClickCallback listener;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

                if(listener != null && gestureDetector.onTouchEvent(e)) {

                    float x = e.getX();

                    View view = rv.findChildViewUnder(x, e.getY());

                    if(view instanceof ViewGroup) {

                        ViewGroup parent = (ViewGroup) view;
                        int count = parent.getChildCount();
                        // The children's bounds are in the item's coordinates.
                        float itemX = x - view.getLeft();

                        // Children are checked in index order with inclusive bounds, so a tap on a
                        // shared edge goes to the earlier child. Example: item left 100, tap x 250
                        // gives itemX 150, matching a child spanning 120 to 200.
                        for(int i = 0; i < count; ++i) {

                            View child = parent.getChildAt(i);

                            if(child.getLeft() <= itemX && itemX <= child.getRight()) {

                                // A disabled child still ends the search and consumes the tap,
                                // without reporting it and without falling back to the item.
                                if(child.isEnabled()) {

                                    int position = rv.getChildAdapterPosition(view);

                                    if(position >= 0) {

                                        listener.onItemClick(child, position);
                                    }
                                }

                                return true;
                            }
                        }
                    }

                    // Reached when no child matched or the item is not a ViewGroup: the item
                    // itself is reported. With no item under the touch the tap is still consumed.
                    if(view != null) {

                        int position = rv.getChildAdapterPosition(view);

                        if(position >= 0) {

                            listener.onItemClick(view, position);
                        }
                    }

                    return true;
                }

                return false;
            }

            private HorizontalChildClickListener(Context context, ItemClickCallback listener) {

                this.listener = listener;

                gestureDetector = new GestureDetector(
                    context,
                    new HorizontalChildGestureListener(this)
                );
            }
        }

        /**
         * Mirror of HorizontalChildClickListener for a column of children, comparing only the
         * tap's y against each child's top and bottom.
         */
        static final class VerticalChildClickListener extends RecyclerView.SimpleOnItemTouchListener {

            private GestureDetector gestureDetector;
            private ItemClickCallback listener;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

                if(listener != null && gestureDetector.onTouchEvent(e)) {

                    float y = e.getY();

                    View view = rv.findChildViewUnder(e.getX(), y);

                    if(view instanceof ViewGroup) {

                        ViewGroup parent = (ViewGroup) view;
                        int count = parent.getChildCount();
                        // Example: item top 400, tap y 460 gives itemY 60, which matches a child
                        // spanning 40 to 90; x is never compared.
                        float itemY = y - view.getTop();

                        for(int i = 0; i < count; ++i) {

                            View child = parent.getChildAt(i);

                            if(child.getTop() <= itemY && itemY <= child.getBottom()) {

                                if(child.isEnabled()) {

                                    int position = rv.getChildAdapterPosition(view);

                                    if(position >= 0) {

                                        listener.onItemClick(child, position);
                                    }
                                }

                                return true;
                            }
                        }
                    }

                    if(view != null) {

                        int position = rv.getChildAdapterPosition(view);

                        if(position >= 0) {

                            listener.onItemClick(view, position);
                        }
                    }

                    return true;
                }

                return false;
            }

            private VerticalChildClickListener(Context context, ItemClickCallback listener) {

                this.listener = listener;

                gestureDetector = new GestureDetector(
                    context,
                    new VerticalChildGestureListener(this)
                );
            }
        }

        public static void addOnItemClickListener(@NonNull RecyclerView view, @NonNull ItemClickCallback callback) {

            view.addOnItemTouchListener(new ItemClickListener(view.getContext(), callback));
        }

        public static void addOnHorizontalChildClickListener(@NonNull RecyclerView view, @NonNull ItemClickCallback callback) {

            view.addOnItemTouchListener(new HorizontalChildClickListener(view.getContext(), callback));
        }

        public static void addOnVerticalChildClickListener(@NonNull RecyclerView view, @NonNull ItemClickCallback callback) {

            view.addOnItemTouchListener(new VerticalChildClickListener(view.getContext(), callback));
        }

        private static void registerAdapterObserver(
            RecyclerView.Adapter adapter,
            @AdapterObserver.ChangeFlag int flags,
            AdapterChangeCallback callback) {

            // Clearing first means a new registration replaces the earlier AdapterObserver
            // whatever its flag, so through these helpers an adapter reports one kind of change at
            // a time.
            clearAdapterObservers(adapter);
            adapter.registerAdapterDataObserver(new AdapterObserver(flags, callback));
        }

        public static void addAdapterChangedListener(RecyclerView.Adapter adapter, AdapterChangeCallback callback) {

            // The callback receives (2, 0, 0, 0) on each onChanged.
            registerAdapterObserver(adapter, AdapterObserver.FLAG_CHANGED, callback);
        }

        /**
         * Forwards an adapter notification only when its bit is set in flags, passing the mask as
         * the first callback argument.
         */
        private static class AdapterObserver extends RecyclerView.AdapterDataObserver {

            /**
             * Marker on the flags parameter of registerAdapterObserver; it has no members and the
             * compiler checks nothing with it.
             */
            private static @interface ChangeFlag {}

            /**
             * Never registered; it serves only as the search key in clearAdapterObservers through
             * equals below. Its null callback is never reached because its flags are 0.
             */
            private static final AdapterObserver NO_OP_OBSERVER = new AdapterObserver(0, null);

            /**
             * Bits with values 2, 4, 8, 16 and 32; each add method passes exactly one.
             */
            private static final int FLAG_CHANGED         = 0x01 << 1;
            private static final int FLAG_INSERTED        = 0x01 << 2;
            private static final int FLAG_REMOVED         = 0x01 << 3;
            private static final int FLAG_RANGE_CHANGED   = 0x01 << 4;
            private static final int FLAG_PAYLOAD_CHANGED = 0x01 << 5;

            private int flags;
            private AdapterChangeCallback callback;

            private AdapterObserver(int flags, AdapterChangeCallback callback) {

                this.flags = flags;
                this.callback = callback;
            }

            /**
             * Every range change arrives here; super hands it on to the two-int form below, and one
             * with a payload also reports (positionStart, itemCount, 0).
             */
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {

                super.onItemRangeChanged(positionStart, itemCount, payload);

                // Only non-null payloads are reported here; a null payload reaches the callback
                // only through the two-int form, and only with FLAG_RANGE_CHANGED.
                if((flags & FLAG_PAYLOAD_CHANGED) > 0 && payload != null) {

                    callback.onAdapterChange(flags, positionStart, itemCount, 0);
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {

                if((flags & FLAG_REMOVED) > 0) {

                    callback.onAdapterChange(flags, positionStart, itemCount, 0);
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {

                if((flags & FLAG_RANGE_CHANGED) > 0) {

                    callback.onAdapterChange(flags, positionStart, itemCount, 0);
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {

                if((flags & FLAG_INSERTED) > 0) {

                    callback.onAdapterChange(flags, positionStart, itemCount, 0);
                }
            }

            @Override
            public void onChanged() {

                if((flags & FLAG_CHANGED) > 0) {

                    // onChanged carries no range, so both position arguments are 0.
                    callback.onAdapterChange(flags, 0, 0, 0);
                }
            }

            @Override
            public boolean equals(Object obj) {

                // Adapters find an observer to unregister by equality, so passing NO_OP_OBSERVER
                // removes the first AdapterObserver registered on the adapter.
                return obj instanceof AdapterObserver;
            }
        }

        public static void addAdapterInsertedListener(RecyclerView.Adapter adapter, AdapterChangeCallback callback) {

            // Callback receives (4, positionStart, itemCount, 0); the removed, range and payload
            // helpers below pass 8, 16 and 32.
            registerAdapterObserver(adapter, AdapterObserver.FLAG_INSERTED, callback);
        }

        public static void addAdapterRemovedListener(RecyclerView.Adapter adapter, AdapterChangeCallback callback) {

            registerAdapterObserver(adapter, AdapterObserver.FLAG_REMOVED, callback);
        }

        public static void addAdapterRangeChangedListener(RecyclerView.Adapter adapter, AdapterChangeCallback callback) {

            registerAdapterObserver(adapter, AdapterObserver.FLAG_RANGE_CHANGED, callback);
        }

        public static void addAdapterPayloadChangedListener(RecyclerView.Adapter adapter, AdapterChangeCallback callback) {

            registerAdapterObserver(adapter, AdapterObserver.FLAG_PAYLOAD_CHANGED, callback);
        }

        public static void clearAdapterObservers(RecyclerView.Adapter adapter) {

            // Removes at most one AdapterObserver per call; when the adapter has none the
            // unregister call throws, and the exception is ignored.
            try { adapter.unregisterAdapterDataObserver(AdapterObserver.NO_OP_OBSERVER); }
            catch(Exception e) {

                /* no op */
            }
        }

        public static void addItemSpacing(@NonNull RecyclerView view, int spacing) {

            // Edge gap 0 makes SpacingDecoration skip its edge step.
            view.addItemDecoration(new SpacingDecoration(spacing, 0));
        }

        public static void addItemSpacingWithEdges(@NonNull RecyclerView view, int spacing, int edgeSpacing) {

            view.addItemDecoration(new SpacingDecoration(spacing, edgeSpacing));
        }

        /**
         * Reserves space after each visible item and draws the theme's divider drawable in it,
         * along the list's direction.
         */
        private static class DividerDecoration extends RecyclerView.ItemDecoration {

            /**
             * The decoration's own constants; attachDivider maps the layout manager's orientation
             * onto them.
             */
            private static final int HORIZONTAL = 0;
            private static final int VERTICAL   = 1;

            private Drawable divider;
            private int orientation = HORIZONTAL;

            private DividerDecoration(Context context, int orientation) {

                // The divider comes from theme attribute divide_n; its intrinsic height or width
                // is both the reserved gap and the drawn bar's thickness.
                this.divider = ThemeTintUtils.resolveDrawable(context, R.attr.divide_n);
                setOrientation(orientation);
            }

            private static void attachDivider(RecyclerView view) {

                Context context = view.getContext();

                RecyclerView.LayoutManager layout = view.getLayoutManager();

                // Any layout manager other than a horizontal LinearLayoutManager, non-linear ones
                // included, gets vertical-list dividers.
                int orientation = VERTICAL;

                if(layout instanceof LinearLayoutManager) {

                    LinearLayoutManager linearLayout = (LinearLayoutManager) layout;

                    if(linearLayout.getOrientation() == RecyclerView.HORIZONTAL) {

                        orientation = HORIZONTAL;
                    }
                }

                view.addItemDecoration(new DividerDecoration(context, orientation));
            }

            private void drawHorizontal(Canvas canvas, RecyclerView view) {

                int top = view.getPaddingTop();
                int bottom = view.getHeight() - view.getPaddingBottom();

                int childCount = view.getChildCount();
                int width = divider.getIntrinsicWidth();

                // Stops before the last attached child, so no bar is drawn after it, and GONE
                // children get none. Each bar spans the padded height and starts at the child's
                // right edge plus its right margin.
                for (int i = 0; i < childCount - 1; i++) {

                    View child = view.getChildAt(i);

                    if(child.getVisibility() != View.GONE) {

                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                        int left = child.getRight() + params.rightMargin;
                        int right = left + width;

                        divider.setBounds(left, top, right, bottom);
                        divider.draw(canvas);
                    }
                }
            }

            private void drawVertical(Canvas canvas, RecyclerView view) {

                int left = view.getPaddingLeft();
                int right = view.getWidth() - view.getPaddingRight();

                int childCount = view.getChildCount();
                int height = divider.getIntrinsicHeight();

                // As in drawHorizontal, the last attached child and GONE children get no bar.
                for (int i = 0; i < childCount - 1; i++) {

                    View child = view.getChildAt(i);

                    if(child.getVisibility() != View.GONE) {

                        RecyclerView.LayoutParams
                            params = (RecyclerView.LayoutParams) child.getLayoutParams();

                        // Example: child bottom 300, bottom margin 4, divider height 2 gives a bar
                        // from 304 to 306 across the width inside the left and right padding.
                        int top = child.getBottom() + params.bottomMargin;
                        int bottom = top + height;

                        divider.setBounds(left, top, right, bottom);
                        divider.draw(canvas);
                    }
                }
            }

            private void setOrientation(int orientation) {

                this.orientation = orientation;
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                // Super empties the rect; the divider's size then goes on the bottom in vertical
                // lists or the right in horizontal ones, and GONE views keep no space.
                super.getItemOffsets(outRect, view, parent, state);

                if(orientation == VERTICAL) {

                    if(view.getVisibility() != View.GONE) {

                        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
                    }

                } else {

                    if (view.getVisibility() != View.GONE) {

                        outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
                    }
                }
            }

            @Override
            public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView view, @NonNull RecyclerView.State state) {

                // onDraw runs before the item views are drawn, so items paint over the dividers.
                super.onDraw(canvas, view, state);

                if(orientation == VERTICAL) {

                    drawVertical(canvas, view);

                } else {

                    drawHorizontal(canvas, view);
                }
            }
        }

        public static void addDividerDecoration(@NonNull RecyclerView view) {

            // Orientation is read from the layout manager present at call time, so the layout
            // manager must be set before this call.
            DividerDecoration.attachDivider(view);
        }
    }

    /**
     * Forwards attach and detach events chosen by a flag mask to an AttachCallback, with true for
     * attach and false for detach.
     */
    public static class AttachStateListener implements View.OnAttachStateChangeListener {

        public interface AttachCallback {

            void onAttachChanged(View view, boolean attached);
        }

        /**
         * Search key for clearAttachListeners; never registered, and its null callback is never
         * reached.
         */
        private static final AttachStateListener NO_OP = new AttachStateListener(0, null);

        /**
         * Bits with values 2 and 4; addAttachDetachListener combines them as 6.
         */
        private static final int ATTACH_FLAG    = 0x01 << 1;
        private static final int DETACH_FLAG    = 0x01 << 2;

        private int flags;
        private AttachCallback callback;

        private AttachStateListener(int flags, AttachCallback callback) {

            this.flags = flags;
            this.callback = callback;
        }

        @Override
        public void onViewAttachedToWindow(View v) {

            if((flags & ATTACH_FLAG) > 0) {

                callback.onAttachChanged(v, true);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {

            if((flags & DETACH_FLAG) > 0) {

                callback.onAttachChanged(v, false);
            }
        }

        @Override
        public boolean equals(Object obj) {

            // Any AttachStateListener equals any other, which lets removing NO_OP take out the
            // first one registered on the view.
            return obj instanceof AttachStateListener;
        }

        public static void addAttachListenerWithFlags(View view, int flags, AttachCallback callback) {

            // Removing an earlier AttachStateListener first means a later add overrides the
            // earlier flags, leaving one per view when only these methods add them.
            clearAttachListeners(view);
            view.addOnAttachStateChangeListener(new AttachStateListener(flags, callback));
        }

        public static void addAttachListener(View view, AttachCallback callback) {

            addAttachListenerWithFlags(view, ATTACH_FLAG, callback);
        }

        public static void addDetachListener(View view, AttachCallback callback) {

            addAttachListenerWithFlags(view, DETACH_FLAG, callback);
        }

        public static void addAttachDetachListener(View view, AttachCallback callback) {

            addAttachListenerWithFlags(view, ATTACH_FLAG | DETACH_FLAG, callback);
        }

        public static void clearAttachListeners(View view) {

            // Removes only the first AttachStateListener found; listeners of other classes stay
            // attached.
            view.removeOnAttachStateChangeListener(NO_OP);
        }
    }

    /**
     * TabLayout listener that forwards one kind of tab event, chosen by its flag, to a TabCallback
     * that gets only the tab, so the event kind depends on which add method registered it.
     */
    public static final class TabSelectionHelpers implements TabLayout.OnTabSelectedListener {

        /**
         * Bits with values 2, 4 and 8; each add method uses exactly one.
         */
        private static final int SELECTED_FLAG  = 0x01 << 1;
        private static final int UNSELECTED_FLAG = 0x01 << 2;
        private static final int RESELECTED_FLAG = 0x01 << 3;

        private int flags;
        private TabCallback listener;

        private TabSelectionHelpers(int flags, TabCallback listener) {

            this.flags = flags;
            this.listener = listener;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            if((flags & SELECTED_FLAG) > 0) {

                listener.onTabEvent(tab);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

            if((flags & UNSELECTED_FLAG) > 0) {

                listener.onTabEvent(tab);
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

            if((flags & RESELECTED_FLAG) > 0) {

                listener.onTabEvent(tab);
            }
        }

        public interface TabCallback {

            void onTabEvent(TabLayout.Tab tab);
        }

        public static void addTabSelectedListener(TabLayout tabLayout, TabCallback listener) {

            // Each call registers a new instance without removing earlier ones, so repeated calls
            // report the same event more than once.
            tabLayout.addOnTabSelectedListener(new TabSelectionHelpers(SELECTED_FLAG, listener));
        }

        public static void addTabUnselectedListener(TabLayout tabLayout, TabCallback listener) {

            tabLayout.addOnTabSelectedListener(new TabSelectionHelpers(UNSELECTED_FLAG, listener));
        }

        public static void addTabReselectedListener(TabLayout tabLayout, TabCallback listener) {

            tabLayout.addOnTabSelectedListener(new TabSelectionHelpers(RESELECTED_FLAG, listener));
        }

        public static void clearTabListeners(TabLayout tabLayout) {

            // Clears every OnTabSelectedListener on the layout, including ones not added through
            // this class.
            tabLayout.clearOnTabSelectedListeners();
        }
    }

}

/*
 * Binds PostSearchActivity's views and click, editor and selection handlers, and clears them again
 * on unbind. The constructor finds each required view by id and stores it in the activity's field.
 * It keeps the views that get listeners, so unbind can detach them. unbind then nulls every field
 * and listener and throws if called a second time.
 */
package com.zenderia.app.list;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;
import com.zenderia.app.view.ClearableEditText;

public class PostSearchActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind uses a null value to detect a second call.
     */
    private PostSearchActivity target;

    /**
     * These five views keep their listeners until unbind, which needs them to remove those
     * listeners.
     */
    private View typeView;

    private View searchView;

    private View clearView;

    private View totalView;

    private View confirmView;

    @UiThread
    public PostSearchActivity_ViewBinding(PostSearchActivity target) {
        // Uses the window's decor view as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostSearchActivity_ViewBinding(PostSearchActivity activity, View view) {

        this.target = activity;

        // Each description string names the field and, where one applies, the handler method.
        // Butterknife's Utils puts it in the error raised when a required view is missing or has
        // the wrong type.
        activity.mToolbar    = Utils.findRequiredViewAsType(view, R.id.post_search_toolbar   , "field 'mToolbar'",    Toolbar.class);
        activity.mGallery    = Utils.findRequiredViewAsType(view, R.id.post_search_gallery   , "field 'mGallery'",    AppCompatSpinner.class);
        activity.mGalleryIc  = Utils.findRequiredViewAsType(view, R.id.post_search_gallery_ic, "field 'mGalleryIc'",  ImageView.class);

        // Found once as a plain View, then cast for the field, so the same view can also receive
        // the listener.
        this.typeView = Utils.findRequiredView(view, R.id.post_search_type, "field 'mType' and method 'onTypeSelectChanged'");

        activity.mType       = Utils.castView(typeView, R.id.post_search_type  , "field 'mType'", AppCompatSpinner.class);

        ((AdapterView<?>) typeView).setOnItemSelectedListener(new SearchTypeSelectedListener(this, activity));

        activity.mTypeIc     = Utils.findRequiredViewAsType(view, R.id.post_search_type_ic   , "field 'mTypeIc'",    ImageView.class);

        this.searchView = Utils.findRequiredView(view, R.id.post_search_text, "field 'mText' and method 'onSearchActionEntered'");

        activity.mText       = Utils.castView(searchView, R.id.post_search_text, "field 'mText'", ClearableEditText.class);

        ((TextView) searchView).setOnEditorActionListener(new SearchEditorActionListener(this, activity));

        activity.mEmpty      = Utils.findRequiredViewAsType(view, R.id.post_search_empty     , "field 'mEmpty'",   TextView.class);
        activity.mRecentTitle= Utils.findRequiredView(view, R.id.post_search_recent , "field 'mRecentTitle'");

        this.clearView = Utils.findRequiredView(view, R.id.post_search_clear, "field 'mSearchClear' and method 'onRecentClear'");

        activity.mSearchClear= Utils.castView(clearView, R.id.post_search_clear , "field 'mSearchClear'", ImageView.class);

        // Each listener receives this binding and the activity; the method named in the lookup
        // string is the handler that view serves.
        clearView.setOnClickListener(new RecentClearClickListener(this, activity));

        activity.mRecycler   = Utils.findRequiredViewAsType(view, R.id.post_search_recycler  , "field 'mRecycler'",   RecyclerView.class);
        activity.mRecomOnly  = Utils.findRequiredViewAsType(view, R.id.post_search_recommended, "field 'mRecomOnly'",  CheckBox.class);

        this.totalView = Utils.findRequiredView(view, R.id.post_search_total, "method 'onTotalSearch'");

        totalView.setOnClickListener(new TotalSearchClickListener(this, activity));

        this.confirmView = Utils.findRequiredView(view, R.id.post_search_confirm, "method 'onSearchPost'");

        confirmView.setOnClickListener(new SearchPostClickListener(this, activity));
    }

    @Override @CallSuper
    public void unbind() {
        
        PostSearchActivity activity = this.target;

        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first, so a repeated unbind fails at the null check above.
        this.target = null;

        activity.mToolbar     = null;
        activity.mGallery     = null;
        activity.mGalleryIc   = null;
        activity.mType        = null;
        activity.mTypeIc      = null;
        activity.mText        = null;
        activity.mEmpty       = null;
        activity.mRecentTitle = null;
        activity.mSearchClear = null;
        activity.mRecycler    = null;
        activity.mRecomOnly   = null;

        ((AdapterView<?>) this.typeView).setOnItemSelectedListener(null);
        this.typeView = null;

        ((TextView) this.searchView).setOnEditorActionListener(null);
        this.searchView = null;
        
        this.clearView.setOnClickListener(null);
        this.clearView = null;
        
        this.totalView.setOnClickListener(null);
        this.totalView = null;

        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }

}

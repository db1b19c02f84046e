/*
 * Fills the activity's view fields and wires the search box's editor action and the confirm
 * button's click, and serves as the Unbinder the activity keeps from ButterKnife.bind. The
 * constructor looks up each required view under source and fails if one is missing or has the
 * wrong type. unbind reverses this: it nulls the fields, detaches both listeners, and may run only
 * once. The activity calls it from onDestroy.
 */
package com.zenderia.app.youtube;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public final class YoutubeSearchActivity_ViewBinding implements Unbinder
{
  private YoutubeSearchActivity activity;

  private View searchEditView;

  private View confirmView;

  @UiThread
  public YoutubeSearchActivity_ViewBinding(YoutubeSearchActivity target)
  {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoutubeSearchActivity_ViewBinding(YoutubeSearchActivity activity, View source)
  {
    this.activity = activity;
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.youtube_search_toolbar, "field 'mToolbar'", Toolbar.class);
    // One lookup serves both the field and the editor-action listener, so the error text names
    // both.
    View view = Utils.findRequiredView(source, R.id.youtube_search_text, "field 'mSearchEditText' and method 'onSearchActionEntered'");
    activity.mSearchEditText = Utils.castView(view, R.id.youtube_search_text, "field 'mSearchEditText'", EditText.class);
    searchEditView = view;
    ((TextView) view).setOnEditorActionListener(new SearchEditorActionListener(this, activity));
    confirmView = Utils.findRequiredView(source, R.id.youtube_search_confirm, "field 'mSearchConfirm' and method 'onSearchConfirmClicked'");
    activity.mSearchConfirm = confirmView;
    confirmView.setOnClickListener(new SearchConfirmClickListener(this, activity));
    activity.mEmpty = Utils.findRequiredView(source, R.id.youtube_search_empty, "field 'mEmpty'");
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.youtube_search_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind()
  {
    YoutubeSearchActivity activity = this.activity;
    if (activity == null) {
      // A second unbind throws, because the activity reference is already gone.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.mToolbar = null;
    activity.mSearchEditText = null;
    activity.mSearchConfirm = null;
    activity.mEmpty = null;
    activity.mRecyclerView = null;
    ((TextView) searchEditView).setOnEditorActionListener(null);
    searchEditView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

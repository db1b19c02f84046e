/*
 * Success callback for a CrowdView load that sets the state view to idle, fills the pager on the
 * first delivery and re-enables refresh.
 */
package com.zenderia.app.main.view;

import com.zenderia.app.model.Ranking;
import com.zenderia.app.state.StateMessages;
import com.zenderia.app.util.ToastUtils;

import rx.functions.Action1;

import java.util.List;

final class CrowdListConsumer<T> implements Action1<List<? extends Ranking>>
{
    final CrowdView crowd;

    CrowdListConsumer(final CrowdView crowd) {
        this.crowd = crowd;
    }
    
    @Override
    public final void call(final List<? extends Ranking> list) {
        CrowdView.stateView(this.crowd).setState(StateMessages.idle());
        // Only the first list is installed; once the pager has an adapter, later lists only call
        // showLoaded and leave the adapter's data as it was.
        if (CrowdView.pager(this.crowd).getAdapter() == null) {
            int n;
            // Only a list of exactly 40 gets a random start; the cast truncates, so a random value
            // of 1.4 gives n = 1 and a start index of 20, while any other size starts at 0.
            if (list.size() == 40) {
                n = (int) ToastUtils.random(0.0, 2.0);
            }
            else {
                n = 0;
            }
            CrowdView.setIndex(this.crowd, n * 20);
            CrowdView.adapter(this.crowd).setRankingList(list);
            CrowdView.pager(this.crowd).setAdapter(CrowdView.adapter(this.crowd));
            CrowdView.showLoaded(this.crowd);
        }
        else {
            CrowdView.showLoaded(this.crowd);
        }
        CrowdView.refreshView(this.crowd).setEnabled(true);
    }
}

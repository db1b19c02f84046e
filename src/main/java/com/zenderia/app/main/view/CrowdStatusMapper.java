/*
 * Maps any ranking list to a Boolean. The list itself is ignored, and the result is only whether
 * CrowdView reports being on screen.
 */
package com.zenderia.app.main.view;

import com.zenderia.app.model.Ranking;

import rx.functions.Func1;

import java.util.List;

final class CrowdStatusMapper<T, R> implements Func1
{
    final CrowdView crowd;

    CrowdStatusMapper(final CrowdView crowd) {
        this.crowd = crowd;
    }

    @Override
    public Object call(final Object o) {
        return hasMorePages((List) o);
    }
    
    /**
     * The answer depends only on visibility, not on the list's size or content.
     */
    public final boolean hasMorePages(final List<? extends Ranking> list) {
        return CrowdView.isOnScreen(this.crowd);
    }
}

/*
 * Receives a URL from an Rx stream, starts a LoadUrlCoroutine for it on the main dispatcher and
 * stores the resulting job on MinorExtActivity.
 */
package com.zenderia.app.manager;

import rx.functions.Action1;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class MinorExtUrlConsumer<T> implements Action1<String>
{
    final MinorExtActivity activity;

    MinorExtUrlConsumer(final MinorExtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void call(final String s) {
        // cancel the previous load before starting a new one
        final Job job = MinorExtActivity.getJob(this.activity);
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        // Because the old job is cancelled before the new one replaces it, only the newest URL's
        // load stays active; GlobalScope ties the job to no lifecycle, so the stored reference is
        // the only way shown to stop it.
        MinorExtActivity.setJob(this.activity, BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadUrlCoroutine(this, s, null)));
    }
}

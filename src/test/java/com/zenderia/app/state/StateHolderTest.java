/*
 * Tests StateHolder, built from a factory that returns an Observable. Subscribing to asObservable
 * emits a LOADING message, then either SUCCESS with the data or ERROR with the throwable. On
 * success the value is kept and also pushed to updates(), and reset() clears it. A failure leaves
 * the value null.
 */
package com.zenderia.app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import rx.Observable;

/** A load through StateHolder reports loading, then the data or the error, as the read screen expects. */
public class StateHolderTest {

    /**
     * Collects every message one subscription sees. The callers read the list right after, so they
     * rely on the messages arriving during subscribe.
     */
    private static <T> List<StateMessages<T>> load(StateHolder<T> holder) {
        List<StateMessages<T>> states = new ArrayList<>();
        holder.asObservable().subscribe(states::add);
        return states;
    }

    @Test
    public void loadReportsLoadingThenTheDataAndKeepsIt() {
        StateHolder<String> holder = new StateHolder<>(() -> Observable.just("post"));
        List<String> updates = new ArrayList<>();
        holder.updates().subscribe(updates::add);

        List<StateMessages<String>> states = load(holder);

        assertEquals(StateMessages.LOADING, states.get(0).getType());
        assertEquals(StateMessages.SUCCESS, states.get(1).getType());
        assertEquals("post", states.get(1).getData());
        assertEquals("post", holder.getValue());
        assertEquals(Arrays.asList("post"), updates);
        holder.reset();
        assertNull(holder.getValue());
    }

    @Test
    public void failedLoadReportsTheError() {
        IOException failure = new IOException("404, Not Found");
        StateHolder<String> holder = new StateHolder<>(() -> Observable.error(failure));

        List<StateMessages<String>> states = load(holder);

        // Exactly two messages, LOADING then ERROR, with no SUCCESS between them.
        assertEquals(2, states.size());
        assertEquals(StateMessages.ERROR, states.get(1).getType());
        assertEquals(failure, states.get(1).getError());
        assertNull(holder.getValue());
    }
}

/*
 * Keeps one media player per sound source for an activity and reports playback state to listeners
 * on the main thread. getInstance obtains the manager through Performers, which forwards the
 * activity's start, stop, destroy and low-memory events. The started flag decides whether a
 * prepared player actually starts, and destroy or low memory releases every player. Each Player
 * owns a MediaPlayer, toggles between play and stop, requests audio focus before loading, and
 * sends every state change through scheduleNotify, which merges them into one posted notification
 * on the manager's handler.
 */
package com.zenderia.app.perform;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.Application;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.helper.text.StringUtils;

import rx.Observable;
import rx.Subscription;

import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class SoundManager implements LifecycleListener {
    /**
     * Returns the manager already registered with this activity's lifecycle fragment. On first use
     * it creates one, registers it and immediately brings it to the fragment's current start, stop
     * or destroy state.
     */
    public static SoundManager getInstance(AppCompatActivity activity) {
        return Performers.companion.obtain(activity, SoundManager.SoundManagerFactory.INSTANCE);
    }

    @Override
    public void onStart(@org.jetbrains.annotations.Nullable Context c) {
        this.started = true;
    }

    @Override
    public void onStop(@org.jetbrains.annotations.Nullable Context c) {
        this.started = false;
    }

    /**
     * Destroy and low memory are handled alike: playback is blocked, every player is released and
     * the map is emptied, so later getPlayer calls build fresh players.
     */
    @Override
    public void onDestroy(@org.jetbrains.annotations.Nullable Context c) {
        this.started = false;

        this.releaseAll();
        this.players.clear();
    }

    @Override
    public void onLowMemory(@org.jetbrains.annotations.Nullable Context c) {
        this.started = false;

        this.releaseAll();
        this.players.clear();
    }

    @Nullable
    public Player getPlayer(String source) {
        // Blank sources yield null. Otherwise a cached player is reused, or a new one is made and
        // cached; a failed creation is logged, returns null and is not cached, so the next call
        // tries again.
        if (StringUtils.isBlank(source)) {
            return null;
        }

        Player player = null;

        try {
            player = this.players.get(source);
            if (player == null) {
                player = Player.create(this, source);
                if (player != null) {
                    this.players.put(source, player);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return player;
    }

    /**
     * Same lookup as getPlayer, after which the listener replaces any previous one and is sent the
     * current state right away.
     */
    @Nullable
    public Player getPlayerWithListener(final String source, final PlaybackListener listener) {
        final Player player = this.getPlayer(source);
        if (player != null) {
            player.setListener(listener);
        }

        return player;
    }

    /**
     * Ties the player of the voice a view shows (the source kept in the view's tag
     * R.id.read_voice_source) to the listener, or unties it for a null listener (the read
     * screen's voice replies, as their rows are bound and recycled). Only a player already made
     * (by a tap) is touched.
     */
    public void setListener(android.view.View view, @Nullable PlaybackListener listener) {
        // A view without the tag, or with a tag that is not a string, finds no player.
        Object source = view == null ? null : view.getTag(com.zenderia.app.R.id.read_voice_source);
        Player player = source instanceof String ? this.players.get(source) : null;
        if (player != null) {
            player.setListener(listener);
        }
    }

    /**
     * Unsubscribes, abandons focus and releases the MediaPlayer of every player, then empties the
     * map. The size check before the lock skips locking when there is nothing to release and is
     * repeated inside the lock.
     */
    private void releaseAll() {
        if (this.players.size() == 0) {
            return;
        }

        synchronized (this) {
            if (this.players.size() == 0) {
                return;
            }

            for (final Player player : this.players.values()) {
                DisposableUtils.unsubscribe(player.prepareSubscription, player.loadSubscription);
                player.loading = false;
                player.abandonFocus();
                if (player.mediaPlayer != null) {
                    try {
                        player.mediaPlayer.release();
                    } catch (Exception ex) {
                    }

                    // The notification is posted while the field is still set, but it runs later
                    // and sees a null MediaPlayer, so the listener is told the player is not
                    // playing and not loading.
                    player.scheduleNotify();
                    player.mediaPlayer = null;
                }
            }

            this.players.clear();
        }
    }

    /**
     * Mirrors the activity's started state; onPrepared and the position ticker both check it.
     */
    private boolean started;
    /**
     * Main-thread handler onto which every listener notification is posted.
     */
    private final Handler handler;
    /**
     * Players keyed by source string; entries stay until destroy or low memory.
     */
    private final HashMap<String, Player> players;

    public SoundManager() {
        this.handler = new Handler(Looper.getMainLooper());
        this.players = new HashMap<>();
    }

    /**
     * type() is the key under which Performers stores the manager, and it matches the class of the
     * object create() returns, so later lookups find the same manager.
     */
    private static final class SoundManagerFactory implements ObjectFactory<SoundManager> {
        @Override
        public SoundManager create(@NonNull AppCompatActivity activity) {
            return new SoundManager();
        }

        @Override
        @NonNull
        public Class<SoundManager> type() {
            return SoundManager.class;
        }

        private SoundManagerFactory() {
        }

        private static final SoundManagerFactory INSTANCE = new SoundManagerFactory();
    }

    /**
     * Playback for one source: a MediaPlayer that sends prepare, completion and error callbacks
     * back to this object, a loading flag, and a weak link to the manager whose handler and
     * started flag it uses.
     */
    public static final class Player implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener {
        /**
         * Clears loading and the load subscription, stops and resets a MediaPlayer that still
         * reports playing, and notifies. Returning false lets MediaPlayer go on to call
         * onCompletion.
         */
        @Override
        public final boolean onError(final MediaPlayer mp, final int what, final int extra) {
            this.loading = false;
            DisposableUtils.unsubscribe(this.loadSubscription);

            if (this.isPlaying()) {
                try {
                    this.mediaPlayer.stop();
                } catch (Exception ex) {
                }

                try {
                    this.mediaPlayer.reset();
                } catch (Exception ex) {
                }
            }

            this.scheduleNotify();
            return false;
        }

        @Override
        public final void onCompletion(final MediaPlayer mp) {
            // Releases focus and, if the MediaPlayer still reports playing, stops and resets it.
            // The next play() goes through load, which stops and resets again before it sets the
            // source.
            this.loading = false;
            this.abandonFocus();
            DisposableUtils.unsubscribe(this.loadSubscription);

            if (this.isPlaying()) {
                try {
                    this.mediaPlayer.stop();
                } catch (Exception ex) {
                }

                try {
                    this.mediaPlayer.reset();
                } catch (Exception ex) {
                }
            }

            this.scheduleNotify();
        }

        /**
         * A null MediaPlayer, or any exception from it such as an illegal state, counts as not
         * playing.
         */
        private boolean isPlaying() {
            try {
                return this.mediaPlayer != null && this.mediaPlayer.isPlaying();
            } catch (Exception ex) {
            }

            return false;
        }

        /**
         * Works as a toggle. When playing or still loading it tears down like stop(); otherwise it
         * requests audio focus and loads only if focus is granted, so a refused request leaves the
         * player idle but still notifies. For example, a second tap while the file is preparing
         * cancels the load instead of starting it twice.
         */
        public final Player play() {
            if (this.isPlaying() || this.isPendingLoad()) {
                this.loading = false;
                this.abandonFocus();
                DisposableUtils.unsubscribe(this.loadSubscription);

                try {
                    this.mediaPlayer.stop();
                } catch (Exception ex) {
                }

                try {
                    this.mediaPlayer.reset();
                } catch (Exception ex) {
                }

            } else {
                final AudioManager audioManager = (AudioManager) Application.getAppContext().
                                                                                   getSystemService(Context.AUDIO_SERVICE);

                // The fallback 0 differs from AUDIOFOCUS_REQUEST_GRANTED, so a missing
                // AudioManager means no load.
                int av = audioManager != null ? audioManager.requestAudioFocus(this.focusListener,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) : 0;

                if (av == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    this.load();
                }
            }

            this.scheduleNotify();
            return this;
        }

        private boolean isPendingLoad() {
            return this.loading;
        }

        private void abandonFocus() {
            final AudioManager audioManager = (AudioManager) Application.getAppContext().
                                                                               getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.abandonAudioFocus(this.focusListener);
            }
        }

        private void load() {
            // Observable.just emits during subscribe, so the body runs at once on the caller's
            // thread. It stops and resets the MediaPlayer, applies default audio attributes on API
            // 21 and above, sets the source and starts an asynchronous prepare; onPrepared
            // finishes the work.
            this.loading = true;
            this.loadSubscription = Observable.just(this.mediaPlayer).subscribe(mp -> {
                try {
                    mp.stop();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    mp.reset();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                FileInputStream fi = null;

                try {
                    if (Build.VERSION.SDK_INT >= 21) {
                        mp.setAudioAttributes(new AudioAttributes.Builder().build());
                    }

                    // absolute paths are read from the file system, anything else is treated as a URI
                    if (!this.source.startsWith("/")) {
                        mp.setDataSource(Application.getAppContext(), Uri.parse(this.source));
                    } else {
                        fi = new FileInputStream(this.source);
                        mp.setDataSource(fi.getFD());
                    }

                    mp.prepareAsync();
                    // Once the prepare has been started the stream is closed and cleared, so finally
                    // does not close it again.
                    if (fi != null) {
                        fi.close();
                        fi = null;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();

                    // Any failure clears loading, drops focus and notifies, so the listener leaves
                    // the loading state.
                    this.loading = false;
                    this.abandonFocus();
                    this.scheduleNotify();

                    if (fi != null) {
                        try {
                            fi.close();
                        } catch (Exception ex2) {
                        }
                    }
                } finally {
                    if (fi != null) {
                        try {
                            fi.close();
                        } catch (Exception ex2) {
                        }
                    }
                }
            });
        }

        /**
         * Merges notifications: a pending post of the same task is removed before posting, so a
         * burst of state changes produces one listener call. Once the manager has been collected
         * this does nothing.
         */
        private void scheduleNotify() {
            final SoundManager owner = this.owner.get();
            if (owner == null) {
                return;
            }

            owner.handler.removeCallbacks(this.notifyTask);
            owner.handler.post(this.notifyTask);
        }

        @Override
        public void onPrepared(final MediaPlayer mp) {
            final SoundManager owner = this.owner.get();

            // Playback starts only if the load is still wanted and the activity is started;
            // otherwise the call does nothing. stop() clears loading, so a prepare that finishes
            // after a stop is ignored.
            if (this.loading && owner.started) {
                this.loading = false;
                mp.start();
                this.scheduleNotify();
                // While prepareSubscription is not reported unsubscribed, the existing ticker is
                // kept and no second one is started. The new ticker fires at once and then every
                // 200 ms to post the position.
                if (!DisposableUtils.isUnsubscribed(this.prepareSubscription)) {
                    return;
                }

                // report the playback position periodically while playing
                this.prepareSubscription = Observable
                    .interval(0, 200, TimeUnit.MILLISECONDS)
                    .subscribe(tick -> {
                        final SoundManager owner1 = this.owner.get();
                        // Ticks run on RxJava's computation scheduler; the ticker ends itself once
                        // the activity stops or playback ends, for example after onCompletion, and
                        // only the posted task touches the listener.
                        if (!owner1.started || !this.isPlaying()) {
                            DisposableUtils.unsubscribe(this.prepareSubscription);
                            return;
                        }

                        this.scheduleNotify();
                    });
            }
        }

        /**
         * Construction failures, such as from creating the MediaPlayer, are logged and turned into
         * null, which getPlayer does not cache.
         */
        private static Player create(SoundManager a, String source) {
            try {
                return new Player(a, source);
            } catch (Exception ex) {
                ex.printStackTrace();

                return null;
            }
        }

        /**
         * Private, so listeners are set only through the manager. The immediate notify brings a
         * new listener up to date, and a null listener silences notifications because the task
         * returns early.
         */
        private void setListener(final PlaybackListener listener) {
            this.listener = listener;
            this.scheduleNotify();
        }

        public final Player stop() {
            // Same teardown as play() when playing or loading; otherwise it only notifies.
            if (this.isPlaying() || this.isPendingLoad()) {
                this.loading = false;
                this.abandonFocus();
                DisposableUtils.unsubscribe(this.loadSubscription);

                try {
                    this.mediaPlayer.stop();
                } catch (Exception ex) {
                }

                try {
                    this.mediaPlayer.reset();
                } catch (Exception ex) {
                }
            }

            this.scheduleNotify();
            return this;
        }

        private Player(SoundManager manager, String source) {
            this.prepareSubscription = null;
            this.loadSubscription = null;
            // The task reads state when it runs, not when it is posted. Position and duration come
            // from the MediaPlayer only while it is playing; otherwise both are 0 and known is
            // false. For example, 1.2 s into a 5 s clip the listener receives (false, true, 1200,
            // 5000).
            this.notifyTask = () -> {
                if (this.listener == null) {
                    return;
                }

                final boolean isPlaying = this.isPlaying();
                boolean isDurationKnow = false;

                int position = 0, duration = 0;

                if (isPlaying) {
                    try {
                        int currentPosition = this.mediaPlayer.getCurrentPosition();
                        duration = this.mediaPlayer.getDuration();
                        position = currentPosition;
                        isDurationKnow = true;
                    } catch (Exception ex) {
                    }
                }

                final boolean loading = this.loading;
                this.listener.onPlaybackState(loading, isDurationKnow, position, duration);
            };

            this.source = source;
            // The manager is held weakly, so a player does not keep it reachable; scheduleNotify
            // checks whether it has been collected.
            this.owner = new WeakReference(manager);
            MediaPlayer mp = new MediaPlayer();

            // This player receives the MediaPlayer's prepare, completion and error callbacks.
            mp.setOnPreparedListener(this);
            mp.setOnCompletionListener(this);
            mp.setOnErrorListener(this);

            this.mediaPlayer = mp;
        }

        @Nullable
        private Subscription prepareSubscription;
        @Nullable
        private Subscription loadSubscription;
        private final String source;
        private final WeakReference<SoundManager> owner;
        private MediaPlayer mediaPlayer;
        private Runnable notifyTask;
        /**
         * True from load() until playback starts, the load fails, or play, stop, completion or an
         * error clears it; passed to the listener as the loading flag.
         */
        private boolean loading;
        private PlaybackListener listener;
        /**
         * Focus changes are ignored; one listener object is kept because requestAudioFocus and
         * abandonAudioFocus must receive the same instance.
         */
        private final AudioManager.OnAudioFocusChangeListener focusListener = focus -> {
        };
    }

    /**
     * Receives the loading flag, whether position and duration are known, and both values in
     * milliseconds, always on the main thread.
     */
    public interface PlaybackListener {
        void onPlaybackState(boolean loading, boolean known, int position, int duration);
    }
}

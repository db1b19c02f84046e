package com.zenderia.app.perform;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;

@Metadata(bv = {1, 0, 3}, d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u00112\u00020\u0001:\u0002\u0011\u0012B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\n\u001a\u00020\u00062\u0006\u0010\u000b\u001a\u00020\fH\u0002J\u0010\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u0010H\u0016R*\u0010\u0003\u001a\u001e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00060\u0004j\u000e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u0006`\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0013", d2 = {"Lcom/zenderia/app/perform/Performers;", "Landroid/os/Handler$Callback;", "()V", "mAddInProgressFragments", "Ljava/util/HashMap;", "Landroidx/fragment/app/FragmentManager;", "Lcom/zenderia/app/perform/Performers$LifecycleListenFragment;", "Lkotlin/collections/HashMap;", "mHandler", "Landroid/os/Handler;", "getFragment", "activity", "Landroidx/appcompat/app/AppCompatActivity;", "handleMessage", "", "message", "Landroid/os/Message;", "Companion", "LifecycleListenFragment", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class Performers implements Handler.Callback {
    private static final int MSG_REMOVE_FRAGMENT = 1;

    @Override
    public boolean handleMessage(@NotNull Message message) {
        switch (message.what) {
            case 1:
                try {
                    Object cs = message.obj;
                    FragmentManager fragmentManager = cs instanceof FragmentManager ? (FragmentManager) cs : null;
                    if (fragmentManager != null) {
                        this.lifecycleFragments.remove(fragmentManager);
                    }

                    return true;
                } catch (Exception ex) {
                }

                return false;
            default:
                return false;
        }
    }

    public static final Performers getInstance() {
        return INSTANCE;
    }

    public Performers() {
        this.lifecycleFragments = new HashMap<>();
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    private final ListenerFragment getFragment(AppCompatActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment found = fm.findFragmentByTag("performer_lifecycle");
        ListenerFragment fragment = found instanceof ListenerFragment ? (ListenerFragment) found : null;
        if (fragment == null) {
            // a fragment whose add transaction is still pending is kept here until the posted message removes it
            fragment = this.lifecycleFragments.get(fm);
            if (fragment == null) {
                fragment = new ListenerFragment();
                this.lifecycleFragments.put(fm, fragment);

                try {
                    fm.beginTransaction().add(fragment, "performer_lifecycle").commitAllowingStateLoss();
                } catch (Exception ex) {
                    try {
                        fragment.onStop();
                    } catch (Exception ignored) {
                    }

                    try {
                        fragment.onDestroy();
                    } catch (Exception ignored) {
                    }
                }

                this.handler.obtainMessage(1, fm).sendToTarget();
            }
        }

        return fragment;
    }

    private final HashMap<FragmentManager, ListenerFragment> lifecycleFragments;
    private final Handler handler;
    public static final Performers.Companion companion = new Performers.Companion((DefaultConstructorMarker) null);
    private static final Performers INSTANCE;

    static {
        INSTANCE = new Performers();
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\f\u0018\0 \u00162\u00020\u0001:\u0001\u0016B\u0005\u00a2\u0006\u0002\u0010\u0002J\u001f\u0010\n\u001a\u00020\u000b\"\b\b\0\u0010\f*\u00020\b2\b\u0010\r\u001a\u0004\u0018\u0001H\f\u00a2\u0006\u0002\u0010\u000eJ\"\u0010\u000f\u001a\u0002H\f\"\u0004\b\0\u0010\f2\f\u0010\u0010\u001a\b\u0012\u0004\u0012\u0002H\f0\u0007H\u0086\u0002\u00a2\u0006\u0002\u0010\u0011J\b\u0010\u0012\u001a\u00020\u000bH\u0016J\b\u0010\u0013\u001a\u00020\u000bH\u0016J\b\u0010\u0014\u001a\u00020\u000bH\u0016J\b\u0010\u0015\u001a\u00020\u000bH\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u0005\u001a\u0012\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u0007\u0012\u0004\u0012\u00020\b0\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0017", d2 = {"Lcom/zenderia/app/perform/Performers$LifecycleListenFragment;", "Landroidx/fragment/app/Fragment;", "()V", "mDestroyed", "", "mLifecycleListenableMap", "Ljava/util/HashMap;", "Ljava/lang/Class;", "Lcom/zenderia/app/perform/LifecycleListenable;", "mStarted", "add", "", "T", "listener", "(Lcom/zenderia/app/perform/LifecycleListenable;)V", "get", "clazz", "(Ljava/lang/Class;)Ljava/lang/Object;", "onDestroy", "onLowMemory", "onStart", "onStop", "Companion", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
    public static final class ListenerFragment extends Fragment {
        private final HashMap<Class<?>, LifecycleCallbacks> listeners = new HashMap<>();
        private boolean started;
        private boolean destroyed;
        public static final Performers.ListenerFragment.Companion companion = new Performers.ListenerFragment.Companion((DefaultConstructorMarker) null);
        @NotNull
        public static final String TAG = "performer_lifecycle";

        public final <T extends LifecycleCallbacks> void addListener(@Nullable T listener) {
            this.listeners.put(listener.getClass(), listener);
            FragmentActivity activity = this.getActivity();

            // bring the new listener to the state this fragment is already in
            if (this.destroyed) {
                listener.onDestroy(activity);
            } else if (this.started) {
                listener.onStart(activity);
            } else {
                listener.onStop(activity);
            }
        }

        @Override
        public void onDestroy() {
            this.destroyed = true;
            FragmentActivity activity = this.getActivity();

            for (Map.Entry entry : this.listeners.entrySet()) {
                ((LifecycleCallbacks) entry.getValue()).onDestroy(activity);

            }

            this.listeners.clear();
            super.onDestroy();
        }

        @Override
        public void onLowMemory() {
            FragmentActivity activity = this.getActivity();

            for (Map.Entry entry : this.listeners.entrySet()) {
                ((LifecycleCallbacks) entry.getValue()).onLowMemory(activity);
            }

            this.listeners.clear();
            super.onLowMemory();
        }

        @Override
        public void onStart() {
            super.onStart();
            this.started = true;
            FragmentActivity activity = this.getActivity();

            for (Map.Entry entry : this.listeners.entrySet()) {
                ((LifecycleCallbacks) entry.getValue()).onStart(activity);
            }

        }

        @Override
        public void onStop() {
            this.started = false;
            FragmentActivity activity = this.getActivity();

            for (Map.Entry entry : this.listeners.entrySet()) {
                ((LifecycleCallbacks) entry.getValue()).onStop(activity);
            }

            super.onStop();
        }

        public final <T> T getListener(@NotNull Class<T> clazz) {
            return (T) this.listeners.get(clazz);
        }

        private HashMap _$_findViewCache;

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }

        public View _$_findCachedViewById(int id) {
            if (this._$_findViewCache == null) {
                this._$_findViewCache = new HashMap();
            }

            View view = (android.view.View) this._$_findViewCache.get(Integer.valueOf(id));
            if (view == null) {
                android.view.View root = this.getView();
                if (root == null) {
                    return null;
                } else {
                    view = root.findViewById(id);
                    this._$_findViewCache.put(Integer.valueOf(id), view);
                }
            }

            return view;
        }

        public void _$_clearFindViewByIdCache() {
            if (this._$_findViewCache != null) {
                this._$_findViewCache.clear();
            }

        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            this._$_clearFindViewByIdCache();
        }
    }

    public static final class Companion {

        @SuppressWarnings("unchecked")
        @NotNull
        public final <T extends LifecycleListener> T obtain(
            @NotNull AppCompatActivity a,
            @NotNull ObjectFactory<T> c
        ) {
            Performers.ListenerFragment lf = Performers.getInstance().getFragment(a);
            LifecycleListener listener = lf.getListener(c.type());

            if (listener == null) {
                listener = c.create(a);
                lf.addListener(listener);
            }

            return (T) listener;
        }

        private Companion() {
        }

        /* synthetic */ public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}

package com.zenderia.app.archive;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenderia.app.R;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.view.DcToolbar;

import java.util.HashMap;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0014J\u0012\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0016\u00a8\u0006\u000b", d2 = {"Lcom/zenderia/app/archive/ArchiveVoiceSelectActivity;", "Lcom/zenderia/app/base/RealmBaseActivity;", "()V", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "onOptionsItemSelected", "", "item", "Landroid/view/MenuItem;", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class ArchiveVoiceSelectActivity extends RealmActivity {
    private HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected void onCreate(@org.jetbrains.annotations.Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_archive_voice_select);
        setSupportActionBar((DcToolbar) _$_findCachedViewById(R.id.archive_voice_select_toolbar));
        kr.bhbfhfb.designcompat.DesignCompat.apply(this);
        Fragment voiceArchiveFragment = new VoiceArchiveFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("pick_mode", true);
        voiceArchiveFragment.setArguments(arguments);
        String name = VoiceArchiveFragment.class.getName();
        getSupportFragmentManager().beginTransaction().replace(R.id.archive_voice_select_container, voiceArchiveFragment, name).commit();
    }

    @Override
    public boolean onOptionsItemSelected(@org.jetbrains.annotations.Nullable MenuItem menuItem) {
        Integer valueOf = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
        if (valueOf == null || valueOf.intValue() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }
}

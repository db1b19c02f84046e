/*
 * Shows a two-page tabbed pager of archived posts and voice items, with a toolbar button that
 * opens the backup screen. onCreate binds the views, attaches the pager adapter, links the tabs to
 * the pager and restores the saved tab index. Back presses, including the toolbar home button, are
 * first offered to the fragment on the current page. The backup screen opens only once the storage
 * permission check with request code 113 passes, either directly or from the permission result
 * callback.
 */
package com.zenderia.app.archive;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.util.PermissionHelper;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.tabs.TabLayout;

public class ArchiveActivity extends RealmActivity {
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    @BindView(R.id.post_archive_pager)
    protected ViewPager mVwPager;
    @BindView(R.id.post_archive_tab)
    protected TabLayout mVwTab;
    @BindView(R.id.post_archive_toolbar)
    protected DcToolbar mVwToolbar;

    private void openBackupActivity() {
        // A true result from the helper stops here; onRequestPermissionsResult calls this method
        // again when code 113 comes back fully granted, so both places must use the same code.
        if (PermissionHelper.requestStoragePermission(this, 113)) {
            return;
        }
        this.startActivity(new Intent(this, ArchiveBackupActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Finds the visible page by the tag FragmentPagerAdapter gives its fragments, a fixed
        // prefix followed by the current position; a missing fragment fails the instanceof check
        // below and gets the default back action.
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("android:switcher:2131297083:" + this.mVwPager.getCurrentItem());
        if (fragment instanceof ArchiveBaseFragment) {
            ArchiveBaseFragment archiveBaseFragment = (ArchiveBaseFragment) fragment;
            // Checks run in order: the fragment may allow leaving the screen, else its pending
            // state is cleared, else it handles back itself.
            if (archiveBaseFragment.isBackAllowed()) {
                super.onBackPressed();
            } else if (archiveBaseFragment.hasPendingState()) {
                archiveBaseFragment.clearPendingState();
            } else {
                archiveBaseFragment.handleBack();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_archive);
        // Binding must come before setSupportActionBar and the pager setup, because it fills the
        // mVw fields they use.
        this.unbinder = ButterKnife.bind(this);
        this.setSupportActionBar(this.mVwToolbar);
        kr.bhbfhfb.designcompat.DesignCompat.apply(this);
        this.mVwPager.setAdapter(new ArchivePagerAdapter(this.getSupportFragmentManager()));
        // The adapter must be set first so that the tabs take their titles from getPageTitle.
        this.mVwTab.setupWithViewPager(this.mVwPager);
        this.mVwTab.addOnTabSelectedListener(new ArchiveTabListener(this));
        // Restores the last tab index kept in SettingsStore.
        this.mVwPager.setCurrentItem(SettingsStore.getArchiveTabIndex());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.backup_n_restore, menu);
        MenuItem item = menu.findItem(R.id.action_backup_n_restore);
        // The item uses a custom action view, so its button gets its own click listener; clicks on
        // an action view do not reach onOptionsItemSelected.
        if (item != null) {
            ((Button) item.getActionView().findViewById(R.id.menu_backup_n_restore)).setOnClickListener(view -> this.openBackupActivity());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is nulled after unbinding so that a repeated call skips it, since the
        // binding's unbind throws when called twice.
        Unbinder unbinder = this.unbinder;
        if (unbinder != null) {
            unbinder.unbind();
        }
        this.unbinder = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar home button is handled here; it goes through onBackPressed so it
        // follows the same fragment checks.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        this.onBackPressed();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on request code 113 with every permission granted and the activity still
        // alive, then retries opening the backup screen.
        if (!this.isFinishing() && !this.isDestroyed() && requestCode == 113 && PermissionHelper.allGranted(grantResults)) {
            ToastUtils.showToast(this, R.string.permission_write_external_storage);
            this.openBackupActivity();
        }
    }

    private static final class ArchivePagerAdapter
    extends FragmentPagerAdapter {
        /**
         * titleResIds and fragmentClasses are parallel arrays indexed by page position: position 0
         * pairs archive_post with PostArchiveFragment, and position 1 pairs archive_voice with
         * VoiceArchiveFragment. getCount uses fragmentClasses, so both arrays must stay the same
         * length.
         */
        private final int[] titleResIds = {R.string.archive_post, R.string.archive_voice};
        private final Class<?>[] fragmentClasses = {PostArchiveFragment.class, VoiceArchiveFragment.class};

        private ArchivePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return this.fragmentClasses.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Creates a new fragment by class name; FragmentPagerAdapter calls this only when no
            // fragment with that page's tag exists yet.
            return Fragment.instantiate(Application.context(), this.fragmentClasses[position].getName());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return Application.context().getString(this.titleResIds[position]);
        }
    }

}

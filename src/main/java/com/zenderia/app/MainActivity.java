package com.zenderia.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;

import com.zenderia.app.ad.interstitial.InterstitialAdController;
import com.zenderia.app.intro.GrantViewHelper;
import com.zenderia.app.intro.IntroFragment;
import com.zenderia.app.intro.MainFragment;

/**
 * The launcher: the intro (IntroFragment) while the app starts, then the main screen
 * (MainFragment), under the side drawer of DrawerActivity.
 */
public class MainActivity extends DrawerActivity {

    /** The permission explanation, shown over the main screen the first time. */
    private GrantViewHelper grantViewHelper;
    /** The exit ad: loaded once the main screen is up, shown when the user leaves by back. */
    private InterstitialAdController exitAd;

    @Override
    protected void onPrepareLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After DrawerActivity.onCreate, which finds the drawer the toolbar's toggle opens.
        setSupportActionBar(findViewById(R.id.main_toolbar));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_content, new IntroFragment()).commit();
        }
    }

    /** The intro is done: the main screen takes its place. */
    public void finishIntro() {
        if (isFinishing()) {
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, new MainFragment())
                .commitAllowingStateLoss();
        grantViewHelper = GrantViewHelper.create(this);
        if (exitAd == null) {
            exitAd = new InterstitialAdController(this, new Handler(Looper.getMainLooper(), this::onExitAdMessage));
            exitAd.load();
        }
    }

    /** No exit ad to show (103), or the user leaves the shown one (104): the app closes. */
    private boolean onExitAdMessage(Message message) {
        if (message.what == 103 || message.what == 104) {
            finish();
        }
        return true;
    }

    /** The Play services dialog's answer (1023) goes to the intro, which checks again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment content = getSupportFragmentManager().findFragmentById(R.id.main_content);
        if (requestCode == 1023 && content instanceof IntroFragment) {
            content.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (closeDrawerIfOpen()) {
            return;
        }
        if (grantViewHelper != null && grantViewHelper.onBackPressed()) {
            grantViewHelper = null;
            return;
        }
        Fragment content = getSupportFragmentManager().findFragmentById(R.id.main_content);
        if (content instanceof MainFragment && ((MainFragment) content).onBackPressed()) {
            return;
        }
        if (exitAd != null) {
            exitAd.show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (grantViewHelper != null) {
            grantViewHelper.release();
            grantViewHelper = null;
        }
        if (exitAd != null) {
            exitAd.release();
            exitAd = null;
        }
        super.onDestroy();
    }
}

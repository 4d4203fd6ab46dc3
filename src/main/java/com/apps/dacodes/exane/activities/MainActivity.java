package com.apps.dacodes.exane.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.fragment.ExtraFragment;
import com.apps.dacodes.exane.fragment.HomeFragment;
import com.apps.dacodes.exane.fragment.ViewMoreFragment;
import com.apps.dacodes.exane.fragment.profileFragment;
import com.apps.dacodes.exane.utils.OnSuscriptionLoaded;

/**
 * Logged-in home. Four buttons at the bottom swap HomeFragment, profileFragment, ExtraFragment and
 * ViewMoreFragment in main_container; it starts on home. On a first run it opens the tutorial once.
 */
public class MainActivity extends AppCompatActivity implements OnSuscriptionLoaded, View.OnClickListener {

    HomeFragment home;
    profileFragment profile;
    ExtraFragment extra;
    ViewMoreFragment more;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        home = new HomeFragment();
        profile = new profileFragment();
        extra = new ExtraFragment();
        more = new ViewMoreFragment();

        findViewById(R.id.nav_home).setOnClickListener(this);
        findViewById(R.id.nav_profile).setOnClickListener(this);
        findViewById(R.id.nav_extra).setOnClickListener(this);
        findViewById(R.id.nav_more).setOnClickListener(this);

        showFragment(home);

        AppController app = (AppController) getApplication();
        if (app.getFirstTime()) {
            app.setFirstTime(false);
            startActivity(new Intent(this, TutoActivity.class));
        }
    }

    /**
     * Replace builds the tab's view again, so each tab shows fresh values when it is picked.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment)
                .commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_home:
                showFragment(home);
                break;
            case R.id.nav_profile:
                showFragment(profile);
                break;
            case R.id.nav_extra:
                showFragment(extra);
                break;
            case R.id.nav_more:
                showFragment(more);
                break;
        }
    }

    /**
     * Both calls come from HomeFragment's UpdatePurchase and may arrive after another tab has
     * replaced home; the label is then set again the next time home is shown.
     */
    @Override
    public void suscriptionUpdated() {
        if (home.isAdded()) home.setSuscriptionText();
    }

    @Override
    public void noBilling() {
        if (home.isAdded()) home.setSuscriptionText();
    }
}

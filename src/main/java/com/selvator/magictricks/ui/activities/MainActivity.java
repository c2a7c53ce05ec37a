/*
 * Hosts two tabs in one container: each tab button swaps a fresh fragment into tab_content, and a
 * first start shows Home.
 */
package com.selvator.magictricks.ui.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.selvator.magictricks.FavFragment;
import com.selvator.magictricks.R;
import com.selvator.magictricks.ui.fragments.HomeFragment;

/**
 * Two tabs: Home (the category cards) and Favorites. It opens on Home.
 */
public class MainActivity extends FragmentActivity implements HomeFragment.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tab_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap builds a new fragment, so nothing of the tab left behind is kept, even
                // when the same tab is tapped again.
                show(HomeFragment.Factory.newHomeFragment());
            }
        });
        findViewById(R.id.tab_favorites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new FavFragment());
            }
        });
        // After recreation the fragment manager restores the fragment already in tab_content
        // itself, so Home is added only on a first start.
        if (savedInstanceState == null) show(HomeFragment.Factory.newHomeFragment());
    }

    private void show(Fragment tab) {
        // commit() schedules the swap on the main looper rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.tab_content, tab).commit();
    }
}

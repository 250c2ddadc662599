/*
 * Main screen holding two tab fragments in one container. Both are added once, and the tab
 * controls switch between them by show and hide instead of replacing them. That way each fragment
 * keeps its views and state across switches.
 */
package com.alveria.mtb;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alveria.mtb.base.BaseActivity;
import com.alveria.mtb.fragment.Indexfragment;
import com.alveria.mtb.fragment.Userfragment;

/**
 * The main screen: the home tab and the me tab, one control each.
 */
public class MainActivity extends BaseActivity {
    public final Fragment indexfragment = new Indexfragment();
    public final Fragment userfragment = new Userfragment();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate because BaseActivity.onCreate runs the init
        // hooks, which may look up views.
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
        // Adds both fragments up front with the user tab hidden, so home shows first. commitNow
        // makes them exist before any tab can be tapped.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, indexfragment)
                .add(R.id.container, userfragment)
                .hide(userfragment)
                .commitNow();
        findViewById(R.id.tab_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(indexfragment, userfragment);
            }
        });
        findViewById(R.id.tab_me).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(userfragment, indexfragment);
            }
        });
    }

    /**
     * Hiding keeps the other fragment alive instead of destroying it. commitNow applies the switch
     * immediately.
     */
    private void show(Fragment shown, Fragment hidden) {
        getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commitNow();
    }
}

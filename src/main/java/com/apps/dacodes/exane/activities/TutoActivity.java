/*
 * Shows the tutorial by adding a TutoFragment, tagged "HELLO", to the layout's fragment container
 * through the platform FragmentManager, and colours the status bar with the tutorial colour.
 */
package com.apps.dacodes.exane.activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.fragment.TutoFragment;
import com.apps.dacodes.exane.utils.ExaneUtils;

public class TutoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuto);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        TutoFragment tutoFragment = new TutoFragment();
        // setContentView must come first so the container view exists when the transaction
        // commits.
        transaction.add(R.id.fragment_container_tuto, tutoFragment,
                "HELLO");
        transaction.commit();

        ExaneUtils.SetStatusColor(this, R.color.tutorial_primary);

    }
}

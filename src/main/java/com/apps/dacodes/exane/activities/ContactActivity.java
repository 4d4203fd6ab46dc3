/*
 * Shows the contact screen: it tints the status bar, loads the logo drawable into its ImageView
 * with Glide, and closes on the back action.
 */
package com.apps.dacodes.exane.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.utils.ExaneUtils;
import com.bumptech.glide.Glide;

public class ContactActivity extends AppCompatActivity {

    Context mContext;
    ImageView logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);


        ExaneUtils.SetStatusColor(this,R.color.purple_contact);

        mContext = getApplicationContext();
        logo = findViewById(R.id.logo);

        // Glide is given the application context, so this load is not tied to the activity's
        // lifecycle.
        Glide.with(mContext).load(R.drawable.logon).into(logo);
    }

    public void BackPressed(View v){
        onBackPressed();
    }

}

/*
 * Shows a static screen with the app logo, which Glide loads into the image view; nothing else
 * happens here.
 */
package com.apps.dacodes.exane.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.apps.dacodes.exane.R;
import com.bumptech.glide.Glide;

public class MoreActivity extends AppCompatActivity{


    ImageView logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        logo = (ImageView)findViewById(R.id.logoMore);
        Glide.with(this).load(R.drawable.logo).into(logo);
    }

}

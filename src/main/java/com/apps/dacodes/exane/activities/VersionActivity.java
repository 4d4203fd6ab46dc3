/*
 * Shows the app logo and a button that opens the app's store page.
 */
package com.apps.dacodes.exane.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.apps.dacodes.exane.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class VersionActivity extends AppCompatActivity {

    Button button;
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);

        button = findViewById(R.id.btnVersion);
        imageView = findViewById(R.id.imageView4);

        // centerInside scales the logo to fit the image view without cropping.
        Glide.with(getApplicationContext()).load(R.drawable.master_logo).apply(new RequestOptions().centerInside()).into(imageView);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.apps.dacodes.exane");
                // ACTION_VIEW lets the system pick a handler for the store URL, such as the store
                // app or a browser, while this screen stays underneath.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }
        });

    }
}

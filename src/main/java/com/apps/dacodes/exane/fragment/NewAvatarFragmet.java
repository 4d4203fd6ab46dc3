/*
 * Reward screen built on the framework android.app.Fragment: it shows the getTotal_correctas()
 * value, a reward image from ConstantChanges, a filling progress ring and a firework animation,
 * and offers two ways to share. onCreate must run before onCreateView because it sets
 * appController and constantChanges, which the view code reads. The Facebook ShareButton posts a
 * link with a quote directly, while the plain share button goes through onClick to shareItem,
 * which downloads the image, caches it as a PNG and hands it to a system share chooser.
 */
package com.apps.dacodes.exane.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.utils.ConstantChanges;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class NewAvatarFragmet  extends Fragment implements View.OnClickListener{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    CircularProgressBar progressBar;
    LottieAnimationView animationView;

    SimpleDraweeView premio;
    ConstantChanges constantChanges;
    AppController appController;
    Context mContext;
    Button share;
    public NewAvatarFragmet() {
        // Required empty public constructor
    }

    /**
     * Creates a new {@link MetaFragment} with the given parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of {@link MetaFragment}.
     */
    public static MetaFragment newInstance(String param1, String param2) {
        MetaFragment fragment = new MetaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appController = (AppController) getActivity().getApplication();
        // Keeps the application context, which shareItem later uses for the cache directory,
        // FileProvider and the share strings.
        mContext = getActivity().getApplicationContext();
        constantChanges = new ConstantChanges(getActivity().getApplication());
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_new_avatar, container, false);

        TextView cant_meta = (TextView)view.findViewById(R.id.cant_meta);
        cant_meta.setText(String.valueOf(appController.getTotal_correctas()));
        Button continuar = (Button)view.findViewById(R.id.continuar);
        Button share = (Button)view.findViewById(R.id.shareButton);
        premio = (SimpleDraweeView) view.findViewById(R.id.premio);

        // This image is overwritten a few lines down by LastImageScore(), and the delayed task
        // sets it back to changeImagenScoreSex(), so the screen shows the last image first and the
        // new one after 1.5 s.
        premio.setImageURI(constantChanges.changeImagenScoreSex());
        // The Facebook button shares the url_playstore string with text_facebook as its quote, so
        // it needs no click handler here.
        ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(getResources().getString(R.string.url_playstore)))
                .setQuote(getResources().getString(R.string.text_facebook))
                .build();
        share.setOnClickListener(this);
        ShareButton shareButton = (ShareButton) view.findViewById(R.id.fbbutton);
        shareButton.setShareContent(shareLinkContent);

        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        progressBar = (CircularProgressBar) view.findViewById(R.id.mProgressBar);
        // With a maximum of 100, animating to 100f over 1500 ms fills the ring completely; the
        // delayed task below starts just as that fill ends.
        progressBar.setProgressMax(100);
        progressBar.setProgressWithAnimation(100f, 1500);

        animationView = (LottieAnimationView) view.findViewById(R.id.mAnimation);
        // Loaded from the assets file firework.json and set not to loop, so playAnimation runs it
        // once.
        animationView.setAnimation("firework.json");
        animationView.loop(false);
        premio.setImageURI(constantChanges.LastImageScore());
        // The Handler is created on the main thread inside onCreateView, so the posted task runs
        // there and may touch the views.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // Drains the ring from 100 to 0 over 1000 ms while the firework plays and the
                // image switches.
                progressBar.setProgressWithAnimation(0f, 1000);
                animationView.playAnimation();
                premio.setImageURI(constantChanges.changeImagenScoreSex());
            }
        }, 1500);

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The image shared is the same URI that the view shows after the swap.
            case R.id.shareButton:
                this.shareItem(constantChanges.changeImagenScoreSex().toString());
                break;
        }
    }
    public void shareItem(String url) {
        // Glide decodes the URL as a Bitmap and calls onResourceReady on the main thread once it
        // is loaded; on a failed load nothing is shared.
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Getting Bitmap Here and saving it to file.
                        try {
                            File cachePath = new File(mContext.getCacheDir(), "images");
                            // mkdir returns false when images already exists, which is ignored
                            // because the directory is then usable as is.
                            cachePath.mkdir(); // don't forget to make the directory
                            FileOutputStream stream = new FileOutputStream(cachePath + "/image.png"); // overwrites this image every time
                            resource.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            stream.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        File imagePath = new File(mContext.getCacheDir(), "images");
                        File newFile = new File(imagePath, "image.png");
                        // The authority packageName + ".m_files" has to match a FileProvider
                        // declared in the manifest whose paths cover the cache images folder;
                        // otherwise getUriForFile throws IllegalArgumentException.
                        Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".m_files", newFile);

                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.setDataAndType(contentUri, mContext.getContentResolver().getType(contentUri));
                        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.text_facebook));
                        shareIntent.putExtra(Intent.EXTRA_TITLE, "MasterMed");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, mContext.getString(R.string.text_facebook) + " " + mContext.getString(R.string.url_playstore));
                        // Grants the chosen app read access to the content URI, which it could not
                        // open otherwise.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        startActivity(Intent.createChooser(shareIntent, "compartir"));
                    }
                });
    }
}

/*
 * Shows the signed-in user's profile: name, email, correct-answer count, a progress ring, a score
 * image and two share buttons. onCreate takes the application controller, and onCreateView then
 * builds the web-service helper, binds the views in setProfile and fills name and email. Name and
 * email come from the controller when it has them; otherwise a GET_USER_INFO request is made, and
 * onResponseSuccessful fills them from the reply. shareItem loads the score image, saves it as a
 * PNG in the cache directory and hands it to a share chooser through a FileProvider URI.
 */
package com.apps.dacodes.exane.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.databinding.FragmentProfileBinding;
import com.apps.dacodes.exane.entities.UserEntity;
import com.apps.dacodes.exane.utils.RetrofitWebServices;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class profileFragment extends BaseFragment {

    /**
     * Tag for both log output and the web-service helper, so requests made here can be told apart
     * from other screens'.
     */
    final String LOG_TAG = profileFragment.class.getSimpleName();
    FragmentProfileBinding binding;
    ShareButton shareButton;
    SimpleDraweeView player;
    TextView tvCorrectAnswers;
    Button mButton;
    TextView nombre;
    TextView email;
    String name;
    String emailUser;
    AppController appController;

    @Override
    protected void onFail(int id, int resultCode, String messageError) {

    }

    @Override
    protected void onResponseSuccessful(int id, String message, Object response) {
        // Only the GET_USER_INFO reply is handled. Its response is cast to UserEntity, so that
        // request must deliver one. nombre and email must already be bound by setProfile.
        if (id == RetrofitWebServices.GET_USER_INFO) {
            UserEntity entity = (UserEntity) response;
            name = entity.getUsername();
            emailUser = entity.getEmail();
            nombre.setText(name);
            email.setText(emailUser);
            Log.d("BaseFragment", "Nombre" + name);
        }
    }

    /**
     * The order matters: setProfile binds nombre and email before they are written below or in
     * onResponseSuccessful. appController is set in onCreate, which runs before this, so it can be
     * passed to the helper.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        rws = new RetrofitWebServices(LOG_TAG, mContext, this, appController);
        setProfile(binding.getRoot());
        setCircularProgress();
        // A request goes out only when both cached name and email are empty; if either is set,
        // both cached values are shown, even if one of them is empty.
        if (appController.getUserName().contentEquals("") && appController.getEmailUser().contentEquals("")) {
            rws.getUserinfo(appController.getId());
        } else {
            nombre.setText(appController.getUserName());
            email.setText(appController.getEmailUser());
        }
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is cast to AppController, so the app's Application class must be
        // AppController or this throws ClassCastException.
        appController = (AppController) getActivity().getApplicationContext();
    }

    /**
     * The ring shows progress inside the current block of ten correct answers, and the label shows
     * how many remain. With 23 correct, the ring is at 3 of 10 and the label reads 7; with 30 it
     * is at 0 and reads 10.
     */
    private void setCircularProgress() {
        binding.progressCircular.setProgressMax(10);
        binding.progressCircular.setProgressWithAnimation(app.getTotal_correctas() % 10, 2000);
        int value = 10 - app.getTotal_correctas() % 10;
        binding.questions.setText(String.valueOf(value));

    }

    private void setProfile(View view) {
        tvCorrectAnswers = view.findViewById(R.id.correctas);
        nombre = view.findViewById(R.id.nombre);
        email = view.findViewById(R.id.email);
        player = view.findViewById(R.id.premio);
        // The Facebook button shares the store link from R.string.url_playstore with the
        // text_facebook quote; this is separate from the image share behind mButton.
        ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(getResources().getString(R.string.url_playstore))).setQuote(getResources().getString(R.string.text_facebook)).build();
        shareButton = view.findViewById(R.id.shareButtonFb);
        shareButton.setShareContent(content);

        tvCorrectAnswers.setText(String.format("%s preguntas correctas", app.getTotal_correctas()));

        //cambio de imagen con sexo
        player.setImageURI(constantChanges.changeImagenScoreSex());
        // Called a second time for the viewer's URL, so the full-screen viewer opens the same
        // image that the drawee shows.
        String imageUrl = constantChanges.changeImagenScoreSex().toString();
        final List<String> images = new ArrayList<>();
        images.add(imageUrl);
        player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ImageViewer.Builder<>(profileFragment.this.getActivity(), images).show();
            }
        });

        mButton = view.findViewById(R.id.shareButton);

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                // The URL is worked out again at tap time, so a score that changed since
                // setProfile is reflected in what is shared.
                shareItem(constantChanges.changeImagenScoreSex().toString());
            }
        });
    }


    /**
     * Glide loads the URL as a bitmap, crops it to a circle and skips both caches, so a fresh copy
     * is fetched on every share. The chooser is only started once the file has been written; any
     * write failure returns before an intent is built.
     */
    public void shareItem(String url) {

        Glide.with(this).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).load(url).apply(new RequestOptions().transform(new CircleCrop())).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                try {

                    // mkdir returns false when the folder already exists; that result is ignored
                    // because the later open fails anyway if the folder is really missing.
                    File file = new File(mContext.getCacheDir(), "images");
                    file.mkdir();
                    // Each share overwrites the same image.png, so only the last shared image is
                    // kept.
                    FileOutputStream out = new FileOutputStream(file + "/image.png");
                    boolean written = resource.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                    // A full disk fails inside compress, which then returns false
                    if (!written) {
                        return;
                    }

                    Log.d(LOG_TAG, "works");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                File imagePath = new File(mContext.getCacheDir(), "images");
                File newFile = new File(imagePath, "image.png");
                // The authority, package name plus ".m_files", must match a FileProvider declared
                // for this app; otherwise getUriForFile throws IllegalArgumentException.
                Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".m_files", newFile);

                Intent shareIntent = new Intent();

                shareIntent.setAction(Intent.ACTION_SEND);

                shareIntent.setType("image/*");

                // setDataAndType replaces the type set on the line above with the resolver's type
                // for the URI.
                shareIntent.setDataAndType(contentUri, mContext.getContentResolver().getType(contentUri));

                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

                shareIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.text_facebook));

                shareIntent.putExtra(Intent.EXTRA_TITLE, "MasterMed");

                shareIntent.putExtra(Intent.EXTRA_TEXT, mContext.getString(R.string.text_facebook) + " " + mContext.getString(R.string.url_playstore));

                // Without this flag the receiving app could not read the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                startActivity(Intent.createChooser(shareIntent, "compartir"));

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

        });


    }




}

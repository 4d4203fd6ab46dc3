/*
 * Shows the screen for a correctly answered quiz question. onCreateView plays a sound when volume
 * is enabled, shows the question text, picks one of five background drawables by mParam1 and plays
 * a one-shot Lottie animation. The fragment is the listener for its own RetrofitWebServices
 * instance and for the anterior button, and three dialogs share the single dialog field. One is a
 * report form whose send posts through RetrofitWebServices and whose outcome returns to onResponse
 * or onFailError, one is an explanation dialog chosen by billing type, and one is a question card
 * that can be captured as a PNG and shared through a chooser. onCreate must run first, because it
 * builds the mContext, appController and web-service state that every handler uses.
 */
package com.apps.dacodes.exane.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.databinding.ActivityQuestionBinding;
import com.apps.dacodes.exane.utils.ConstantChanges;
import com.apps.dacodes.exane.utils.RetrofitWebServices;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Receives web-service results through DefaultResponseListeners and clicks on the anterior and
 * share buttons through View.OnClickListener.
 */
public class ViewFragmentPositive extends Fragment implements RetrofitWebServices.DefaultResponseListeners, View.OnClickListener {

    /**
     * Bundle keys for the fragment arguments that onCreate copies into mParam1 to mParam4.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String LOG_TAG = ViewFragmentPositive.class.getSimpleName();

    RetrofitWebServices retrofitWebServices;
    ConstantChanges constantChanges;
    ActivityQuestionBinding binding;
    private int mParam1;
    private String mParam2, response;
    private int mParam3;
    private String mParam4;
    private OnFragmentInteractionListener mListener;
    private Button txt_question, btn_explanation, btn_anterior;
    private Button report;
    private MediaPlayer mp;
    private RelativeLayout backgroud;
    SimpleDraweeView metacircular;
    Button button;
    private AppController appController;
    Context mContext;
    Dialog dialog;

    public ViewFragmentPositive() {
    }


    /**
     * Only the param1 and param2 keys are set here, so onCreate reads mParam3 as 0 and mParam4 as
     * null unless a caller adds those keys to the bundle itself.
     */
    public static ViewFragmentPositive newInstance(int param1, String param2) {
        ViewFragmentPositive fragment = new ViewFragmentPositive();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an attached activity, and its application must be an AppController or the cast
        // throws ClassCastException.
        mContext = getActivity();
        appController = (AppController) getActivity().getApplication();
        // Passing this as the listener routes every request result to onResponse or onFailError
        // below.
        retrofitWebServices = new RetrofitWebServices(LOG_TAG, mContext, this, appController);
        constantChanges = new ConstantChanges(appController);

        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getInt(ARG_PARAM3);
            mParam4 = getArguments().getString(ARG_PARAM4);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_view_fragment_positive, container, false);


        // Any exception, including a null player returned by MediaPlayer.create, is caught and
        // printed so the view is still built.
        try {
            if (appController.isVolume()) {
                mp = MediaPlayer.create(getActivity(), R.raw.correct_answer);
                mp.start();
            } else if (mp != null) {
                mp.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        txt_question = (Button) view.findViewById(R.id.question);
        btn_explanation = (Button) view.findViewById(R.id.btn_explanation);
        btn_anterior = (Button) view.findViewById(R.id.anterior);
        button = (Button) view.findViewById(R.id.btn_share);
        button.setOnClickListener(this);

        report = (Button) view.findViewById(R.id.reportar);
        backgroud = (RelativeLayout) view.findViewById(R.id.positive);
        metacircular = (SimpleDraweeView) view.findViewById(R.id.meta_circular);

        // Indexed by mParam1, so valid values run from 0 to 4.
        final int[] metaCircular = {R.drawable.backgroud_question_0, R.drawable.backgroud_question_1, R.drawable.backgroud_question_2, R.drawable.backgroud_question_3, R.drawable.backgroud_question_4};


        // The first drawable is set before the switch, so an mParam1 outside 0 to 4 (for example
        // 7) matches no case and keeps backgroud_question_0.
        Uri imageUri = Uri.parse("res:/" + metaCircular[0]);
        metacircular.setImageURI(imageUri);

        // Tapping the background does the same as pressing Back.
        backgroud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        txt_question.setText(mParam2);

        btn_anterior.setOnClickListener(this);

        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportDialog();
            }

        });
        // What the explanation button does depends on the billing type stored in appController.
        btn_explanation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PremiumFragment fragment = new PremiumFragment();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Types 0 and 1 both set mostrado and swap PremiumFragment into fragment_container
                // on the back stack, so Back returns here; type 2 opens the explanation dialog in
                // place; any other value does nothing.
                switch (appController.getBilling_type()) {
                    case 0:
                        appController.setMostrado(true);
                        fragmentTransaction.replace(R.id.fragment_container, fragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                        break;
                    case 1:
                        appController.setMostrado(true);
                        fragmentTransaction.replace(R.id.fragment_container, fragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                        break;
                    case 2:
                        // A missing or empty explanation is shown as "N/A".
                        if (mParam4 == null || mParam4.equals("")) {
                            showExplanationDialog("N/A");
                        } else {
                            showExplanationDialog(mParam4);
                        }
                        break;
                }
            }
        });


        switch (mParam1) {
            case 0:
                metacircular.setImageURI(Uri.parse("res:/" + metaCircular[0]));

                break;
            case 1:
                metacircular.setImageURI(Uri.parse("res:/" + metaCircular[1]));
                break;

            case 2:
                metacircular.setImageURI(Uri.parse("res:/" + metaCircular[2]));
                break;

            case 3:
                metacircular.setImageURI(Uri.parse("res:/" + metaCircular[3]));
                break;


            case 4:

                metacircular.setImageURI(Uri.parse("res:/" + metaCircular[4]));
                break;

        }

        // With loop(false) the animation plays a single time each time the view is created.
        LottieAnimationView animationView = (LottieAnimationView) view.findViewById(R.id.animationViewPositive);
        animationView.setAnimation("true.json");
        animationView.loop(false);

        animationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        animationView.playAnimation();

        return view;
    }


    /**
     * Forwards the uri only while mListener is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Reuses the custom_dialog layout and hides its explanation title, text and image, so only the
     * heading, the message, the text box and the send button remain. The new Dialog replaces
     * whatever the shared dialog field held before.
     */
    public void showReportDialog() {
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.custom_dialog, null, false);
        final EditText edt = (EditText) dialogView.findViewById(R.id.edit1);
        final TextView txt_exp1 = (TextView) dialogView.findViewById(R.id.explanation);
        final TextView txt_title_problem = (TextView) dialogView.findViewById(R.id.response);
        final TextView txt_message = (TextView) dialogView.findViewById(R.id.tvResponse);
        final TextView txt_exp_title = (TextView) dialogView.findViewById(R.id.tvExplanation);
        final TextView btn_enviar = (TextView) dialogView.findViewById(R.id.bnExplanation);
        final ImageView img_mastermed = (ImageView) dialogView.findViewById(R.id.ivMasterMed);

        //Prepare dialog box view
        txt_exp1.setVisibility(View.GONE);
        txt_exp_title.setVisibility(View.GONE);
        img_mastermed.setVisibility(View.GONE);
        txt_title_problem.setText(getResources().getString(R.string.titulo_problema));
        txt_message.setText(getResources().getString(R.string.mensaje_problema));
        btn_enviar.setText("Enviar");

        //Build and show the dialog box
        Point size = new Point();
        // CustomDialog style with no title bar; the same setup is repeated in the other two dialog
        // builders.
        dialog = new Dialog(getActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);

        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        dialog.show();

        btn_enviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the user id, the question id from mParam3, the typed text (possibly empty)
                // and 0. The result is handled in onResponse or onFailError under POST_REPORT.
                retrofitWebServices.putReports(appController.getId(), mParam3, edt.getText().toString(), 0);
            }
        });
    }


    /**
     * Uses the same custom_dialog layout as the report form but hides the text box, shows
     * appController's stored answer as the message and the given explanation below it.
     */
    public void showExplanationDialog(String explicacion) {
        final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.custom_dialog, null, false);
        final EditText edt = (EditText) dialogView.findViewById(R.id.edit1);
        final TextView txt_message = (TextView) dialogView.findViewById(R.id.tvResponse);
        final TextView txt_exp1 = (TextView) dialogView.findViewById(R.id.tvExplanation);
        final TextView btn_close = (TextView) dialogView.findViewById(R.id.bnExplanation);

        //Prepare dialog box view
        edt.setVisibility(View.GONE);
        txt_message.setText(appController.getAnswer());
        txt_exp1.setText(explicacion);

        //Build and show the dialog box
        Point size = new Point();
        dialog = new Dialog(getActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);

        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        dialog.show();

        btn_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Dismisses the dialog the shared field refers to at click time.
                dialog.dismiss();
            }
        });

    }

    /**
     * release frees the player's native resources, which stop alone does not do.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mp != null) {
            mp.release();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * Only the report request is handled; other responses are ignored. The alert's OK button just
     * closes it.
     */
    @Override
    public void onResponse(int isWhat, String response, Object data) {
        // A reply that arrives after the user left this screen has nowhere to be shown.
        if (isWhat == RetrofitWebServices.POST_REPORT && isAdded()) {
            // The isAdded check above makes getActivity non-null here.
            AlertDialog alertDialog = new AlertDialog.Builder(
                    getActivity()).create();

            alertDialog.setTitle(getResources().getString(R.string.envio_exitoso));
            alertDialog.setMessage(getResources().getString(R.string.reporte_enviado));
            alertDialog.setIcon(R.drawable.ic_stat_check);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, int which) {
                }
            });

            alertDialog.show();
        }
    }

    @Override
    public void onFailError(int isWhat, int codeError, String message) {
        // The error code is logged at debug level for every request, not just reports.
        Log.d(LOG_TAG, String.valueOf(codeError));
        if (isWhat == RetrofitWebServices.POST_REPORT && isAdded()) {
            AlertDialog alertDialog = new AlertDialog.Builder(
                    getActivity()).create();
            alertDialog.setTitle(getResources().getString(R.string.error));
            alertDialog.setMessage(getResources().getString(R.string.error_envio));
            alertDialog.setIcon(R.drawable.ic_stat_close);
            // The empty listener is enough, because AlertDialog closes itself after a button is
            // pressed.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, int which) {
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Handles clicks from every view registered with this fragment; only the anterior id is
     * matched, and it opens the question card.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.anterior:
                DisplayDialog();
                break;
        }
    }

    /**
     * Builds a card from the question and options A to D held in appController. The null check
     * skips everything once the fragment is detached.
     */
    private void DisplayDialog() {
        if (getActivity() != null) {
            View dialogView = getActivity().getLayoutInflater().inflate(R.layout.item_question, null, false);
            final ConstraintLayout imageToCapture = (ConstraintLayout) dialogView.findViewById(R.id.ImageToCapture);
            final TextView question = (TextView) dialogView.findViewById(R.id.textView3);
            TextView correctAnswer = (TextView) dialogView.findViewById(R.id.correctAnswer);
            final TextView optionB = (TextView) dialogView.findViewById(R.id.option_b);
            final TextView optionC = (TextView) dialogView.findViewById(R.id.option_c);
            final TextView optionD = (TextView) dialogView.findViewById(R.id.option_d);
            Button shareButton = (Button) dialogView.findViewById(R.id.shareButton);

            question.setText(appController.getQuestion());
            // Option A is the text placed in the correctAnswer view.
            correctAnswer.setText(appController.getText("OPTION_A"));
            optionB.setText(appController.getText("OPTION_B"));
            optionC.setText(appController.getText("OPTION_C"));
            optionD.setText(appController.getText("OPTION_D"));

            Point size = new Point();
            dialog = new Dialog(getActivity(), R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);

            getActivity().getWindowManager().getDefaultDisplay().getSize(size);

            dialog.show();

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Renders the card's ConstraintLayout into its drawing cache so it can be sent
                    // as an image.
                    imageToCapture.setDrawingCacheEnabled(true);
                    // Copied into an immutable ARGB_8888 bitmap so it stays valid after
                    // destroyDrawingCache on the next line frees the cached one.
                    Bitmap imageBitmap = imageToCapture.getDrawingCache(true).copy(Bitmap.Config.ARGB_8888, false);
                    imageToCapture.destroyDrawingCache();
                    SendBitmapToImage(imageBitmap);


                }
            });
        }
    }

    /**
     * Writes the bitmap to cache/images/image.png, replacing the previous share image, then offers
     * it through a chooser. Nothing is offered when the file cannot be written.
     */
    private void SendBitmapToImage(Bitmap inputBitmap) {

        try {
            // mkdir returns false when the images folder already exists; the result is ignored,
            // and the open below throws FileNotFoundException if the folder is still missing.
            File file = new File(mContext.getCacheDir(), "images");
            file.mkdir();
            // The fixed name means each share overwrites the previous image.
            FileOutputStream fOut = new FileOutputStream(file + "/" + "image" + ".png");
            // PNG is lossless, so the quality value of 100 has no effect.
            boolean written = inputBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            // Closed before checking the result so the stream is released on both paths.
            fOut.close();
            // A full disk fails inside compress, which then returns false
            if (!written) {
                return;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        //Share part
        File imagePath = new File(mContext.getCacheDir(), "images");
        File Image = new File(imagePath, "image.png");
        // The authority must match a FileProvider the app declares and the file must lie within
        // that provider's paths, or getUriForFile throws IllegalArgumentException.
        Uri imageUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".m_files", Image);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.setDataAndType(imageUri, mContext.getContentResolver().getType(imageUri));
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.putExtra(Intent.EXTRA_TITLE, "MasterMed");
        shareIntent.putExtra(Intent.EXTRA_TEXT, mContext.getString(R.string.share_question) + " " + mContext.getString(R.string.url_playstore));
        // Lets the app the user picks read the content uri without its own storage permission.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "compartir"));
    }


    /**
     * Callback for the host activity; onButtonPressed calls it only while mListener is set.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}

/*
 * Shows the result screen after a wrong answer: it plays a fail sound and animation, shows the
 * answer text over one of five backgrounds, and leaves the screen on a tap on the background. Its
 * buttons open the premium screen or an explanation dialog, depending on the billing type, a
 * report dialog that posts through RetrofitWebServices, and a question preview that can be shared
 * as an image. Arguments are read in onCreate before onCreateView uses them, and the services are
 * also built there. The three dialog builders all keep their dialog in one shared field. Web
 * service results come back through onResponse and onFailError as alert dialogs.
 */
package com.apps.dacodes.exane.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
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
import android.view.Display;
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
import com.apps.dacodes.exane.utils.ConstantChanges;
import com.apps.dacodes.exane.utils.RetrofitWebServices;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Un fragmento simple {@link Fragment} subclass.
 * Interface
 * {@link ViewFragmentNegative.OnFragmentInteractionListener} interface
 * para manejar interacciones con este fragmento
 * Usar el método {@link ViewFragmentNegative#newInstance} para
 * crear una instancia de este fragmento.
 */
public class ViewFragmentNegative extends Fragment implements RetrofitWebServices.DefaultResponseListeners, View.OnClickListener {
    /**
     * Log tag, also passed to RetrofitWebServices so its requests are tagged with this class name.
     */
    private static final String LOG_TAG = ViewFragmentNegative.class.getSimpleName();
    private RelativeLayout backgroud;
    private Button txt_answer;
    private Button btn_explanation;
    private Button btn_anterior;
    private Button report;

    /**
     * Fail sound player; created only when volume is on and released in onDestroy.
     */
    private MediaPlayer mp;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";

    /**
     * Index into the five background drawables; values outside 0 to 4 make onCreateView throw
     * ArrayIndexOutOfBoundsException.
     */
    private int mParam1;
    private String mParam2;
    /**
     * Question id sent with a report; 0 when the arguments lack param3, because Bundle.getInt
     * falls back to 0.
     */
    private int mParam3;
    /**
     * Explanation text; null when the arguments lack param4, which the explanation button turns
     * into "N/A".
     */
    private String mParam4;

    SimpleDraweeView metacircular;

    private OnFragmentInteractionListener mListener;
    /**
     * Holds the most recently built dialog from showReportDialog, showExplanationDialog or
     * DisplayDialog; each call overwrites it.
     */
    Dialog dialog;

    /**Objetos para realizar las llamadas al WebService*/
    private AppController appController;
    RetrofitWebServices retrofitWebServices;
    ConstantChanges constantChanges;

    Context mContext;

    public ViewFragmentNegative() {
        // Constructor requerido como vacío
    }

    /**
     * Usar esta fábrica de métoto para crear una nueva abstracción de este
     * fragmento usando los parámetros proporcionados
     * @param param1 Parametro 1.
     * @param param2 Parametro 2.
     * @return Una nueva instancia del fragmento ViewFragmentNegative.
     */
    public static ViewFragmentNegative newInstance(int param1, String param2) {
        // Only param1 and param2 are stored here, so a fragment built this way reads param3 as 0
        // and param4 as null in onCreate.
        ViewFragmentNegative fragment = new ViewFragmentNegative();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These must run before onCreateView, which reads appController and mContext, and before
        // any click can call retrofitWebServices.
        mContext = getActivity();
        // Requires the hosting activity's application to be an AppController, or the cast throws
        // ClassCastException.
        appController = (AppController) getActivity().getApplication();
        // Passing this fragment as the listener routes web service results to onResponse and
        // onFailError below.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflar el layout para este fragmento
        View view = inflater.inflate(R.layout.fragment_view_fragment_negative, container, false);
        /*Reproduce sonido false*/
        try {
            // Sound failures are caught below, so a missing player only loses the sound and does
            // not stop the view from being built.
            if (appController.isVolume()) {
                mp = MediaPlayer.create(getActivity(), R.raw.failsound);
                mp.start();
            } else if (mp != null) {
                mp.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        txt_answer = (Button) view.findViewById(R.id.question);
        btn_explanation = (Button) view.findViewById(R.id.btn_explanation);
        btn_anterior = (Button) view.findViewById(R.id.anterior);
        report = (Button) view.findViewById(R.id.reportar);

       backgroud= (RelativeLayout)view.findViewById(R.id.negative);
        metacircular = (SimpleDraweeView) view.findViewById(R.id.meta_circular);
        int [] backgroud_negative={R.drawable.backgroud_question_0,R.drawable.backgroud_question_1,R.drawable.backgroud_question_2,R.drawable.backgroud_question_3,R.drawable.backgroud_question_4};
        // Shows background 0 at once through a res: URI; the Glide call near the end of this
        // method replaces it with the background picked by mParam1.
        Uri imageUri = Uri.parse("res:/" +backgroud_negative[0] );
        metacircular.setImageURI(imageUri);

        backgroud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the background acts like the back button and leaves this
                // screen.
                getActivity().onBackPressed();
            }
        });

        txt_answer.setText(mParam2);
        // The fragment itself handles this click; onClick at the end of the class turns it into
        // the question preview dialog.
        btn_anterior.setOnClickListener(this);

        /**Detecta si el usuario quiere reportar una pregunta*/
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportDialog();
            }
        });

        /**Crea una vista con la explicación de la pregunta*/
        btn_explanation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new PremiumFragment();
                FragmentTransaction fm = getFragmentManager().beginTransaction();
                // Types 0 and 1 both mark the premium screen as shown and push PremiumFragment
                // onto the back stack, so back returns here. Type 2 shows the explanation. Any
                // other value does nothing.
                switch (appController.getBilling_type()) {
                    case 0:
                        appController.setMostrado(true);
                        fm.replace(R.id.fragment_container, fragment);
                        fm.addToBackStack(null);
                        fm.commit();break;
                    case 1:
                        appController.setMostrado(true);
                        fm.replace(R.id.fragment_container, fragment);
                        fm.addToBackStack(null);
                        fm.commit();break;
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
        // Picks the background by mParam1; for example, mParam1 = 3 loads backgroud_question_3,
        // cropped to fill the view.
        Glide.with(mContext).load(backgroud_negative[mParam1]).apply(new RequestOptions().centerCrop()).into(metacircular);
        LottieAnimationView animation=(LottieAnimationView)view.findViewById(R.id.animationViewNegative);
        // Plays the bundled false.json animation once; loop(false) keeps it on its last frame.
        animation.setAnimation("false.json");
        animation.loop(false);
        animation.setScaleType(ImageView.ScaleType.CENTER_CROP);
        animation.playAnimation();

        return view;
    }

    /**
     * Forwards to the host only when a listener is set; onDetach clears it, so calls after detach
     * do nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**Crea el diálogo para reportar una pregunta*/
    public void showReportDialog(){
        // Reuses the shared custom_dialog layout, hiding its explanation text and logo so only the
        // title, message, input box and send button remain.
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.custom_dialog,null,false);
        final EditText edt = dialogView.findViewById(R.id.edit1);
        TextView tvExplicacion = dialogView.findViewById(R.id.explanation);
        TextView tvInit = dialogView.findViewById(R.id.response);
        TextView tvResponse = dialogView.findViewById(R.id.tvResponse);
        TextView tvExplanation = dialogView.findViewById(R.id.tvExplanation);
        TextView btnConfirm = dialogView.findViewById(R.id.bnExplanation);
        ImageView ivMasterMed=dialogView.findViewById(R.id.ivMasterMed);
        Glide.with(mContext).load(R.drawable.master_logo).apply(new RequestOptions().centerInside()).into(ivMasterMed);
        tvExplicacion.setVisibility(View.GONE);
        tvExplanation.setVisibility(View.GONE);
        ivMasterMed.setVisibility(View.GONE);
        tvInit.setText(getResources().getString(R.string.titulo_problema));
        tvResponse.setText(getResources().getString(R.string.mensaje_problema));
        btnConfirm.setText("Enviar");

        dialog = new Dialog(getActivity(),R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        dialog.show();

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the user id, the question id in mParam3, the typed text and 0. The dialog
                // stays open; the result arrives later as an alert from onResponse or onFailError.
                retrofitWebServices.putReports(appController.getId(),mParam3,edt.getText().toString(),0);
            }
        });

    }

    /**Crea el diálogo para ver la explicación de una pregunta*/
    public void showExplanationDialog(String explicacion){

        // Uses the same layout as the report dialog but hides the input box, so only the answer
        // and explanation are shown.
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.custom_dialog,null,false);

        EditText edt = dialogView.findViewById(R.id.edit1);
        TextView tvResponse = dialogView.findViewById(R.id.tvResponse);
        TextView tvExplanation = dialogView.findViewById(R.id.tvExplanation);
        TextView btnConfirm = dialogView.findViewById(R.id.bnExplanation);

        edt.setVisibility(View.GONE);
        // The answer comes from AppController state, not from this fragment's arguments, so it
        // must be set before this dialog opens.
        tvResponse.setText(appController.getAnswer());
        tvExplanation.setText(explicacion);

        dialog = new Dialog(getActivity(),R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        dialog.show();

        btnConfirm.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              // Dismisses whatever dialog the shared field holds
                                              // when the button is clicked, which is this one as
                                              // long as no other dialog was built in the meantime.
                                              dialog.dismiss();                                    }
                                      }
        );

    }

    /**Procesar si la llamada al WebService fue buena*/
    @Override
    public void onResponse(int requestID, String requestName, Object response) {
        // A reply that arrives after the user left this screen has nowhere to be shown.
        if (!isAdded()) {
            return;
        }
        // Only the report request gets a visible result; responses for any other request id are
        // ignored.
        switch (requestID){

            // Envío de reporte
            case RetrofitWebServices.POST_REPORT:
                // Report success is shown as an alert; the empty OK handler relies on AlertDialog
                // closing itself when a button is pressed.
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle(getResources().getString(R.string.envio_exitoso));
                alertDialog.setMessage(getResources().getString(R.string.reporte_enviado));
                alertDialog.setIcon(R.drawable.ic_stat_check);
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int which) {
                            }
                        });
                alertDialog.show();
                break;
        }
    }

    /**Procesar si la llamada al WebService NO fue buena*/
    @Override
    public void onFailError(int requestID, int failCode, String requestName) {
        // The fail code is logged before the isAdded check, so a failure is logged even when no
        // alert can be shown.
        Log.d(LOG_TAG, String.valueOf(failCode));
        // As in onResponse, stop when the fragment is no longer attached, since the alert needs
        // getActivity() and getResources().
        if (!isAdded()) {
            return;
        }

        switch (requestID) {

            // Envío de reporte
            case RetrofitWebServices.POST_REPORT:
                // Report failure uses the error title, message and close icon; other request ids
                // fail silently apart from the log line.
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle(getResources().getString(R.string.error));
                alertDialog.setMessage(getResources().getString(R.string.error_envio));
                alertDialog.setIcon(R.drawable.ic_stat_close);
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int which) {
                            }
                        });
                alertDialog.show();
                break;
        }
    }

    /**
     * Builds a preview of the current question with its four options, all read from AppController,
     * and a share button. It does nothing when the fragment has no activity.
     */
    private void DisplayDialog() {

        if (getActivity() != null) {
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.item_question, null,false);

            ConstraintLayout constrainLayout = view.findViewById(R.id.ImageToCapture);
            TextView question = view.findViewById(R.id.textView3);
            TextView correctAnswer=view.findViewById(R.id.correctAnswer);
            TextView optionB= view.findViewById(R.id.option_b);
            TextView optionC= view.findViewById(R.id.option_c);
            TextView optionD=view.findViewById(R.id.option_d);
            Button shareButton = view.findViewById(R.id.shareButton);
            question.setText(appController.getQuestion());
            // The correct answer field is filled from the text stored under OPTION_A, so the
            // preview always shows option A as correct.
            correctAnswer.setText(appController.getText("OPTION_A"));
            optionB.setText(appController.getText("OPTION_B"));
            optionC.setText(appController.getText("OPTION_C"));
            optionD.setText(appController.getText("OPTION_D"));

            dialog = new Dialog(getActivity(),R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            dialog.setCancelable(true);

            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            dialog.show();


            shareButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Captures the question card as drawn on screen. The cache bitmap is copied
                    // before destroyDrawingCache, because destroying the cache releases the bitmap
                    // it returned.
                    constrainLayout.setDrawingCacheEnabled(true);
                    Bitmap b = constrainLayout.getDrawingCache(true).copy(Bitmap.Config.ARGB_8888, false);
                    constrainLayout.destroyDrawingCache();
                    SendBitmapToImage(b);
                }
            });
        }

    }


    /**
     * Writes the bitmap to cache/images/image.png, replacing any previous file, then offers it to
     * other apps through a content URI. Nothing is offered when the file cannot be written.
     */
    private void SendBitmapToImage(Bitmap bm) {
        // uri starts as null and is set only after the file has been written; every failure path
        // returns before it is used.
        File file;
        Uri uri = null;
            try {
                file = new File(mContext.getCacheDir(), "images");
                // The result of mkdir is ignored; it is false when the folder already exists,
                // which is the usual case after the first share.
                file.mkdir();
                FileOutputStream stream = new FileOutputStream(file + "/image.png");
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                boolean written = bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.close();
                // A full disk fails inside compress, which then returns false
                if (!written) {
                    return;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }catch (IOException e) {

                e.printStackTrace();
                return;

            }
            // Rebuilds the same cache/images/image.png path that was just written, to hand it to
            // FileProvider.
            File imagePath = new File(mContext.getCacheDir(), "images");
            File newFile = new File(imagePath, "image.png");
        // The authority is the package name plus ".m_files" and must match a FileProvider entry
        // that covers the cache images folder, or getUriForFile throws IllegalArgumentException.
        uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".m_files", newFile);


        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.setDataAndType(uri, mContext.getContentResolver().getType(uri));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.putExtra(Intent.EXTRA_TITLE,"MasterMed");
        shareIntent.putExtra(Intent.EXTRA_TEXT,mContext.getString(R.string.share_question)  + " " +mContext.getString(R.string.url_playstore));
        // Lets the app chosen by the user read the content URI without having its own access to
        // this app's cache folder.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Launch sharing dialog for image
        startActivity(Intent.createChooser(shareIntent, "Compartir en: "));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mp != null) {
            // Frees the native player; mp is null when volume was off, so nothing is released
            // then.
            mp.release();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener so onButtonPressed stops forwarding once the fragment leaves its
        // activity.
        mListener = null;
    }

    /**
     * Esta interfaz debe ser implemetada para el contenedor que lo incluya para permitir
     * la comunicación de este fragmento para el contenedor.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the URI passed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onClick(View view) {
        // Only the anterior button is registered with this listener, and it opens the question
        // preview.
        if(view.getId() == R.id.anterior){
            DisplayDialog();
        }

    }
}

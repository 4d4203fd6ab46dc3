/*
 * Shows one multiple-choice question for the category type given by the hosting QuestionActivity
 * and turns a tap on one of its four options into updated counters in the shared AppController and
 * a result screen. onCreateView binds the views and calls pintar_backgroud, which does one of
 * three things: it requests questions through RetrofitWebServices, whose reply reaches onResponse
 * and then setQuestion; in repeat mode it calls setQuestion directly; or it opens PremiumFragment
 * instead. It then styles the screen for the type. setQuestion stores the 1-based correct index
 * that the button handlers compare against. setCorrecta and setIncorrecta update totals, today's
 * goal progress and the streak, post them with updateScore and replace fragment_container with a
 * result, goal or avatar fragment. Request failures go to showDialog, which can only restart
 * MainActivity.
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
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.activities.MainActivity;
import com.apps.dacodes.exane.activities.QuestionActivity;
import com.apps.dacodes.exane.entities.QuestionEntity;
import com.apps.dacodes.exane.models.QuestionsResponse;
import com.apps.dacodes.exane.utils.ConstantChanges;
import com.apps.dacodes.exane.utils.RetrofitWebServices;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Shows a question, checks the chosen answer and updates the user's score.
 * Use the {@link ViewFragmentQuestion#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ViewFragmentQuestion extends Fragment implements RetrofitWebServices.DefaultResponseListeners{

    private static final String LOG_TAG = ViewFragmentQuestion.class.getSimpleName();

    /**
     * Bundle keys shared with the result fragments: ARG_PARAM1 holds the int type, ARG_PARAM2 the
     * tapped option's text, ARG_PARAM3 the int question id and ARG_PARAM4 the explanation.
     * newInstance stores Strings under the first two keys instead.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";

    private String mParam1;
    private String mParam2;

    private TextView question, answer1, answer2, answer3, answer4, question_number;
    private TextView Text_meta;
    /**
     * Counts the answers tapped on this fragment instance and starts at 0 for each new instance.
     */
    private int num_question = 0;
    /**
     * Daily goal in correct answers, read once from appController in onCreate.
     */
    int metaActual;
    private ImageView loading, background_iv;
    /**
     * 1-based index (1 to 4) of the right option, taken by setQuestion from the first question.
     * Each answer button compares it with its own position plus one. It defaults to 1 until a
     * question is set.
     */
    private int correct = 1;
    private AppController appController;
    ProgressBar loading_bar,circular_nivel;
    SimpleDraweeView metacircular;
    ProgressBar progressBar;
    RelativeLayout content;
    Uri localImageUri;
    Context mContext;
    TextView title;
    private String mUrl;
    /**
     * Position within the current block of ten correct answers, shown on circular_nivel. It wraps
     * to 0 on reaching 10.
     */
    int incrementoNivel;
    private String responnse;
    /**
     * Derived from the goal in onCreate.
     */
    int nivel = 0;
    Button buton1, buton2, buton3, buton4;
    Button back,volume,btnViewImage;

    /**
     * Explanation of the shown question, or an empty string when it could not be read. It is
     * forwarded to the result fragments under ARG_PARAM4.
     */
    public String explanation;
    /**
     * List from the last GET_QUESTIONS reply. Only element 0 is ever displayed or checked.
     */
    List<QuestionEntity> mCurrentQuestions;
    RetrofitWebServices retrofitWebServices;
    ConstantChanges constantChanges;
    /**
     * Id of the shown question, forwarded under ARG_PARAM3. It is 0 until setQuestion runs.
     */
    private int mParam3 = 0;

    /**
     * One header image per category type 0 to 4, loaded by Fresco through a "res:/" URI built from
     * the drawable id.
     */
    int [] headers = {
            R.drawable.exa1_header,
            R.drawable.exa2_header,
            R.drawable.exa3_header,
            R.drawable.exa4_header,
            R.drawable.exa5_header
    };

    private OnFragmentInteractionListener mListener;

    public ViewFragmentQuestion() {
        // Required empty public constructor
    }

    /**
     * Wraps the two strings in an arguments Bundle under ARG_PARAM1 and ARG_PARAM2 so they survive
     * fragment recreation.
     */
    public static ViewFragmentQuestion newInstance(String param1, String param2) {
        ViewFragmentQuestion fragment = new ViewFragmentQuestion();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity().getApplicationContext();
        appController = (AppController) getActivity().getApplication();
        // Passes this fragment as the listener, so request results come back through onResponse
        // and onFailError.
        retrofitWebServices = new RetrofitWebServices(LOG_TAG, mContext, this,  appController);
        constantChanges = new ConstantChanges(getActivity().getApplication());

        // Each of the goals 10, 15, 20 and 30 gives nivel 10 (10, 15 - 5, 20 - 10, 30 - 20). Any
        // other goal leaves nivel at 0.
        metaActual = appController.getMeta();

        if(metaActual == 10){
            nivel = metaActual;
        }
        if(metaActual == 15){
            nivel = metaActual - 5;
        }
        if(metaActual == 20){
            nivel = metaActual - 10;
        }
        if(metaActual == 30){
            nivel = metaActual - 20;
        }
        // Resumes the level ring from the stored total: 23 correct answers give 3 out of 10.
        incrementoNivel = appController.getTotal_correctas() % 10;

        Calendar cal = Calendar.getInstance();

        Log.d("diasemana", String.valueOf(cal.get(Calendar.DAY_OF_WEEK)));

        // DAY_OF_WEEK runs from 1 (Sunday) to 7. When the stored weekday string differs from
        // today's, today's goal progress resets to 0 and today's weekday is stored. Only the
        // weekday is compared, so a return exactly seven days later keeps the earlier rest_meta.
        if(!appController.getDayofweek().equals(String.valueOf(cal.get(Calendar.DAY_OF_WEEK)))){
            appController.setRest_meta(0);
            appController.setDayofweek(String.valueOf(cal.get(Calendar.DAY_OF_WEEK)));
            Log.d("diaPreference", appController.getDayofweek());
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_view_fragment_question, container, false);
        content = (RelativeLayout) v.findViewById(R.id.content);
        background_iv = (ImageView) v.findViewById(R.id.background_iv);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        // The question area stays hidden behind the spinner until setQuestion is reached, either
        // through onResponse or through the repeat path.
        content.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        metacircular = (SimpleDraweeView) v.findViewById(R.id.meta_circular);


        // Placeholder header for type 0 until pintar_backgroud sets the one for the real type.
        localImageUri = Uri.parse("res:/" + headers[0]);
        metacircular.setImageURI(localImageUri);


        buton1 = (Button) v.findViewById(R.id.pregunta1);
        buton2 = (Button) v.findViewById(R.id.pregunta2);
        buton3 = (Button) v.findViewById(R.id.pregunta3);
        buton4 = (Button) v.findViewById(R.id.pregunta4);
        volume = (Button) v.findViewById(R.id.mute);
        btnViewImage = (Button) v.findViewById(R.id.btnViewImage);



        Glide.with(mContext)
                .load(R.drawable.master_logo)
                .apply(new RequestOptions().centerInside())
                .into(background_iv);

        if (appController.isVolume()){
            volume.setBackground(getResources().getDrawable( R.drawable.ic_volume_up_white_24dp ));
        }else{
            volume.setBackground(getResources().getDrawable( R.drawable.ic_volume_off_white_24dp ));
        }


        Text_meta            = (TextView) v.findViewById(R.id.tvmeta);
        title                = (TextView) v.findViewById(R.id.titulo);
        question             = (TextView) v.findViewById(R.id.pregunta);
        // pregunta1 to pregunta4 are the same views as buton1 to buton4 (Button extends TextView),
        // so answerN's text is the label of butonN.
        answer1              = (TextView) v.findViewById(R.id.pregunta1);
        answer2              = (TextView) v.findViewById(R.id.pregunta2);
        answer3              = (TextView) v.findViewById(R.id.pregunta3);
        answer4              = (TextView) v.findViewById(R.id.pregunta4);
        question_number      = (TextView) v.findViewById(R.id.num_pregunta);

        loading = (ImageView) v.findViewById(R.id.loading);
        loading_bar = (ProgressBar) v.findViewById(R.id.loading_meta);
        // The goal bar runs from 0 to the goal and is fed rest_meta in setQuestion: a goal of 15
        // with rest_meta 6 shows 6/15.
        loading_bar.setMax( appController.getMeta() );

        circular_nivel = (ProgressBar) v.findViewById(R.id.loading_nivel);
        // A maximum of 10 matches the wrap of incrementoNivel in setCorrecta.
        circular_nivel.setMax( 10 );

        // The cast needs the host to be QuestionActivity. Type picks the category: 0 to 4 index
        // headers and the style switches, and the server receives type + 1.
        final int type = ((QuestionActivity)getActivity()).getTipo();
        // This must come after every view lookup above. It styles those views and, in repeat mode,
        // calls setQuestion at once, which writes to the question text, both progress bars and the
        // image button.
        pintar_backgroud(type);

        Log.d(LOG_TAG, String.valueOf(appController.getBilling_quantity()));

        buton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // selected_button takes 0-based positions while correct is 1-based, so the first
                // button is position 0 and matches correct == 1. The same mapping applies to the
                // other three buttons.
                selected_button(0);

                // The tapped option's label is passed on, so the result fragment receives the text
                // the user chose.
                if (correct == 1){
                    setCorrecta(type, String.valueOf(answer1.getText()));
                }else{
                    setIncorrecta(type, String.valueOf(answer1.getText()));
                }

            }
        });

        buton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selected_button(1);

                if (correct == 2){
                    setCorrecta(type, String.valueOf(answer2.getText()));
                }else{
                    setIncorrecta(type, String.valueOf(answer2.getText()));
                }

            }
        });

        buton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selected_button(2);

                if (correct == 3){
                    setCorrecta(type, String.valueOf(answer3.getText()));
                }else{
                    setIncorrecta(type, String.valueOf(answer3.getText()));
                }

            }
        });

        buton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selected_button(3);

                if (correct == 4){
                    setCorrecta(type, String.valueOf(answer4.getText()));
                }else{
                    setIncorrecta(type, String.valueOf(answer4.getText()));
                }

            }
        });

        back = (Button) v.findViewById(R.id.back_button);

        // In repeat mode the four options are disabled. The question can be seen but not answered
        // until the back button re-enables them.
        if (appController.isRepetir()){
            buton1.setEnabled(false);
            buton2.setEnabled(false);
            buton3.setEnabled(false);
            buton4.setEnabled(false);
        }else{
            buton1.setEnabled(true);
            buton2.setEnabled(true);
            buton3.setEnabled(true);
            buton4.setEnabled(true);
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The options are re-enabled first. In repeat mode a fresh list is then requested
                // instead of leaving, and onResponse ends repeat mode when it arrives.
                buton1.setEnabled(true);
                buton2.setEnabled(true);
                buton3.setEnabled(true);
                buton4.setEnabled(true);

                if (appController.isRepetir()){
                    retrofitWebServices.getQuestions(type + 1, appController.getId());
                }else{
                    getActivity().onBackPressed();
                }


            }
        });


        volume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored flag, then reads it back to pick the matching icon.
                appController.setVolume(!appController.isVolume());
                if (appController.isVolume()){
                    volume.setBackground(getResources().getDrawable( R.drawable.ic_volume_up_white_24dp ));
                }else{
                    volume.setBackground(getResources().getDrawable( R.drawable.ic_volume_off_white_24dp ));
                }
            }
        });


        return v;
    }


    /**
     * A custom-layout dialog with two buttons. "Comprar" replaces the container with
     * PremiumFragment on the back stack and sets mostrado, so the next pintar_backgroud does not
     * open the offer again.
     */
    public void showResetDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.custom_dialog_free, null);
        dialogBuilder.setView(dialogView);

        dialogBuilder.setTitle("Reinicio de preguntas");

        dialogBuilder.setPositiveButton("Comprar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {



                PremiumFragment fragment = new PremiumFragment();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                appController.setMostrado(true);
                transaction.replace(R.id.fragment_container, fragment);
                transaction.addToBackStack(null);
                transaction.commit();

            }
        });
        // "Seguir" only closes the dialog and stays on the question.
        dialogBuilder.setNegativeButton("Seguir", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        AlertDialog b = dialogBuilder.create();
        b.show();
    }


    /**
     * Handles a right answer: it updates the level ring, totals, correct count and daily goal,
     * then navigates and posts the score. correcta is the label of the tapped option.
     */
    private void setCorrecta (int type, String correcta) {

        // A value of 9 becomes 10 and then wraps to 0, so the ring restarts after every tenth
        // correct answer in a session.
        incrementoNivel = incrementoNivel + 1;
        if (incrementoNivel == 10){
            incrementoNivel = 0;
        }

        num_question = num_question + 1;
        // totales counts every answer, whatever the plan.
        appController.setTotales( appController.getTotales() + 1 );
        // A non-zero billing_type counts every correct answer. With billing_type 0 it counts only
        // while the just-incremented totales is below billing_quantity. With a quantity of 30, the
        // answer that makes totales 29 counts and the one that makes it 30 does not.
        if (appController.getBilling_type() != 0){
            appController.setTotal_correctas( appController.getTotal_correctas() + 1 );
        }else{
            if(appController.getTotales() < appController.getBilling_quantity()){
                appController.setTotal_correctas( appController.getTotal_correctas() + 1 );
            }else {
                appController.setTotal_correctas( appController.getTotal_correctas() );
            }

        }
        // rest_meta is today's progress toward the goal. onCreate zeroes it when the weekday
        // changes.
        appController.setRest_meta( appController.getRest_meta() + 1 );

        // c ends up holding the current time. Later reads use DAY_OF_WEEK - 1, so Sunday is 0 and
        // Saturday is 6.
        Calendar c = Calendar.getInstance();
        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd:MM:yyyy");
            Date date = c.getTime();
            System.out.println("date: " + date.toString());
            c.setTime(date);


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the answer that makes rest_meta equal the goal enters the goal flow: with a goal of
        // 10, going from 9 to 10 does, and 11 onward takes the normal branch below.
        if (appController.getRest_meta() == appController.getMeta()){
            // dia_last holds the weekday of the last reached goal. A different weekday adds a day
            // to the streak in dias; the same weekday adds nothing.
            if (appController.getDia_last() != (c.get(Calendar.DAY_OF_WEEK) - 1) ){
                // A streak of 0 means this is its first day, so today's weekday is recorded as
                // dia_start.
                if (appController.getDias() == 0) {
                    try {

                        c = Calendar.getInstance();

                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd:MM:yyyy");
                        Date date = c.getTime();
                        System.out.println("date: " + date.toString());
                        c.setTime(date);

                        appController.setDia_start(c.get(Calendar.DAY_OF_WEEK) - 1);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                appController.setDias(appController.getDias() + 1);

                // The score URL from ConstantChanges is compared with the one stored in
                // appController.
                String url = constantChanges.scoreUrl();

                Log.d("datas_value", appController.getUrl_score());

                // If constantChanges.scoreUrl() does not match the stored score URL,
                // NewAvatarFragmet is shown instead of the result screen, both here and for a
                // normal correct answer.
                if(url.equals( appController.getUrl_score() )) {
                    MetaFragment fragment = new MetaFragment();
                    // dia_last is set before updateScore so that the post carries today's weekday.
                    appController.setDia_last(c.get(Calendar.DAY_OF_WEEK) - 1);
                    retrofitWebServices.updateScore( appController.getId(), appController.getTotales(), appController.getMeta(), appController.getRest_meta(),appController.getDias(), appController.getDia_start(), appController.getTotal_correctas(),  appController.getDia_last());
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.fragment_container, fragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }else{
                    NewAvatarFragmet fragment = new NewAvatarFragmet();
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.fragment_container, fragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }


            }else{
                // The goal was reached again on a weekday already counted. dias stays the same,
                // and MetaFragment is shown without the URL check.
                MetaFragment fragment = new MetaFragment();
                appController.setDia_last(c.get(Calendar.DAY_OF_WEEK) - 1);
                retrofitWebServices.updateScore( appController.getId(), appController.getTotales(), appController.getMeta(), appController.getRest_meta(),appController.getDias(), appController.getDia_start(),appController.getTotal_correctas(), appController.getDia_last());
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragment_container, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }else{
            // Normal correct answer below the goal. The URL check decides between the positive
            // result screen and NewAvatarFragmet.
            mUrl = constantChanges.scoreUrl();

            if(mUrl.equals( appController.getUrl_score() )) {
                ViewFragmentPositive fragment = new ViewFragmentPositive();
                Bundle args = new Bundle();
                // The receiver must read these with the same keys and types: an int type, the
                // tapped text, the int question id and the explanation.
                args.putInt(ARG_PARAM1, type);
                args.putString(ARG_PARAM2, correcta);
                args.putInt(ARG_PARAM3, mParam3);
                args.putString(ARG_PARAM4, explanation);
                fragment.setArguments(args);
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragment_container, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }else{
                NewAvatarFragmet fragment = new NewAvatarFragmet();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragment_container, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }

        }

        // This runs on every branch. The goal branches that already posted send the totals a
        // second time, and the NewAvatarFragmet branches post only here.
        retrofitWebServices.updateScore( appController.getId(), appController.getTotales(), appController.getMeta(), appController.getRest_meta(),appController.getDias(), appController.getDia_start(),appController.getTotal_correctas(), appController.getDia_last());


    }


    /**
     * Handles a wrong answer. correcta holds the label of the tapped option, which here is a wrong
     * one. total_correctas and rest_meta never change on this path.
     */
    private void setIncorrecta (int type, String correcta) {

        num_question = num_question + 1;
        // An answer in repeat mode is not added to totales.
        if (!appController.isRepetir()){
            appController.setTotales( appController.getTotales() + 1 );
        }

        // Same argument layout as the positive screen, read by ViewFragmentNegative.
        ViewFragmentNegative fragment = new ViewFragmentNegative();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, correcta);
        args.putInt(ARG_PARAM3, mParam3);
        args.putString(ARG_PARAM4, explanation);
        fragment.setArguments(args);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();

        // Repeat mode ends after one answer and nothing is posted. Otherwise the updated totales
        // is sent.
        if (appController.isRepetir()){
            appController.setRepetir(false);
        }else{
            retrofitWebServices.updateScore( appController.getId(), appController.getTotales(), appController.getMeta(), appController.getRest_meta(),appController.getDias(), appController.getDia_start(), appController.getTotal_correctas(), appController.getDia_last());
        }


    }


    /**
     * Decides whether to fetch questions, show the already loaded one or open the premium offer,
     * then applies the colors, header and title for type.
     */
    private void pintar_backgroud(final int type){

        Log.d(LOG_TAG, String.valueOf(appController.getBilling_quantity()));
        Log.d(LOG_TAG, String.valueOf(appController.getRest_meta()));
        // A billing_quantity of 0 skips the premium check and goes straight to loading.
        if(appController.getBilling_quantity() == 0){

            if (!appController.isRepetir()){
                // The server's question type is one-based, while type indexes headers and the
                // switch below from 0 to 4.
                retrofitWebServices.getQuestions(type + 1, appController.getId());
            }else{
                content.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                setQuestion();
            }


        }else{


            // With billing_type 0 the offer opens whenever totales is a multiple of 10 (0
            // included) and mostrado is false: totales 20 opens PremiumFragment and fetches no
            // question. The next time this runs, mostrado is true, so questions load and the flag
            // is cleared, and the offer comes back at the next multiple of ten at which the view
            // is built.
            if ( (appController.getTotales() % 10 == 0) && !appController.isMostrado() && appController.getBilling_type() == 0 ){

                appController.setMostrado(true);

                Log.d(LOG_TAG, "dos");
                PremiumFragment fragment = new PremiumFragment();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragment_container, fragment);
                transaction.addToBackStack(null);
                transaction.commit();



            }else{

                // Same loading choice as the zero-quantity branch: fetch from the server, or reuse
                // the list this instance already holds in repeat mode.
                if (!appController.isRepetir()){
                    retrofitWebServices.getQuestions(type + 1, appController.getId());
                }else{
                    content.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    setQuestion();
                }

                Log.d(LOG_TAG, "tres");
                appController.setMostrado(false);
            }


        }

        // Styling runs on every path, even after PremiumFragment has replaced the container. A
        // type outside 0 to 4 keeps the type-0 header from onCreateView and the layout's own
        // backgrounds.
        switch (type){

            case 0:

                // Each case sets the same six things for its category: header image, option
                // drawable, image-button color, number badge, loading image and title string.
                localImageUri = Uri.parse("res:/" + headers[0]);
                metacircular.setImageURI(localImageUri);

                buton1.setBackgroundResource(R.drawable.button_general);
                buton2.setBackgroundResource(R.drawable.button_general);
                buton3.setBackgroundResource(R.drawable.button_general);
                buton4.setBackgroundResource(R.drawable.button_general);
                btnViewImage.setBackgroundColor(getResources().getColor(R.color.cirugia));
                question_number.setBackgroundResource(R.drawable.rounded_corners);
                loading.setBackgroundResource(R.drawable.cirugia_loading);
                title.setText( getResources().getString(R.string.titulo_01) );
                break;

            case 1:

                localImageUri = Uri.parse("res:/" + headers[1]);
                metacircular.setImageURI(localImageUri);

                buton1.setBackgroundResource(R.drawable.button_general_1);
                buton2.setBackgroundResource(R.drawable.button_general_1);
                buton3.setBackgroundResource(R.drawable.button_general_1);
                buton4.setBackgroundResource(R.drawable.button_general_1);
                btnViewImage.setBackgroundColor(getResources().getColor(R.color.medicina_interna));
                question_number.setBackgroundResource(R.drawable.rounded_corners_1);
                loading.setBackgroundResource(R.drawable.medicina_loading);
                title.setText( getResources().getString(R.string.titulo_02) );
                break;

            case 2:

                localImageUri = Uri.parse("res:/" + headers[2]);
                metacircular.setImageURI(localImageUri);

                buton1.setBackgroundResource(R.drawable.button_general_2);
                buton2.setBackgroundResource(R.drawable.button_general_2);
                buton3.setBackgroundResource(R.drawable.button_general_2);
                buton4.setBackgroundResource(R.drawable.button_general_2);
                btnViewImage.setBackgroundColor(getResources().getColor(R.color.pediatria));
                question_number.setBackgroundResource(R.drawable.rounded_corners_2);
                loading.setBackgroundResource(R.drawable.pediatria_loading);
                title.setText( getResources().getString(R.string.titulo_03) );
                break;

            case 3:

                localImageUri = Uri.parse("res:/" + headers[3]);
                metacircular.setImageURI(localImageUri);

                buton1.setBackgroundResource(R.drawable.button_general_3);
                buton2.setBackgroundResource(R.drawable.button_general_3);
                buton3.setBackgroundResource(R.drawable.button_general_3);
                buton4.setBackgroundResource(R.drawable.button_general_3);
                btnViewImage.setBackgroundColor(getResources().getColor(R.color.ginecologia));
                question_number.setBackgroundResource(R.drawable.rounded_corners_3);
                loading.setBackgroundResource(R.drawable.ginecologia_loading);
                title.setText( getResources().getString(R.string.titulo_04) );
                break;

            case 4:

                localImageUri = Uri.parse("res:/" + headers[4]);
                metacircular.setImageURI(localImageUri);

                buton1.setBackgroundResource(R.drawable.button_general_4);
                buton2.setBackgroundResource(R.drawable.button_general_4);
                buton3.setBackgroundResource(R.drawable.button_general_4);
                buton4.setBackgroundResource(R.drawable.button_general_4);
                btnViewImage.setBackgroundColor(getResources().getColor(R.color.practica_clinica));
                question_number.setBackgroundResource(R.drawable.rounded_cornsers_4);
                loading.setBackgroundResource(R.drawable.practica_loading);
                title.setText( getResources().getString(R.string.titulo_05) );
                break;

        }

    }



    /**
     * Fills the screen from element 0 of mCurrentQuestions. The body sits in one try, so an
     * exception (for example from a null or empty list) stops at the failing step and leaves the
     * remaining views as they were.
     */
    private void setQuestion(){

        Log.d("Get Totales ", String.valueOf(appController.getTotales()));

        try {

            // With billing_type 0, the reset dialog opens at totales 100, 200 and so on; 0 is
            // excluded.
            if(appController.getTotales() % 100 == 0 && appController.getTotales() != 0 && appController.getBilling_type() == 0) {
                Log.d("Reinicio preguntas", String.valueOf(appController.getTotales()));
                showResetDialog();
            }

            // The goal bar shows today's progress, and the level ring shows the position in the
            // current block of ten.
            loading_bar.setProgress( appController.getRest_meta() );
            Log.d("ViewFragmentQuestion", "META: "+appController.getRest_meta());
            circular_nivel.setProgress(incrementoNivel);

            // If anything here throws, such as a missing first element or explanation, explanation
            // falls back to an empty string and the rest still runs.
            try {

                Log.d(LOG_TAG, mCurrentQuestions.get(0).getExplanation());
                explanation = mCurrentQuestions.get(0).getExplanation();

            } catch (Exception e) {
                e.printStackTrace();
                explanation = "";
            }

            question.setText(mCurrentQuestions.get(0).getQuestion());
            answer1.setText(mCurrentQuestions.get(0).getOne());
            answer2.setText(mCurrentQuestions.get(0).getTwo());
            answer3.setText(mCurrentQuestions.get(0).getThree());
            answer4.setText(mCurrentQuestions.get(0).getFour());
            mParam3 = mCurrentQuestions.get(0).getId();


            // Stores the server's 1-based index, which the answer buttons compare against their
            // position plus one.
            correct = mCurrentQuestions.get(0).getCorrect();
            // The badge shows the running count of correct answers, not the position of the
            // question.
            question_number.setText( String.valueOf( appController.getTotal_correctas() ) );

            // A null image hides the button. Otherwise a one-image viewer is attached, and its
            // listener is replaced on each call so it opens the current question's image.
            if (mCurrentQuestions.get(0).getImage() != null){

                btnViewImage.setVisibility(View.VISIBLE);

                Uri imageUri = Uri.parse(mCurrentQuestions.get(0).getImage());

                final String image = imageUri.toString();
                final List images = new ArrayList<>();
                images.add(image);

                btnViewImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ImageViewer.Builder<>(getActivity(), images)
                                .hideStatusBar(false)
                                .setBackgroundColorRes(R.color.backimage)
                                .setContainerPadding(mContext, R.dimen.activity_vertical_margin)
                                .show();
                    }
                });

            }else{

                btnViewImage.setVisibility(View.GONE);

            }

            // Mirrors the question, its four options under OPTION_A to OPTION_D, and the text of
            // the right option into appController.
            appController.setQuestion( mCurrentQuestions.get(0).getQuestion() );


            appController.setText( "OPTION_A", mCurrentQuestions.get(0).getOne() );
            appController.setText( "OPTION_B", mCurrentQuestions.get(0).getTwo() );
            appController.setText( "OPTION_C", mCurrentQuestions.get(0).getThree() );
            appController.setText( "OPTION_D", mCurrentQuestions.get(0).getFour() );
            setCorrectInPreferences( mCurrentQuestions.get(0).getCorrect() );

            Log.d("val", String.valueOf(num_question));




        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    /**
     * Maps the 1-based index to its option text: 3 stores getThree(). Any value outside 1 to 4
     * stores nothing and leaves the earlier answer in place.
     */
    private void setCorrectInPreferences(int correct) {

        switch (correct) {
            case 1:
                appController.setAnswer( mCurrentQuestions.get(0).getOne() );
                break;
            case 2:
                appController.setAnswer( mCurrentQuestions.get(0).getTwo() );
                break;
            case 3:
                appController.setAnswer( mCurrentQuestions.get(0).getThree() );
                break;
            case 4:
                appController.setAnswer( mCurrentQuestions.get(0).getFour() );
                break;
        }

    }

    /**
     * Highlights the option at the 0-based position and resets the other three to the plain
     * drawable of the current type, so only one is marked. A type outside 0 to 4 leaves the
     * buttons unchanged.
     */
    private void selected_button(int position){

        int type = ((QuestionActivity)getActivity()).getTipo();

        // The order matches the positions passed by the click handlers: buton1 is 0 and buton4 is
        // 3.
        final Button[] btns = new Button[]{ buton1, buton2, buton3, buton4 };


        switch (type){

            case 0:
                for(int i=0; i<4; i++){

                    if (position == i){
                        btns[i].setBackground(getResources().getDrawable( R.drawable.boton_general_selected ));
                    }else{
                        btns[i].setBackground(getResources().getDrawable( R.drawable.button_general ));
                    }


                }
                break;

            case 1:

                for(int i=0; i<4; i++){

                    if (position == i){
                        btns[i].setBackground(getResources().getDrawable( R.drawable.boton_general_selected_1 ));
                    }else{
                        btns[i].setBackground(getResources().getDrawable( R.drawable.button_general_1 ));
                    }
                }
                break;

            case 2:

                for(int i=0; i<4; i++){

                    if (position == i){
                        btns[i].setBackground(getResources().getDrawable( R.drawable.boton_general_selected_2 ));
                    }else{
                        btns[i].setBackground(getResources().getDrawable( R.drawable.button_general_2 ));
                    }
                }
                break;

            case 3:
                for(int i=0; i<4; i++){
                    if (position == i){
                        btns[i].setBackground(getResources().getDrawable( R.drawable.boton_general_selected_3 ));
                    }else{
                        btns[i].setBackground(getResources().getDrawable( R.drawable.button_general_3 ));
                    }

                }
                break;

            case 4:
                for(int i=0; i<4; i++){
                    if (position == i){
                        btns[i].setBackground(getResources().getDrawable( R.drawable.boton_general_selected_4 ));
                    }else{
                        btns[i].setBackground(getResources().getDrawable( R.drawable.button_general_4 ));
                    }

                }

                break;


        }



    }


    /**
     * Forwards only while a listener is set; onDetach sets it back to null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Only the GET_QUESTIONS reply is handled. Its data is cast to QuestionsResponse, and repeat
     * mode is cleared because a fresh list has arrived.
     */
    @Override
    public void onResponse(int wichApi, String message, Object data) {

        switch (wichApi){
            case RetrofitWebServices.GET_QUESTIONS:
                appController.setRepetir(false);
                QuestionsResponse questionResponse = (QuestionsResponse) data;
                mCurrentQuestions = questionResponse.getData();
                // An empty list has no first entry to log.
                if (!mCurrentQuestions.isEmpty()) {
                    Log.i("CORRECT", mCurrentQuestions.get(0).getCorrect().toString());
                }

                // The content is shown and the spinner hidden before setQuestion fills the views
                // from the list assigned above.
                content.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                setQuestion();
                break;

        }

    }

    /**
     * GET_QUESTIONS and POST_SCORE failures both open the same blocking dialog, whose only action
     * restarts MainActivity.
     */
    @Override
    public void onFailError(int wichApi, int code, String error) {

        switch (wichApi) {
            case RetrofitWebServices.GET_QUESTIONS:
                Log.d("error_questions", error);
                showDialog();
                break;

            case RetrofitWebServices.POST_SCORE:
                Log.d("error_score", error);
                showDialog();
                break;

        }
    }

    /**
     * Shows a full-screen placeholder whose reload button restarts MainActivity.
     */
    public void showDialog(){

        // A reply that arrives after the fragment has left its activity shows nothing.
        if ( getActivity() != null ){

            progressBar.setVisibility(View.GONE);
            View view = getActivity().getLayoutInflater().inflate( R.layout.custom_placeholder, null, false );
            TextView bnReload = (TextView) view.findViewById( R.id.bnReload );
            Dialog dialog = new Dialog( getActivity(), R.style.DialogNoInternet );
            dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
            dialog.setContentView( view );
            // The dialog cannot be cancelled, so the back key does not close it and the reload
            // button is the only way out.
            dialog.setCancelable( false );
            Display display = getActivity().getWindowManager().getDefaultDisplay();


            bnReload.setOnClickListener( new View.OnClickListener() {
                public void onClick(View v) {

                    // FLAG_ACTIVITY_CLEAR_TOP brings a running MainActivity forward and clears the
                    // activities above it, and the host activity is also finished.
                    Intent intent = new Intent(getActivity().getApplicationContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    getActivity().finish();
                }

            } );

            Point size = new Point();
            display.getSize(size);
            dialog.show();



        }

    }

    /**
     * Callback for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}

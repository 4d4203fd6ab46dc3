/*
 * Shows the user's daily goal screen: a progress picture for the number of days reached, four goal
 * buttons with the current goal highlighted, and seven weekday pictures marked active or inactive.
 * All state is read from and written to the shared AppController, and draw() rebuilds the whole
 * view from it. onCreate has to look up the views in initComp() before setListeners() and draw()
 * use them. Tapping a goal button asks for confirmation. On yes, it stores the new goal in
 * AppController, sends the full score record through RetrofitWebServices.updateScore and calls
 * draw() again. Nothing is done with the web service reply.
 */
package com.apps.dacodes.exane.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.utils.RetrofitWebServices;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

public class MetasActivity extends AppCompatActivity implements RetrofitWebServices.DefaultResponseListeners, View.OnClickListener {

    private static final String LOG_TAG = MetasActivity.class.getSimpleName();
    /**
     * Weekday pictures, which draw() sets to their active or inactive image; metacircular shows
     * the progress picture chosen by the day count.
     */
    SimpleDraweeView lunes,martes,miercoles,jueves,viernes,sabado,domingo,metacircular;
    Context mContext;
    AppController appController;
    /**
     * The four goal buttons map to goal values 10, 15, 20 and 30 in onClick. The one that matches
     * AppController.getMeta() gets the button_metas_2 background.
     */
    Button back,estudiante,interno,pasante,enarm;
    TextView dias;
    RetrofitWebServices retrofitWebServices;
    ImageView logo;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metas);
        mContext = getApplicationContext();
        appController = (AppController) getApplication();
        // This activity is registered as the listener, so the updateScore results arrive at
        // onResponse and onFailError below.
        retrofitWebServices = new RetrofitWebServices(LOG_TAG,mContext,this,appController);
        logo = (ImageView)findViewById(R.id.logomunequito);
        // Glide loads the drawable into the logo view, tied to this activity's lifecycle.
        Glide.with(this).load(R.drawable.munequito).into(logo);
        // The order matters: setListeners and draw use the views that initComp looks up.
        initComp();
        setListeners();
        draw();
    }

    public void initComp(){
        back = (Button)findViewById(R.id.back_button);
        metacircular = (SimpleDraweeView) findViewById(R.id.meta_circular);
        estudiante = (Button)findViewById(R.id.estudiante);
        interno = (Button)findViewById(R.id.interno);
        pasante = (Button)findViewById(R.id.pasante);
        enarm = (Button)findViewById(R.id.enarm);
        lunes = (SimpleDraweeView)findViewById(R.id.lunes);
        martes = (SimpleDraweeView)findViewById(R.id.martes);
        miercoles = (SimpleDraweeView)findViewById(R.id.miercoles);
        jueves = (SimpleDraweeView)findViewById(R.id.jueves);
        viernes = (SimpleDraweeView)findViewById(R.id.viernes);
        sabado = (SimpleDraweeView)findViewById(R.id.sabado);
        domingo = (SimpleDraweeView)findViewById(R.id.domingo);
        dias = (TextView)findViewById(R.id.dias);
    }

    public void setListeners(){
        estudiante.setOnClickListener(this);
        interno.setOnClickListener(this);
        pasante.setOnClickListener(this);
        enarm.setOnClickListener(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void draw(){

        // The label and the progress picture are both driven by getDias(), so they always show the
        // same count.
        dias.setText(appController.getDias()+" "+getString(R.string.days));
        int dias = appController.getDias();
        // There are eight pictures indexed by day count, so the index runs 0..7. For example, 3
        // days selects R.drawable.cuatro, the fourth entry.
        int local[] = new int[]{R.drawable.uno, R.drawable.dos, R.drawable.tres, R.drawable.cuatro, R.drawable.cinco,
                R.drawable.seis, R.drawable.siete, R.drawable.ocho};
        // "res:/" followed by a resource id is the URI form SimpleDraweeView uses to load a
        // bundled resource rather than a network image.
        Uri imageUri = Uri.parse("res:/"+ local[dias]);
        metacircular.setImageURI(imageUri);


        // Exactly one button gets the selected background when the goal is 10, 15, 20 or 30. Any
        // other value leaves all four backgrounds as they were.
        switch (appController.getMeta()){
            case 10:
                estudiante.setBackgroundResource(R.drawable.button_metas_2);
                interno.setBackgroundResource(R.drawable.button_metas_1);
                pasante.setBackgroundResource(R.drawable.button_metas_1);
                enarm.setBackgroundResource(R.drawable.button_metas_1);
                break;
            case 15:
                estudiante.setBackgroundResource(R.drawable.button_metas_1);
                interno.setBackgroundResource(R.drawable.button_metas_2);
                pasante.setBackgroundResource(R.drawable.button_metas_1);
                enarm.setBackgroundResource(R.drawable.button_metas_1);
                break;
            case 20:
                estudiante.setBackgroundResource(R.drawable.button_metas_1);
                interno.setBackgroundResource(R.drawable.button_metas_1);
                pasante.setBackgroundResource(R.drawable.button_metas_2);
                enarm.setBackgroundResource(R.drawable.button_metas_1);
                break;
            case 30:
                estudiante.setBackgroundResource(R.drawable.button_metas_1);
                interno.setBackgroundResource(R.drawable.button_metas_1);
                pasante.setBackgroundResource(R.drawable.button_metas_1);
                enarm.setBackgroundResource(R.drawable.button_metas_2);
                break;
        }

        // Starting weekday of the run, read as i%7 with 0 for domingo through 6 for sabado.
        int day_init = appController.getDia_start();

        // Days already reached get the active image
        for (int i = day_init; i < appController.getDias()+day_init; i++) {


            // i can pass 6 when the run wraps past sabado, and the modulo brings it back. Example:
            // dia_start 5 with 3 days visits i = 5, 6, 7, marking viernes, sabado and domingo (7%7
            // = 0).
            switch (i%7){
                case 0:
                    domingo.setImageURI(Uri.parse("res:/" + R.drawable.domingo_activo));
                    break;
                case 1:
                    lunes.setImageURI(Uri.parse("res:/" + R.drawable.lunes_activo));
                    break;
                case 2:
                    martes.setImageURI(Uri.parse("res:/" + R.drawable.martes_activo));
                    break;
                case 3:
                    miercoles.setImageURI(Uri.parse("res:/" + R.drawable.miercoles_activo));
                    break;
                case 4:
                    jueves.setImageURI(Uri.parse("res:/" + R.drawable.jueves_activo));
                    break;
                case 5:
                    viernes.setImageURI(Uri.parse("res:/" + R.drawable.viernes_activo));
                    break;
                case 6:
                    sabado.setImageURI(Uri.parse("res:/" + R.drawable.sabado_activo));
                    break;
            }
        }

        // Remaining days of the week get the inactive image
        for (int i = appController.getDias(); i<7; i++) {
            // Offsets continue from the day count, so the two loops together set each of the seven
            // views once when getDias() is 0..7. With dia_start 5 and 3 days, i = 3..6 gives 1..4,
            // so lunes through jueves become inactive.
            switch ((day_init+i)%7){
                case 0:
                    domingo.setImageURI(Uri.parse("res:/" + R.drawable.domingo_inactivo));
                    break;
                case 1:
                    lunes.setImageURI(Uri.parse("res:/" + R.drawable.lunes_inactivo));
                    break;
                case 2:
                    martes.setImageURI(Uri.parse("res:/" + R.drawable.martes_inactivo));
                    break;
                case 3:
                    miercoles.setImageURI(Uri.parse("res:/" + R.drawable.miercoles_inactivo));
                    break;
                case 4:
                    jueves.setImageURI(Uri.parse("res:/" + R.drawable.jueves_inactivo));
                    break;
                case 5:
                    viernes.setImageURI(Uri.parse("res:/" + R.drawable.viernes_inactivo));
                    break;
                case 6:
                    sabado.setImageURI(Uri.parse("res:/" + R.drawable.sabado_inactivo));
                    break;
            }
        }
    }

    /**
     * Both callbacks are empty, so neither a successful nor a failed updateScore changes this
     * screen.
     */
    @Override
    public void onResponse(int type, String data, Object response) {

    }

    @Override
    public void onFailError(int type, int error, String message) {

    }


    @Override
    public void onClick(View v) {
        // Stays 0 for any view other than the four goal buttons, and then no dialog is shown.
        int meta = 0;
        switch (v.getId()) {
            case R.id.estudiante:
                meta = 10;
                break;
            case R.id.interno:
                meta = 15;
                break;
            case R.id.pasante:
                meta = 20;
                break;
            case R.id.enarm:
                meta = 30;
                break;
        }

        if (meta != 0) {
            // Copied into a final local so the anonymous dialog listener can capture it.
            final int setMeta = meta;
            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.cambio_meta))
                    .setMessage(getResources().getString(R.string.aviso_cambio_score))
                    .setPositiveButton("Si", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            appController.setMeta(setMeta);
                            // Changing the goal sets the reached-day count to dia_last, so the
                            // draw() call below redraws the progress and weekday pictures from
                            // that count.
                            appController.setDias(appController.getDia_last());
                            // Today's goal progress is kept only when dia_start equals
                            // dia_last. Otherwise it restarts at 0 before the update is sent.
                            if (appController.getDia_start() == appController.getDia_last()) {
                                appController.getRest_meta();
                            } else {
                                appController.setRest_meta(0);
                            }
                            // Sends the whole score record, including the meta, dias and rest_meta
                            // values just written to AppController.
                            retrofitWebServices.updateScore(appController.getId(),
                                    appController.getTotales(),
                                    appController.getMeta(),
                                    appController.getRest_meta(),
                                    appController.getDias(),
                                    appController.getDia_start(),
                                    appController.getTotal_correctas(),
                                    appController.getDia_last());
                            // Redraws from the local values at once, without waiting for the web
                            // service reply.
                            draw();
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        }
    }
}

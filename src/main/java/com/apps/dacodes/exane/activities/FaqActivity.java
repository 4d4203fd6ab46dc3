/*
 * Shows a fixed list of four frequently asked questions in a vertical RecyclerView. onCreate
 * inflates the layout through data binding and tints the status bar. It then fills questionsList
 * with hard-coded question and answer pairs, and only after that builds the FaqAdapter over the
 * list.
 */
package com.apps.dacodes.exane.activities;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.adapters.FaqAdapter;
import com.apps.dacodes.exane.databinding.ActivityFaqBinding;
import com.apps.dacodes.exane.entities.FaqEntitity;
import com.apps.dacodes.exane.utils.ExaneUtils;

import java.util.ArrayList;
import java.util.List;

public class FaqActivity extends AppCompatActivity {
    ActivityFaqBinding binding;
    Context mContext;
    FaqAdapter mAdapter;
    /**
     * Starts empty and is filled once by createQuestions; the adapter receives this same list
     * object.
     */
    List<FaqEntitity> questionsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_faq);
        ExaneUtils.SetStatusColor(this,R.color.orange_faq);

        mContext = getApplicationContext();

        // The list is filled before setRecycler so the adapter is created over all four entries.
        createQuestions();
        setRecycler();


    }

    private void setRecycler(){
        mAdapter = new FaqAdapter(mContext,questionsList,this);
        // A vertical, non-reversed layout, so questions appear top to bottom in the order they
        // were added.
        binding.mRecycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        binding.mRecycler.setAdapter(mAdapter);
    }

    /**
     * Appends to questionsList rather than replacing it, so a second call would duplicate every
     * entry.
     */
    private void createQuestions(){
        String question = "¿Cómo recuperar contraseña?";
        String answer = "Puedes recuperar tu contraseña pulsando en \"Recuperar contraseña dentro de la pantalla de inicio de sesión\" ";
        questionsList.add(new FaqEntitity(question,answer));

        question = "¿Dónde comprar suscripción premium?";
        answer = "Puedes comprar premium a través de la pantalla que aparecerá cierto número de preguntas, directamente desde \"Comprar\" en la pantalla Ajustes o pulsando en el botón de abajo";
        questionsList.add(new FaqEntitity(question,answer));
        // Index 1 is the premium question, added second. The button flag depends on this insertion
        // order, so adding a question earlier would move the flag to the wrong entry.
        questionsList.get(1).setHasButton(true);

        question = "¿Cómo consigo un nuevo personaje?";
        answer = "Los personajes se desbloquean a partir del numero de preguntas correctas que tengas acumuladas, cada diez preguntas correctas desbloqueas un nuevo personaje.";
        questionsList.add(new FaqEntitity(question,answer));

        question = "¿Qué hago si mi tarjeta fue rechazada?";
        answer = "Ponerse en contacto con el banco para realizar la suscripción ó comprar una tarjeta de Playstore o de Itunes para poder realizar la suscripción.";
        questionsList.add(new FaqEntitity(question,answer));



    }

    /**
     * Public with a single View parameter, the signature an android:onClick layout attribute
     * needs; it delegates to the normal back handling.
     */
    public void BackPressed(View view) {
        onBackPressed();
    }
}

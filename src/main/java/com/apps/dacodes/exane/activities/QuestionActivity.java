/*
 * Hosts a question fragment. It reads a serialized Questions object ("preguntas") and an int type
 * ("tipo", default 0) from the launching intent. It then adds a ViewFragmentQuestion to
 * R.id.fragment_container, but only on first creation. The public preguntas field and getTipo()
 * make that intent data readable from outside the activity.
 */
package com.apps.dacodes.exane.activities;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.databinding.ActivityQuestionBinding;
import com.apps.dacodes.exane.fragment.ViewFragmentQuestion;
import com.apps.dacodes.exane.models.Questions;

public class QuestionActivity extends AppCompatActivity  {

    Button buton1, buton2, buton3, buton4, back;
    private RelativeLayout positive,negative,content;
    private Fragment contenedor;
    ActivityQuestionBinding binding;
    public Questions preguntas;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        preguntas = (Questions)getIntent().getSerializableExtra("preguntas");
        type = getIntent().getIntExtra("tipo",0);
        // A recreated activity (after a rotation) gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ViewFragmentQuestion fragment = new ViewFragmentQuestion();
            // Tagged "HELLO", so the fragment can be looked up later with findFragmentByTag.
            ft.add(R.id.fragment_container,fragment,"HELLO");
            ft.commit();
        }
    }

    /**
     * Returns the intent's "tipo" value, or 0 if the extra was absent.
     */
    public int getTipo(){
        return type;
    }

}

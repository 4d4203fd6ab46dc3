/*
 * Shows a practice screen whose play button opens QuestionActivity on one built-in sample
 * question. onCreateView builds a Questions object from a fixed array, whose first element is the
 * question text followed by four answers, together with the number 1. The button's listener then
 * sends that object and a tipo of 4 as intent extras.
 */
package com.apps.dacodes.exane.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.activities.QuestionActivity;
import com.apps.dacodes.exane.models.Questions;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

public class ViewFragmentPractica extends Fragment {
    ObservableScrollView scrollView;
    Button click;
    private Questions preguntas;
    TextView title;


    public ViewFragmentPractica() {
        // Required empty public constructor
    }


    /**
     * Stores the given text under the "title" argument key.
     */
    public static ViewFragmentPractica newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("title", param1);
        ViewFragmentPractica fragment = new ViewFragmentPractica();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_practica, container, false);
        scrollView = (ObservableScrollView) view.findViewById(R.id.scrollView);
        click = (Button) view.findViewById(R.id.play);

        String pregunta = "Primer dato clínico que orienta al diagnóstico de síndrome compartimental:";
        String[] respuestas = {pregunta, "Dolor", "Parentesis", "Hipotermia", "Cianosis"};
        // Rebuilt each time the view is created, so the listener always sends the same fixed
        // sample.
        preguntas = new Questions(respuestas, 1);

        click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), QuestionActivity.class);
                // putExtra with an object needs Questions to be Serializable or Parcelable.
                intent.putExtra("preguntas", preguntas);
                intent.putExtra("tipo", 4);
                startActivity(intent);
            }
        });

        return view;
    }

}

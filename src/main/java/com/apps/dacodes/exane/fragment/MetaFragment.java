package com.apps.dacodes.exane.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.R;

/**
 * Goal-reached screen: shows the daily goal and the days counted so far. It extends the framework
 * android.app.Fragment, so it must be added through the activity's getFragmentManager().
 */
public class MetaFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    AppController appController;

    public MetaFragment() {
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
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_meta, container, false);

        TextView meta = (TextView) view.findViewById(R.id.meta_tv);
        meta.setText(getString(R.string.meta_objetivo, appController.getMeta()));
        TextView dias = (TextView) view.findViewById(R.id.dias_tv);
        dias.setText(appController.getDias() + " " + getString(R.string.days));

        Button continuar = (Button) view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        return view;
    }
}

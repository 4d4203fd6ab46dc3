/*
 * Support fragment that inflates fragment_extra through data binding and opens WebSitesActivity
 * when the play view is tapped, acting as its own click listener.
 */
package com.apps.dacodes.exane.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.activities.WebSitesActivity;
import com.apps.dacodes.exane.databinding.FragmentExtraBinding;

public class ExtraFragment extends Fragment implements View.OnClickListener{

     FragmentExtraBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_extra,container,false);
        binding.play.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // Only play has this listener attached, so its id is the only case handled.
        switch (view.getId()){

            case R.id.play:
                startActivity(new Intent(getActivity(), WebSitesActivity.class));

        }
    }
}

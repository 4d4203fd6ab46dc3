/*
 * Fills a list with seven pages built from string and drawable resources and hands it to a
 * TutorialPagerAdapter, with this fragment as its listener. A ViewPager shows the pages through a
 * ViewPagerTransformation effect. When the adapter reports the button press through
 * OnButtonPressed, the hosting activity is finished. The class extends the framework
 * android.app.Fragment, so it goes through the activity's getFragmentManager().
 */
package com.apps.dacodes.exane.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.adapters.TutorialPagerAdapter;
import com.apps.dacodes.exane.entities.TutorialEntity;
import com.apps.dacodes.exane.utils.ViewPagerTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Tutorial: seven pages in a ViewPager. The button on the last page closes the tutorial.
 */
public class TutoFragment extends Fragment implements TutorialPagerAdapter.TutoListener {

    ViewPager mViewPager;
    TutorialPagerAdapter mAdapter;
    List<TutorialEntity> mItems = new ArrayList<>();

    public TutoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tuto, container, false);
        setItems();
        mViewPager = (ViewPager) view.findViewById(R.id.tuto_pager);
        // The adapter gets this very list, so setItems must have filled it before this line.
        mAdapter = new TutorialPagerAdapter(getActivity(), mItems, this);
        mViewPager.setAdapter(mAdapter);
        // With false, pages keep their normal drawing order while the transformer runs on each
        // scroll.
        mViewPager.setPageTransformer(false, new ViewPagerTransformation());
        return view;
    }

    /**
     * The adapter shows the finish button and the Premium shortcut on the seventh page only.
     */
    private void setItems() {
        // The list is a field and outlives the view, so a second onCreateView would otherwise
        // append seven more pages, fourteen in all.
        mItems.clear();
        mItems.add(new TutorialEntity(getString(R.string.tuto_titulo_1), getString(R.string.tuto_texto_1), R.drawable.master_logo));
        mItems.add(new TutorialEntity(getString(R.string.tuto_titulo_2), getString(R.string.tuto_texto_2), R.drawable.logo));
        mItems.add(new TutorialEntity(getString(R.string.tuto_titulo_3), getString(R.string.tuto_texto_3), R.drawable.munequito));
        mItems.add(new TutorialEntity(getString(R.string.tuto_titulo_4), getString(R.string.tuto_texto_4), R.drawable.logon));
        mItems.add(new TutorialEntity(getString(R.string.tuto_titulo_5), getString(R.string.tuto_texto_5), R.drawable.blog));
        mItems.add(new TutorialEntity(getString(R.string.tuto_titulo_6), getString(R.string.tuto_texto_6), R.drawable.tutorial));
        mItems.add(new TutorialEntity(getString(R.string.tuto_titulo_7), getString(R.string.tuto_texto_7), R.drawable.comprar));
    }

    @Override
    public void OnButtonPressed() {
        // This closes the whole activity, not only this fragment, so nothing beneath it in that
        // activity stays open.
        getActivity().finish();
    }
}

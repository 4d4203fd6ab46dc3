/*
 * Shows the "more" menu as a logo loaded with Glide above a three-column grid of six settings
 * entries. onCreateView fills mSettings and hands it, with this fragment as listener, to
 * ViewMoreAdapter. OnPressed then dispatches by the number given for each entry to the contact,
 * purchase, FAQ, tutorial or social screens, or logs the user out. mContext, mActivity and app
 * come from BaseFragment.
 */
package com.apps.dacodes.exane.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.activities.BillingActivity;
import com.apps.dacodes.exane.activities.ContactActivity;
import com.apps.dacodes.exane.activities.FaqActivity;
import com.apps.dacodes.exane.activities.StartActivity;
import com.apps.dacodes.exane.activities.TutoActivity;
import com.apps.dacodes.exane.activities.WebSitesActivity;
import com.apps.dacodes.exane.adapters.ViewMoreAdapter;
import com.apps.dacodes.exane.databinding.FragmentViewMoreBinding;
import com.apps.dacodes.exane.entities.SettingsEntitty;
import com.bumptech.glide.Glide;
import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class ViewMoreFragment extends BaseFragment implements ViewMoreAdapter.ViewMoreListener {

    FragmentViewMoreBinding binding;
    List<SettingsEntitty> mSettings = new ArrayList<>();
    ViewMoreAdapter viewMoreAdapter;


    public ViewMoreFragment() {
        // Required empty public constructor
    }

    /**
     * Left empty because this fragment issues no web requests.
     */
    @Override
    protected void onResponseSuccessful(int isWhat, String response, Object data) {

    }

    @Override
    protected void onFail(int isWhat, int codeError, String message) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_more, container, false);
        // setSettings must fill the list before setRecyclerView hands it to the adapter.
        setSettings();
        setRecyclerView();
        Glide.with(this).load(R.drawable.logon).into(binding.imageView);
        return binding.getRoot();
    }

    private void setRecyclerView() {
        viewMoreAdapter = new ViewMoreAdapter(mSettings, mContext, this);
        // Three columns place the six entries in two rows.
        binding.mRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.mRecycler.setAdapter(viewMoreAdapter);
    }

    /**
     * The numbers passed third are the same values 0 to 5 that OnPressed switches on. List order
     * differs from number order; for example, Tutorial is the fifth entry and uses 4.
     */
    private void setSettings() {
        mSettings.add(new SettingsEntitty(R.drawable.contacto, "Contacto", 0));
        mSettings.add(new SettingsEntitty(R.drawable.comprar, "Comprar", 1));
        mSettings.add(new SettingsEntitty(R.drawable.faq, "Preguntas Frecuentes", 3));
        mSettings.add(new SettingsEntitty(R.drawable.redes_sociales, "Nuestras Redes", 5));
        mSettings.add(new SettingsEntitty(R.drawable.tutorial, "Tutorial", 4));
        mSettings.add(new SettingsEntitty(R.drawable.cerrar_sesion, "Cerrar Sesión", 2));

    }

    @Override
    public void OnPressed(int item) {

        switch (item) {
            case 1:
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing BillingActivity
                // in the task instead of stacking a new one on top; EXIT true and type 2 are
                // passed along.
                Intent intent1 = new Intent(mActivity, BillingActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.putExtra("EXIT", true);
                intent1.putExtra("type", 2);
                startActivity(intent1);
                break;
            case 0:
                startActivity(new Intent(mActivity, ContactActivity.class));
                break;
            case 3:
                startActivity(new Intent(mActivity, FaqActivity.class));
                break;
            case 2:
                logout();
                break;
            case 4:
                startActivity(new Intent(mActivity, TutoActivity.class));
                break;
            case 5:
                startActivity(new Intent(mActivity, WebSitesActivity.class));
                break;
            // Any number outside 0 to 5 is ignored.
            default:
                break;
        }
    }

    /**
     * Clears the stored user, resets the day and goal counters, marks the next launch as a first
     * run, and signs out of the login SDK before returning to StartActivity.
     */
    private void logout() {
        app.setUser("");
        app.setDia_last(0);
        app.setDia_start(0);
        app.setTotal_correctas(0);
        app.setDias(0);
        app.setRest_meta(0);
        app.setFirstTime(true);
        LoginManager.getInstance().logOut();

        startActivity(new Intent(mActivity, StartActivity.class));
        // Finishing the host activity keeps Back from returning to the menu after logout.
        mActivity.finish();
    }
}

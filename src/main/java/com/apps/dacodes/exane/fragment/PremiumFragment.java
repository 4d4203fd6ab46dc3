/*
 * Upgrade screen on the framework android.app.Fragment that offers the premium plan and shows a
 * promotional banner dialog. onCreate takes the AppController and asks RetrofitWebServices for the
 * banner at once, with this fragment as listener; onCreateView wires the purchase views and the
 * continue button. When the reply arrives, onResponse stores the banner list and setBanner builds
 * an AlertDialog from its first entry, so the dialog can appear before or after the view is drawn,
 * depending on network timing.
 */
package com.apps.dacodes.exane.fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.activities.BillingActivity;
import com.apps.dacodes.exane.entities.BannerEntity;
import com.apps.dacodes.exane.models.BannerResponse;
import com.apps.dacodes.exane.utils.RetrofitWebServices;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PremiumFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PremiumFragment extends Fragment
        implements RetrofitWebServices.DefaultResponseListeners{
    private static final String LOG_TAG = PremiumFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";



    private String mParam1;
    private String mParam2;
    private ImageView premium;
    private ImageView gold;
    private Button continuar;
    private ImageView img_gold;
    private ImageView img_premium;
    private ConstraintLayout buy;

    RetrofitWebServices retrofitWebServices;
    List<BannerEntity> mCurrentQuestions;
    private AppController appController;

    private OnFragmentInteractionListener mListener;

    public PremiumFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PremiumFragment.
     */
    public static PremiumFragment newInstance(String param1, String param2) {
        PremiumFragment fragment = new PremiumFragment();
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
        // The banner request starts before the view exists. Its reply reaches onResponse as
        // GET_BANNER.
        retrofitWebServices = new RetrofitWebServices(LOG_TAG, appController.getBaseContext(), this,appController);
        retrofitWebServices.getBanner();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_premium, container, false);
        continuar = (Button) view.findViewById(R.id.continuar);

        img_premium = (ImageView)view.findViewById(R.id.premium) ;
        premium = (ImageView)view.findViewById(R.id.quiero_premium);
        buy = (ConstraintLayout)view.findViewById(R.id.constraintLayout);

        // Starts BillingActivity with EXIT true and type 2; FLAG_ACTIVITY_CLEAR_TOP clears any
        // activities above an existing BillingActivity in the task instead of stacking a second
        // one on top.
        img_premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), BillingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EXIT", true);
                // 2 = premium
                intent.putExtra("type",2);

                startActivity(intent);

            }
        });

        // Same launch as the premium image, so a change to the extras has to be made in both
        // listeners to keep them in step.
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), BillingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EXIT", true);
                intent.putExtra("type",2);

                startActivity(intent);

            }
        });

        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        return view;
    }

    /**
     * Forwards the URI only when a listener is set; with mListener null the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener on detach keeps a detached fragment from calling back into its
        // former host.
        mListener = null;
    }
    @Override
    public void onFailError(int type, int codeStatus, String responses) {

    }

    @Override
    public void onResponse(int typeMethod, String nameMethod, Object data) {

        // Only GET_BANNER replies are handled; any other typeMethod passes through the switch with
        // no effect.
        switch (typeMethod) {

            case RetrofitWebServices.GET_BANNER:
                appController.setRepetir(false);
                // The cast sits outside the try, so data that is not a BannerResponse throws
                // ClassCastException from here.
                mCurrentQuestions = ((BannerResponse)data).getData();
                // The try turns failures inside setBanner, such as an empty list making get(0)
                // throw or a null getActivity() after detach, into a printed stack trace instead
                // of a crash.
                try {
                    setBanner();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

        }

    }

    /**
     * Shows a dialog built only from the banner entry at index 0, ignoring any further entries;
     * the list must be non-empty and the fragment still attached.
     */
    public void setBanner(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflating with a null parent drops the root's layout parameters from the XML; the dialog
        // supplies its own.
        View dialogView = inflater.inflate(R.layout.custom_dialog_banner, null);
        builder.setView(dialogView);

        SimpleDraweeView simpleDraweeView = (SimpleDraweeView)dialogView.findViewById(R.id.banner);

        Log.d(LOG_TAG,"http://api.example/img/" + mCurrentQuestions.get(0).getUrlImg() );
        // The image address is a fixed image path followed by getUrlImg(), so getUrlImg() must be
        // a path relative to that base.
        Uri uri = Uri.parse("http://api.example/img/" + mCurrentQuestions.get(0).getUrlImg());
        simpleDraweeView.setImageURI(uri);

        builder.setTitle(mCurrentQuestions.get(0).getTitle() );
        builder.setMessage(mCurrentQuestions.get(0).getText());

        // Ignorar has an empty handler; the dialog still dismisses itself when the button is
        // tapped.
        builder.setPositiveButton("Ignorar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setNegativeButton("Visitar sitio", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // If the promotion URL is null, Uri.parse throws NullPointerException, and if no
                // app can open it startActivity throws ActivityNotFoundException; either case
                // falls back to a fixed web address.
                try{

                    Uri webpage = Uri.parse(mCurrentQuestions.get(0).getUrlPromo());
                    Intent intes = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intes);
                }catch (Exception ex){
                    Uri webpage = Uri.parse("http://www.google.com");
                    Intent intes = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intes);

                }


            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }
}

/*
 * Home screen fragment: it builds the view, fills the logo, version label and a paged area, and
 * starts a purchase check whose results go to an OnSuscriptionLoaded listener. onCreateView first
 * runs setPrincipal to look up the views and wire the pager, then creates UpdatePurchase with the
 * listener held at that moment and calls initPurchasedSkus before reloadInventory.
 * setSuscriptionText writes the plan label into cat_num, so it only works after onCreateView has
 * assigned that view.
 */
package com.apps.dacodes.exane.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.activities.MetasActivity;
import com.apps.dacodes.exane.adapters.ViewPagerAdapter;
import com.apps.dacodes.exane.databinding.FragmentHomeBinding;
import com.apps.dacodes.exane.entities.VersionEntity;
import com.apps.dacodes.exane.utils.OnSuscriptionLoaded;
import com.apps.dacodes.exane.utils.PagerTransformation;
import com.apps.dacodes.exane.utils.UpdatePurchase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class HomeFragment extends BaseFragment {

    OnSuscriptionLoaded onSuscriptionLoaded;
    ViewPagerAdapter mAdapter;
    VersionEntity versionEntity;
    UpdatePurchase update;
    ImageView img_icon;
    TextView version_tv;
    ImageView stats;
    TextView cat_num;

    FragmentHomeBinding binding;

    public HomeFragment() {
        // Required empty public constructor
    }

    public void setOnSuscriptionLoaded(OnSuscriptionLoaded onSuscriptionLoaded) {
        this.onSuscriptionLoaded = onSuscriptionLoaded;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("HomeFragment","onResume");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the host activity implements OnSuscriptionLoaded it replaces any listener passed
        // earlier through the setter; otherwise the setter's value is kept.
        if (context instanceof OnSuscriptionLoaded)
                    onSuscriptionLoaded = (OnSuscriptionLoaded) context;
        }


    /**
     * Any billing type outside 0, 1 and 2, for example 3, falls to default and shows the same
     * premium label as 2.
     */
    public void setSuscriptionText(){
        Log.d("HomeFragment", "setSubcription: " + app.getBilling_type());
        // 0 = free, 1 = gold, 2 = premium
        switch (app.getBilling_type()) {
            case 1:
                cat_num.setText(getResources().getString(R.string.version_gold));
                break;
            case 2:
                cat_num.setText(getResources().getString(R.string.version_premium));
                Log.d("HomeFragment:", "Premium");
                break;
            case 0:
                cat_num.setText(getResources().getString(R.string.version_gratis));
                Log.d("HomeFragment:", "Gratis");
                break;
            default:
                cat_num.setText(getResources().getString(R.string.version_premium));
                Log.d("HomeFragment:", "No encontrada");

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_home,container,false);


        setPrincipal(binding.getRoot());

        // UpdatePurchase receives whatever listener onAttach or setOnSuscriptionLoaded stored
        // before this point; a later setter call does not reach this instance.
        update = new UpdatePurchase(getActivity(), onSuscriptionLoaded);
        update.initPurchasedSkus();
        update.reloadInventory();
        return binding.getRoot();

    }

    private void setPrincipal(View view){
        cat_num = (TextView) view.findViewById(R.id.cat_num);
        img_icon = (ImageView) view.findViewById(R.id.img_url);
        version_tv = (TextView)view.findViewById(R.id.version_tv);

        // Disk and memory caching are both skipped, so the logo is loaded from changeLogoScore()
        // again each time the view is built, then cropped to a circle.
        Glide
                .with(mContext)
                .load(constantChanges.changeLogoScore())
                .diskCacheStrategy(DiskCacheStrategy.NONE )
                .skipMemoryCache(true)
                .apply(new RequestOptions()
                        .transform(new CircleCrop()))
                .into(img_icon);

            stats = (ImageView) view.findViewById(R.id.racha);
        stats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mActivity, MetasActivity.class);
                startActivity(mIntent);
            }
        });


        final ViewPager mViewPager = (ViewPager)view.findViewById(R.id.hollyViewPager);

        // Passing getChildFragmentManager() ties whatever fragments the adapter adds to this
        // fragment rather than to the activity.
        mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The page transformer is applied only on API 21 and above; older devices page without it.
        if (Build.VERSION.SDK_INT >= 21) {
         mViewPager.setPageTransformer(false, new PagerTransformation(1, 0, .5f));
        }
        // Opens on the item at index 2, the third page; ViewPager clamps the index if the adapter
        // has fewer pages.
        mViewPager.setCurrentItem(2);

        // The label comes from a fixed string literal, not from the package info, so changing the
        // app version does not change this text.
        version_tv.setText(String.format("Versi\u00f3n: %s", "3.3.1"));
    }

    /**
     * No request in this class goes through rws, so both result hooks are left empty.
     */
    @Override
    protected void onResponseSuccessful(int typeMethod, String nameMethod, Object data) {

    }

    @Override
    protected void onFail(int type, int codeStatus, String responses) {

    }
}

/*
 * Lists a fixed set of external sites in a vertical RecyclerView. CreateWebSites fills the list
 * with a name, URL, icon and tag for each entry. setRecycler then hands the list to
 * WebSitesAdapter together with this activity. The order of these two calls matters, because the
 * adapter is built from the list.
 */
package com.apps.dacodes.exane.activities;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.adapters.WebSitesAdapter;
import com.apps.dacodes.exane.databinding.ActivityWebSitesBinding;
import com.apps.dacodes.exane.entities.WebSitesEntity;
import com.apps.dacodes.exane.utils.ExaneUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class WebSitesActivity extends AppCompatActivity{

    ActivityWebSitesBinding binding;
    Context mContext;
    ArrayList<WebSitesEntity> webSitesEntityArrayList;
    WebSitesAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_sites);
        mContext = getApplicationContext();
        Glide.with(mContext).load(R.drawable.logon).into(binding.logo);

        // The status bar colour is only set on Lollipop and later; older versions keep the default
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ExaneUtils.SetStatusColor(this, R.color.extras_color);
        }
        CreateWebSites();
        setRecycler();
    }

    private void CreateWebSites(){
        webSitesEntityArrayList = new ArrayList<>();
        // Entries appear in the list in the order they are added here, and each carries its own
        // WEBTAGS value.
        webSitesEntityArrayList.add(new WebSitesEntity("Blog ENARM", "http://www.medblog.example", R.drawable.blog, WebSitesEntity.WEBTAGS.BLOG_ENARM));
        webSitesEntityArrayList.add(new WebSitesEntity("Instagram", "https://instagram.com/sampleaccount", R.drawable.instagram, WebSitesEntity.WEBTAGS.INSTAGRAM_MASTERMED));
        webSitesEntityArrayList.add(new WebSitesEntity("Facebook Sample TV", "https://www.facebook.com/samplepage/", R.drawable.logo_facebook, WebSitesEntity.WEBTAGS.FACEBOOK_ENARM));
        webSitesEntityArrayList.add(new WebSitesEntity("YouTube Sample TV", "https://www.youtube.com/channel/SAMPLE_CHANNEL_ID", R.drawable.yt, WebSitesEntity.WEBTAGS.YOUTUBE));
    }

    private void setRecycler(){
        // Receives both the application context and this activity.
        mAdapter = new WebSitesAdapter(mContext, webSitesEntityArrayList, this);
        binding.rvWebsites.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.rvWebsites.setAdapter(mAdapter);
    }

    /**
     * Takes a View so it matches the signature of a click handler, and behaves like the system
     * Back key.
     */
    public void BackPressed(View view) {
        onBackPressed();
    }

}

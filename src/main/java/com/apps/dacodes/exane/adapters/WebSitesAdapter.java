/*
 * Lists websites as rows with a logo and a name. Tapping a row parses that site's address into a
 * Uri and starts an ACTION_VIEW intent through the Activity given to the constructor. The list is
 * indexed by position both when binding and when clicking.
 */
package com.apps.dacodes.exane.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.entities.WebSitesEntity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class WebSitesAdapter extends RecyclerView.Adapter<WebSitesAdapter.ViewHolder> {
    /**
     * Kept as the reference passed to the constructor.
     */
    private ArrayList<WebSitesEntity> webSitesList;
    Activity mActivity;
    private Context mContext;

    public WebSitesAdapter(Context context, ArrayList<WebSitesEntity>listWebSite, Activity activity){
        this.mContext     = context;
        webSitesList      = listWebSite;
        this.mActivity    = activity;

    }

    @Override
    public WebSitesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //LayoutInflater va a permitir crear la vista del componente
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.web_site_item, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The drawable is resolved from the entity's resource id first, then handed to Glide as a
        // Drawable.
        Glide.with(mContext).load(mContext.getResources().getDrawable(webSitesList.get(position).getImage())).into(holder.ivLogo);

        holder.tvUrl.setText(webSitesList.get(position).getName());

    }


    @Override
    public int getItemCount() {
        return webSitesList.size();

    }


    public class ViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{

        ImageView ivLogo;
        TextView tvUrl;

        public ViewHolder(View view){
            super(view);
            ivLogo = view.findViewById(R.id.logo_site);
            // A default logo set once when the holder is created; onBindViewHolder loads the row's
            // own image over it.
            ivLogo.setImageResource(R.drawable.master_logo);

            tvUrl = view.findViewById(R.id.url_website);
            view.setOnClickListener(this);
        }



        @Override
        public void onClick(View v) {

            Intent goToPage = new Intent(Intent.ACTION_VIEW);
            // The entity's address string is parsed as is, and getAdapterPosition at click time
            // picks the entry now in this row.
            goToPage.setData(Uri.parse(webSitesList.get(getAdapterPosition()).getWebSite()));
            // Started through mActivity, so the intent carries no NEW_TASK flag.
            mActivity.startActivity(goToPage);
        }
    }
}

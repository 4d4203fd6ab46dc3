/*
 * Lists settings entries, each row showing an icon and a label from a SettingsEntitty. A tap
 * reports the entry's own id, not its row position, to the ViewMoreListener given in the
 * constructor. A long press only plays a shake animation on the row. The holder handles both
 * gestures.
 */
package com.apps.dacodes.exane.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.entities.SettingsEntitty;

import java.util.List;

public class ViewMoreAdapter extends RecyclerView.Adapter<ViewMoreAdapter.MyViewHolder> {

    private List<SettingsEntitty> mSettings;
    private ViewMoreListener      mListener;
    private Context               context;

    /**
     * Receives the id stored in the tapped SettingsEntitty, so callers can tell entries apart
     * regardless of their order in the list.
     */
    public interface ViewMoreListener{
        void OnPressed(int which);
    }

    public ViewMoreAdapter(List<SettingsEntitty>settings, Context context, ViewMoreListener listener){
        this.mSettings = settings;
        this.context   = context;
        this.mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //LayoutInflater que nos va a permitir construir la vista del componemte que realicé
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_more_items, parent, false);
        return  new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // getImage is used as a drawable resource id.
        holder.ivImage.setImageResource(mSettings.get(position).getImage());
        holder.tvText.setText(mSettings.get(position).getTextView());

    }

    @Override
    public int getItemCount() {
        return mSettings.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener
    {
        ImageView ivImage;
        TextView tvText;

        MyViewHolder(View v)
        {
            super(v);

            ivImage = v.findViewById(R.id.ivIcon);
            tvText = v.findViewById(R.id.tvText);

            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so a row that moved after binding reports the
            // entry now under it.
            mListener.OnPressed(mSettings.get(getAdapterPosition()).getId());
        }

        @Override
        public boolean onLongClick(View v) {

            // The animation is loaded anew on each long press, using the context given to the
            // adapter.
            Animation mAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
            v.startAnimation(mAnimation);

            // Returning true consumes the long press, so no ordinary click follows it.
            return true;

        }
    }
}

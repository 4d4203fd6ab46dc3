/*
 * Shows FAQ entries whose answers expand and collapse when the row is tapped, with an optional buy
 * button that opens the billing screen. Each entry's collapsed flag lives in the entity itself.
 * bottomBehavior writes that flag on a tap, and onBindViewHolder reads it back whenever a row is
 * bound or recycled. The holder is the click listener for both the row and the button and
 * dispatches on the clicked view's id.
 */
package com.apps.dacodes.exane.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.activities.BillingActivity;
import com.apps.dacodes.exane.entities.FaqEntitity;

import java.util.List;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.MyViewHolder> {
    /**
     * Kept as the reference the caller passed in; collapse changes are written into its entities.
     */
    private List<FaqEntitity> mQuestions;
    private Context mContext;
    private int lastElement;
    private boolean state;
    Activity mActivity;

    View view;

    public FaqAdapter(Context context, List<FaqEntitity> questions, Activity activity){
        this.mQuestions = questions;
        this.mContext = context;
        this.mActivity = activity;

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //LayoutInflater que nos va a permitir construir la vista del componemte que realicé
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_item, parent, false);
        return  new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.question.setText(mQuestions.get(position).getQuestion());
        holder.answer.setText(mQuestions.get(position).getAnswer());
        // A recycled row shows this question's own state, as bottomBehavior left it.
        boolean collapsed = mQuestions.get(position).isCollapsed();
        holder.answer.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        holder.line.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        // colors[1] is the collapsed background and colors[0] the expanded one, the same mapping
        // bottomBehavior uses.
        holder.itemView.setBackgroundResource(holder.colors[collapsed ? 1 : 0]);
        // The button needs both the entry's flag and an expanded row, so a collapsed row never
        // shows it.
        holder.bBuy.setVisibility(mQuestions.get(position).isHasButton() && !collapsed ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mQuestions.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView question;
        TextView answer;
        View line;
        Button bBuy;

        /**
         * Drawable ids indexed by state: 0 for expanded, 1 for collapsed.
         */
        int[] colors = new int[2];

        public MyViewHolder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.question);
            answer = itemView.findViewById(R.id.answer);
            line     = itemView.findViewById(R.id.line);
            bBuy     = itemView.findViewById(R.id.mButton);

            // The row and the button share this listener; onClick tells them apart by view id.
            itemView.setOnClickListener(this);
            bBuy.setOnClickListener(this);

            colors[0] = R.drawable.background_prime;
            colors[1] = R.drawable.faq_background;

            lastElement = -1;
            state       = false;

        }

        @Override
        public void onClick(View v) {
            // Only the ids mButton and mView do anything; a click from a view with any other id is
            // ignored.
            switch (v.getId()){
                case R.id.mButton:
                    // The intent is built with mContext but started through the stored Activity.
                    Intent intent = new Intent(mContext, BillingActivity.class);
                    mActivity.startActivity(intent);
                    break;
                case R.id.mView:

                    bottomBehavior(mQuestions.get(getAdapterPosition()).isCollapsed(), v);
                    break;
            }

        }
        /**
         * Toggles one row. state is the entry's current collapsed flag, so true expands the row
         * (visible, colors[0]) and false collapses it (gone, colors[1]). For example, an entry
         * with collapsed = true is shown and stored as collapsed = false. Flipping the flag in the
         * entity lets a later bind show the same state.
         */
        private void bottomBehavior(boolean state, View v){
            int visibility, background;

            if(state){
                visibility = View.VISIBLE;
                background = colors[0];
            }else{
                visibility = View.GONE;
                background = colors[1];
            }

            answer.setVisibility(visibility);
            line.setVisibility(visibility);
            mQuestions.get(getAdapterPosition()).setCollapsed(!state);
            // The background goes on the clicked view v, which for a row tap is the row view that
            // carries this listener.
            v.setBackgroundResource(background);

            // For entries without a button, bBuy is left as bound, which is gone.
            if(mQuestions.get(getAdapterPosition()).isHasButton())
                bBuy.setVisibility(visibility);

        }
    }
}

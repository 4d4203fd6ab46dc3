/*
 * Builds ViewPager pages from a list of TutorialEntity. Each page is a freshly inflated view with
 * a header, a body and an image loaded through Glide. Positions past the end of the list are
 * wrapped back into range before the entity is read. Only the page at wrapped index 6 shows a
 * button that reports to the TutoListener and a Premium icon that opens the billing screen.
 */
package com.apps.dacodes.exane.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.activities.BillingActivity;
import com.apps.dacodes.exane.entities.TutorialEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Random;

public class TutorialPagerAdapter extends PagerAdapter {

    private List<TutorialEntity> items;
    private Context context;


    TutoListener mListener;

private final Random random = new Random();

    private int mSize;
    private final SparseArray<TextView> mHolderArray = new SparseArray<>();
    public TutorialPagerAdapter(Context context, List<TutorialEntity> items, TutoListener listener){
        this.items   = items;
        this.context = context;

        this.mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root view as its key object, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added to the container.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v;

        // Subtracts whole multiples of the list size, the same as position % size: with 7 items,
        // position 9 gives q = 1 and position 2.
        if(position >= items.size()){
            int q = position / items.size();
            position -= q * items.size();
        }

        // A new view is inflated for every page; pages are not reused.
        v = inflater.inflate(R.layout.swipe_tutorial, container, false);
        Log.i("POS", String.valueOf(position));

        ImageView  cellphone = v.findViewById(R.id.ivCellphone);
        TextView header   = v.findViewById(R.id.tvHeader);
        TextView body     = v.findViewById(R.id.tvBody);
        Button buttonSwipe = v.findViewById(R.id.buttonSwipe);
        ImageView iconP = v.findViewById(R.id.ivIconP);
        TextView textP = v.findViewById(R.id.tvTextP);

        header.setText(items.get(position).getTextHeader());
        body.setText(items.get(position).getTextBody());

        RequestOptions options = new RequestOptions().fitCenter();
        // Glide loads the entity's image resource into the phone image, scaled with fitCenter.
        Glide.with(context)
                .load(items.get(position).getImageResource())
                .apply(options)
                .into(cellphone);

        // PagerAdapter expects instantiateItem to attach the page to the container itself before
        // returning it.
        container.addView(v);




        // The test runs after wrapping, so every repeat of the entry at index 6 gets the button
        // and the icon.
        if(position == 6){
            buttonSwipe.setVisibility(View.VISIBLE);

            buttonSwipe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.OnButtonPressed();
                }
            });

            iconP.setVisibility(View.VISIBLE);
            textP.setText("Premium");
            iconP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, BillingActivity.class);
                    intent.putExtra("type", 2);
                    // NEW_TASK is added because the start goes through the stored Context, which
                    // need not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }else{
            // Hidden explicitly on other pages, so the layout's own visibility for these views
            // does not decide it.
            buttonSwipe.setVisibility(View.GONE);
            iconP.setVisibility(View.GONE);
        }
        return v;
    }

    public interface TutoListener{
        void OnButtonPressed();
    }

    /**
     * Bumps the counter and notifies; with getItemPosition returning POSITION_NONE, this makes the
     * pager rebuild its pages.
     */
    public void addItem(){
        ++mSize;

        notifyDataSetChanged();
    }

    public void removeItem(){
        --mSize;

        // Clamped so repeated removals leave the counter at zero instead of going negative.
        mSize = (mSize < 0)?0:mSize;

        notifyDataSetChanged();
    }

    /**
     * POSITION_NONE marks every existing page as gone, so each data change destroys and
     * re-instantiates all live pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

/*
 * Lists the subscription SKUs the user has not bought yet, each as a row with a title, a price
 * text and a buy button. A checkout Inventory feeds the list through onLoaded, which replaces the
 * rows and redraws. onBindViewHolder maps each SKU's display title to string resources. A buy tap
 * passes the SKU and its current position to the listener set through setOnClickListener. The
 * click handler calls that listener directly, so it must be set before rows can be tapped.
 */
package com.apps.dacodes.exane.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.apps.dacodes.exane.R;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Sku;

public class BillingAdapter extends RecyclerView.Adapter<BillingAdapter.MyViewHolder>
        implements Inventory.Callback{

     /**
      * Rows in the order the inventory returned them; only onLoaded fills this list.
      */
     private final List<Sku> mSkus = new ArrayList<>();
     private OnClickListener onClickListener;

     /**
      * Receives buy taps: product is the SKU bound to the row, and position is its adapter
      * position at tap time.
      */
     public interface OnClickListener{
         void onItemClick(View view, Sku product, int position);
     }

     public void setOnClickListener(OnClickListener onClickListener){
         this.onClickListener = onClickListener;
     }

    @Override
    public BillingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //LayoutInflater que nos va a permitir construir la vista
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_billing, parent, false);
        return new BillingAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BillingAdapter.MyViewHolder holder, int position) {

        final Sku item = mSkus.get(position);
        // Matching is on the exact display title text, so a SKU whose title fits none of the four
        // cases keeps whatever text its recycled row or the layout already showed.
        switch (item.getDisplayTitle()){
            case "Premium en pago mensual":
                holder.tvTitle.setText(R.string.premium_mensual);
                holder.tvPrice.setText(R.string.pay_mensual);
                break;
            case "Premium en pagos trimestrales":
                holder.tvTitle.setText(R.string.premium_trimestral);
                holder.tvPrice.setText(R.string.pay_trimestral);
                break;
            case "Premium en pago semestral":
                holder.tvTitle.setText(R.string.premium_semestral);
                holder.tvPrice.setText(R.string.pay_semestral);
                break;
            case "Premium en pago anual":
                holder.tvTitle.setText(R.string.premium_anual);
                holder.tvPrice.setText(R.string.pay_anual);
                break;
        }

        // A new listener is set on every bind so the captured item matches the row's current SKU,
        // while getAdapterPosition is read at click time and reflects later list changes.
        holder.btBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onItemClick(v, item, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mSkus.size();
    }

    @Override
    public void onLoaded(@Nonnull Inventory.Products products) {
        // Only the "subs" product type is read; any other types in products are ignored.
        final Inventory.Product subscriptions = products.get("subs");
        // Clearing first makes each load replace the rows rather than append, so repeated loads
        // don't duplicate SKUs.
        mSkus.clear();
        for(Sku sku:subscriptions.getSkus()){
            // Purchased subscriptions are skipped, so after a purchase the next load drops that
            // SKU from the list.
            if(!subscriptions.isPurchased(sku))
                mSkus.add(sku);
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up the three child views once per inflated row, so binding only sets their content.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvTitle;
        TextView tvPrice;
        Button btBuy;

        MyViewHolder(View v)
        {
            super(v);

            tvTitle = v.findViewById(R.id.tvTitle);
            tvPrice = v.findViewById(R.id.tvPrice);
            btBuy   = v.findViewById(R.id.btBuy);
        }
    }

}

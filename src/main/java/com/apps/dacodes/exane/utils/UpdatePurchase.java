/*
 * Fetches the subscription catalog from the web service, then queries the in-app billing inventory
 * through the Checkout library to record which subscription, if any, the user holds. Each
 * constructor starts the catalog request and the Checkout. When the response with request code 8
 * arrives, onResponse copies each entry's serial into SKUS and creates PurchasedSkusAdapter,
 * registering it as an inventory callback. reloadInventory asks Checkout for subscription
 * purchases and details of SKUS and hands the result to every registered callback. The adapter's
 * onLoaded stores the billing type and title in AppController, posts them through the web service
 * and notifies the OnSuscriptionLoaded listener.
 */
package com.apps.dacodes.exane.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.activities.BillingActivity;
import com.apps.dacodes.exane.entities.SuscriptionEntity;
import com.apps.dacodes.exane.models.SuscriptionResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.Sku;

public class UpdatePurchase implements RetrofitWebServices.DefaultResponseListeners {

    /**
     * Log lines from this class appear under the BillingActivity tag.
     */
    private static final String LOG_TAG = BillingActivity.class.getSimpleName();
    AppController appController;

    private List<SuscriptionEntity> suscriptions;
    /**
     * Product ids sent to the inventory query; filled by onResponse, appended to and never cleared
     * here.
     */
    public List<String> SKUS = new ArrayList<>();
    Context context;
    public RetrofitWebServices retrofitWebServices;
    private ActivityCheckout mCheckout;

    private PurchasedSkusAdapter mPurchasedSkusAdapter;
    private TargetSkusAdapter mTargetSkusAdapter;
    /**
     * Receivers of every inventory load; reloadInventory reaches only adapters added before it
     * runs.
     */
    private final List<Inventory.Callback> mInventoryCallbacks = new ArrayList<>();


    private OnSuscriptionLoaded onSuscriptionLoaded;

    /**
     * The context is cast to Activity for Checkout, so it must be one; this form leaves the load
     * listener null.
     */
    public UpdatePurchase(Context context) {
        this.context = context;
        retrofitWebServices = new RetrofitWebServices(LOG_TAG, context, this, appController);
        retrofitWebServices.getSuscription();
        mCheckout = Checkout.forActivity((Activity) context, CheckoutApplication.get((Activity) context).getBilling());
        mCheckout.start();

    }

    public UpdatePurchase(Context context, OnSuscriptionLoaded onSuscriptionLoaded) {

        this.context = context;
        this.onSuscriptionLoaded = onSuscriptionLoaded;
        retrofitWebServices = new RetrofitWebServices(LOG_TAG, context, this, appController);
        retrofitWebServices.getSuscription();
        mCheckout = Checkout.forActivity((Activity) context, CheckoutApplication.get((Activity) context).getBilling());
        mCheckout.start();

    }

    /**
     * Both purchases and SKU details are requested for the subscription type only, using whatever
     * SKUS holds at call time.
     */
    public void reloadInventory() {
        final Inventory.Request request = Inventory.Request.create();
        request.loadPurchases(ProductTypes.SUBSCRIPTION);
        request.loadSkus(ProductTypes.SUBSCRIPTION, SKUS);
        mCheckout.loadInventory(request, new Inventory.Callback() {
            @Override
            public void onLoaded(@Nonnull Inventory.Products products) {
                Log.d("reloadInventory", "onLoaded " + String.valueOf(products.size()));
                // Each load is forwarded to all callbacks in registration order; with none
                // registered the result is only logged.
                for (Inventory.Callback callback : mInventoryCallbacks) {
                    callback.onLoaded(products);
                }
            }
        });
    }

    /**
     * The adapter's listener routes checkbox changes to updateTargetSkusVisibility, and adding it
     * to the callback list lets later inventory loads drive it.
     */
    public void initPurchasedSkus() {

        mPurchasedSkusAdapter = new PurchasedSkusAdapter((Activity) context, new PurchasedSkusAdapter.Listener() {
            @Override
            public void onCheckedChanged() {
                updateTargetSkusVisibility();
            }
        }, retrofitWebServices, onSuscriptionLoaded);
        mInventoryCallbacks.add(mPurchasedSkusAdapter);


    }

    @Override
    public void onResponse(int requestCode, String action, Object response) {
        // Only request code 8 is handled; its payload is cast to SuscriptionResponse, and other
        // codes are ignored.
        switch (requestCode) {
            case 8:
                suscriptions = ((SuscriptionResponse) response).getData();
                // Each serial is appended in catalog order; a repeated response adds the same ids
                // again and registers another adapter.
                for (int i = 0; i < suscriptions.size(); i++) {

                    SKUS.add(suscriptions.get(i).getSerial());
                }
                initPurchasedSkus();
                break;
        }
    }

    @Override
    public void onFailError(int requestCode, int code, String action) {

    }

    /**
     * Shows subscription SKUs as checkboxes, tracks which are checked, and, as an inventory
     * callback, turns the user's purchases into the billing state kept in AppController.
     */
    public static class PurchasedSkusAdapter extends RecyclerView.Adapter<ViewHolder> implements Inventory.Callback {

        public interface Listener {
            void onCheckedChanged();
        }

        private final LayoutInflater mInflater;

        private final Listener mListener;
        private final List<Sku> mSkus = new ArrayList<>();
        /**
         * Checked SKUs as objects; mRestoredChecked holds ids from a saved state until the
         * inventory has loaded and they can be resolved.
         */
        private final Set<Sku> mChecked = new HashSet<>();
        private final List<String> mRestoredChecked = new ArrayList<>();
        AppController appController;
        OnSuscriptionLoaded onSuscriptionLoaded;
        RetrofitWebServices retrofitWebServices;


        /**
         * Set by the first onLoaded; before that, restored ids stay pending.
         */
        private boolean mLoaded;

        public PurchasedSkusAdapter(@Nonnull Activity activity, @Nonnull Listener listener, @Nonnull RetrofitWebServices retrofitWebServices) {
            this.appController = (AppController) activity.getApplication();
            this.retrofitWebServices = retrofitWebServices;
            mInflater = LayoutInflater.from(activity);
            mListener = listener;

        }

        public PurchasedSkusAdapter(@Nonnull Activity activity, @Nonnull Listener listener, @Nonnull RetrofitWebServices retrofitWebServices, @Nonnull OnSuscriptionLoaded onSuscriptionLoaded) {
            this.appController = (AppController) activity.getApplication();
            this.retrofitWebServices = retrofitWebServices;
            mInflater = LayoutInflater.from(activity);
            mListener = listener;
            this.onSuscriptionLoaded = onSuscriptionLoaded;

        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View v = mInflater.inflate(R.layout.subscription, parent, false);
            return new ViewHolder(v, this);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.onBind(mSkus.get(position));
        }

        @Override
        public int getItemCount() {
            return mSkus.size();
        }

        /**
         * Returns true when the checked set changed. After loading, pending ids become SKUs, ids
         * with no match are dropped, and the result counts as changed if anything is checked.
         * Otherwise checked SKUs that are no longer listed are removed.
         */
        private boolean updateCheckedSkus() {
            boolean changed = false;
            if (mLoaded && !mRestoredChecked.isEmpty()) {
                for (String skuId : mRestoredChecked) {
                    final Sku sku = getSku(skuId);
                    if (sku != null) {
                        mChecked.add(sku);
                    }
                }
                mRestoredChecked.clear();
                changed = !mChecked.isEmpty();
            } else {
                final Iterator<Sku> iterator = mChecked.iterator();
                while (iterator.hasNext()) {
                    final Sku checkedSku = iterator.next();
                    if (!mSkus.contains(checkedSku)) {
                        iterator.remove();
                        changed = true;
                    }
                }
            }
            return changed;
        }

        /**
         * Linear search by id code; null when no listed SKU matches.
         */
        private Sku getSku(String skuId) {
            for (Sku sku : mSkus) {
                if (sku.id.code.equals(skuId)) {
                    return sku;
                }
            }
            return null;
        }

        public void onChecked(Sku sku, boolean checked) {
            final int size = mChecked.size();
            if (checked) {
                mChecked.add(sku);
            } else {
                mChecked.remove(sku);
            }

            // Comparing sizes notifies only on a real change, so re-checking a checked SKU or
            // unchecking an unchecked one stays silent.
            if (size != mChecked.size()) {
                mListener.onCheckedChanged();
            }
        }

        public boolean isChecked(Sku sku) {
            return mChecked.contains(sku);
        }

        /**
         * Reads the subscription purchases and derives the billing type: 1 for a purchased SKU
         * prefixed gold, 2 for premium, 0 otherwise. Every purchased SKU posts its own billing
         * record, so with several the last one wins in AppController.
         */
        @Override
        public void onLoaded(@Nonnull Inventory.Products products) {
            Log.d("UpdatePurchase:", "Productos cargados");
            mLoaded = true;
            final Inventory.Product subscriptions = products.get(ProductTypes.SUBSCRIPTION);
            mSkus.clear();
            int free = 0;
            // Only PURCHASED purchases are examined; other states are skipped.
            for (Purchase purchase : subscriptions.getPurchases()) {
                final Purchase.State purchaseState = purchase.state;
                switch (purchaseState) {
                    case PURCHASED:
                        Log.d("UpdatePurchase:", "Obteniendo SKUs");
                        if (purchase.sku != null) {
                            free = 1;
                            // The type is the text before the first underscore; for a gold SKU
                            // "gold_a/b" the type is "gold" and the stored title is "b", the
                            // segment after the first slash, while premium keeps the whole SKU as
                            // title.
                            String type = purchase.sku.split("_")[0];

                            if (type.equals("gold")) {
                                Log.d("Set billing Type", "Gold");
                                appController.setBilling_type(1);
                                appController.setTittle(purchase.sku.toString().split("/")[1]);
                                retrofitWebServices.postBilling(appController.getTittle(), 0, 1, appController.getId(), appController.getBilling_suscription_id());
                            } else if (type.equals("premium")) {

                                Log.d("Set billing Type", "Premium");
                                appController.setBilling_type(2);
                                appController.setTittle(purchase.sku);
                                retrofitWebServices.postBilling(appController.getTittle(), 0, 1, appController.getId(), appController.getBilling_suscription_id());
                            }

                        } else {
                            appController.setBilling_type(0);
                            Log.d("Set billing Type", "Gratuito");
                        }
                        // The catch means a failing listener, or a null one from the two-argument
                        // constructor, is printed instead of aborting the load.
                        try {
                            onSuscriptionLoaded.suscriptionUpdated();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }

            }


            // No purchased SKU was seen: the user is stored and posted as having no billing, and
            // the listener, if set, gets noBilling.
            if (free == 0) {
                appController.setBilling_type(0);
                Log.d(LOG_TAG, "no hay billing");
                retrofitWebServices.postBilling("no_billing", 600, 0, appController.getId(), appController.getBilling_suscription_id());
                if (onSuscriptionLoaded != null) {
                    onSuscriptionLoaded.noBilling();
                }
                Log.d("UpdatePurchase:", "Paquete Gratuito");
            }
            // Checked state is reconciled before the refresh so rebinding rows shows the final
            // set.
            final boolean updated = updateCheckedSkus();
            notifyDataSetChanged();
            if (updated) {
                mListener.onCheckedChanged();
            }
        }

        public Set<Sku> getChecked() {
            return mChecked;
        }


        /**
         * Writes nothing when nothing is checked, leaving the bundle without the key.
         */
        public void saveSate(Bundle outState) {
            if (mChecked.isEmpty()) {
                return;
            }
            final ArrayList<String> skuIds = new ArrayList<String>();
            for (Sku sku : mChecked) {
                skuIds.add(sku.id.code);
            }
            outState.putStringArrayList("checked", skuIds);
        }

        public void restoreState(Bundle inputState) {
            mRestoredChecked.clear();
            // A missing key yields null and leaves nothing pending; otherwise the ids wait in
            // mRestoredChecked unless the inventory is already loaded.
            final ArrayList<String> skuIds = inputState.getStringArrayList("checked");
            if (skuIds != null) {
                mRestoredChecked.addAll(skuIds);
                updateCheckedSkus();
            }
        }


    }

    /**
     * Row for one SKU; checkbox toggles are reported to the owning adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        @BindView(R.id.subscription)
        CheckBox mSubscription;


        private final PurchasedSkusAdapter mAdapter;
        private Sku mSku;

        ViewHolder(View root, @Nonnull PurchasedSkusAdapter adapter) {
            super(root);
            mAdapter = adapter;
            ButterKnife.bind(this, root);
            mSubscription.setOnCheckedChangeListener(this);
        }

        /**
         * mSku is set before setChecked, so the change callback that setChecked may fire reports
         * the new SKU, and the adapter sees no size change.
         */
        public void onBind(Sku sku) {
            mSku = sku;

            mSubscription.setText(sku.getDisplayTitle());
            mSubscription.setChecked(mAdapter.isChecked(sku));
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Ignores toggles before the first bind, when no SKU is attached.
            if (mSku == null) {
                return;
            }
            mAdapter.onChecked(mSku, isChecked);
        }
    }


    /**
     * Wraps a SKU so ArrayAdapter, which displays toString, shows its display title.
     */
    private static class SkuItem {

        private final Sku mSku;

        private SkuItem(Sku sku) {

            this.mSku = sku;
        }

        @Override
        public String toString() {
            return mSku.getDisplayTitle();
        }
    }

    /**
     * Spinner list of subscription SKUs the user has not purchased, rebuilt on each inventory
     * load.
     */
    private static class TargetSkusAdapter extends ArrayAdapter<SkuItem> implements Inventory.Callback {
        public TargetSkusAdapter(Context context) {
            super(context, R.layout.support_simple_spinner_dropdown_item);
        }

        @Override
        public void onLoaded(@Nonnull Inventory.Products products) {
            final Inventory.Product product = products.get(ProductTypes.SUBSCRIPTION);
            // Notification is paused so clear and each add do not refresh separately; the closing
            // notifyDataSetChanged refreshes once and turns auto-notify back on.
            setNotifyOnChange(false);
            clear();
            Log.d("onLoaded", "clear " + String.valueOf(products.size()));
            for (Sku sku : product.getSkus()) {
                if (!product.isPurchased(sku)) {
                    add(new SkuItem(sku));
                    Log.d("Sku added", sku.title);
                }
            }
            notifyDataSetChanged();
        }


    }

    /**
     * Runs from the purchased adapter's listener whenever the checked set changes.
     */
    public void updateTargetSkusVisibility() {
        if (mTargetSkusAdapter.getCount() > 0) {
            mPurchasedSkusAdapter.getChecked().size();
        }
    }
}

/*
 * Shows subscription products and lets the user buy one, or switch from bought subscriptions to
 * another. onCreate wires the lists and spinners, starts the Checkout and asks the server for the
 * subscriptions of the requested type. The reply in onResponse fills SKUS with their serials and
 * calls reloadInventory, which loads product details and purchases into both lists and both
 * spinners. A purchase or change runs through Checkout; its result comes back through
 * onActivityResult to PurchaseListener, which reloads the inventory on success. reloadInventory,
 * purchase and change all use mCheckout, so it must be started before any reply arrives.
 */
package com.apps.dacodes.exane.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.adapters.BillingAdapter;
import com.apps.dacodes.exane.entities.SuscriptionEntity;
import com.apps.dacodes.exane.models.SuscriptionResponse;
import com.apps.dacodes.exane.utils.CheckoutApplication;
import com.apps.dacodes.exane.utils.RetrofitWebServices;
import com.apps.dacodes.exane.utils.UpdatePurchase;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.PurchaseFlow;
import org.solovyev.android.checkout.Sku;

/**
 * Lists the subscriptions of the type it is opened with ("type" extra), buys one and changes a
 * bought one to another through Checkout.
 */
public class BillingActivity extends AppCompatActivity implements RetrofitWebServices.DefaultResponseListeners {

    private static final String LOG_TAG = BillingActivity.class.getSimpleName();

    @BindView(R.id.buy)
    View mBuy;
    @BindView(R.id.available_skus)
    Spinner mAvailableSkus;
    @BindView(R.id.purchased_skus)
    RecyclerView mPurchasedSkus;
    @BindView(R.id.change)
    View mChange;
    @BindView(R.id.target_skus)
    Spinner mTargetSkus;
    @BindView(R.id.rvSkus)
    RecyclerView rvSkus;

    AppController appController;
    RetrofitWebServices retrofitWebServices;
    private ActivityCheckout mCheckout;

    /**
     * Serials of the subscriptions the server returned, in reply order. It stays empty until the
     * first GET_SUSCRIPTION reply and is the only SKU list reloadInventory asks Checkout about.
     */
    private final List<String> SKUS = new ArrayList<>();
    private BillingAdapter billingAdapter;
    /**
     * Also supplies the checked subscriptions that change() switches from.
     */
    private UpdatePurchase.PurchasedSkusAdapter mPurchasedAdapter;
    private ArrayAdapter<SkuItem> mAvailableAdapter;
    private ArrayAdapter<SkuItem> mTargetAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        ButterKnife.bind(this);
        appController = (AppController) getApplication();
        retrofitWebServices = new RetrofitWebServices(LOG_TAG, this, this, appController);

        billingAdapter = new BillingAdapter();
        billingAdapter.setOnClickListener(new BillingAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, Sku product, int position) {
                // A row click starts buying that row's product directly, without going through the
                // spinner.
                purchase(product);
            }
        });
        rvSkus.setLayoutManager(new LinearLayoutManager(this));
        rvSkus.setAdapter(billingAdapter);

        // The purchased list is UpdatePurchase's, which also posts the purchase state to the API.
        mPurchasedAdapter = new UpdatePurchase.PurchasedSkusAdapter(this, new UpdatePurchase.PurchasedSkusAdapter.Listener() {
            @Override
            public void onCheckedChanged() {
            }
        }, retrofitWebServices);
        mPurchasedSkus.setLayoutManager(new LinearLayoutManager(this));
        mPurchasedSkus.setAdapter(mPurchasedAdapter);

        // Both spinners label their rows with SkuItem.toString, which is the product's display
        // title.
        mAvailableAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item);
        mAvailableSkus.setAdapter(mAvailableAdapter);
        mTargetAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item);
        mTargetSkus.setAdapter(mTargetAdapter);

        mBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedItem is null when the spinner is empty, for example once every loaded
                // subscription is already purchased.
                final SkuItem item = (SkuItem) mAvailableSkus.getSelectedItem();
                if (item == null) {
                    Toast.makeText(BillingActivity.this, R.string.billing_no_sku, Toast.LENGTH_SHORT).show();
                    return;
                }
                purchase(item.mSku);
            }
        });
        mChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change();
            }
        });

        // Checkout is created and started before the server request below, so it exists by the
        // time a reply triggers reloadInventory.
        mCheckout = Checkout.forActivity(this, CheckoutApplication.get(this).getBilling());
        mCheckout.start();

        // Callers pass 2 (premium); the FAQ button passes no type.
        retrofitWebServices.getSuscription_Type(getIntent().getIntExtra("type", 2));
    }

    /**
     * Asks Checkout for the subscription purchases and for details of every serial in SKUS. When
     * loaded, it feeds both RecyclerView adapters and rebuilds the two spinners. Example: with
     * SKUS [a, b, c] and b purchased, both spinners hold a and c, each spinner with its own
     * SkuItem objects.
     */
    private void reloadInventory() {
        final Inventory.Request request = Inventory.Request.create();
        request.loadPurchases(ProductTypes.SUBSCRIPTION);
        request.loadSkus(ProductTypes.SUBSCRIPTION, SKUS);
        mCheckout.loadInventory(request, new Inventory.Callback() {
            @Override
            public void onLoaded(@Nonnull Inventory.Products products) {
                billingAdapter.onLoaded(products);
                mPurchasedAdapter.onLoaded(products);
                final Inventory.Product product = products.get(ProductTypes.SUBSCRIPTION);
                // Clearing first keeps a reload after a purchase from adding the same products
                // twice.
                mAvailableAdapter.clear();
                mTargetAdapter.clear();
                for (Sku sku : product.getSkus()) {
                    if (!product.isPurchased(sku)) {
                        mAvailableAdapter.add(new SkuItem(sku));
                        mTargetAdapter.add(new SkuItem(sku));
                    }
                }
            }
        });
    }

    /**
     * No developer payload is sent. The flow's result returns through onActivityResult to a new
     * PurchaseListener.
     */
    void purchase(Sku sku) {
        mCheckout.startPurchaseFlow(sku, null, new PurchaseListener());
    }

    private void change() {
        final SkuItem item = (SkuItem) mTargetSkus.getSelectedItem();
        if (item == null) {
            Toast.makeText(this, R.string.billing_no_sku, Toast.LENGTH_SHORT).show();
            return;
        }
        // The subscriptions to change from are the ones checked in the purchased list.
        final List<Sku> oldSkus = new ArrayList<>(mPurchasedAdapter.getChecked());
        // With nothing checked there is nothing to change from, so no request is sent.
        if (oldSkus.isEmpty()) {
            Toast.makeText(this, R.string.billing_no_purchased, Toast.LENGTH_SHORT).show();
            return;
        }
        // The flow is created before the request, so its listener is in place; whenReady may run
        // the request later, once billing is ready. Example: with a checked and c selected, it
        // sends changeSubscription([a], c).
        final PurchaseFlow flow = mCheckout.createOneShotPurchaseFlow(new PurchaseListener());
        mCheckout.whenReady(new Checkout.EmptyListener() {
            @Override
            public void onReady(@Nonnull BillingRequests requests) {
                requests.changeSubscription(oldSkus, item.mSku, null, flow);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checkout completes purchase and change flows from this result, so without this
        // forwarding PurchaseListener is never called.
        mCheckout.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Stops the Checkout started in onCreate, before the activity itself is destroyed.
        mCheckout.stop();
        super.onDestroy();
    }

    @Override
    public void onResponse(int requestCode, String description, Object response) {
        // Only the subscription list reply is handled; any other request code is ignored.
        switch (requestCode) {
            case RetrofitWebServices.GET_SUSCRIPTION:
                // The Checkout is stopped once the screen is closing.
                if (isFinishing())
                    return;
                List<SuscriptionEntity> suscriptions = ((SuscriptionResponse) response).getData();
                // Clearing first means a second reply replaces the list instead of adding to it.
                SKUS.clear();
                for (int i = 0; i < suscriptions.size(); i++) {
                    SKUS.add(suscriptions.get(i).getSerial());
                }
                // Product details can be loaded only once the serials are known, so the reload
                // waits for this reply.
                reloadInventory();
                break;
        }
    }

    @Override
    public void onFailError(int requestCode, int errorCode, String description) {
        // Every failed request, whatever its code, ends as a short toast showing its description.
        Toast.makeText(this, description, Toast.LENGTH_SHORT).show();
    }

    /**
     * A purchase or change that fails, or that cannot be verified, ends here with a message.
     */
    private class PurchaseListener extends EmptyRequestListener<Purchase> {
        @Override
        public void onSuccess(@Nonnull Purchase purchase) {
            // Reloading moves the bought subscription out of the spinners and into the purchased
            // list.
            reloadInventory();
        }

        @Override
        public void onError(int response, @Nonnull Exception e) {
            // The response code and the exception are not shown; every error gets the same
            // message.
            Toast.makeText(BillingActivity.this, R.string.billing_error, Toast.LENGTH_SHORT).show();
        }
    }

    private static class SkuItem {

        private final Sku mSku;

        private SkuItem(Sku sku) {
            this.mSku = sku;
        }

        @Override
        public String toString() {
            // ArrayAdapter labels each spinner row with toString, so this is the text the user
            // sees.
            return mSku.getDisplayTitle();
        }
    }
}

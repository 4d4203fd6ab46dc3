package com.apps.dacodes.exane.utils;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.PurchaseVerifier;
import org.solovyev.android.checkout.RequestListener;

/**
 * Holds the one Billing of the app, built on the Application (AppController) of the activity that
 * asks for it. This is not an Application class itself.
 */
public class CheckoutApplication {

    private static CheckoutApplication sInstance;

    private final Application mApplication;
    private final Billing mBilling;

    private CheckoutApplication(Application application) {
        mApplication = application;
        mBilling = new Billing(application, new Billing.DefaultConfiguration() {
            @Override
            public String getPublicKey() {
                // The store's public key is not in the sources. Billing only requires a non-empty
                // value here; this is not a key and the verifier below never reads it.
                return "sin_clave";
            }

            @Override
            public PurchaseVerifier getPurchaseVerifier() {
                // Without the store's key no signature can be checked, so no purchase is
                // verified: every purchase is dropped and stays unpaid.
                return new PurchaseVerifier() {
                    @Override
                    public void verify(@Nonnull List<Purchase> purchases, @Nonnull RequestListener<List<Purchase>> listener) {
                        listener.onSuccess(new ArrayList<Purchase>());
                    }
                };
            }
        });
    }

    public static CheckoutApplication get(Activity activity) {
        final Application application = activity.getApplication();
        if (sInstance == null || sInstance.mApplication != application) {
            sInstance = new CheckoutApplication(application);
        }
        return sInstance;
    }

    public Billing getBilling() {
        return mBilling;
    }
}

package com.calraren.budgetmanager;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Offers the Pro subscription. Only a completed purchase stores "subscribed_or_not" = "1", which
 * HomeActivity reads to hide the ad and the Pro button.
 */
public class SubscriptionActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    private BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);

        billingClient = BillingClient.newBuilder(this).setListener(this).build();

        Button buttonSubscribe = findViewById(R.id.button_subscribe);
        buttonSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billingClient.launchBillingFlow(SubscriptionActivity.this);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
            getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE).edit()
                    .putString("subscribed_or_not", "1").apply();
            Toast.makeText(this, "You are subscribed to Pro.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "The subscription did not go through.", Toast.LENGTH_SHORT).show();
        }
    }
}

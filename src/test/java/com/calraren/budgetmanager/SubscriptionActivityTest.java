package com.calraren.budgetmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
    }

    @After
    public void unpaidAgain() {
        BillingClient.setPurchaseForTest(false);
    }

    private static SubscriptionActivity startSubscription(Intent intent) {
        assertEquals(SubscriptionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
    }

    @Test
    public void proButtonAndPromptOpenSubscriptionWhichStoresOnlyAPurchase() {
        HomeActivity activity = HomeActivityTest.startHome("1");
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.prompt_button_subscribe).performClick();
        startSubscription(shadowOf(activity).getNextStartedActivity());
        prompt.findViewById(R.id.prompt_button_no_thanks).performClick();
        assertFalse(prompt.isShowing());

        activity.findViewById(R.id.button_pro_subscription).performClick();
        SubscriptionActivity subscription = startSubscription(shadowOf(activity).getNextStartedActivity());
        subscription.findViewById(R.id.button_subscribe).performClick();
        assertEquals("The subscription did not go through.", ShadowToast.getTextOfLatestToast());
        assertEquals("100", prefs().getString("subscribed_or_not", "100"));

        BillingClient.setPurchaseForTest(true);
        subscription.findViewById(R.id.button_subscribe).performClick();
        assertEquals("1", prefs().getString("subscribed_or_not", "100"));

        int dialogsShown = ShadowDialog.getShownDialogs().size();
        HomeActivity subscribed = HomeActivityTest.startHome("1");
        assertEquals(View.GONE, subscribed.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, subscribed.findViewById(R.id.button_pro_subscription).getVisibility());
        assertEquals(dialogsShown, ShadowDialog.getShownDialogs().size());
    }
}

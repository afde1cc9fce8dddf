/*
 * Hosts the main screen: a fragment container switched by a bottom navigation bar, a chart button,
 * an ad banner and a subscription prompt. Two values from the "MyUserPrefs" shared preferences
 * control setup: "app_theme" picks the theme before the layout is inflated, and
 * "subscribed_or_not" decides whether ads load and whether the subscription button and start-up
 * dialog appear. The navigation listener and the back handler share selectedFragment and the three
 * fragment instances held in fields, and they replace the container contents without adding back
 * stack entries. Back on the home fragment opens an exit confirmation dialog instead of leaving at
 * once.
 */
package com.calraren.budgetmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calraren.budgetmanager.charts.PieChartFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import java.util.Objects;

public class HomeActivity extends AppCompatActivity {
    Button buttonProSubscription;
    /**
     * Set by the navigation listener and by the back handler; it is null until one of them runs.
     */
    Fragment selectedFragment = null;
    /**
     * The three tab fragments are created once for each activity instance and reused on every
     * switch; each replace inflates the view again, so the list shown is read from the database
     * again.
     */
    public Fragment mHomeFragment = new HomeFragment();
    public Fragment mIncomeFragment = new IncomeFragment();
    public Fragment mExpenseFragment = new ExpenseFragment();

    ImageButton buttonGenerateChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Apply the theme chosen in the preferences
        String myBudgetTheme = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE).getString("app_theme", "0");
        // The preference holds a string code. For example "3" gives OrangeTheme, while the default
        // "0" and any unknown code fall through to LightTheme.
        switch (myBudgetTheme) {
            case "1":
                setTheme(R.style.LightTheme);
                break;
            case "2":
                setTheme(R.style.DarkTheme);
                break;
            case "3":
                setTheme(R.style.OrangeTheme);
                break;
            case "4":
                setTheme(R.style.GreenTheme);
                break;
            default:
                setTheme(R.style.LightTheme);
        }

        // The theme has to be set before the layout is inflated, or the views would be built with
        // the manifest theme instead.
        setContentView(R.layout.activity_home);

        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO);

        ActionBar mActionBar = getSupportActionBar();
        Objects.requireNonNull(mActionBar).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar);
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gradient));
        getSupportActionBar().setElevation(0);

        // The home fragment is shown first, and this transaction adds no back stack entry.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mHomeFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();

        BottomNavigationView bottomNav = findViewById(R.id.bottom_navigation);
        // A null tint list makes the bar draw its icons in their own colors instead of a single
        // tint.
        bottomNav.setItemIconTintList(null);
        bottomNav.setOnItemSelectedListener(navListener);

        // Only the exact value "1" counts as subscribed; the default "100" and any other value are
        // treated as not subscribed.
        String myBudgetSubscribedOrNot = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE).getString("subscribed_or_not", "100");

        AdView mAdView = findViewById(R.id.adView);

        if (myBudgetSubscribedOrNot.equals("1")){
            mAdView.setVisibility(View.GONE);
        } else {
            mAdView.setVisibility(View.VISIBLE);
            // Initialize the Mobile Ads SDK
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    // Ads SDK initialization complete
                }
            });

            // Load the ad
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        buttonGenerateChart = findViewById(R.id.button_generate_chart);
        // The chart button is made visible here and again by each tab fragment when it creates its
        // view.
        buttonGenerateChart.setVisibility(View.VISIBLE);

        buttonGenerateChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click creates a new chart fragment that replaces the current one, again
                // without a back stack entry.
                Fragment fragment = new PieChartFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, null)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .commit();
            }
        });

        buttonProSubscription = findViewById(R.id.button_pro_subscription);
        // For subscribed users the button gets no listener and its visibility is left as the
        // layout sets it.
        if (!myBudgetSubscribedOrNot.equals("1")){
            buttonProSubscription.setVisibility(View.VISIBLE);

            buttonProSubscription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HomeActivity.this, SubscriptionActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            });
            // The prompt appears on every onCreate for users who are not subscribed, which
            // includes each time the activity is recreated.
            subscribeProDialogAtStarting();
        }

    }

    /**
     * Builds the subscription prompt from a custom layout; its buttons are looked up in the
     * inflated view before the dialog is created, and their listeners are attached after it is
     * shown.
     */
    public void subscribeProDialogAtStarting(){
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.prompt_subscription_at_starting, null);

        Button buttonSubscribe = dialogView.findViewById(R.id.prompt_button_subscribe);
        Button buttonNoThanks = dialogView.findViewById(R.id.prompt_button_no_thanks);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        // A cancelable dialog can also be dismissed with back or an outside touch, not only with
        // the no-thanks button.
        builder.setCancelable(true);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();


        buttonSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the subscription screen; the dialog itself is not closed in this handler.
                Intent intent = new Intent(HomeActivity.this, SubscriptionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        buttonNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
    }

    /**
     * Maps each bottom navigation item to one of the stored fragment instances and shows it in the
     * container.
     */
    private NavigationBarView.OnItemSelectedListener navListener =
            new NavigationBarView.OnItemSelectedListener() {


                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    // An item id that matches no case leaves selectedFragment unchanged, so the
                    // previous fragment is put back, or null is passed if no item has been handled
                    // yet.
                    switch (item.getItemId()) {
                        case R.id.nav_home:
                            selectedFragment = mHomeFragment;
                            break;
                        case R.id.nav_search:
                            selectedFragment = mIncomeFragment;
                            break;
                        case R.id.nav_explore:
                            selectedFragment = mExpenseFragment;
                            break;
                    }

                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, selectedFragment)
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .commit();
                    // Returning true tells the bar to show the tapped item as selected.
                    return true;
                }
            };

    @Override
    public void onBackPressed() {
        // The back handler looks at whatever fragment is in the container now, which can be one of
        // the tabs or the chart fragment.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assert fragment != null;
        String fragmentName = fragment.toString();

        // A fragment's toString begins with its class name, so this check separates the home
        // fragment from the others, including the chart fragment.
        if (!fragmentName.contains("HomeFragment")){
            int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
            // Any back stack entries are popped first; when there are none, back returns to the
            // home tab instead of leaving the activity.
            if (backStackEntryCount != 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                BottomNavigationView bottomNav = findViewById(R.id.bottom_navigation);
                // Selecting the home item keeps the bar's highlight in line with the fragment
                // placed in the container next.
                bottomNav.setSelectedItemId(R.id.nav_home);
                selectedFragment = mHomeFragment;
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, selectedFragment).commit();
            }

        } else {
                // On the home fragment, back asks for confirmation, and super.onBackPressed is
                // never called, so the default back action does not run.
                LayoutInflater inflater = LayoutInflater.from(this);
                View dialogView = inflater.inflate(R.layout.prompt_confirm_exit, null);

                Button buttonYes = dialogView.findViewById(R.id.prompt_button_yes);
                Button buttonNo = dialogView.findViewById(R.id.prompt_button_no);

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(dialogView);
                builder.setCancelable(true);

                AlertDialog alertDialog = builder.create();
                alertDialog.show();


            buttonYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish closes only this activity.
                    finish();
                }
            });

            buttonNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling closes the dialog and the home screen stays as it was.
                    alertDialog.cancel();
                }
            });
        }
    }
}

package com.calraren.budgetmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calraren.budgetmanager.database.DBHandler;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static HomeActivity startHome(String theme) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE).edit().putString("app_theme", theme).commit();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int primaryColor(HomeActivity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Test
    public void startsWithThemeActionBarBudgetsAdAndProPrompt() {
        DBHandler dbHandler = new DBHandler(RuntimeEnvironment.getApplication());
        dbHandler.addNewBudget("Salary", "May", "Income", "1000");
        dbHandler.addNewBudget("Rent", "May", "Expense", "400");
        HomeActivity activity = startHome("3");

        assertEquals(activity.getColor(R.color.orange_primary), primaryColor(activity));
        View actionBar = activity.getSupportActionBar().getCustomView();
        assertEquals(View.VISIBLE, actionBar.findViewById(R.id.button_generate_chart).getVisibility());
        assertEquals(View.VISIBLE, actionBar.findViewById(R.id.button_pro_subscription).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
        RecyclerView list = activity.findViewById(R.id.idRVCourses);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView adView = activity.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals("Ad", adView.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anyOtherThemeSettingIsLight() {
        HomeActivity activity = startHome("7");
        assertEquals(activity.getColor(R.color.light_primary), primaryColor(activity));
    }

    @Test
    public void backReturnsHomeThenAsksBeforeExit() {
        HomeActivity activity = startHome("1");
        BottomNavigationView bottomNav = activity.findViewById(R.id.bottom_navigation);
        bottomNav.setSelectedItemId(R.id.nav_explore);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ExpenseFragment);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_home, bottomNav.getSelectedItemId());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);

        activity.onBackPressed();
        Dialog exitPrompt = ShadowDialog.getLatestDialog();
        exitPrompt.findViewById(R.id.prompt_button_no).performClick();
        assertFalse(exitPrompt.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_button_yes).performClick();
        assertTrue(activity.isFinishing());
    }
}

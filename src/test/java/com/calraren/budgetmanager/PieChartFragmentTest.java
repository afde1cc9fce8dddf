package com.calraren.budgetmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calraren.budgetmanager.charts.PieChartFragment;
import com.calraren.budgetmanager.database.DBHandler;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PieChartFragmentTest {

    @Test
    public void chartButtonShowsIncomeAgainstExpenseAndBackReturnsHome() {
        DBHandler dbHandler = new DBHandler(RuntimeEnvironment.getApplication());
        dbHandler.addNewBudget("Salary", "May", "Income", "1000");
        dbHandler.addNewBudget("Bonus", "May", "Income", "250.5");
        dbHandler.addNewBudget("Rent", "May", "Expense", "400");
        dbHandler.addNewBudget("Gift", "May", "Expense", "");
        HomeActivity activity = HomeActivityTest.startHome("1");
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_search);
        View chartButton = activity.findViewById(R.id.button_generate_chart);
        chartButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PieChartFragment);
        assertEquals("Income: 1250.5\nExpense: 400.0", ((TextView) activity.findViewById(R.id.textview_totals)).getText().toString());
        assertEquals(View.GONE, chartButton.getVisibility());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
        assertEquals(R.id.nav_home, ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        assertEquals(View.VISIBLE, chartButton.getVisibility());
    }
}

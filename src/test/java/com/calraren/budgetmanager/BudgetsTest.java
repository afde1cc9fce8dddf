package com.calraren.budgetmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calraren.budgetmanager.database.DBHandler;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BudgetsTest {

    private DBHandler dbHandler;

    @Before
    public void storeBudgets() {
        dbHandler = new DBHandler(RuntimeEnvironment.getApplication());
        dbHandler.addNewBudget("Salary", "May", "Income", "1000");
        dbHandler.addNewBudget("Rent", "May", "Expense", "400");
        dbHandler.addNewBudget("Bonus", "June", "Income", "250");
    }

    private static RecyclerView showTab(HomeActivity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(itemId);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.idRVCourses);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String typeAt(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.idTVBudgetType)).getText().toString();
    }

    @Test
    public void eachTabListsItsBudgets() {
        HomeActivity activity = HomeActivityTest.startHome("1");
        assertEquals(3, showTab(activity, R.id.nav_home).getAdapter().getItemCount());
        RecyclerView income = showTab(activity, R.id.nav_search);
        assertEquals(2, income.getAdapter().getItemCount());
        assertEquals("Income", typeAt(income, 0));
        assertEquals("Income", typeAt(income, 1));
        RecyclerView expense = showTab(activity, R.id.nav_explore);
        assertEquals(1, expense.getAdapter().getItemCount());
        assertEquals("Expense", typeAt(expense, 0));
    }

    private static AddNewBudgetActivity startForm(Intent intent) {
        assertEquals(AddNewBudgetActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AddNewBudgetActivity.class, intent).setup().get();
    }

    private static void fill(AddNewBudgetActivity form, String name, String description, int type, String value) {
        ((EditText) form.findViewById(R.id.edittext_budget_name)).setText(name);
        ((EditText) form.findViewById(R.id.edittext_budget_description)).setText(description);
        ((Spinner) form.findViewById(R.id.spinner_budget_type)).setSelection(type);
        ((EditText) form.findViewById(R.id.edittext_budget_value)).setText(value);
    }

    @Test
    public void addButtonSavesBudgetAndClearsForm() {
        HomeActivity activity = HomeActivityTest.startHome("1");
        showTab(activity, R.id.nav_explore);
        activity.findViewById(R.id.button_add_budget).performClick();
        AddNewBudgetActivity form = startForm(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, form.findViewById(R.id.button_update_budget).getVisibility());

        fill(form, "Food", "Groceries", 1, "75.5");
        form.findViewById(R.id.button_add_budget).performClick();

        ProjectModal added = dbHandler.getAllBudgets().get(3);
        assertEquals("Food", added.getBudgetTitle());
        assertEquals("Groceries", added.getBudgetDescription());
        assertEquals("Expense", added.getBudgetType());
        assertEquals("75.5", added.getBudgetValue());
        assertEquals("", ((EditText) form.findViewById(R.id.edittext_budget_name)).getText().toString());
    }

    @Test
    public void emptyNameOrDescriptionSavesNothing() {
        AddNewBudgetActivity form = startForm(new Intent(RuntimeEnvironment.getApplication(), AddNewBudgetActivity.class));
        fill(form, "", "Groceries", 0, "5");
        form.findViewById(R.id.button_add_budget).performClick();
        assertEquals("Please fill all the fields.", ShadowToast.getTextOfLatestToast());
        fill(form, "Food", "", 0, "5");
        form.findViewById(R.id.button_add_budget).performClick();
        assertEquals(3, dbHandler.getAllBudgets().size());
    }

    @Test
    public void tappingRowEditsThatBudget() {
        HomeActivity activity = HomeActivityTest.startHome("1");
        RecyclerView list = showTab(activity, R.id.nav_home);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AddNewBudgetActivity form = startForm(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, form.findViewById(R.id.button_add_budget).getVisibility());
        assertEquals("Rent", ((EditText) form.findViewById(R.id.edittext_budget_name)).getText().toString());
        assertEquals(1, ((Spinner) form.findViewById(R.id.spinner_budget_type)).getSelectedItemPosition());

        ((EditText) form.findViewById(R.id.edittext_budget_value)).setText("450");
        form.findViewById(R.id.button_update_budget).performClick();

        ArrayList<ProjectModal> budgets = dbHandler.getAllBudgets();
        assertEquals(3, budgets.size());
        assertEquals("Rent", budgets.get(1).getBudgetTitle());
        assertEquals("Expense", budgets.get(1).getBudgetType());
        assertEquals("450", budgets.get(1).getBudgetValue());
        assertEquals("1000", budgets.get(0).getBudgetValue());
    }
}

package com.calraren.budgetmanager.charts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calraren.budgetmanager.ProjectModal;
import com.calraren.budgetmanager.R;
import com.calraren.budgetmanager.database.DBHandler;

import java.util.ArrayList;

/**
 * A pie of the income total against the expense total of the stored budgets. The action bar's
 * chart button is hidden while it is shown; the tab fragments show it again.
 */
public class PieChartFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pie_chart, container, false);
        requireActivity().findViewById(R.id.button_generate_chart).setVisibility(View.GONE);

        DBHandler dbHandler = new DBHandler(requireActivity());
        double incomeTotal = total(dbHandler.getAllIncome());
        double expenseTotal = total(dbHandler.getAllExpenses());

        PieChartView pieChart = rootView.findViewById(R.id.pie_chart);
        pieChart.setTotals(incomeTotal, expenseTotal);
        TextView textViewTotals = rootView.findViewById(R.id.textview_totals);
        textViewTotals.setText("Income: " + incomeTotal + "\nExpense: " + expenseTotal);
        return rootView;
    }

    // Values are text; an empty value, which the add form allows, counts as nothing.
    private static double total(ArrayList<ProjectModal> budgets) {
        double total = 0;
        for (ProjectModal budget : budgets) {
            if (!budget.getBudgetValue().isEmpty()) {
                total += Double.parseDouble(budget.getBudgetValue());
            }
        }
        return total;
    }
}

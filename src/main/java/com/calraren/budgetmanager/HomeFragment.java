package com.calraren.budgetmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calraren.budgetmanager.database.DBHandler;

import java.util.ArrayList;

/**
 * Home tab, listing all budgets from getAllBudgets(). The list is refreshed only when the view is
 * recreated.
 */
public class HomeFragment extends Fragment {
    private RecyclerView projectsRV;
    Button buttonAddBudget;

    // Arraylist for storing data
    private ArrayList<ProjectModal> projectModalArrayList;
    private DBHandler dbHandler;

    // creating a variable for our adapter class.
    private ProjectRVAdapter projectRVAdapter;
    ImageButton buttonGenerateChart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // The chart button is looked up in the host activity. Any host must include
        // button_generate_chart, or the setVisibility call fails on a null view.
        buttonGenerateChart = requireActivity().findViewById(R.id.button_generate_chart);
        buttonGenerateChart.setVisibility(View.VISIBLE);

        buttonAddBudget = rootView.findViewById(R.id.button_add_budget);
        buttonAddBudget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), AddNewBudgetActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing AddNewBudgetActivity in the task is
                // brought forward rather than duplicated.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        // initializing our variables.
        projectModalArrayList = new ArrayList<>();

        // on below line we are initializing our database handler class.
        dbHandler = new DBHandler(requireActivity());

        // on below line we are calling a method to get all budgets
        // and storing it in an array list.
        projectModalArrayList = dbHandler.getAllBudgets();

        // on below line we are initializing our adapter class and passing our array list to it.
        projectRVAdapter = new ProjectRVAdapter(projectModalArrayList, requireActivity());

        // on below line we are creating a new recycler view.
        projectsRV = rootView.findViewById(R.id.idRVCourses);

        // on below line we are creating a variable for our layout manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);

        // on below line we are setting layout manager to our recycler view.
        projectsRV.setLayoutManager(linearLayoutManager);

        // on below line we are setting adapter to our recycler view.
        projectsRV.setAdapter(projectRVAdapter);

        return rootView;
    }

}

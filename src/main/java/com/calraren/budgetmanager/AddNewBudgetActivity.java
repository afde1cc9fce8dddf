/*
 * Provides one screen for both adding a new budget entry and editing an existing one, chosen by
 * whether the launching intent carries a "budget_id" extra. In edit mode the intent extras fill
 * the fields and the spinner, and only the update button is shown; otherwise only the add button
 * is shown. On click, each button reads the current field and spinner values into the shared
 * string fields, checks that name and description are filled in, and passes the values to a new
 * DBHandler as an insert or as an update keyed by budgetID.
 */
package com.calraren.budgetmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.calraren.budgetmanager.database.DBHandler;

import java.util.Objects;

public class AddNewBudgetActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    TextView textViewHeading;
    EditText editTextBudgetName;
    EditText editTextBudgetDescription;
    EditText editTextBudgetValue;
    Button buttonAddBudget;
    Button buttonUpdateBudget;
    private DBHandler dbHandler;

    /**
     * These fields are shared by the intent prefill and both click handlers, and each handler
     * overwrites them with the current input before saving; budgetID is set only when the intent
     * has "budget_id" and is otherwise left null.
     */
    String budgetName;
    String budgetDescription;
    String budgetType;
    String budgetValue;
    String budgetID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_budget);

        // The night mode setting applies to the whole app process, so light mode is forced for
        // other activities as well, not only this one.
        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO);

        ActionBar mActionBar = getSupportActionBar();
        // requireNonNull fails right away if the theme gives no action bar, and the unchecked
        // getSupportActionBar() calls that follow depend on that check.
        Objects.requireNonNull(mActionBar).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar);
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gradient));
        getSupportActionBar().setElevation(0);

        textViewHeading = findViewById(R.id.textview_heading);

        editTextBudgetName = findViewById(R.id.edittext_budget_name);
        editTextBudgetDescription = findViewById(R.id.edittext_budget_description);
        editTextBudgetValue = findViewById(R.id.edittext_budget_value);

        Spinner mySpinner = findViewById(R.id.spinner_budget_type);
        String[] mySharedItems = getResources().getStringArray(R.array.string_budget_type);

        mySpinner.setOnItemSelectedListener(this);

        // The spinner shows the budget type strings from resources, and the text of the selected
        // item is what gets stored as the budget type when either button is clicked.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_item, mySharedItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mySpinner.setAdapter(adapter);

        buttonAddBudget = findViewById(R.id.button_add_budget);
        buttonUpdateBudget = findViewById(R.id.button_update_budget);


        // An intent carrying a budget id opens the screen in edit mode
        Intent myIntent = getIntent();
        if (myIntent.hasExtra("budget_id")) {
            budgetID = myIntent.getStringExtra("budget_id");
            budgetName = myIntent.getStringExtra("budget_title");
            budgetDescription = myIntent.getStringExtra("budget_description");
            budgetType = myIntent.getStringExtra("budget_type");
            budgetValue = myIntent.getStringExtra("budget_value");

            editTextBudgetName.setText(budgetName);
            editTextBudgetDescription.setText(budgetDescription);
            editTextBudgetValue.setText(budgetValue);

            // Only the exact type "Income" selects position 0, and any other stored type selects
            // position 1; for example "Expense" gives 1, so the spinner item at that position is
            // saved again unless the user changes it.
            if (budgetType.equals("Income")){
                mySpinner.setSelection(0);
            } else {
                mySpinner.setSelection(1);
            }

            // Only one of the two buttons is visible in each mode, so a click runs either the
            // insert path or the update path, never both.
            buttonAddBudget.setVisibility(View.GONE);
            buttonUpdateBudget.setVisibility(View.VISIBLE);
        } else {
            buttonAddBudget.setVisibility(View.VISIBLE);
            buttonUpdateBudget.setVisibility(View.GONE);
        }


        buttonAddBudget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                budgetName = editTextBudgetName.getText().toString();
                budgetDescription = editTextBudgetDescription.getText().toString();
                budgetValue = editTextBudgetValue.getText().toString();

                budgetType = mySpinner.getSelectedItem().toString();

                // Only name and description are required, so an empty value field still passes and
                // is saved as an empty string.
                if (budgetName.isEmpty() || budgetDescription.isEmpty() ) {
                    Toast.makeText(AddNewBudgetActivity.this, "Please fill all the fields.", Toast.LENGTH_SHORT).show();

                } else {
                    // A new handler is created on each successful click and kept in the field; the
                    // entry is written before the fields are cleared.
                    dbHandler = new DBHandler(AddNewBudgetActivity.this);
                    // adding our data to our budgets db.
                    dbHandler.addNewBudget(budgetName, budgetDescription, budgetType, budgetValue);

                    // after adding the data we are displaying a toast message.
                    Toast.makeText(AddNewBudgetActivity.this, "Budget has been added successfully.", Toast.LENGTH_SHORT).show();
                    // The inputs are cleared and the activity stays open, so the user can type
                    // another entry right away.
                    editTextBudgetName.setText("");
                    editTextBudgetDescription.setText("");
                    editTextBudgetValue.setText("");
                }
            }
        });

        buttonUpdateBudget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                budgetName = editTextBudgetName.getText().toString();
                budgetDescription = editTextBudgetDescription.getText().toString();
                budgetValue = editTextBudgetValue.getText().toString();

                budgetType = mySpinner.getSelectedItem().toString();

                if (budgetName.isEmpty() || budgetDescription.isEmpty() ) {
                    Toast.makeText(AddNewBudgetActivity.this, "Please fill all the fields.", Toast.LENGTH_SHORT).show();

                } else {
                    // The update is keyed by the budgetID taken from the intent, while every other
                    // column comes from the current input.
                    dbHandler = new DBHandler(AddNewBudgetActivity.this);
                    // updating the existing budget in our db.
                    dbHandler.updateBudget(budgetID, budgetName, budgetDescription, budgetType, budgetValue);

                    // after saving the data we are displaying a toast message.
                    Toast.makeText(AddNewBudgetActivity.this, "Budget has been added successfully.", Toast.LENGTH_SHORT).show();
                    // The fields are cleared after saving, as in the add path, and the activity
                    // stays open.
                    editTextBudgetName.setText("");
                    editTextBudgetDescription.setText("");
                    editTextBudgetValue.setText("");
                }

            }
        });
    }

    /**
     * No action is needed on selection because both click handlers read the selected item directly
     * from the spinner.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

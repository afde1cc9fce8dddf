package com.calraren.budgetmanager.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calraren.budgetmanager.ProjectModal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The budgets database: one table, with every column but the id kept as text.
 */
public class DBHandler extends SQLiteOpenHelper {

    private static final String DB_NAME = "budgetdb";
    private static final int DB_VERSION = 1;
    private static final String TABLE_NAME = "mybudgets";
    private static final String ID_COL = "id";
    private static final String NAME_COL = "name";
    private static final String DESCRIPTION_COL = "description";
    private static final String TYPE_COL = "type";
    private static final String VALUE_COL = "value";
    private static final String DATE_COL = "date";

    public DBHandler(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                + ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + NAME_COL + " TEXT, "
                + DESCRIPTION_COL + " TEXT, "
                + TYPE_COL + " TEXT, "
                + VALUE_COL + " TEXT, "
                + DATE_COL + " TEXT)");
    }

    // Adds a budget dated today.
    public void addNewBudget(String budgetName, String budgetDescription, String budgetType, String budgetValue) {
        ContentValues values = budgetValues(budgetName, budgetDescription, budgetType, budgetValue);
        values.put(DATE_COL, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
        SQLiteDatabase db = getWritableDatabase();
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    // Rewrites the budget with this id; its date stays.
    public void updateBudget(String budgetID, String budgetName, String budgetDescription, String budgetType, String budgetValue) {
        SQLiteDatabase db = getWritableDatabase();
        db.update(TABLE_NAME, budgetValues(budgetName, budgetDescription, budgetType, budgetValue),
                ID_COL + " = ?", new String[]{budgetID});
        db.close();
    }

    public ArrayList<ProjectModal> getAllBudgets() {
        return getBudgets(null, null);
    }

    public ArrayList<ProjectModal> getAllIncome() {
        return getBudgets(TYPE_COL + " = ?", new String[]{"Income"});
    }

    public ArrayList<ProjectModal> getAllExpenses() {
        return getBudgets(TYPE_COL + " = ?", new String[]{"Expense"});
    }

    private ContentValues budgetValues(String budgetName, String budgetDescription, String budgetType, String budgetValue) {
        ContentValues values = new ContentValues();
        values.put(NAME_COL, budgetName);
        values.put(DESCRIPTION_COL, budgetDescription);
        values.put(TYPE_COL, budgetType);
        values.put(VALUE_COL, budgetValue);
        return values;
    }

    private ArrayList<ProjectModal> getBudgets(String selection, String[] selectionArgs) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, new String[]{ID_COL, NAME_COL, DESCRIPTION_COL, TYPE_COL, VALUE_COL, DATE_COL},
                selection, selectionArgs, null, null, ID_COL);
        ArrayList<ProjectModal> budgets = new ArrayList<>();
        while (cursor.moveToNext()) {
            budgets.add(new ProjectModal(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5)));
        }
        cursor.close();
        db.close();
        return budgets;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}

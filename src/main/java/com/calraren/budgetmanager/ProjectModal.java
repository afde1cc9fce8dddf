/*
 * Holds one budget entry as plain values: an integer id plus title, description, type, value and
 * date, all kept as strings. The constructor sets every field at once, and the getters and setters
 * read or replace single fields without checking them.
 */
package com.calraren.budgetmanager;

public class ProjectModal {

    // fields of a budget entry and its id
    private int id;
    private String budgetTitle, budgetDescription;
    /**
     * These three fields are public, so they can be read or changed directly as well as through
     * their accessors.
     */
    public String budgetType, budgetValue, budgetDate;

    public String getBudgetValue() {
        return budgetValue;
    }

    public void setBudgetValue(String budgetValue) {
        this.budgetValue = budgetValue;
    }

    // creating getter and setter methods
    public String getBudgetTitle() {
        return budgetTitle;
    }

    public void setBudgetTitle(String budgetTitle) {
        this.budgetTitle = budgetTitle;
    }

    public String getBudgetDescription() {
        return budgetDescription;
    }

    public void setBudgetDescription(String budgetDescription) {
        this.budgetDescription = budgetDescription;
    }

    public String getBudgetDate() {
        return budgetDate;
    }

    public void setBudgetDate(String budgetDate) {
        this.budgetDate = budgetDate;
    }

    public String getBudgetType() {
        return budgetType;
    }

    public void setBudgetType(String budgetType) {
        this.budgetType = budgetType;
    }

    /**
     * The id is the only numeric field; every other value, including the amount, is kept as an
     * unparsed string.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    // constructor
    public ProjectModal(int id, String budgetTitle, String budgetDescription, String budgetType, String budgetValue, String budgetDate) {
        this.id = id;
        this.budgetTitle = budgetTitle;
        this.budgetDescription = budgetDescription;
        this.budgetType = budgetType;
        this.budgetValue = budgetValue;
        this.budgetDate = budgetDate;
    }

}

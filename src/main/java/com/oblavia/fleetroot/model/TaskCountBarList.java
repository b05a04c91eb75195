/*
 * Groups status counts under a category name and builds a shortened label for filter lists through
 * getFilterName, which toString also returns.
 */
package com.oblavia.fleetroot.model;

import java.util.List;

public class TaskCountBarList {
    public String CategoryName;
    public List<TaskCountBar> TaskCountBar;


    public String getCategoryName() {
        return CategoryName;
    }


    /**
     * For names with two or more words, keeps the first three letters of the first word plus the
     * whole second word. For example, "Pickup Delivery" gives "Pic Delivery", and "Field Workforce
     * Tasks" gives "Fie Workforce". A first word shorter than three characters makes substring
     * throw, so the full name is returned. A null name returns null.
     */
    public String getFilterName() {
        try {
            String[] array = CategoryName.split(" ");
            if (array.length > 1) {
                return array[0].substring(0, 3).concat(" ").concat(array[1]);
            } else {
                return CategoryName;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return CategoryName;
        }
    }


    public List<TaskCountBar> getTaskCountBar() {
        return TaskCountBar;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public void setTaskCountBar(List<TaskCountBar> taskCountBar) {
        TaskCountBar = taskCountBar;
    }

    /**
     * Lets spinners or other views that use toString show the short label.
     */
    @Override
    public String toString() {
        return getFilterName();
    }
}

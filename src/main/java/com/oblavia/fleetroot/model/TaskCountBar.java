/*
 * Pairs a task status code with a count, and orders entries by status code.
 */
package com.oblavia.fleetroot.model;

public class TaskCountBar implements Comparable<TaskCountBar>{
   public int TaskStatus;
   public int Count;

    public int getCount() {
        return Count;
    }

    public int getTaskStatus() {
        return TaskStatus;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setTaskStatus(int taskStatus) {
        TaskStatus = taskStatus;
    }

    @Override
    public int compareTo(TaskCountBar o) {
        return Integer.compare(this.getTaskStatus(), o.TaskStatus);
    }
}

/*
 * Holds view ID constants for the searchable list dialog.
 */
package app.search.resources;

public final class SearchIds {
    public static final int listItems = 2131362412;
    public static final int search = 2131362830;
}

/*
 * Holds the layout resource ID for the searchable list dialog.
 */
package app.search.resources;

public final class SearchLayoutIds {
    public static final int searchable_list_dialog = 2131558750;
}

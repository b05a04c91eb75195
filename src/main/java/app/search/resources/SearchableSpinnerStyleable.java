/*
 * Holds the styleable attribute array and index for the searchable spinner.
 */
package app.search.resources;

public final class SearchableSpinnerStyleable {
    public static final int SearchableSpinner_hintText = 0;
    public static final int[] SearchableSpinner = {2130969009};
}

package com.sollerix.travel.customview.spinner;

/**
 * One row of a SearchableDialog: the caller's id for the item and the title shown and searched.
 */
public class SearchListItem {
    private int id;
    private String title;

    public SearchListItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The list shows each item by its title.
     */
    @Override
    public String toString() {
        return title;
    }
}

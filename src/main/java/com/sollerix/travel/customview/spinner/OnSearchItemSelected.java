package com.sollerix.travel.customview.spinner;

/** Handle when user search for an item and selects it
 * */
public interface OnSearchItemSelected {
    /**
     * Receives the picked item together with its position in the list.
     */
    void onClick(int selectedItemPos, SearchListItem item);
}

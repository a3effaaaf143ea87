/*
 * Builds its whole view tree in code: a title, a search EditText and a ListView. The ListView's
 * ArrayAdapter is backed by mShownItems, which filter rebuilds from the caller's mItems on every
 * edit of the search text. A click is mapped from its position among the shown rows back to its
 * position in mItems before the listener is called.
 */
package com.sollerix.travel.customview.spinner;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Dialog with a title, a search field and a list of items. Typing keeps only the items whose title
 * contains the typed text (any case); tapping one passes it to the OnSearchItemSelected listener
 * and closes the dialog. Each time it opens, the search is cleared.
 */
public class SearchableDialog extends Dialog {

    /**
     * The caller's list itself, not a copy, so later additions by the caller appear the next time
     * the dialog opens.
     */
    private final List<SearchListItem> mItems;
    /**
     * The adapter was built on this very list object, so filter must clear and refill it in place;
     * assigning a new list would leave the adapter showing the old rows.
     */
    private final List<SearchListItem> mShownItems = new ArrayList<>();
    private final ArrayAdapter<SearchListItem> mAdapter;
    private final EditText mSearchEditText;
    private OnSearchItemSelected mOnSearchItemSelected;

    public SearchableDialog(Activity activity, List<SearchListItem> items, String title) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mItems = items;

        // 16 dp turned into pixels: at density 2.0 the padding is 32 px on each side.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView titleTextView = new TextView(activity);
        titleTextView.setId(android.R.id.title);
        titleTextView.setText(title);
        titleTextView.setTextSize(18);
        layout.addView(titleTextView);

        mSearchEditText = new EditText(activity);
        mSearchEditText.setId(android.R.id.edit);
        mSearchEditText.setHint("Search");
        mSearchEditText.setSingleLine(true);
        mSearchEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        layout.addView(mSearchEditText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(activity);
        listView.setId(android.R.id.list);
        mAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, mShownItems);
        listView.setAdapter(mAdapter);
        layout.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the setText("") in onStart.
                filter(s.toString());
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position counts only the rows shown after filtering, so it must be read from
                // mShownItems, not mItems.
                SearchListItem item = mShownItems.get(position);
                if (mOnSearchItemSelected != null) {
                    // indexOf finds the item's place in the full list, for example 5 when the item
                    // is the sixth of mItems but the only row shown; SearchListItem does not
                    // override equals, so this matches by identity.
                    mOnSearchItemSelected.onClick(mItems.indexOf(item), item);
                }
                // The dialog closes even when no listener is set.
                dismiss();
            }
        });
        // Fills the rows before the first show, so all items are listed until something is typed.
        filter("");
    }

    public void setOnItemSelected(OnSearchItemSelected onSearchItemSelected) {
        mOnSearchItemSelected = onSearchItemSelected;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The caller's list may have grown since the last opening; this also refills the rows.
        mSearchEditText.setText("");
        filter("");
    }

    private void filter(String query) {
        // Trimmed and lower-cased with the device locale, so "  Nai " becomes "nai" and matches
        // "Nairobi"; an empty needle matches every non-null title, because contains("") is true.
        String needle = query.trim().toLowerCase(Locale.getDefault());
        mShownItems.clear();
        for (SearchListItem item : mItems) {
            // Items with a null title are never shown.
            if (item.getTitle() != null && item.getTitle().toLowerCase(Locale.getDefault()).contains(needle)) {
                mShownItems.add(item);
            }
        }
        // The adapter redraws only after this call.
        mAdapter.notifyDataSetChanged();
    }
}

package com.sollerix.travel.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A text field with a searchable drop-down of items: typing filters the list, showDropDown opens
 * it, and picking a row puts the item in the field and tells the OnSelectionListener.
 */
public class SearchableSpinner extends AppCompatAutoCompleteTextView {

    private List<String> mData = new ArrayList<>();
    private OnSelectionListener mSelectionListener;

    public interface OnSelectionListener {
        /**
         * @param position row of the picked item in the (possibly filtered) drop-down
         * @param id       index of the picked item in the list given to setData
         * @param item     the picked item
         */
        void onSelect(int position, int id, String item);
    }

    public SearchableSpinner(Context context) {
        super(context);
        init();
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // One typed character is enough to filter.
        setThreshold(1);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object picked = parent != null ? parent.getItemAtPosition(position) : getAdapter().getItem(position);
                String item = String.valueOf(picked);
                if (mSelectionListener != null) {
                    mSelectionListener.onSelect(position, mData.indexOf(item), item);
                }
            }
        });
    }

    /**
     * Replaces the items of the drop-down.
     */
    public void setData(List<String> data) {
        mData = data == null ? new ArrayList<String>() : data;
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line,
                new ArrayList<>(mData)));
    }

    /**
     * The items last given to setData, unfiltered.
     */
    public List<String> getData() {
        return mData;
    }

    /**
     * Text shown while the field is empty, e.g. the item picked last.
     */
    public void setDefaultText(String text) {
        setHint(text);
    }

    public void setSelectionListener(OnSelectionListener selectionListener) {
        mSelectionListener = selectionListener;
    }
}

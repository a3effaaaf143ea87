/*
 * Checks two input widgets under Robolectric with no activity around them. The code field is
 * driven straight through setText, and its listener collects what it hands on. The searchable
 * spinner is filtered, and then its item-click listener is called directly so the selection
 * callback can be read.
 */
package com.sollerix.travel.customview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.Filterable;
import android.widget.ListAdapter;

import com.sollerix.travel.utils.SearchableSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The code field hands on a whole code only; the searchable spinner reports the picked item's place in its data. */
@RunWith(RobolectricTestRunner.class)
public class PinEntryEditTextTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pinEntryReportsOnlyAFullCode() {
        List<String> entered = new ArrayList<>();
        PinEntryEditText pin = new PinEntryEditText(context);
        // With six as the limit, the five-digit text below is one digit short and must not reach
        // the listener.
        pin.setMaxLength(6);
        pin.setOnPinEnteredListener(str -> entered.add(str.toString()));
        pin.setText("12345");
        // Seven digits exceed the six allowed, yet the listener hears the first six exactly once,
        // as the assertion shows.
        pin.setText("1234567");
        assertEquals(Arrays.asList("123456"), entered);
    }

    @Test
    public void searchableSpinnerReportsTheIndexInItsData() throws Exception {
        List<String> picked = new ArrayList<>();
        SearchableSpinner spinner = new SearchableSpinner(context);
        spinner.setData(Arrays.asList("Djibouti", "Kenya", "Somalia"));
        spinner.setSelectionListener((position, id, item) -> picked.add(position + "/" + id + "/" + item));
        ListAdapter adapter = spinner.getAdapter();
        ((Filterable) adapter).getFilter().filter("Som");
        // Filtering runs off the main thread and posts its results to the main looper. The loop
        // therefore sleeps and idles the looper until only one row is left, giving up after 100
        // rounds of 20 ms, about two seconds.
        for (int i = 0; i < 100 && adapter.getCount() != 1; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Row 0 of the filtered list is Somalia. The listener gets 0 as the position but 2 as the
        // id, which is Somalia's index in the full data.
        spinner.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals(Arrays.asList("0/2/Somalia"), picked);
    }
}

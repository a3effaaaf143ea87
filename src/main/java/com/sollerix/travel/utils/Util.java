/*
 * Static helpers shared by the app's screens. They store and read one value per key in files under
 * the external cache, show toasts and Alerter banners, build fixed request headers and swap
 * fragments, and work with dates written month, day and year with '#' between them. They also
 * compute whole-day differences and check the shape of email addresses. saveDataIntoFile and
 * getDatafromFile use the key as the file name.
 */
package com.sollerix.travel.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.sollerix.travel.R;
import com.tapadoo.alerter.Alerter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Pattern;

public class Util {

    /**
     * Writes only when no file exists for the key yet, so the first value saved under a key is
     * kept and later calls with that key are silently ignored.
     */
    public static void saveDataIntoFile(String SPNKEY, String txNo, Context context) {
        try {
            File foutTxNo = new File(context.getExternalCacheDir(), SPNKEY);
            if (!foutTxNo.exists()) {
                FileWriter fileWriter = new FileWriter(foutTxNo, true);
                fileWriter.append(txNo);
                fileWriter.flush();
                fileWriter.close();

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every line and keeps the last one, which for a value written once by saveDataIntoFile
     * is the whole value. Returns null if the file is missing or empty.
     */
    public static String getDatafromFile(Context context, String SPNKEY) {
        String strLine = null;
        try {
            File file = new File(context.getExternalCacheDir(), SPNKEY);
            if (file.exists()) {
                Scanner sc = new Scanner(new FileInputStream(file), "UTF-8");
                while (sc.hasNextLine()) strLine = sc.nextLine();
                sc.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strLine;
    }

    public static void generateToast(String data, Context context) {
        Toast.makeText(context, data, Toast.LENGTH_LONG).show();
    }

    /**
     * color is a color resource id, passed to setBackgroundColorRes, not an ARGB value.
     */
    public static void generateDialog(Activity activity, String title, String text, int color) {
        Alerter.create(activity)
                .setTitle(title)
                .setText(text)
                .setBackgroundColorRes(color)
                .show();
    }

    /**
     * Builds a new map on each call with three fixed entries, so changes a caller makes never
     * reach other callers.
     */
    public static Map<String, String> getHeader() {
        Map<String, String> headers = new HashMap<>();
        headers.put("username", "API_USERNAME_PLACEHOLDER");
        headers.put("Password", "API_PASSWORD_PLACEHOLDER");
        headers.put("Key", "API_KEY_PLACEHOLDER");
        return headers;
    }

    public static void replaceFragment(@NonNull FragmentActivity activity, Fragment fragment, String tag) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The tag names both the back-stack entry and the fragment, so Back restores the previous
        // fragment and the new one can be found by tag. commit runs asynchronously, and it throws
        // IllegalStateException once the activity has saved its state.
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.replace(R.id.travel_container, fragment, tag);
        fragmentTransaction.commit();
    }

    public static String changeDateFormat(String date) {
        if (date != null) {
            Date date1 = null;
            try {
                // SimpleDateFormat treats '#' as a literal, so the input is month#day#year.
                // Parsing uses the default locale and is lenient, so a day of 32 rolls into the
                // next month. The output is a short month name, a two-digit day, a comma, then the
                // year. Unparseable input prints the trace and returns null.
                date1 = new SimpleDateFormat("MM#dd#yyyy").parse(date);
                return new SimpleDateFormat("MMM dd,yyyy").format(date1);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static long getDifferenceBetweenDates(String json_Date1,
                                                 String json_Date2, String formate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(formate);
        long diffDates = 0;
        try {
            Date date1 = dateFormat.parse(json_Date1);
            Date date2 = dateFormat.parse(json_Date2);

            // diff is in milliseconds; if date2 is earlier than date1, it is negative.
            long diff = date2.getTime() - date1.getTime();

            long second = (diff / 1000) % 60;
            long minute = (diff / (1000 * 60)) % 60;
            long hour = (diff / (1000 * 60 * 60)) % 24;
            // Integer division truncates toward zero. For example, 36 hours is 129,600,000 ms, and
            // 129,600,000 / 86,400,000 = 1 day, while -36 hours gives -1. The int product
            // 86,400,000 does not overflow.
            long days = (diff / (1000 * 60 * 60 * 24));

            diffDates = days;
        } catch (Exception e) {
            // Any failure, including a null string or text that does not fit the pattern, leaves
            // the result at 0, the same as for two equal dates.
            e.printStackTrace();
        }
        return diffDates;
    }

    public static boolean isValidEmail(String strEmail) {
        // Matches the whole string. It needs a local part of letters, digits, _, - or + in
        // dot-separated runs, then an @ and domain labels, ending in a label of at least two
        // letters, so a host with no dot fails.
        Pattern pattern = Pattern
                .compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        return pattern.matcher(strEmail).matches();
    }

    public static String[] getDateOfBirthSeparately(String date) {
        String[] dates = new String[3];
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM#dd#yyyy");
        try {
            Date date1 = dateFormat.parse(date);
            // The array order is day, month, year, unlike the month-first input. On a parse
            // failure, all three entries stay null.
            dates[0] = new SimpleDateFormat("dd").format(date1);
            dates[1] = new SimpleDateFormat("MM").format(date1);
            dates[2] = new SimpleDateFormat("yyyy").format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dates;
    }

}

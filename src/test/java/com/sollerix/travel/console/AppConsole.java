/*
 * Drives the app under Robolectric from lines of text. main starts StubServer and runs Session
 * through JUnitCore, which hands standard input to loop. Each line becomes one action in act, then
 * settle runs the main looper, builds or drops activities through harvest, and waits until HTTP
 * requests and executor threads go quiet before Screen prints. The console keeps its own stack of
 * Entry objects and pauses, stops, restarts, resumes and destroys them as the stack changes.
 * Permissions, network, location, geocoder answers and SMS are injected through Robolectric
 * shadows.
 */
package com.sollerix.travel.console;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.internal.telephony.GsmAlphabet;
import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.sollerix.travel.stub.StubServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The console: the device and its user for the app under Robolectric. It starts the stand-in
 * server, launches the manifest's launcher activity, prints the screen, and then takes one action
 * a line from standard input (see HELP), printing the screen again after each. Started by
 * {@code mvn -B -q test-compile exec:java@console}.
 */
public class AppConsole {

    /**
     * Printed once at the start, and also the message when an action's verb is unknown.
     */
    static final String HELP = "actions: tap <id> | tap \"<text>\" | row <id> <n> (from 0) | type <id> <text> | pick <id> <item>"
            + " | date <yyyy-mm-dd> | back | grant | deny | network off|on | wait <seconds>"
            + " | location <lat> <lon> <country> | sms <text> | start <activity> [key=value ...] | quit";
    /**
     * settle gives up after this long; QUIET_MS is how long nothing may be busy before it returns.
     */
    private static final long SETTLE_MS = 10_000;
    private static final long QUIET_MS = 300;
    /** The device id of this device (the stand-in's data knows it as a verified device of 252615550101). */
    static final String DEVICE_ID = "358240051111110";

    public static void main(String[] args) throws Exception {
        // The device's VM name: with it Retrofit, as on a phone, calls back on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        // A spinner tells its listener of a selection only when the selection changes, as on a phone.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Started before the session so the app's first requests have something to answer them.
        StubServer server = StubServer.startForApp();
        // Running Session through JUnitCore lets RobolectricTestRunner set up the Android
        // environment; the exit status is 0 only when the session succeeded.
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The session, run by JUnit under Robolectric on the main looper thread. */
    @RunWith(RobolectricTestRunner.class)
    @Config(shadows = DeviceGeocoder.class)
    public static class Session {
        @Test
        public void run() throws Exception {
            // Reads actions until standard input ends or quit.
            new AppConsole(RuntimeEnvironment.getApplication(), System.out).loop(System.in);
        }
    }

    /** The device's geocoder: answers what the last `location` action gave. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Written by location and read by the shadow geocoder; empty until the first location
         * action, so until then lookups return no address.
         */
        static final List<Address> ANSWER = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as available, so the app's availability check passes.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Returns a copy of at most maxResults addresses: one stored address with maxResults 5
            // gives one.
            return new ArrayList<>(ANSWER.subList(0, Math.min(maxResults, ANSWER.size())));
        }
    }

    /** An activity the console keeps on its stack. */
    static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity activity;
        /**
         * Entries are built with setup(), which resumes the activity, so resumed starts true;
         * launch and close keep both flags in step with the controller so no step runs twice.
         */
        boolean resumed = true;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller) {
            this.controller = controller;
            this.activity = controller.get();
        }
    }

    final Application app;
    final PrintStream out;
    final List<Entry> stack = new ArrayList<>();
    /**
     * Compared by identity, so an answered request object is never offered again, while a new
     * request with the same content is still pending.
     */
    final Set<Object> answeredRequests = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Screen screen;

    AppConsole(Application app, PrintStream out) {
        this.app = app;
        this.out = out;
        this.screen = new Screen(this);
        // The device's own identity, as its telephony reports it.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(DEVICE_ID);
        // Glide's image requests (the airline logos) go to the stand-in too, path kept.
        Glide.get(app).getRegistry().replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factories) {
                return new HttpGlideUrlLoader() {
                    @Override
                    public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                        String server = System.getProperty(StubServer.PROPERTY);
                        return super.buildLoadData(server == null ? url
                                : new GlideUrl(url.toStringUrl().replaceFirst("^[^:/]+://[^/]+", server)), width, height, options);
                    }
                };
            }

            // Nothing is held, so there is nothing to release.
            @Override
            public void teardown() {
            }
        });
    }

    void loop(java.io.InputStream input) throws Exception {
        // The network is on before launch, so the first screen sees a connection.
        setNetwork(true);
        out.println(HELP);
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        screen.print();
        BufferedReader in = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped without output, so scripts can
            // carry comments.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            out.println();
            // Each action is echoed before its output.
            out.println("> " + line);
            if (line.equals("quit")) {
                break;
            }
            step(line);
        }
    }

    /** One action, then the screen once the app has settled. */
    void step(String line) {
        // Bad input, including NumberFormatException, which is an IllegalArgumentException, prints
        // as a short note; any other throwable is reported as a crash. Either way the screen is
        // printed after settling.
        try {
            act(line);
        } catch (IllegalArgumentException e) {
            out.println("(" + e.getMessage() + ")");
        } catch (Throwable t) {
            crash(t);
        }
        settle();
        screen.print();
    }

    // ---- actions ----

    void act(String line) throws Exception {
        // Splits the verb from the rest with a limit of 2, so the rest keeps its inner spaces.
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? words[1].trim() : "";
        switch (words[0]) {
            case "tap":
                tap(rest);
                break;
            case "row": {
                String[] a = rest.split("\\s+");
                need(a.length == 2, "row <id> <n>");
                row(screen.viewById(a[0]), Integer.parseInt(a[1]));
                break;
            }
            case "type": {
                String[] a = rest.split("\\s+", 2);
                need(a.length >= 1 && !a[0].isEmpty(), "type <id> <text>");
                View v = screen.viewById(a[0]);
                need(v instanceof TextView, a[0] + " is not a text field");
                // Focus comes first, so focus listeners run before the text changes, as when a
                // user taps the field and types.
                v.requestFocus();
                ((TextView) v).setText(unquote(a.length > 1 ? a[1] : ""));
                // The cursor goes to the end, as after typing.
                if (v instanceof EditText) {
                    ((EditText) v).setSelection(((EditText) v).length());
                }
                break;
            }
            case "pick": {
                String[] a = rest.split("\\s+", 2);
                need(a.length == 2, "pick <id> <item text>");
                pick(a[0], unquote(a[1]));
                break;
            }
            case "date":
                date(rest);
                break;
            case "back":
                back();
                break;
            case "grant":
            case "deny":
                answerPermissions(words[0].equals("grant"));
                break;
            case "network":
                need(rest.equals("on") || rest.equals("off"), "network on|off");
                setNetwork(rest.equals("on"));
                break;
            case "wait":
                // Advances the main looper's clock; fractions are allowed, so 0.5 runs what falls
                // due within 500 ms.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(rest) * 1000)));
                break;
            case "location": {
                String[] a = rest.split("\\s+", 3);
                need(a.length == 3, "location <lat> <lon> <country name>");
                location(Double.parseDouble(a[0]), Double.parseDouble(a[1]), unquote(a[2]));
                break;
            }
            case "sms":
                sms(unquote(rest));
                break;
            case "start":
                start(rest);
                break;
            default:
                throw new IllegalArgumentException(HELP);
        }
    }

    /**
     * Throws the IllegalArgumentException that step prints as a note and not as a crash.
     */
    private static void need(boolean ok, String message) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }

    private static String unquote(String s) {
        // Strips one pair of surrounding quotes; a lone quote, with length 1, is kept.
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    private void tap(String target) {
        // A quoted target is found by its text, anything else by id.
        View v = target.startsWith("\"") ? screen.viewByText(unquote(target)) : screen.viewById(target);
        // If the quoted text is a link inside the view's text, that link is clicked instead of the
        // view.
        android.text.style.ClickableSpan link = target.startsWith("\"") ? Screen.link(v, unquote(target)) : null;
        if (link != null) {
            link.onClick(v); // a link in a text, as a touch on it through the text's LinkMovementMethod
            return;
        }
        View clickable = v;
        // Walks up to the nearest clickable parent, so tapping a label inside a clickable row
        // clicks the row; if none is clickable, the view itself is clicked.
        while (clickable != null && !clickable.isClickable()) {
            clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
        }
        clickable = clickable == null ? v : clickable;
        need(clickable.isEnabled(), target + " is disabled");
        clickable.performClick();
    }

    /**
     * A RecyclerView row must be laid out; the item view is clicked if it has a listener,
     * otherwise its first clickable child.
     */
    private void row(View list, int n) {
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            need(rv.getAdapter() != null && n >= 0 && n < rv.getAdapter().getItemCount(), "no row " + n);
            RecyclerView.ViewHolder holder = screen.holder(rv, n);
            need(holder != null, "row " + n + " is not shown");
            View target = holder.itemView.hasOnClickListeners() ? holder.itemView : Screen.firstClickable(holder.itemView);
            target = target == null ? holder.itemView : target;
            target.performClick();
        } else if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            need(n >= 0 && n < av.getCount(), "no row " + n);
            // Children are numbered from the first visible position: with position 3 first
            // visible, row 5 is child 2.
            View child = av.getChildAt(n - av.getFirstVisiblePosition());
            av.performItemClick(child, n, av.getItemIdAtPosition(n));
        } else {
            throw new IllegalArgumentException("not a list");
        }
    }

    private void pick(String id, String item) {
        View v = screen.findById(id);
        // viewById is called here only for the reason it throws when the view can't be reached.
        if (v == null && screen.dialogList() == null) {
            screen.viewById(id); // says why it can't be reached
        }
        if (v instanceof AutoCompleteTextView) {
            pickDropdown((AutoCompleteTextView) v, item);
        } else if (v instanceof Spinner) {
            Spinner spinner = (Spinner) v;
            int i = Screen.indexOfItem(spinner.getAdapter(), spinner, item);
            need(i >= 0, "no item \"" + item + "\" in " + id);
            // Spinners get a selection and not a click; with real spinner selection the listener
            // hears of it only when it changes.
            spinner.setSelection(i);
        } else if (v instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) v;
            int i = Screen.indexOfItem(av.getAdapter(), av, item);
            need(i >= 0, "no item \"" + item + "\" in " + id);
            row(av, i);
        } else {
            // a view that opens a dialog list when tapped (a searchable spinner), or an open dialog list
            if (v != null && screen.dialogList() == null) {
                need(v.isEnabled(), id + " is disabled");
                v.performClick();
                settle();
            }
            View list = screen.dialogList();
            need(list != null, "no list to pick from");
            if (list instanceof RecyclerView) {
                RecyclerView rv = (RecyclerView) list;
                // Only laid-out rows are searched, and a row matches if any of its texts equals
                // the item, ignoring case.
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View child = rv.getChildAt(i);
                    if (Screen.texts(child).stream().anyMatch(t -> t.equalsIgnoreCase(item))) {
                        row(rv, rv.getChildAdapterPosition(child));
                        return;
                    }
                }
                throw new IllegalArgumentException("no item \"" + item + "\" in the list");
            }
            AdapterView<?> av = (AdapterView<?>) list;
            int i = Screen.indexOfItem(av.getAdapter(), av, item);
            need(i >= 0, "no item \"" + item + "\" in the list");
            row(av, i);
        }
    }

    /** Picks a dropdown item as a user does: the text is replaced, then the item listener hears of it. */
    private void pickDropdown(AutoCompleteTextView field, String item) {
        ListAdapter adapter = field.getAdapter();
        need(adapter != null, "the dropdown has no items yet");
        int i = Screen.indexOfItem(adapter, (ViewGroup) field.getParent(), item);
        // If the item is missing, an empty filter restores the full list; settle is needed because
        // filter results are published through the main looper.
        if (i < 0 && adapter instanceof Filterable) {
            ((Filterable) adapter).getFilter().filter("");
            settle();
            i = Screen.indexOfItem(adapter, (ViewGroup) field.getParent(), item);
        }
        need(i >= 0, "no item \"" + item + "\" in the dropdown");
        Object selected = adapter.getItem(i);
        // The field gets the text the filter makes of the item, as the dropdown would insert it.
        CharSequence text = adapter instanceof Filterable
                ? ((Filterable) adapter).getFilter().convertResultToString(selected) : String.valueOf(selected);
        // Passing false sets the text without filtering, so the popup does not open again.
        field.setText(text, false);
        field.setSelection(field.length());
        AdapterView.OnItemClickListener listener = field.getOnItemClickListener();
        if (listener != null) {
            // The listener receives a new ListView holding the adapter as its parent, so it can
            // read the item at i; the clicked view is null.
            ListView list = new ListView(field.getContext());
            list.setAdapter(adapter);
            listener.onItemClick(list, null, i, adapter.getItemId(i));
        }
        field.dismissDropDown();
    }

    private void date(String value) {
        String[] p = value.split("-");
        need(p.length == 3, "date <yyyy-mm-dd>");
        DatePickerDialog picker = null;
        // The last DatePickerDialog found among the open dialogs is used.
        for (Dialog d : screen.openDialogs()) {
            if (d instanceof DatePickerDialog) {
                picker = (DatePickerDialog) d;
            }
        }
        need(picker != null, "no date picker is open");
        java.time.LocalDate day = java.time.LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        java.time.LocalDate min = localDate(picker.getDatePicker().getMinDate());
        java.time.LocalDate max = localDate(picker.getDatePicker().getMaxDate());
        // Dates outside the picker's minimum and maximum are refused with the range offered.
        need(!day.isBefore(min) && !day.isAfter(max), "the picker offers " + min + " to " + max + " only");
        // Months are one-based here but zero-based in the picker, hence the minus one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static java.time.LocalDate localDate(long millis) {
        // Turns a picker bound in milliseconds into a calendar day in the default time zone, so
        // the range check compares whole days.
        return java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
    }

    private void back() {
        // The newest open dialog takes Back first; only with no dialog does the top activity get
        // it.
        List<Dialog> dialogs = screen.openDialogs();
        if (!dialogs.isEmpty()) {
            dialogs.get(dialogs.size() - 1).onBackPressed();
        } else if (top() != null) {
            top().activity.onBackPressed();
        }
    }

    /** The newest permission request that has not been answered, or null. */
    Object[] pendingPermissionRequest() {
        // Searches from the top of the stack down and returns the activity with its request; only
        // each activity's last request is seen.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).activity;
            ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
            if (r != null && !answeredRequests.contains(r)) {
                return new Object[] {a, r};
            }
        }
        return null;
    }

    private void answerPermissions(boolean grant) {
        Object[] pending = pendingPermissionRequest();
        need(pending != null, "no permission request is pending");
        Activity activity = (Activity) pending[0];
        ShadowActivity.PermissionsRequest r = (ShadowActivity.PermissionsRequest) pending[1];
        // Marked before the callback, so a request made during the callback is a new object and
        // stays pending.
        answeredRequests.add(r);
        int[] results = new int[r.requestedPermissions.length];
        // The results array starts all zeros, meaning granted, and is filled with
        // PERMISSION_DENIED only on deny.
        if (grant) {
            shadowOf(app).grantPermissions(r.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(r.requestedPermissions);
            // Denying phone state also turns off the telephony shadow's permission, so its reads
            // act as they do without it.
            if (java.util.Arrays.asList(r.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE)) {
                shadowOf(app.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
            }
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
    }

    void setNetwork(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = on
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED);
        // Both the active network info and the default-network flag are set, so either way of
        // checking gives the same answer.
        shadowOf(cm).setActiveNetworkInfo(info);
        shadowOf(cm).setDefaultNetworkActive(on);
    }

    private void location(double lat, double lon, String country) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The same fix goes to both the GPS and network providers, as the last known location and
        // as a live update.
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location l = new Location(provider);
            l.setLatitude(lat);
            l.setLongitude(lon);
            l.setAccuracy(20);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).setLastKnownLocation(provider, l);
            shadowOf(lm).simulateLocation(l);
        }
        Address address = new Address(Locale.getDefault());
        address.setLatitude(lat);
        address.setLongitude(lon);
        address.setCountryName(country);
        // The geocoder's answer is replaced by a single address with the given country.
        DeviceGeocoder.ANSWER.clear();
        DeviceGeocoder.ANSWER.add(address);
    }

    /** An incoming SMS: a GSM 7-bit SMS-DELIVER PDU from a fixed sender, broadcast as the radio does. */
    private void sms(String text) throws Exception {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        String sender = "252610000000";
        pdu.write(0x00); // no SMSC address
        pdu.write(0x04); // SMS-DELIVER, no more messages
        pdu.write(sender.length());
        pdu.write(0x91); // international number
        // An odd-length number is padded with F to fill its last byte; this twelve-digit sender
        // needs none.
        pdu.write(semiOctets(sender.length() % 2 == 0 ? sender : sender + "F"));
        pdu.write(0x00); // protocol id
        pdu.write(0x00); // GSM 7-bit default alphabet
        Calendar now = Calendar.getInstance();
        // Writes seven semi-octet bytes: year, month, day, hour, minute and second, then a zero
        // time zone.
        pdu.write(semiOctets(String.format(Locale.US, "%02d%02d%02d%02d%02d%02d00", now.get(Calendar.YEAR) % 100,
                now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE), now.get(Calendar.SECOND))));
        pdu.write(GsmAlphabet.stringToGsm7BitPacked(text)); // length in septets, then the packed text
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", new Object[] {pdu.toByteArray()});
        intent.putExtra("format", "3gpp");
        app.sendBroadcast(intent);
    }

    private static byte[] semiOctets(String digits) {
        // Packs each pair of digits into one byte with the pair swapped: "2526" gives 0x52, 0x62,
        // and a padded "123F" gives 0x21, 0xF3.
        byte[] b = new byte[digits.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (Character.digit(digits.charAt(2 * i + 1), 16) << 4 | Character.digit(digits.charAt(2 * i), 16));
        }
        return b;
    }

    private void start(String rest) {
        String[] a = rest.split("\\s+");
        need(!a[0].isEmpty(), "start <activity class> [key=value ...]");
        // ".X" is appended to the package, a dotted name is used as it is, and a bare name goes
        // under .activities: ManageBookingActivity becomes
        // com.sollerix.travel.activities.ManageBookingActivity.
        String name = a[0].startsWith(".") ? app.getPackageName() + a[0]
                : a[0].contains(".") ? a[0] : app.getPackageName() + ".activities." + a[0];
        Intent intent = new Intent().setClassName(app, name);
        for (int i = 1; i < a.length; i++) {
            int eq = a[i].indexOf('=');
            // Extras are always strings; the key must not be empty, and the value keeps any
            // further '=' characters.
            need(eq > 0, "extras are key=value");
            intent.putExtra(a[i].substring(0, eq), a[i].substring(eq + 1));
        }
        launch(intent);
    }

    // ---- the activity stack ----

    Entry top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    void launch(Intent intent) {
        ComponentName component = intent.getComponent();
        // An implicit intent is resolved to an activity in the app's manifest.
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null) {
                component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            // This check comes before the package check, so the permission dialog is not reported
            // as another app.
            return; // the system's permission dialog: shown as the pending request, answered by grant / deny
        }
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            out.println("(an intent for another app: " + intent + ")");
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no activity " + component.getClassName());
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            // CLEAR_TASK together with NEW_TASK closes the whole stack without bringing anything
            // back.
            while (!stack.isEmpty()) {
                close(top(), false);
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // CLEAR_TOP closes everything from the top down to and including the newest activity
            // of the type; a new instance is then built.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity.getClass() == type) {
                    while (stack.size() > i) {
                        close(top(), false);
                    }
                    break;
                }
            }
        }
        Entry below = top();
        // The activity below is paused before the new one is created and stopped only afterwards,
        // in the same order Android uses.
        if (below != null && below.resumed) {
            below.controller.pause();
            below.resumed = false;
        }
        Entry entry = new Entry(Robolectric.buildActivity(type, intent).setup());
        stack.add(entry);
        // A translucent or floating activity leaves the one below visible, so that one is paused
        // but not stopped.
        if (below != null && !below.stopped && !floating(entry.activity)) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    private static boolean floating(Activity a) {
        TypedArray ta = a.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        boolean translucent = ta.getBoolean(0, false);
        ta.recycle();
        return translucent || a.getWindow().isFloating();
    }

    /** Takes an activity off the stack: paused, the one below brought back if it was on top, stopped, destroyed. */
    private void close(Entry e, boolean bringBackBelow) {
        // Checked before removal, since top() changes once the entry is removed.
        boolean wasTop = e == top();
        if (e.resumed) {
            e.controller.pause();
            e.resumed = false;
        }
        stack.remove(e);
        Entry below = top();
        // The activity below is restarted and resumed before the closed one is stopped and
        // destroyed, in the order of a finishing activity.
        if (wasTop && bringBackBelow && below != null && !below.resumed) {
            if (below.stopped) {
                below.controller.restart();
                below.stopped = false;
            }
            below.controller.resume();
            below.resumed = true;
        }
        if (!e.stopped) {
            e.controller.stop();
            e.stopped = true;
        }
        e.controller.destroy();
    }

    /** Builds the activities the app started and drops those that finished; true when anything changed. */
    private boolean harvest() {
        boolean changed = false;
        Intent next;
        // Drains every intent the app started since the last pass, launching each one.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            launch(next);
            changed = true;
        }
        // Goes from the top down, closing finished or destroyed activities and bringing back the
        // one below each.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (i < stack.size() && (stack.get(i).activity.isFinishing() || stack.get(i).activity.isDestroyed())) {
                close(stack.get(i), true);
                changed = true;
            }
        }
        return changed;
    }

    // ---- waiting ----

    /** Runs the main looper until it, the activity stack and the HTTP stacks stay quiet (at most 10 s). */
    void settle() {
        // Each round runs the main looper, harvests, ends slides and checks for pending requests
        // and busy pools; the quiet time restarts whenever anything is busy, so a response 200 ms
        // after the last busy round delays the return.
        long start = System.currentTimeMillis();
        long quiet = start;
        while (System.currentTimeMillis() - start < SETTLE_MS) {
            boolean busy = false;
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                busy = true;
                try {
                    shadowOf(Looper.getMainLooper()).idle();
                } catch (Throwable t) {
                    crash(t);
                }
            }
            try {
                busy |= harvest();
                busy |= screen.endSlides();
            } catch (Throwable t) {
                crash(t);
                busy = true;
            }
            // Short-circuits: the requests and pools are checked only when nothing else was busy.
            busy = busy || requestsInFlight() > 0 || poolsWorking();
            long now = System.currentTimeMillis();
            if (busy) {
                quiet = now;
            } else if (now - quiet >= QUIET_MS) {
                return;
            }
            try {
                // Short pauses let the server and the network threads make progress between
                // rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        // Reached only after SETTLE_MS; the screen is still printed afterwards.
        out.println("(still busy after " + SETTLE_MS / 1000 + " s)");
    }

    /** Requests the app's OkHttp client (Retrofit) and Volley queue have not answered yet. */
    private int requestsInFlight() {
        int n = 0;
        for (String owner : new String[] {"com.sollerix.travel.service.TravelServiceGenerator",
                "com.sollerix.travel.network.VolleyQueManager"}) {
            for (Object o : heldBy(owner)) {
                if (o instanceof Retrofit) {
                    // The call factory behind Retrofit is read as an OkHttpClient if it is one;
                    // its dispatcher counts both running and queued calls.
                    o = ((Retrofit) o).callFactory();
                }
                if (o instanceof OkHttpClient) {
                    Dispatcher d = ((OkHttpClient) o).dispatcher();
                    n += d.runningCallsCount() + d.queuedCallsCount();
                } else if (o instanceof RequestQueue) {
                    try {
                        // The queue's set of current requests is read by reflection and locked
                        // while its size is taken, since the queue's threads add and remove
                        // entries.
                        Field f = RequestQueue.class.getDeclaredField("mCurrentRequests");
                        f.setAccessible(true);
                        Set<?> current = (Set<?>) f.get(o);
                        synchronized (current) {
                            n += current.size();
                        }
                    } catch (ReflectiveOperationException ignored) {
                        // an other Volley: no count
                    }
                }
            }
        }
        return n;
    }

    /** True while a thread of the app's own executors (its Room queries and saves) runs a task. */
    private static boolean poolsWorking() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            // Executors' default thread names begin with "pool-"; the current thread is skipped.
            if (e.getKey() == Thread.currentThread() || !e.getKey().getName().startsWith("pool-")) {
                continue; // not one of the app's own executors (Executors' default thread names)
            }
            boolean worker = false;
            boolean waiting = false;
            for (StackTraceElement frame : e.getValue()) {
                worker |= frame.getMethodName().equals("runWorker");
                waiting |= frame.getMethodName().equals("getTask");
            }
            // A worker thread outside getTask is running a task, while an idle worker waits inside
            // getTask.
            if (worker && !waiting) {
                return true;
            }
        }
        return false;
    }

    /** The values of a class's static fields, and of the fields of a singleton it holds. */
    private static List<Object> heldBy(String className) {
        List<Object> found = new ArrayList<>();
        try {
            Class<?> owner = Class.forName(className);
            for (Field f : owner.getDeclaredFields()) {
                // Reads static non-primitive fields; a static holding an instance of the class
                // itself is treated as a singleton, and that instance's non-primitive fields are
                // collected in its place.
                if (Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive()) {
                    f.setAccessible(true);
                    Object value = f.get(null);
                    if (value != null && owner.isInstance(value)) {
                        for (Field g : owner.getDeclaredFields()) {
                            if (!Modifier.isStatic(g.getModifiers()) && !g.getType().isPrimitive()) {
                                g.setAccessible(true);
                                found.add(g.get(value));
                            }
                        }
                    } else if (value != null) {
                        found.add(value);
                    }
                }
            }
        } catch (ReflectiveOperationException | LinkageError ignored) {
            // not there: nothing in flight
        }
        return found;
    }

    void crash(Throwable t) {
        out.println("!! the app threw " + t);
        StackTraceElement[] trace = t.getStackTrace();
        // Prints at most 12 frames of the throwable, then one line for each cause with its first
        // frame.
        for (int i = 0; i < Math.min(trace.length, 12); i++) {
            out.println("     at " + trace[i]);
        }
        // Stops at a cause that names itself as its own cause, which would otherwise loop forever.
        for (Throwable c = t.getCause(); c != null && c != c.getCause(); c = c.getCause()) {
            out.println("   caused by " + c + (c.getStackTrace().length > 0 ? " at " + c.getStackTrace()[0] : ""));
        }
    }
}

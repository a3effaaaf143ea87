/*
 * Renders the console's top activity as indented text and resolves the views that actions name, by
 * id or by text. print builds one block: a header with the activity, its title and the activity
 * beneath it, the visible fragments, an Alerter banner, the view tree, each open dialog, any
 * pending permission request and a newly shown toast. walk and describe decide which views earn a
 * line. Lookups search only roots(), the topmost window; they search every window only to tell a
 * covered view from a missing one. Layout is forced before reading views because nothing draws
 * here, and toastsSeen carries over between print calls.
 */
package com.sollerix.travel.console;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsSpinner;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tapadoo.alerter.Alerter;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the console shows of the screen, and how it finds the views an action names. */
class Screen {

    /**
     * Caps how many items items() lists for a spinner or dropdown: with 45 items, 30 names are
     * printed, then "| ... (45 in all)".
     */
    private static final int MAX_ITEMS = 30;

    private final AppConsole console;
    /**
     * Compared against ShadowToast.shownToastCount() so that each toast is printed on only the
     * first screen after it appears.
     */
    private int toastsSeen;

    Screen(AppConsole console) {
        this.console = console;
    }

    // ---- printing ----

    void print() {
        // The whole screen is built in s and printed in one go at the end.
        StringBuilder s = new StringBuilder();
        AppConsole.Entry top = console.top();
        // A null top means the console's stack is empty; only this single line is printed.
        if (top == null) {
            console.out.println("=== (no activity is open: the app has closed) ===");
            return;
        }
        Activity a = top.activity;
        s.append("=== ").append(a.getClass().getSimpleName());
        String title = title(a);
        if (!title.isEmpty()) {
            s.append("  \"").append(title).append('"');
        }
        // The second-to-last stack entry is the activity beneath the top one: a stack of [Login,
        // Dashboard] prints "(over Login)".
        if (console.stack.size() > 1) {
            s.append("  (over ").append(console.stack.get(console.stack.size() - 2).activity.getClass().getSimpleName()).append(')');
        }
        s.append(" ===\n");
        if (a instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) a).getSupportFragmentManager();
            List<String> names = new ArrayList<>();
            fragments(fm, names);
            // The line also appears when no fragment is visible but the back stack is not empty,
            // as "fragments:   (back stack 1)".
            if (!names.isEmpty() || fm.getBackStackEntryCount() > 0) {
                s.append("fragments: ").append(String.join(", ", names))
                        .append("  (back stack ").append(fm.getBackStackEntryCount()).append(")\n");
            }
        }
        // The banner is found by its tag and printed as its own ALERT line; walk skips views with
        // the same tag, so its texts are not printed twice.
        View banner = a.getWindow().getDecorView().findViewWithTag(Alerter.TAG);
        if (banner != null && banner.isShown()) {
            // Colour is 0 when the background is not a ColorDrawable; the mask drops alpha, so
            // 0xFFE53935 prints as "#E53935".
            int colour = banner.getBackground() instanceof ColorDrawable ? ((ColorDrawable) banner.getBackground()).getColor() : 0;
            s.append(String.format("ALERT [#%06X]: %s\n", colour & 0xFFFFFF, String.join(" - ", texts(banner))));
        }
        // The whole decor view is laid out first so hidden() and the list rows have sizes, but the
        // walk starts at the content view when there is one.
        View content = a.findViewById(android.R.id.content);
        layout(a.getWindow().getDecorView());
        walk(content != null ? content : a.getWindow().getDecorView(), 1, s);
        // Dialogs follow the activity, oldest first, each laid out and walked from its own decor
        // view.
        for (Dialog d : openDialogs()) {
            s.append("--- dialog ").append(d.getClass().getSimpleName()).append(" ---\n");
            layout(d.getWindow().getDecorView());
            walk(d.getWindow().getDecorView(), 1, s);
        }
        Object[] pending = console.pendingPermissionRequest();
        if (pending != null) {
            // The second element is the permission request; the framework prefix is dropped, so
            // "android.permission.CAMERA" prints as "CAMERA".
            String[] perms = ((org.robolectric.shadows.ShadowActivity.PermissionsRequest) pending[1]).requestedPermissions;
            s.append("permission request: ").append(String.join(", ", perms).replace("android.permission.", ""))
                    .append("  (grant / deny)\n");
        }
        // Only the latest toast's text is printed, even if several were shown since the last
        // screen.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            s.append("toast: \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
        }
        console.out.print(s);
        console.out.flush();
    }

    /**
     * Prefers a showing action bar's title, else the activity's; returns "" rather than null so
     * print can test isEmpty.
     */
    private static String title(Activity a) {
        if (a instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) a).getSupportActionBar();
            if (bar != null && bar.isShowing() && bar.getTitle() != null) {
                return bar.getTitle().toString();
            }
        }
        return a.getTitle() == null ? "" : a.getTitle().toString();
    }

    /**
     * Recurses into the child fragments of every added fragment, whether or not the fragment
     * itself is listed.
     */
    private static void fragments(FragmentManager fm, List<String> names) {
        for (Fragment f : fm.getFragments()) {
            if (f == null || !f.isAdded()) {
                continue;
            }
            boolean dialogShown = f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing();
            View view = f.getView();
            // A fragment whose view is a page beside the current one in a ViewPager is left out
            // even when isVisible is true; a DialogFragment is listed whenever its dialog is
            // showing.
            boolean paged = view != null && view.getParent() instanceof ViewPager
                    && hidden((ViewGroup) view.getParent(), ((ViewGroup) view.getParent()).indexOfChild(view));
            if ((f.isVisible() && !paged) || dialogShown) {
                names.add(f.getClass().getSimpleName() + (f.getTag() != null ? "(" + f.getTag() + ")" : ""));
            }
            fragments(f.getChildFragmentManager(), names);
        }
    }

    private void walk(View v, int depth, StringBuilder s) {
        // A view that is not VISIBLE, or is the banner, is skipped together with all of its
        // descendants.
        if (v.getVisibility() != View.VISIBLE || Alerter.TAG.equals(v.getTag())) {
            return;
        }
        String line = describe(v);
        if (line != null) {
            indent(s, depth).append(line).append('\n');
            // Depth grows only when this view printed a line, so wrapper layouts with nothing to
            // show add no indentation.
            depth++;
        }
        // Spinners and web views are summed up in their own line by describe, so their children
        // are not walked.
        if (!(v instanceof ViewGroup) || v instanceof AbsSpinner || v instanceof WebView) {
            return;
        }
        ViewGroup g = (ViewGroup) v;
        // A row of cells replaces the children's own lines, ending the walk for this group.
        String cells = cells(g);
        if (cells != null) {
            indent(s, depth).append(cells).append('\n');
            return;
        }
        if (g instanceof RecyclerView) {
            rows((RecyclerView) g, depth, s);
            return;
        }
        if (g instanceof AdapterView) {
            rows((AdapterView<?>) g, depth, s);
            return;
        }
        // Children hidden by a pager or an opaque sibling are left out, just as a user would not
        // see them.
        for (int i = 0; i < g.getChildCount(); i++) {
            if (!hidden(g, i)) {
                walk(g.getChildAt(i), depth, s);
            }
        }
    }

    /** Every row of a RecyclerView, as a user reads them by scrolling; the list is scrolled back after. */
    private void rows(RecyclerView rv, int depth, StringBuilder s) {
        // first remembers the adapter position of the first attached row so the list can be
        // scrolled back to it afterwards.
        int count = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
        int first = rv.getChildCount() > 0 ? Math.max(0, rv.getChildAdapterPosition(rv.getChildAt(0))) : 0;
        boolean scrolled = false;
        for (int n = 0; n < count; n++) {
            // scrolled is set once any row had to be scrolled to; only then is the list scrolled
            // back to first and laid out again, leaving it where the user left it.
            scrolled |= rv.findViewHolderForAdapterPosition(n) == null;
            RecyclerView.ViewHolder holder = holder(rv, n);
            if (holder != null) {
                indent(s, depth).append("row ").append(n).append(":\n");
                walk(holder.itemView, depth + 1, s);
            }
        }
        if (scrolled) {
            rv.scrollToPosition(first);
            layout(rv.getRootView());
        }
    }

    /** The holder of a RecyclerView's row n, scrolled to it when it is off the screen; null if none shows. */
    RecyclerView.ViewHolder holder(RecyclerView rv, int n) {
        // An attached holder is returned at once; otherwise the list scrolls to n and is laid out
        // so the row gets bound, then it is looked up again. It can still be null.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(n);
        if (holder == null) {
            rv.scrollToPosition(n);
            layout(rv.getRootView());
            holder = rv.findViewHolderForAdapterPosition(n);
        }
        return holder;
    }

    /** Every row of a list: those off the screen are built by its adapter as scrolling would. */
    private void rows(AdapterView<?> list, int depth, StringBuilder s) {
        Adapter adapter = list.getAdapter();
        for (int n = 0; adapter != null && n < adapter.getCount(); n++) {
            // The child index is n minus the first visible position: with position 4 first, row 6
            // is child 2; an index out of range gives null.
            View row = list.getChildAt(n - list.getFirstVisiblePosition());
            if (row == null) {
                // An off-screen row is built fresh with no convertView, measured to the list's
                // width with unbounded height and laid out at 0,0 without being attached.
                row = adapter.getView(n, null, list);
                row.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
            }
            indent(s, depth).append("row ").append(n).append(":\n");
            walk(row, depth + 1, s);
        }
    }

    /** A child the user can't see: a page beside the one shown, or one under an opaque sibling. */
    private static boolean hidden(ViewGroup g, int index) {
        View child = g.getChildAt(index);
        if (g instanceof ViewPager) {
            // A page is current when its left edge equals the pager's scroll: width 1080 and
            // scrollX 1080 hide the page at 0 and show the one at 1080. An unsized pager hides
            // nothing.
            return g.getWidth() > 0 && child.getLeft() != g.getScrollX();
        }
        // Only a FrameLayout stacks children on top of each other; in other groups nothing counts
        // as covered.
        if (!(g instanceof FrameLayout)) {
            return false;
        }
        // Only siblings drawn later (higher index) can cover; one must be visible, laid out, have
        // an opaque background, and have bounds that contain the child's.
        for (int j = index + 1; j < g.getChildCount(); j++) {
            View above = g.getChildAt(j);
            if (above.getVisibility() == View.VISIBLE && above.getBackground() != null
                    && above.getBackground().getOpacity() == PixelFormat.OPAQUE && above.getWidth() > 0
                    && above.getLeft() <= child.getLeft() && above.getTop() <= child.getTop()
                    && above.getRight() >= child.getRight() && above.getBottom() >= child.getBottom()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A horizontal row of three or more plain texts without ids (a calendar week, a header) on one
     * line: "text", ("disabled"), ["selected"]; else null.
     */
    private String cells(ViewGroup g) {
        // Any child that is not a TextView, is an EditText or has an id gives up the whole row, so
        // those children get their own lines.
        if (!(g instanceof LinearLayout) || ((LinearLayout) g).getOrientation() != LinearLayout.HORIZONTAL
                || g.getChildCount() < 3) {
            return null;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (!(c instanceof TextView) || c instanceof EditText || idName(c) != null) {
                return null;
            }
            // Cells that are not visible are skipped without ending the row; selected wins over
            // disabled, e.g. "1" ["2"] ("3").
            if (c.getVisibility() == View.VISIBLE) {
                String cell = "\"" + clip(((TextView) c).getText()) + "\"";
                line.append(line.length() > 0 ? " " : "")
                        .append(c.isSelected() ? "[" + cell + "]" : c.isEnabled() ? cell : "(" + cell + ")");
            }
        }
        return line.toString();
    }

    private static StringBuilder indent(StringBuilder s, int depth) {
        for (int i = 0; i < depth; i++) {
            s.append("  ");
        }
        return s;
    }

    /** One line for a view worth showing, or null. */
    private String describe(View v) {
        // worth decides whether the view gets a line. An id alone is enough for a leaf view, but a
        // group with an id also needs a click listener or must be a list or web view; each check
        // below can make a view worth showing.
        String id = idName(v);
        boolean worth = id != null && (!(v instanceof ViewGroup) || v.hasOnClickListeners()
                || v instanceof AdapterView || v instanceof RecyclerView || v instanceof WebView);
        StringBuilder d = new StringBuilder();
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0) {
                d.append(" \"").append(clip(t.getText())).append('"');
                worth = true;
            }
            if (v instanceof EditText) {
                worth = true;
                if (t.getHint() != null) {
                    d.append(" hint=\"").append(clip(t.getHint())).append('"');
                }
            }
            if (t.getError() != null) {
                d.append(" error=\"").append(clip(t.getError())).append('"');
                worth = true;
            }
        }
        if (v instanceof CompoundButton) {
            d.append(((CompoundButton) v).isChecked() ? " checked" : " unchecked");
            worth = true;
        }
        if (v instanceof AbsSpinner) {
            AbsSpinner sp = (AbsSpinner) v;
            // Shows the texts of the selected row's view when there is one, else the selected
            // item's string form.
            Object sel = sp.getSelectedView() != null ? String.join(" ", texts(sp.getSelectedView())) : sp.getSelectedItem();
            d.append(" selected=\"").append(sel).append("\" items: ").append(items(sp.getAdapter(), sp));
            worth = true;
        } else if (v instanceof AdapterView) {
            d.append(" (").append(((AdapterView<?>) v).getCount()).append(" rows)");
            worth = true;
        }
        if (v instanceof AutoCompleteTextView && ((AutoCompleteTextView) v).isPopupShowing()) {
            // The dropdown's items are built with the field's parent as their parent group.
            d.append(" dropdown: ").append(items(((AutoCompleteTextView) v).getAdapter(), (ViewGroup) v.getParent()));
        }
        if (v instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) v).getAdapter();
            d.append(" (").append(adapter == null ? 0 : adapter.getItemCount()).append(" rows)");
            worth = true;
        }
        if (v instanceof WebView) {
            d.append(" url=").append(shadowOf((WebView) v).getLastLoadedUrl());
            worth = true;
        }
        if (v instanceof ProgressBar) {
            worth = true;
        }
        if (v instanceof ViewPager && id != null && ((ViewPager) v).getAdapter() != null) {
            // The page number is one-based: current item 0 of an adapter with 3 pages prints "page
            // 1 of 3".
            d.append(" page ").append(((ViewPager) v).getCurrentItem() + 1).append(" of ").append(((ViewPager) v).getAdapter().getCount());
            worth = true;
        }
        // An image from the app's resources (e.g. a star rating) that no description names.
        if (v instanceof android.widget.ImageView && id != null && v.getContentDescription() == null
                && ((android.widget.ImageView) v).getDrawable() != null
                && shadowOf(((android.widget.ImageView) v).getDrawable()).getCreatedFromResId() > 0) {
            d.append(" image=").append(v.getResources().getResourceEntryName(
                    shadowOf(((android.widget.ImageView) v).getDrawable()).getCreatedFromResId()));
            worth = true;
        }
        // A description is shown only when the view has no text of its own and is either clickable
        // or has an id.
        if (!(v instanceof TextView && ((TextView) v).getText().length() > 0) && v.getContentDescription() != null
                && (v.isClickable() || id != null)) {
            d.append(" desc=\"").append(clip(v.getContentDescription())).append('"');
            worth = true;
        }
        if (!worth) {
            return null;
        }
        if (!v.isEnabled()) {
            d.append(" disabled");
        }
        if (v.isSelected()) {
            d.append(" selected");
        }
        // The AppCompat prefix is dropped, giving lines like [button_verify] Button "Verify"
        // disabled.
        String type = v.getClass().getSimpleName().replaceFirst("^AppCompat", "");
        return (id != null ? "[" + id + "] " : "") + type + d;
    }

    /**
     * Newlines become '/', and anything longer than 160 characters is cut to 157 plus "...",
     * giving 160 in all.
     */
    private static String clip(CharSequence text) {
        String s = text.toString().replace('\n', '/').trim();
        return s.length() > 160 ? s.substring(0, 157) + "..." : s;
    }

    private static String items(Adapter adapter, ViewGroup parent) {
        if (adapter == null) {
            return "none";
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < Math.min(adapter.getCount(), MAX_ITEMS); i++) {
            List<String> t = itemTexts(adapter, i, parent);
            // Each item is named by its first text; "?" marks an item that has none.
            names.add(t.isEmpty() ? "?" : t.get(0));
        }
        return String.join(" | ", names) + (adapter.getCount() > MAX_ITEMS ? " | ... (" + adapter.getCount() + " in all)" : "");
    }

    /**
     * Returns null for views without an id and for ids the resources cannot name, since the lookup
     * throws then; framework ids get the "android:" prefix.
     */
    String idName(View v) {
        int id = v.getId();
        if (id == View.NO_ID || id == 0) {
            return null;
        }
        try {
            String pkg = v.getResources().getResourcePackageName(id);
            String name = v.getResources().getResourceEntryName(id);
            return "android".equals(pkg) ? "android:" + name : name;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Lays out a window's views as a frame would, so lists have their rows. */
    void layout(View root) {
        // Runs only when a layout is pending or the view was never sized; an existing size is
        // kept, otherwise the display size is used, measured exactly at the current left and top.
        if (root.isLayoutRequested() || root.getWidth() == 0) {
            android.util.DisplayMetrics dm = root.getResources().getDisplayMetrics();
            int w = root.getWidth() > 0 ? root.getWidth() : dm.widthPixels;
            int h = root.getHeight() > 0 ? root.getHeight() : dm.heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getLeft() + w, root.getTop() + h);
        }
    }

    /**
     * A ViewPager slides to a new page in frames that only drawing advances, and nothing draws
     * here: end each slide on its page, as a device shows it a moment later. True if one moved.
     */
    boolean endSlides() throws ReflectiveOperationException {
        // Every window of the top activity is visited, dialogs included.
        boolean moved = false;
        for (View root : windows()) {
            moved |= endSlides(root);
        }
        return moved;
    }

    private static boolean endSlides(View v) throws ReflectiveOperationException {
        boolean moved = false;
        if (v instanceof ViewPager) {
            int x = v.getScrollX();
            // completeScroll is private to ViewPager and is reached by reflection; a move is
            // detected by comparing scrollX before and after the call.
            java.lang.reflect.Method end = ViewPager.class.getDeclaredMethod("completeScroll", boolean.class);
            end.setAccessible(true);
            end.invoke(v, false);
            moved = v.getScrollX() != x;
        }
        // Children are visited as well, so pagers nested inside other pagers also end their
        // slides.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            moved |= endSlides(((ViewGroup) v).getChildAt(i));
        }
        return moved;
    }

    // ---- finding ----

    /** The dialogs showing in the top activity's window, oldest first: a dialog belongs to its activity. */
    List<Dialog> openDialogs() {
        // The contains check keeps each dialog once, isShowing drops dismissed ones, and a dialog
        // whose owner cannot be found counts as the top activity's; with no top activity the list
        // is empty.
        List<Dialog> open = new ArrayList<>();
        AppConsole.Entry top = console.top();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Activity owner = owner(d);
            if (d.isShowing() && !open.contains(d) && top != null && (owner == null || owner == top.activity)) {
                open.add(d);
            }
        }
        return open;
    }

    private static Activity owner(Dialog d) {
        android.content.Context c = d.getContext();
        // Unwraps context wrappers until an Activity is reached; otherwise falls back to the owner
        // activity, which may be null.
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : d.getOwnerActivity();
    }

    /** Every window of the top activity, topmost first: its open dialogs, then the activity. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = openDialogs();
        // Dialogs are added in reverse so the newest comes first; every root is laid out before
        // any caller reads it.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            roots.add(dialogs.get(i).getWindow().getDecorView());
        }
        if (console.top() != null) {
            roots.add(console.top().activity.getWindow().getDecorView());
        }
        for (View r : roots) {
            layout(r);
        }
        return roots;
    }

    /** The window touches reach: a showing dialog takes them all, else the activity. */
    private List<View> roots() {
        List<View> windows = windows();
        // Only the first window is kept: the newest dialog if any, else the activity, so views
        // under a dialog cannot be found by a touch.
        return windows.isEmpty() ? windows : windows.subList(0, 1);
    }

    /** The first shown view with this id name that a touch reaches, or null. */
    View findById(String name) {
        for (View root : roots()) {
            View v = find(root, name);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /**
     * Unlike findById this throws, and searching every window lets the message say whether a
     * dialog covers the view or it is missing.
     */
    View viewById(String name) {
        View v = findById(name);
        if (v == null) {
            for (View window : windows()) {
                if (find(window, name) != null) {
                    throw new IllegalArgumentException("a dialog covers the screen: " + name + " is under it");
                }
            }
            throw new IllegalArgumentException("no view " + name + " on the screen");
        }
        return v;
    }

    private View find(View v, String name) {
        // A view that is not shown prunes its whole subtree; the search is depth-first and returns
        // the first match in child order.
        if (!v.isShown()) {
            return null;
        }
        String id = idName(v);
        if (name.equals(id)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = hidden((ViewGroup) v, i) ? null : find(((ViewGroup) v).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view whose text or description is this text, an enabled one first. */
    View viewByText(String text) {
        // Matches are collected in tree order; the first enabled one wins, else the first disabled
        // one. Other windows are searched only when nothing matched, and only to choose the error
        // message.
        List<View> matches = new ArrayList<>();
        for (View root : roots()) {
            collectByText(root, text, matches);
        }
        for (View v : matches) {
            if (v.isEnabled()) {
                return v;
            }
        }
        if (matches.isEmpty()) {
            for (View window : windows()) {
                collectByText(window, text, matches);
            }
            throw new IllegalArgumentException(matches.isEmpty() ? "no view \"" + text + "\" on the screen"
                    : "a dialog covers the screen: \"" + text + "\" is under it");
        }
        return matches.get(0);
    }

    /** The link (a ClickableSpan) with this text in a text view's text, or null. */
    static android.text.style.ClickableSpan link(View v, String text) {
        CharSequence t = v instanceof TextView ? ((TextView) v).getText() : null;
        if (t instanceof android.text.Spanned) {
            android.text.Spanned s = (android.text.Spanned) t;
            for (android.text.style.ClickableSpan span : s.getSpans(0, s.length(), android.text.style.ClickableSpan.class)) {
                // The span's text is trimmed and compared ignoring case, so " Terms " matches
                // "terms".
                if (s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString().trim().equalsIgnoreCase(text)) {
                    return span;
                }
            }
        }
        return null;
    }

    private static void collectByText(View v, String text, List<View> matches) {
        if (!v.isShown()) {
            return;
        }
        CharSequence t = v instanceof TextView ? ((TextView) v).getText() : null;
        CharSequence desc = v.getContentDescription();
        // The view's text is trimmed but its description is not; a view also matches when it holds
        // a link with this text.
        if ((t != null && t.toString().trim().equalsIgnoreCase(text)) || (desc != null && desc.toString().equalsIgnoreCase(text))
                || link(v, text) != null) {
            matches.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (!hidden((ViewGroup) v, i)) {
                    collectByText(((ViewGroup) v).getChildAt(i), text, matches);
                }
            }
        }
    }

    /** The list of the topmost open dialog, or null. */
    View dialogList() {
        List<Dialog> dialogs = openDialogs();
        // The last entry of openDialogs is the newest dialog, which is the topmost one.
        return dialogs.isEmpty() ? null : firstList(dialogs.get(dialogs.size() - 1).getWindow().getDecorView());
    }

    private static View firstList(View v) {
        if (!v.isShown()) {
            return null;
        }
        // Spinners are AdapterViews but are skipped, so the dialog's real list is found instead.
        if ((v instanceof AdapterView && !(v instanceof AbsSpinner)) || v instanceof RecyclerView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first, returning the view itself or the first descendant with a click listener;
     * visibility is not checked.
     */
    static View firstClickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of a view and its descendants. */
    static List<String> texts(View v) {
        List<String> texts = new ArrayList<>();
        // Texts are collected in pre-order, trimmed, and empty texts are skipped.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return texts;
    }

    /** An adapter item's texts: the item itself when it is text, else the texts of its row view. */
    static List<String> itemTexts(Adapter adapter, int i, ViewGroup parent) {
        Object item = adapter.getItem(i);
        List<String> t = new ArrayList<>();
        // A text item is used as it is, without building its row view.
        if (item instanceof CharSequence) {
            t.add(item.toString().trim());
            return t;
        }
        try {
            // The row view is built with no convertView; a row that throws adds nothing, and then
            // the item's own string form is used if the item is not null.
            t.addAll(texts(adapter.getView(i, null, parent)));
        } catch (RuntimeException e) {
            // a row that can't be built outside its list
        }
        if (t.isEmpty() && item != null) {
            t.add(item.toString());
        }
        return t;
    }

    /** The position of the item with this text (any of its texts, ignoring case), or -1. */
    static int indexOfItem(Adapter adapter, ViewGroup parent, String text) {
        // The first item with a matching text wins: an item whose row shows "Paris" and "France"
        // matches "france".
        if (adapter == null) {
            return -1;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            for (String t : itemTexts(adapter, i, parent)) {
                if (t.equalsIgnoreCase(text)) {
                    return i;
                }
            }
        }
        return -1;
    }
}

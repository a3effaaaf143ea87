/*
 * Turns a list of strings into one plain-text block: each string is wrapped as an HTML list item,
 * and Html.fromHtml then renders the tags away.
 */
package com.sollerix.travel.utils;

import android.text.Html;

import java.util.List;

public class TextViewUtils {
    public static String txtChangeToBullet(List<String> terms)
    {
        StringBuilder sb = new StringBuilder();

        sb.append("<ul>");
        for (String term : terms) {
            sb.append("<li>")
                    .append(term + "<br> <br>")
                    .append("</li>");
        }
        sb.append("<br>").append("</ul>");
        return Html.fromHtml(sb.toString()).toString();
    }

}

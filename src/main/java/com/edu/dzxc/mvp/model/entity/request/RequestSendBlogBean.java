/*
 * Post body for publishing a blog entry: city, catalog, type, title, tags, video, cover and
 * images. content can be set only through setContent, which stores it escaped.
 */
package com.edu.dzxc.mvp.model.entity.request;

import java.util.List;

public class RequestSendBlogBean {

    public String city;
    public String catalogId;
    public String id;
    public String type;
    public String title;
    private String content;
    public String videoCover;
    public String video;
    public String tags;
    public List<String> images;

    public void setContent(String content) {
        // Stores only the escaped form; a null argument throws NullPointerException at
        // toCharArray.
        this.content = stringToUnicode(content);
    }

    // Escapes every character except ASCII digits and letters as \\uXXXX
    public static String stringToUnicode(String content) {
        StringBuffer sb = new StringBuffer();
        char[] chars = content.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c <= '9' && c >= '0') {
                sb.append(c);
            } else if (c >= 'a' && c <= 'z') {
                sb.append(c);
            } else if (c >= 'A' && c <= 'Z') {
                sb.append(c);
            } else {
                // A char never exceeds 0xFFFF, so the lowercase hex has at most four digits and
                // shorter values are left-padded. For example, a space (hex 20) is written as a
                // backslash, u, 0020, and 中 as a backslash, u, 4e2d.
                String str = Integer.toHexString(c);
                if (str.length() < 4) {
                    str = "0000".substring(0, 4 - str.length()) + str;
                }
                sb.append("\\u" + str);
            }
        }
        return sb.toString();
    }
}

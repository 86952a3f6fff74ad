/*
 * Comment body for a blog reply: blog, commenter, parent comment and content, which setContent
 * stores escaped.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestSendCommentBean {
    public String blogId;//"博客ID"
    public String userId;//, //"评论人ID"
    public String parentId;//"", //"父评论     主ID"
    private String content;
    public void setContent(String content) {
        // A null argument throws NullPointerException, since stringToUnicode calls toCharArray on
        // it.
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
                // For example, "ok!" keeps o and k and turns ! (hex 21) into a backslash, u, 0021.
                // A character beyond the Basic Multilingual Plane is two chars, so it becomes two
                // escapes.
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

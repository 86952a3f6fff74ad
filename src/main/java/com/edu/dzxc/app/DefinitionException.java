/*
 * Checked exception whose message names a method and the canonical name of a class on two lines.
 * The second constructor builds the same message and also keeps a cause.
 */
package com.edu.dzxc.app;

import java.util.Locale;

public class DefinitionException extends Exception {

    public DefinitionException(Class<?> api, String method) {
        super(String.format(
                Locale.CHINA,
                "api->%s\nclass->%s\n",
                method,
                api.getCanonicalName()
        ));
    }

    public DefinitionException(Throwable message, Class<?> api, String method) {
        super(String.format(
                Locale.CHINA,
                "api->%s\nclass->%s\n",
                method,
                api.getCanonicalName()
        ), message);
    }
}

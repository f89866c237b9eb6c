package com.quavenia.ui.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * A context whose resources speak the given language.
 */
public class JXContextWrapper extends ContextWrapper {

    public JXContextWrapper(Context base) {
        super(base);
    }

    /** No locale: the context as it is. */
    public static Context wrap(Context context, Locale locale) {
        if (locale == null) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return new JXContextWrapper(context.createConfigurationContext(configuration));
    }
}

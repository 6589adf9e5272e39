package com.alnovan.android;

/**
 * Array resource ids. Each value must equal the id of the packaged array of that name, or lookups
 * get the wrong array or fail.
 */
public final class ArrayResources {
    /**
     * The entries, notes, values and images arrays are read side by side, so they
     * should keep the same length and order.
     */
    public static final int list_preference_entries = 2131558400;
    public static final int list_preference_entrynotes = 2131558402;
    public static final int list_preference_entryvalues = 2131558401;
    public static final int list_preference_entryimages = 2131558403;
    public static final int faq_content = 2131558404;
    public static final int disclaimer_content = 2131558405;
}

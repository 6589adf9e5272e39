/*
 * Holds a single int constant that identifies an XML resource by id.
 */
package com.alnovan.android;

public final class XmlResources {
    public static final int activity_preference = 0x7f040000;
}

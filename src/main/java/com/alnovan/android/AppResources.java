/*
 * Declares an empty final class with no fields or methods.
 */
package com.alnovan.android;

public final class AppResources {
}

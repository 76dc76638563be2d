/*
 * Declares an empty public class with no fields or methods.
 */
package com.evbevio.android;

public class DataBindingTriggerClass {
}

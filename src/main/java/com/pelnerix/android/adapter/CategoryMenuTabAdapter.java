/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.pelnerix.android.adapter;

public class CategoryMenuTabAdapter  {
}

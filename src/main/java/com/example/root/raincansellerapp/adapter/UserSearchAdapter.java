/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.root.raincansellerapp.adapter;

public class UserSearchAdapter {
}

package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database generic type token.
 */
public abstract class GenericTypeIndicator<T> {
}

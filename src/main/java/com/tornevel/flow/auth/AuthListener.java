package com.tornevel.flow.auth;

public interface AuthListener {
    /**
     * The email is passed through as given, and nothing here checks it for null.
     */
    void onResetPinRequested(String email);
}

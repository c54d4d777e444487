package com.tornevel.flow.auth;

public interface AuthListener {
    /**
     * The message is passed through as given, and nothing here checks it for null.
     */
    void showMessage2(String message);
}

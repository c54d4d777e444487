package com.tornevel.flow.profile;

/**
 * Receives the profile name text each time it changes.
 */
public interface ProfileTextListener {
    void onNameChanged(String newName);
}

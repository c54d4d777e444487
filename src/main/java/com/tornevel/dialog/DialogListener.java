package com.tornevel.dialog;

/**
 * Interface to Dialog clicks
 */

public interface DialogListener {
    /**
     * Implementers must supply all three callbacks, since none has a default body.
     */
    void onPickFromGallery();
    void onRemovePhoto();
    void onTakePhoto();
}

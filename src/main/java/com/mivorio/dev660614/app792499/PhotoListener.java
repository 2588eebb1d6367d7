package com.mivorio.dev660614.app792499;

/**
 * Told when a photo of the index is tapped.
 */
public interface PhotoListener {
    void openPhoto(int position);
}

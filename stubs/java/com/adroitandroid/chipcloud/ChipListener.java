/*
 * Stand-in for the adroitandroid chipcloud library, which no registry serves: only the members this
 * app calls.
 */
package com.adroitandroid.chipcloud;

/**
 * Told when a chip of a {@link ChipCloud} is chosen, and when the chosen chip is given up.
 */
public interface ChipListener {

    void chipSelected(int index);

    void chipDeselected(int index);
}

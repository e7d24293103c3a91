package com.solnevex.library.widget.pickview;

/**
 * Told the index of the item a picker wheel stops on.
 */
public interface LoopListener {

    void onItemSelect(int item);
}

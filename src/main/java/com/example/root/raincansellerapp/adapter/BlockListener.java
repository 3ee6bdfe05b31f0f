/*
 * Callback through which a caller receives the Block that was chosen.
 */
package com.example.root.raincansellerapp.adapter;

import com.example.root.raincansellerapp.dto.Block;

public interface BlockListener {
    void getSelectedBlock(Block selectedBlock);
}

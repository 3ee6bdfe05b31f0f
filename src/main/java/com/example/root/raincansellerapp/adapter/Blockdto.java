package com.example.root.raincansellerapp.adapter;

/**
 * Declared as an (unused) field type by many adapters; it carries no data.
 */
public class Blockdto {
}

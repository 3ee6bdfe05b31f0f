package com.example.root.raincansellerapp.dto;

import java.io.Serializable;

/**
 * Element type of ViewOrder's order list; no caller reads a field of it.
 */
public class Order implements Serializable {
}

package com.example.root.raincansellerapp.dto;

/**
 * Element type of ReportsDetailsActivity's product list; it carries no data.
 */
public class ProductModel {
}

/*
 * Holds a callback interface for reacting to a product click or subscribe action.
 */
package com.example.root.raincansellerapp.constant;

import com.example.root.raincansellerapp.dto.Product;

public class ProductByCategory {

    public interface Listener {

        void onProductClick(Product product);

        void onSubcribeClick(Product product);
    }
}

package com.miroro.sparkdriver.data.model;

/**
 * Adds a product image URL to Item, for lines that carry a picture.
 */
public interface ItemWithImage extends Item {
    String getProductImageURL();
}

/*
 * Holds a subcategory id, a name, a limit and a total product count.
 */
package com.example.root.raincansellerapp.epmodel.model

class ViewMoreData {
    val subCatId = 0
    val name: String? = ""
    val limit: Long = 0
    val totalProductCount: Long = 0
}

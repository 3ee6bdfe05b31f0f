/*
 * Pairs a raw date string with its formatted form, both starting empty.
 */
package com.example.root.raincansellerapp.epmodel.model

import java.io.Serializable

class FormattedDateDto : Serializable {
    var daateString:String=""
    var  formatedDateString:String=""

}

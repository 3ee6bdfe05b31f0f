/*
 * Callback that receives the FormattedDateDto of a clicked date.
 */
package com.example.root.raincansellerapp.v2.app.dsm.purchase.interfaces

import com.example.root.raincansellerapp.epmodel.model.FormattedDateDto

interface DateClickListner {
    fun onDateClick(date : FormattedDateDto)
}

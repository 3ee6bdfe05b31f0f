/*
 * Wraps either a DailyOrderStatusDto or a ViewMoreData together with a viewType; only the field
 * set by the chosen constructor is initialized, and reading the other lateinit field throws.
 */
package com.example.root.raincansellerapp.epmodel.model

class OrderDetailsDto {
    var viewType: Int

    lateinit var dailyOrderStatusDto: DailyOrderStatusDto

    lateinit var viewMoreData: ViewMoreData

    constructor(viewType: Int, dailyOrderStatusDto: DailyOrderStatusDto) {
        this.viewType = viewType
        this.dailyOrderStatusDto = dailyOrderStatusDto
    }

    constructor(viewType: Int, viewMoreData: ViewMoreData) {
        this.viewType = viewType
        this.viewMoreData = viewMoreData
    }
}

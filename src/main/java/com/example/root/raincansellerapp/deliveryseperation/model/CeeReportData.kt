/*
 * Pairs a view type with either an OrderTypeTitleModel or a CeeReportContentDto, chosen by which
 * constructor is called.
 */
package com.example.root.raincansellerapp.deliveryseperation.model

class CeeReportData{

    var viewType = 0
    /**
     * Each instance sets only one of the two lateinit fields, and reading the other throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderTypeTitleModel : OrderTypeTitleModel
     lateinit var ceeReportContentDto : CeeReportContentDto

    constructor(
        viewType: Int,
        ceeReportContentDto: CeeReportContentDto
    ) {
        this.viewType = viewType
        this.ceeReportContentDto = ceeReportContentDto
    }

    constructor(
        viewType: Int,
        orderTypeTitleModel: OrderTypeTitleModel
    ) {
        this.viewType = viewType
        this.orderTypeTitleModel = orderTypeTitleModel
    }
}

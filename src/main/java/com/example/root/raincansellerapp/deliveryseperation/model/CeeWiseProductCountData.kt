/*
 * Pairs a view type with either a CeeOrdersTitleModel heading or a DistributorDto row, picked by
 * the constructor used.
 */
package com.example.root.raincansellerapp.deliveryseperation.model

import com.example.root.raincansellerapp.dto.DistributorDto

 class CeeWiseProductCountData {
        var viewType : Int = 0

        /**
         * Each constructor fills only one of these lateinit fields, so use viewType to pick which
         * one to read, because touching the unset one throws.
         */
        lateinit var orderTypeTitleModel : CeeOrdersTitleModel
        lateinit var ceeReportContentDto : DistributorDto

        constructor(
            viewType: Int,
            orderTypeTitleModel: CeeOrdersTitleModel
        ) {
            this.viewType = viewType
            this.orderTypeTitleModel = orderTypeTitleModel
        }

        constructor(
            viewType: Int,
            ceeReportContentDto: DistributorDto
        ) {
            this.viewType = viewType
            this.ceeReportContentDto = ceeReportContentDto
        }


    }

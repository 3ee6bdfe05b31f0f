package com.example.root.raincansellerapp.v2.app.hic.Interface;

import com.example.root.raincansellerapp.dto.DistributorDto;

/**
 * Row actions of the CEE drop-point mapping list. Each receives the CEE of the tapped row.
 */
public interface CeeDropPointMappingAction {

    /**
     * The row's details button was tapped.
     */
    void onViewDetailsClick(DistributorDto blockDetails);

    /**
     * The row's contact icon was tapped.
     */
    void onMobileClick(DistributorDto blockDetails);
}

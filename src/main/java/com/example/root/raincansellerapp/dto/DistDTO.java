package com.example.root.raincansellerapp.dto;

/**
 * Row type of DistributorActivity.unique(); it carries no data.
 */
public class DistDTO {
}

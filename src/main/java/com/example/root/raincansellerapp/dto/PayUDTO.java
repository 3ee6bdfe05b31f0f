package com.example.root.raincansellerapp.dto;

import java.io.Serializable;

/**
 * Body and answer of the PayU hash request. No caller reads or sets a field of it.
 */
public class PayUDTO implements Serializable {
}

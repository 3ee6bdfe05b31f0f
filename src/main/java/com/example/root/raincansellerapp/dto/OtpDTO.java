package com.example.root.raincansellerapp.dto;

import java.io.Serializable;

/**
 * Answer of the OTP resend route. No caller reads a field of it.
 */
public class OtpDTO implements Serializable {
}

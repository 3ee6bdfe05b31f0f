/*
 * Holds one permission name as a constant string for code to reference.
 */
package com.example.root.raincansellerapp;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "raincan.raincanpurchase.permission.C2D_MESSAGE";
  }
}

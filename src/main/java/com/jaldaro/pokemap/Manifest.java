/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package com.jaldaro.pokemap;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.jaldaro.pokemap.permission.C2D_MESSAGE";
  }
}

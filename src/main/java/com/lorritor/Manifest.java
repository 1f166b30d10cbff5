/*
 * Exposes the package-scoped C2D_MESSAGE permission name as a constant.
 */
package com.lorritor;

public final class Manifest {
  public final static class permission {
    public final static String C2D_MESSAGE = "com.lorritor.permission.C2D_MESSAGE";
  }
}

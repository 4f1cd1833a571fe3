/*
 * Holds the custom permission name string used for JPush messages.
 */
package com.seldetix.haoxingyun;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.seldetix.haoxingyun.permission.JPUSH_MESSAGE";
  }
}

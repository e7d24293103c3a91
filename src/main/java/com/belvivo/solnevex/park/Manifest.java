/*
 * Holds the app's custom permission names as string constants in the nested permission class.
 */
package com.belvivo.solnevex.park;

public final class Manifest {
  public static final class permission {
    /**
     * 允许接收 push 消息
     */
    public static final String C2D_MESSAGE = "com.jd.operation.park.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.jd.operation.park.push.permission.MESSAGE";
  }
}

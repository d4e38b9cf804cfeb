/*
 * Holds the app's custom push-receive permission name as a string constant.
 */
package com.selnolin.secondhand_house;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String MIPUSH_RECEIVE="com.selnolin.secondhand_house.permission.MIPUSH_RECEIVE";
  }
}

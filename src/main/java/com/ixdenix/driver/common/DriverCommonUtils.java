package com.ixdenix.driver.common;

public abstract class DriverCommonUtils {

  /**
   * The body is empty, so calling reset() changes no state and has no effect.
   */
  public static void reset() {
  }
}

package com.pelvanor.fatalcompass.ThinkingAnalytics;

/**
 * Resource ID constant; the number must match the packaged string resources.
 */
public final class R$string {
  public static final int app_name = 2131427357;

  private R$string() {}
}

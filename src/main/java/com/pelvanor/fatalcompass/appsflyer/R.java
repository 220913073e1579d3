package com.pelvanor.fatalcompass.appsflyer;

public final class R {
  private R() {}

  /**
   * Resource ID of the backup rules XML; must match packaged resources.
   */
  public static final class xml {
    public static final int appsflyer_backup_rules = 2131623936;

    private xml() {}
  }
}

package com.pelvanor.fatalcompass.appsflyer;

/**
 * Resource ID of the backup rules XML; must match packaged resources.
 */
public final class R$xml {
  public static final int appsflyer_backup_rules = 2131623936;

  private R$xml() {}
}

package com.tallatro.estusolucionTransportplus;

/** Written by hand, as Gradle would generate it; keep VERSION_NAME equal to the manifest's versionName. */
public final class BuildConfig {
  public static final String VERSION_NAME = "1.0";
}

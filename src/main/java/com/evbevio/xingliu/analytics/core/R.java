package com.evbevio.xingliu.analytics.core;

public final class R {
  private R() {}
}

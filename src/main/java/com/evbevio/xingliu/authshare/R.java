package com.evbevio.xingliu.authshare;

public final class R {
  private R() {}
}

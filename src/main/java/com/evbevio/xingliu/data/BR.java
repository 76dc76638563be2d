/*
 * Gives each of a set of names a distinct int id, running densely from 0 to 26 in alphabetical
 * order of the names, so callers can pass or compare a small int in place of a name.
 */
package com.evbevio.xingliu.data;

/**
 * The fields are compile-time constants, so callers inline the values and must be recompiled if
 * any id changes.
 */
public class BR {
  /**
   * Id 0 sits before every named entry, so it never collides with them.
   */
  public static final int _all = 0;

  public static final int agentCaseInfo = 1;

  public static final int agentGenerateAudioEntity = 2;

  public static final int agentGenerateVideoEntity = 3;

  public static final int agentGeneratorImage = 4;

  public static final int agentInsufficientQuotaEntity = 5;

  public static final int agentLinksCard = 6;

  public static final int agentLoadingView = 7;

  public static final int agentNormalTextEntity = 8;

  public static final int agentOption = 9;

  public static final int agentOutput3D = 10;

  public static final int agentOutputBaseEntity = 11;

  public static final int agentOutputCard = 12;

  public static final int agentOutputHtml = 13;

  public static final int agentOutputImages = 14;

  public static final int agentOutputMarkdown = 15;

  public static final int agentOutputOnlyTool = 16;

  public static final int agentOutputSvg = 17;

  public static final int agentPlanEntity = 18;

  public static final int agentQuestionsEntity = 19;

  public static final int agentTextToSpeechEntity = 20;

  public static final int agentVideoClipperEntity = 21;

  public static final int agentVideoPlayStateInfo = 22;

  public static final int audioInfo = 23;

  public static final int loraRecommendation = 24;

  public static final int planInfo = 25;

  /**
   * This is the top id, 26; keeping the dense alphabetical order means a new name shifts every id
   * after its slot.
   */
  public static final int videoInfo = 26;
}

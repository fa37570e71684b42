/*
 * Pairs each view's attribute-ID array with index constants, the shape
 * Context.obtainStyledAttributes takes: the array goes in, and TypedArray slots are read back by
 * index. Each array lists R$attr IDs in decimal, in ascending order. All arrays are set during
 * class initialization, so they are filled before any field is read.
 */
package com.valsafen.common;

public final class R$styleable {
  /**
   * Entry 0 of this array, 2130903691, equals R$attr.indicatorColor 0x7f03028b, so index
   * AVLoadingIndicatorView_indicatorColor = 0 reads that attribute.
   */
  public static int[] AVLoadingIndicatorView;

  public static int AVLoadingIndicatorView_indicatorColor = 0;

  public static int AVLoadingIndicatorView_indicatorName = 1;

  public static int AVLoadingIndicatorView_maxHeight = 2;

  public static int AVLoadingIndicatorView_maxWidth = 3;

  public static int AVLoadingIndicatorView_minHeight = 4;

  public static int AVLoadingIndicatorView_minWidth = 5;

  public static int[] ExpandingCircleView;

  public static int ExpandingCircleView_circleColor = 0;

  public static int ExpandingCircleView_circlePaintStrokeWidth = 1;

  public static int ExpandingCircleView_circleRadius = 2;

  public static int ExpandingCircleView_expandingCircleColor = 3;

  public static int ExpandingCircleView_expandingCirclePaintStrokeWidth = 4;

  public static int ExpandingCircleView_expandingCircleRadius = 5;

  /**
   * FlowLayout has eleven entries. Index 0 holds 16842927, the slot named by
   * FlowLayout_android_gravity and smaller than every R$attr value, while indices 1 to 8 hold
   * R$attr.flChildSpacing through flRtl.
   */
  public static int[] FlowLayout;

  public static int FlowLayout_android_gravity = 0;

  public static int FlowLayout_flChildSpacing = 1;

  public static int FlowLayout_flChildSpacingForLastRow = 2;

  public static int FlowLayout_flFlow = 3;

  public static int FlowLayout_flMaxRows = 4;

  public static int FlowLayout_flMinChildSpacing = 5;

  public static int FlowLayout_flRowSpacing = 6;

  public static int FlowLayout_flRowVerticalGravity = 7;

  public static int FlowLayout_flRtl = 8;

  public static int FlowLayout_itemSpacing = 9;

  public static int FlowLayout_lineSpacing = 10;

  /**
   * Holds 2130903395 to 2130903400, which are R$attr.common_codeBackground to common_codeWidth
   * (0x7f030163 to 0x7f030168); for example, index common_SMSCodeLayout_common_codeLength = 3
   * selects 2130903398, the ID 0x7f030166.
   */
  public static int[] common_SMSCodeLayout = new int[] { 2130903395, 2130903396, 2130903397, 2130903398, 2130903399, 2130903400 };

  public static int common_SMSCodeLayout_common_codeBackground = 0;

  public static int common_SMSCodeLayout_common_codeCursorDrawable = 1;

  public static int common_SMSCodeLayout_common_codeCursorVisible = 2;

  public static int common_SMSCodeLayout_common_codeLength = 3;

  public static int common_SMSCodeLayout_common_codeMargin = 4;

  public static int common_SMSCodeLayout_common_codeWidth = 5;

  /**
   * Twelve slots: 0 to 5 for the iv_* attributes and 6 to 11 for the svga_* ones, so svga_width is
   * read at index 11.
   */
  public static int[] UserHeadWearView;

  public static int UserHeadWearView_iv_height = 0;

  public static int UserHeadWearView_iv_marginBottom = 1;

  public static int UserHeadWearView_iv_marginEnd = 2;

  public static int UserHeadWearView_iv_marginStart = 3;

  public static int UserHeadWearView_iv_marginTop = 4;

  public static int UserHeadWearView_iv_width = 5;

  public static int UserHeadWearView_svga_height = 6;

  public static int UserHeadWearView_svga_marginBottom = 7;

  public static int UserHeadWearView_svga_marginEnd = 8;

  public static int UserHeadWearView_svga_marginStart = 9;

  public static int UserHeadWearView_svga_marginTop = 10;

  public static int UserHeadWearView_svga_width = 11;

  /**
   * The seven entries are R$attr.wheelview_dividerColor through wheelview_textSize in order, so
   * pickerview_wheelview_textSize = 6 reads the last one.
   */
  public static int[] pickerview;

  public static int pickerview_wheelview_dividerColor = 0;

  public static int pickerview_wheelview_dividerWidth = 1;

  public static int pickerview_wheelview_gravity = 2;

  public static int pickerview_wheelview_lineSpacingMultiplier = 3;

  public static int pickerview_wheelview_textColorCenter = 4;

  public static int pickerview_wheelview_textColorOut = 5;

  public static int pickerview_wheelview_textSize = 6;

  static {
    // An index constant and its array have to change together, because a mismatched index makes
    // TypedArray silently read a different attribute.
    AVLoadingIndicatorView = new int[] { 2130903691, 2130903695, 2130903917, 2130903922, 2130903933, 2130903937 };
    ExpandingCircleView = new int[] { 2130903281, 2130903283, 2130903284, 2130903554, 2130903555, 2130903556 };
    FlowLayout = new int[] { 16842927, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903725, 2130903841 };
    UserHeadWearView = new int[] { 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130904284, 2130904285, 2130904286, 2130904287, 2130904288, 2130904289 };
    pickerview = new int[] { 2130904519, 2130904520, 2130904521, 2130904522, 2130904523, 2130904524, 2130904525 };
  }

  private R$styleable() {
  }
}

/*
 * Holds int IDs of custom attributes, and R$styleable repeats the same values in decimal inside
 * its attribute arrays. The fields are public static but not final, so they are not compile-time
 * constants and cannot serve as switch case labels.
 */
package com.valsafen.common;

public final class R$attr {
  /**
   * 0x7f0300f1 equals 2130903281, the first entry of R$styleable.ExpandingCircleView, which is how
   * each attribute array points back at these IDs.
   */
  public static int circleColor = 0x7f0300f1;

  public static int circlePaintStrokeWidth = 0x7f0300f3;

  public static int circleRadius = 0x7f0300f4;

  /**
   * The six common_code* IDs run 0x7f030163 to 0x7f030168, matching
   * R$styleable.common_SMSCodeLayout entries 2130903395 to 2130903400 in the same order.
   */
  public static int common_codeBackground = 0x7f030163;

  public static int common_codeCursorDrawable = 0x7f030164;

  public static int common_codeCursorVisible = 0x7f030165;

  public static int common_codeLength = 0x7f030166;

  public static int common_codeMargin = 0x7f030167;

  public static int common_codeWidth = 0x7f030168;

  public static int expandingCircleColor = 0x7f030202;

  public static int expandingCirclePaintStrokeWidth = 0x7f030203;

  public static int expandingCircleRadius = 0x7f030204;

  public static int flChildSpacing = 0x7f03021d;

  public static int flChildSpacingForLastRow = 0x7f03021e;

  public static int flFlow = 0x7f03021f;

  public static int flMaxRows = 0x7f030220;

  public static int flMinChildSpacing = 0x7f030221;

  public static int flRowSpacing = 0x7f030222;

  public static int flRowVerticalGravity = 0x7f030223;

  public static int flRtl = 0x7f030224;

  public static int indicatorColor = 0x7f03028b;

  public static int indicatorName = 0x7f03028f;

  public static int iv_height = 0x7f0302b5;

  public static int iv_marginBottom = 0x7f0302b6;

  public static int iv_marginEnd = 0x7f0302b7;

  public static int iv_marginStart = 0x7f0302b8;

  public static int iv_marginTop = 0x7f0302b9;

  public static int iv_width = 0x7f0302ba;

  /**
   * maxHeight, maxWidth, minHeight and minWidth fill entries 2 to 5 of
   * R$styleable.AVLoadingIndicatorView, after indicatorColor and indicatorName.
   */
  public static int maxHeight = 0x7f03036d;

  public static int maxWidth = 0x7f030372;

  public static int minHeight = 0x7f03037d;

  public static int minWidth = 0x7f030381;

  public static int svga_height = 0x7f0304dc;

  public static int svga_marginBottom = 0x7f0304dd;

  public static int svga_marginEnd = 0x7f0304de;

  public static int svga_marginStart = 0x7f0304df;

  public static int svga_marginTop = 0x7f0304e0;

  public static int svga_width = 0x7f0304e1;

  /**
   * The wheelview_* IDs are consecutive, 0x7f0305c7 to 0x7f0305cd, and fill R$styleable.pickerview
   * in this order.
   */
  public static int wheelview_dividerColor = 0x7f0305c7;

  public static int wheelview_dividerWidth = 0x7f0305c8;

  public static int wheelview_gravity = 0x7f0305c9;

  public static int wheelview_lineSpacingMultiplier = 0x7f0305ca;

  public static int wheelview_textColorCenter = 0x7f0305cb;

  public static int wheelview_textColorOut = 0x7f0305cc;

  public static int wheelview_textSize = 0x7f0305cd;

  private R$attr() {
  }
}

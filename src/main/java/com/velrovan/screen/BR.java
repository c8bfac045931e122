/*
 * Fixed integer ids for data-binding variables, one per handler name; InnerBrLookup in
 * DataBinderMapperImpl maps each of these numbers back to the same name.
 */
package com.velrovan.screen;

public class BR {
  /**
   * _all takes 0, and the handler ids fill 1 to 13 with no gaps or repeats, so each number turns
   * back into exactly one name.
   */
  public static final int _all = 0;

  public static final int chatHandler = 5;

  public static final int danHandler = 9;

  public static final int editHandler = 1;

  public static final int feedbackHandler = 12;

  public static final int followHandler = 7;

  public static final int inputHandler = 6;

  public static final int labelHandler = 4;

  public static final int lifeImageHandler = 11;

  public static final int loginHandler = 13;

  public static final int personHandler = 8;

  public static final int releaseHandler = 3;

  public static final int settingHandler = 2;

  public static final int socialWillHandler = 10;
}

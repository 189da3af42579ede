/*
 * Integer ids of data-binding variables; both binding classes' setVariable compare against
 * fragment and viewModel.
 */
package com.meldatro.apps.charactergenerator;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int fragment = 2;

  public static final int item = 3;

  public static final int model = 4;

  public static final int viewholder = 5;

  public static final int viewModel = 6;
}

/*
 * Ids of bindable properties: 0 stands for all properties and 1 for data.
 */
package icu.bestie.mage;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}

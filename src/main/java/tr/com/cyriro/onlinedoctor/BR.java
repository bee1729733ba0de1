/*
 * Holds binding field ids; only `_all`, with id 0, is defined.
 */
package tr.com.cyriro.onlinedoctor;

public class BR {
  public static final int _all = 0;
}

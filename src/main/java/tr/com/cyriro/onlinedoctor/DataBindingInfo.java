/*
 * Empty class with just a public no-argument constructor.
 */
package tr.com.cyriro.onlinedoctor;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}

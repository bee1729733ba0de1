/*
 * Stand-in for androidx.databinding.DataBindingComponent of the data binding runtime, which is not
 * served here. The app hands none in, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}

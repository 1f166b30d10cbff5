// Stand-in for the data-binding runtime's DataBindingComponent (not served by any registry
// here). The app declares no binding adapters, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}

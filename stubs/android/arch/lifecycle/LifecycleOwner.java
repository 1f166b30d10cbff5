// Stand-in for the architecture components' LifecycleOwner (not served by any registry here);
// the bindings only pass it on.
package android.arch.lifecycle;

/**
 * The real interface declares getLifecycle(); this declares nothing.
 */
public interface LifecycleOwner {
}

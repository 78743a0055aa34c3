package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentManager: it hands on to the framework's.
 */
public class FragmentManager {
    final android.app.FragmentManager framework;

    FragmentManager(android.app.FragmentManager framework) {
        this.framework = framework;
    }
}

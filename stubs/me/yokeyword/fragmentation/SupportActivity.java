// Stand-in for the Fragmentation library's SupportActivity (me.yokeyword.fragmentation): an AppCompatActivity
// that loads several root fragments into one container, shows one of them while hiding the others, finds them
// again by class, and hands the back press to the visible fragments before handling it itself.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    /**
     * Adds all fragments to the container (tagged with their class name, no back stack entry) and leaves only
     * the one at showPosition visible.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            SupportFragment fragment = fragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        // committed at once, so that showHideFragment right after this sees the fragments
        transaction.commitNow();
    }

    /**
     * Shows the given fragment and hides the other fragments of its container.
     */
    public void showHideFragment(SupportFragment showFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != showFragment && fragment.getId() == showFragment.getId()) {
                transaction.hide(fragment);
            }
        }
        transaction.show(showFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Finds a fragment added by loadMultipleRootFragment, e.g. after the activity was restored; null when absent.
     */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    @Override
    public void onBackPressed() {
        // the visible fragments get the press first
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SupportFragment && fragment.isVisible()
                    && ((SupportFragment) fragment).onBackPressedSupport()) {
                return;
            }
        }
        onBackPressedSupport();
    }

    /**
     * The back press no fragment handled: pops the back stack while it holds more than the root entry,
     * otherwise closes the activity.
     */
    public void onBackPressedSupport() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }
}

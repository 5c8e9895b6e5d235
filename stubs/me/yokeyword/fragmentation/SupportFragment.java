// Stand-in for the Fragmentation library's SupportFragment (me.yokeyword.fragmentation): a support-library
// Fragment that can pop its own back stack and gets the back press before its SupportActivity.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {

    /**
     * Removes the top entry of the back stack this fragment lives in.
     */
    public void pop() {
        getFragmentManager().popBackStack();
    }

    /**
     * Called by SupportActivity when the back key is pressed while this fragment is visible.
     *
     * @return true when the fragment handled the press, false to let the activity handle it
     */
    public boolean onBackPressedSupport() {
        return false;
    }
}

package com.zalvanix.screens.outsideTerms;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zalvanix.R;
import com.zalvanix.screens.signupTerms.SignUpTermsData;
import com.zalvanix.screens.signupTerms.SignUpTermsFragment;

import ui.base.BaseFragment;

import ui.base.LiveDataViewModel;

public final class TermsLockingListener implements CompoundButton.OnCheckedChangeListener {
    public final int $id;
    public final BaseFragment $this;

    /**
     * Id 0 requires an OutsideTermsFragment and any other id requires a SignUpTermsFragment, or
     * the handler's cast fails with ClassCastException.
     */
    public TermsLockingListener(BaseFragment baseFragment, int i) {
        this.$id = i;
        this.$this = baseFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // 0: outside terms screen, otherwise the sign-up terms screen
        switch (this.$id) {
            case 0:
                OutsideTermsFragment outsideTermsFragment = (OutsideTermsFragment) this.$this;
                int noFlags = OutsideTermsFragment.NO_FLAGS;
                LiveDataViewModel viewModel = outsideTermsFragment.getViewModel();
                // z replaces only the first copy argument; for example, (false, true, false,
                // false) becomes (true, true, false, false) when the switch is turned on.
                OutsideTermsData old = (OutsideTermsData) viewModel.getLiveValue(); viewModel.setLiveValue(old.copy(z, old.getNotificationsSelected(), old.getNewsletterSelected(), old.isLoading()));
                // once accepted, the terms switch can no longer be turned off
                if (z) {
                    View findCachedView = (SwitchMaterial) outsideTermsFragment.findCachedViewById(R.id.termsAndConditionsSwitch);
                    // If the lookup yields null, the state update has already happened and only
                    // the disabling is skipped.
                    if (findCachedView != null) {
                        findCachedView.setEnabled(false);
                        return;
                    }
                    return;
                }
                // Turning the switch off updates the state but leaves the switch enabled.
                return;
            default:
                SignUpTermsFragment signUpTermsFragment = (SignUpTermsFragment) this.$this;
                int noFlags2 = SignUpTermsFragment.NO_FLAGS;
                LiveDataViewModel viewModel2 = signUpTermsFragment.getViewModel();
                // Same copy as the outside-terms branch: only the first argument, the terms flag,
                // takes the new value.
                SignUpTermsData old2 = (SignUpTermsData) viewModel2.getLiveValue(); viewModel2.setLiveValue(old2.copy(z, old2.getNotificationsSelected(), old2.getNewsletterSelected(), old2.isLoading()));
                if (z) {
                    View findCachedView2 = (SwitchMaterial) signUpTermsFragment.findCachedViewById(R.id.termsAndConditionsSwitch);
                    if (findCachedView2 != null) {
                        findCachedView2.setEnabled(false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

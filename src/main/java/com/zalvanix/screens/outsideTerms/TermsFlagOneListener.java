package com.zalvanix.screens.outsideTerms;

import android.widget.CompoundButton;

import com.zalvanix.screens.signupTerms.SignUpTermsData;
import com.zalvanix.screens.signupTerms.SignUpTermsFragment;

import ui.base.BaseFragment;

import ui.base.LiveDataViewModel;

public final class TermsFlagOneListener implements CompoundButton.OnCheckedChangeListener {
    public final int $id;
    public final BaseFragment $this;

    /**
     * The id fixes which fragment type is cast to. Id 0 needs an OutsideTermsFragment and any
     * other id needs a SignUpTermsFragment; a mismatch throws ClassCastException on the first
     * change.
     */
    public TermsFlagOneListener(BaseFragment baseFragment, int i) {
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
                // z fills the second copy slot; for example, a state of (true, false, false,
                // false) becomes (true, true, false, false) when the switch is turned on.
                OutsideTermsData old = (OutsideTermsData) viewModel.getLiveValue(); viewModel.setLiveValue(old.copy(old.getTermsSelected(), z, old.getNewsletterSelected(), old.isLoading()));
                return;
            default:
                SignUpTermsFragment signUpTermsFragment = (SignUpTermsFragment) this.$this;
                int noFlags2 = SignUpTermsFragment.NO_FLAGS;
                LiveDataViewModel viewModel2 = signUpTermsFragment.getViewModel();
                SignUpTermsData old2 = (SignUpTermsData) viewModel2.getLiveValue(); viewModel2.setLiveValue(old2.copy(old2.getTermsSelected(), z, old2.getNewsletterSelected(), old2.isLoading()));
                return;
        }
    }
}

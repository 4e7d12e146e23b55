/*
 * Handles a press of the submit control on the native challenge screen. The screen's UI type, "01"
 * to "04", chooses how the user's answer is read: typed text, one choice from an option group, a
 * multiple selection, or a plain continue flag. The answer and an optional yes/no toggle flag go
 * into a ChallengeInput. That input is wrapped with the screen's challenge data in a
 * ChallengeRequest, stored on the screen and sent. Static rolling values here and on
 * setTextLocales change at many steps, and their parity decides at several points whether the code
 * goes on, returns or throws.
 */
package com.solretix.a;

import android.view.View;

import androidx.activity.e_2;

import java.util.AbstractList;

import support.ChallengeInput;
import support.ChallengeRequest;
import app.support.ClickHandler;
import support.EntryValue;
import support.EventLogger;
import app.support.ProtocolConstants;
import support.SelectOption;

public final class SubmitClickListener implements ClickHandler {
    // Rolling state values mixed by the arithmetic checks in onClick.
    public static int flowState;
    /**
     * flowSeed starts at 1 and flowState at 0. Both are static, so every instance and every press
     * starts from the values the previous press left.
     */
    public static int flowSeed = 1;
    /**
     * The screen whose getters, request slot and submit button onClick reads and changes; only the
     * constructor sets it.
     */
    public setTextLocales screen;

    public SubmitClickListener(setTextLocales screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        EventLogger.getInstance().log("Native Challenge Screen", "Submit authentication pressed", null);
        // input starts empty. The type branches below set entryData or continuePressed at most,
        // and the toggle step may add toggleFlag.
        ChallengeInput input = new ChallengeInput();
        // getUiType must not return null, because its hashCode is taken at once.
        String uiType = setTextLocales.getUiType(this.screen);
        int hashCode = uiType.hashCode();
        int presentMarker = 75;
        int oddResult = 0;
        // 0..3 for the UI types "01".."04", -1 for anything else.
        int typeIndex;
        // The switch matches on hashCode and then confirms the match with equals. A different
        // string whose hash collides fails the equals test and gets -1.
        switch (hashCode) {
            case 1537:
                {
                    if ((uiType.equals("01") ? 24 : 17) != 24) {
                        typeIndex = -1;
                        break;
                    }
                    int state = flowState;
                    // mixed is state XOR 0x75 and carry is twice their common bits, so sum equals
                    // flowState + 117. For flowState 10 that gives 127; next is then 135, so
                    // flowSeed ends as 7.
                    int mixed = state & ~0x75 | ~state & 0x75;
                    int carry = (state & 0x75) << 1;
                    int sum = (mixed ^ carry) + ((mixed & carry) << 1);
                    flowSeed = sum % 128;
                    int parity = sum % 2;
                    int next = state + 125;
                    flowSeed = next % 128;
                    int nextParity = next % 2;
                    typeIndex = 0;
                    break;
                }
            case 1538:
                if ((uiType.equals("02") ? 91 : 8) != 8) {
                    int state = flowState;
                    // These steps add 5 to flowState, since 2*(s|5) minus (s^5) is s+5. That
                    // flowSeed value is replaced right after by flowState + 33, because next is
                    // shifted minus one.
                    int common = state & 5;
                    int doubled = (state ^ 5 | common) << 1;
                    int negated = -(~common & (state | 5));
                    int sum = ((doubled | negated) << 1) - (doubled ^ negated);
                    flowSeed = sum % 128;
                    int parity = sum % 2;
                    int shifted = state + 34;
                    int next = ~shifted + ((shifted & ~0) << 1);
                    flowSeed = next % 128;
                    int nextParity = next % 2;
                    typeIndex = 1;
                    break;
                }
                typeIndex = -1;
                break;
            case 1539:
                if ((uiType.equals("03") ? 12 : 30) != 30) {
                    int seed = flowSeed;
                    // In this case the seed is advanced: flowState becomes flowSeed + 23, and
                    // flowSeed then becomes that state plus 75, modulo 128. With the starting
                    // flowSeed of 1, that gives state 24 and seed 99.
                    int mixed = seed & ~0x17 | ~seed & 0x17;
                    int carry = (seed & 0x17) << 1;
                    int sum = ((mixed | carry) << 1) - (carry ^ mixed);
                    int state = sum % 128;
                    flowState = state;
                    int parity = sum % 2;
                    int common = state & 0x4b;
                    int combined = state ^ 0x4b | common;
                    int next = ((common | combined) << 1) - (combined ^ common);
                    flowSeed = next % 128;
                    int nextParity = next % 2;
                    typeIndex = 2;
                    break;
                }
                typeIndex = -1;
                break;
            case 1540:
                {
                    if ((uiType.equals("04") ? 2 : 39) != 2) {
                        typeIndex = -1;
                        break;
                    }
                    int seed = flowSeed;
                    // sum and next both work out to flowSeed + 9, so flowState is written twice
                    // with the same value, and flowSeed is left unchanged.
                    int common = seed & 9;
                    int sum = (seed & ~9 | ~seed & 9) + (common << 1);
                    flowState = sum % 128;
                    int parity = sum % 2;
                    int next = common + (seed ^ 9 | common);
                    flowState = next % 128;
                    int nextParity = next % 2;
                    typeIndex = 3;
                    break;
                }
            default:
                typeIndex = -1;
                break;
        }
        // Each branch of this block fills input for one UI type. A branch that takes an answer
        // leaves with break handled. A typeIndex of -1 passes through with input untouched.
        handled: {
            if (typeIndex != 0) {
                int filledMarker = 15;
                int nextState;
                if (typeIndex != 1) {
                    if (typeIndex == 2) {
                        // Type 2 sends the multiple selection when it is non-empty. Otherwise it
                        // sends an empty string only if the screen allows empty entry, and adds
                        // nothing if it does not.
                        if ((setTextLocales.getMultipleSelection(this.screen).isEmpty() ? 40 : filledMarker) != 40) {
                            // The parity of the value from e_2.n picks the path. An odd value goes
                            // on to the assignment below; an even one ends in a thrown exception.
                            int mixed = e_2.n(flowState, 92, 0, 1);
                            flowSeed = mixed % 128;
                            if ((mixed % 2 == 0 ? 0 : 1) != 1) {
                                input.entryData = EntryValue.of(setTextLocales.getMultipleSelection(this.screen));
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            input.entryData = EntryValue.of(setTextLocales.getMultipleSelection(this.screen));
                            // flowSeed becomes flowState + 63; for flowState 70 that is 133,
                            // stored as 5.
                            int next = flowState + 63;
                            flowSeed = next % 128;
                            int parity = next % 2;
                        } else if (!!setTextLocales.allowsEmptyEntry(this.screen)) {
                            // sum is flowSeed + 29, since common plus (seed|0x1d) is seed + 0x1d.
                            // Only an even sum reaches the plain empty-string assignment.
                            int seed = flowSeed;
                            int common = seed & 0x1d;
                            int combined = -(-(seed ^ 0x1d | common));
                            int sum = (common ^ combined) + ((combined & common) << 1);
                            flowState = sum % 128;
                            if ((sum % 2 != 0 ? 1 : 0) != 0) {
                                input.entryData = EntryValue.of("");
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            input.entryData = EntryValue.of("");
                            int nextSeed = flowSeed;
                            int nextCommon = nextSeed & 0x65;
                            int nextCombined = nextSeed ^ 0x65 | nextCommon;
                            // next equals flowSeed + 101, because (common & combined) is common
                            // and (combined | common) is seed|0x65.
                            int next = (nextCommon & nextCombined) + (nextCombined | nextCommon);
                            flowState = next % 128;
                            int parity = next % 2;
                        }
                    } else if (typeIndex == 3) {
                        // Type 3 carries no answer value; only the continue flag is set, and
                        // flowSeed becomes flowState + 57.
                        input.continuePressed = true;
                        int state = flowState;
                        int common = state & 0x39;
                        int doubled = (state ^ 0x39 | common) << 1;
                        int negated = -((state | 0x39) & ~common);
                        nextState = (doubled ^ negated) + ((negated & doubled) << 1);
                        flowSeed = nextState % 128;
                        int parity = nextState % 2;
                    }
                } else {
                    // Type 1 takes the chosen option of the option group. With no group, or with
                    // selectedIndex -1, control leaves this labeled block and falls to the
                    // empty-entry handling after it.
                    selectionCheck: {
                        if ((setTextLocales.getOptionGroup(this.screen) != null ? 1 : 0) == 1) {
                            int state = flowState;
                            // sum is flowState + 89. Only an odd sum reaches the plain
                            // selected-index test; an even one throws ArithmeticException at 46 /
                            // 0 before the index is used.
                            int diff = state ^ 0x59;
                            int doubled = (state & 0x59 | diff) << 1;
                            int negated = -diff;
                            int sum = (doubled & negated) + (doubled | negated);
                            flowSeed = sum % 128;
                            if ((sum % 2 == 0 ? 37 : 42) != 42) {
                                int selectedIndex = setTextLocales.getOptionGroup(this.screen).selectedIndex;
                                int hasSelection;
                                try {
                                    int trap = 46 / 0;
                                    hasSelection = selectedIndex != -1 ? 1 : 0;
                                } catch (Throwable e) {
                                    throw e;
                                }
                                if (hasSelection == 0) {
                                    break selectionCheck;
                                }
                            } else if ((setTextLocales.getOptionGroup(this.screen).selectedIndex != -1 ? 0 : 1) != 0) {
                                break selectionCheck;
                            }
                            int stateAfter = flowState;
                            int next = (stateAfter & 0xf) + (stateAfter | 0xf);
                            flowSeed = next % 128;
                            int parity = next % 2;
                            setTextLocales owner = this.screen;
                            // The selection control is handed back to setSelectionState with true
                            // before the chosen value is read.
                            setTextLocales.setSelectionState(owner, setTextLocales.getSelectionControl(owner), true);
                            setTextLocales target = this.screen;
                            // The same mixing runs on the static shared values of setTextLocales:
                            // sharedSum is sharedFlowState + 97, and sharedNext is sharedSeed +
                            // 91. Reading the option needs sharedSum even and sharedNext odd. For
                            // example, shared 3 gives 100 and then 191, which goes on.
                            int shared = setTextLocales.sharedFlowState;
                            int sharedCommon = shared & 0x61;
                            int sharedSum = ((shared ^ 0x61 | sharedCommon) << 1) - ((shared | 0x61) & ~sharedCommon);
                            int sharedSeed = sharedSum % 128;
                            setTextLocales.sharedFlowSeed = sharedSeed;
                            int evenFlag = sharedSum % 2 != 0 ? 0 : 1;
                            AbstractList options = target.options;
                            if (evenFlag == 1) {
                                int sharedNext = (sharedSeed & 0x5c) + (sharedSeed | 0x5c) - 1;
                                setTextLocales.sharedFlowState = sharedNext % 128;
                                if ((sharedNext % 2 == 0 ? 1 : 0) != 1) {
                                    // The selected index is used to index target.options, so it
                                    // must lie inside that list. The SelectOption at that position
                                    // supplies the value.
                                    String value = ((SelectOption) options.get(setTextLocales.getOptionGroup(target).selectedIndex)).value;
                                    int current = setTextLocales.sharedFlowState;
                                    int currentCommon = current & 0x5f;
                                    int currentCombined = -(-(current ^ 0x5f | currentCommon));
                                    int currentSum = ((currentCommon | currentCombined) << 1) - (currentCombined ^ currentCommon);
                                    int currentSeed = currentSum % 128;
                                    setTextLocales.sharedFlowSeed = currentSeed;
                                    int currentParity = currentSum % 2;
                                    // The chosen value is stored on the screen as selectedValue.
                                    // entryData is set separately below from getSingleSelection,
                                    // and only when that is non-empty.
                                    target.selectedValue = value;
                                    int seedCommon = currentSeed & 9;
                                    int seedSum = (~seedCommon & (currentSeed | 9)) - ~(seedCommon << 1) - 1;
                                    setTextLocales.sharedFlowState = seedSum % 128;
                                    int seedParity = seedSum % 2;
                                    // entrySum is flowState + 57, and flowSeed then becomes
                                    // flowState + 99, modulo 128.
                                    if ((!setTextLocales.getSingleSelection(this.screen).isEmpty() ? 74 : 65) != 65) {
                                        int entryState = flowState;
                                        int entryCommon = entryState & 0x39;
                                        int entrySum = ((entryState | 0x39) & ~entryCommon) - ~(entryCommon << 1) - 1;
                                        flowSeed = entrySum % 128;
                                        int entryParity = entrySum % 2;
                                        input.entryData = EntryValue.of(setTextLocales.getSingleSelection(this.screen));
                                        int entryNext = flowState + 99;
                                        flowSeed = entryNext % 128;
                                        int entryNextParity = entryNext % 2;
                                    }
                                    // Leaves the whole type handling, so the empty-entry code
                                    // after the selection block is skipped.
                                    break handled;
                                }
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    }
                    // Reached for type 1 when there is no group or no selection. next is flowState
                    // + 97. An even value sets the empty string and then throws at 36 / 0; an odd
                    // one just sets it.
                    if (!!setTextLocales.allowsEmptyEntry(this.screen)) {
                        int next = flowState + 97;
                        flowSeed = next % 128;
                        if ((next % 2 == 0 ? 1 : 0) != 0) {
                            input.entryData = EntryValue.of("");
                            try {
                                int trap = 36 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                        } else {
                            input.entryData = EntryValue.of("");
                        }
                        int seed = flowSeed;
                        // flowState becomes flowSeed + 113 modulo 128; with flowSeed 20 that is
                        // 133, stored as 5.
                        int combined = seed | 0x71;
                        int doubled = combined << 1;
                        int negated = -(~(seed & 0x71) & combined);
                        int sum = (doubled & negated) + (negated | doubled);
                        flowState = sum % 128;
                        int parity = sum % 2;
                    } else {
                        // Disabling the submit button makes the enabled check after this block
                        // re-enable it and leave onClick, so no request is sent when a required
                        // choice is missing. nextState is flowSeed + 11.
                        setTextLocales.getSubmitButton(this.screen).setEnabled(false);
                        int seed = flowSeed;
                        int common = seed & 0xb;
                        int combined = seed | 0xb;
                        nextState = ((common | combined) << 1) - (combined ^ common);
                        flowState = nextState % 128;
                        int parity = nextState % 2;
                    }
                }
            } else {
                // Type 0 reads the text field. Only a non-null, non-empty text is sent; a null or
                // empty one falls to the empty-entry rule below.
                if ((setTextLocales.getEntryField(this.screen).getInstance() == null ? 10 : presentMarker) != 10) {
                    int state = flowState;
                    int common = state & 0x69;
                    // sum is flowState + 105. An even sum reads the length and then throws; an odd
                    // one goes on to the length test.
                    int sum = ((state | 0x69) & ~common) + (common << 1);
                    flowSeed = sum % 128;
                    if ((sum % 2 == 0 ? 45 : 49) != 49) {
                        setTextLocales.getEntryField(this.screen).getInstance().length();
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    if ((setTextLocales.getEntryField(this.screen).getInstance().length() > 0 ? 40 : 91) == 40) {
                        int entryState = flowState;
                        int entryCommon = entryState & 0x3f;
                        int doubled = (entryState ^ 0x3f | entryCommon) << 1;
                        int negated = -((entryState | 0x3f) & ~entryCommon);
                        int entrySum = (doubled & negated) + (negated | doubled);
                        flowSeed = entrySum % 128;
                        int parity = entrySum % 2;
                        // The field's text is sent as entryData through toString, and break
                        // handled then skips the empty-entry fallback. flowSeed becomes flowState
                        // + 63, and flowState becomes that plus 5.
                        input.entryData = EntryValue.of(setTextLocales.getEntryField(this.screen).getInstance().toString());
                        int seed = flowSeed;
                        int next = ((seed | 5) << 1) - (~seed & 5 | seed & ~5);
                        flowState = next % 128;
                        int nextParity = next % 2;
                        break handled;
                    }
                }
                // For empty or missing text, an empty string is sent only when empty entry is
                // allowed; otherwise entryData stays unset. flowState becomes flowSeed + 35, then
                // flowSeed becomes that plus 9.
                if (setTextLocales.allowsEmptyEntry(this.screen)) {
                    int seed = flowSeed;
                    int sum = (seed & 0x23) + (seed | 0x23);
                    flowState = sum % 128;
                    int parity = sum % 2;
                    input.entryData = EntryValue.of("");
                    int state = flowState;
                    int mixed = state & ~9 | ~state & 9;
                    int carry = (state & 9) << 1;
                    int next = (mixed ^ carry) + ((carry & mixed) << 1);
                    flowSeed = next % 128;
                    int nextParity = next % 2;
                }
            }
        }
        // A disabled submit button, such as one switched off by the option-group branch, is
        // re-enabled before any request is built. The method returns when flowSeed + 19 is even
        // and throws when it is odd.
        boolean enabled = setTextLocales.getSubmitButton(this.screen).isEnabled();
        int emptyMarker = 19;
        if (!enabled) {
            setTextLocales.getSubmitButton(this.screen).setEnabled(true);
            int seed = flowSeed;
            int diff = seed ^ 0x13;
            int carry = -(-((seed & 0x13) << 1));
            int sum = (diff ^ carry) + ((carry & diff) << 1);
            flowState = sum % 128;
            if ((sum % 2 == 0 ? 1 : oddResult) == 1) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int currentSeed = flowSeed;
        int oddMarker = 67;
        // checkSum is flowSeed + 67. Only an even value builds and sends the request; an odd one
        // goes to the toggle-label read at the end, which throws.
        int checkSum = (currentSeed & 0x43) + (currentSeed | 0x43);
        flowState = checkSum % 128;
        if ((checkSum % 2 != 0 ? 0 : 1) == 1) {
            // The toggle flag is set only when the challenge data has a non-empty toggleLabel:
            // yChars for a present toggle with non-zero checkedState, noChars for a toggle that is
            // missing or unchecked.
            toggleCheck: {
                if ((setTextLocales.getChallengeData(this.screen).toggleLabel != null ? 22 : 89) != 89) {
                    int state = flowState;
                    int stepSum = (state & 0x69) + (state | 0x69);
                    flowSeed = stepSum % 128;
                    int stepParity = stepSum % 2;
                    if ((!setTextLocales.getChallengeData(this.screen).toggleLabel.isEmpty() ? 50 : emptyMarker) == 50) {
                        int seedValue = flowSeed;
                        // flowState takes the value from e_2.n modulo 128; its parity is not
                        // tested here.
                        int mixed = e_2.n(seedValue & 2, seedValue | 2, 0, 1);
                        flowState = mixed % 128;
                        int mixedParity = mixed % 2;
                        if ((setTextLocales.getToggle(this.screen) != null ? 0 : 1) == 0) {
                            int toggleState = flowState;
                            // toggleSum is flowState + 111.
                            int toggleSum = (toggleState ^ 0x6f) + ((toggleState & 0x6f) << 1);
                            flowSeed = toggleSum % 128;
                            int toggleParity = toggleSum % 2;
                            if ((setTextLocales.getToggle(this.screen).checkedState != 0 ? 29 : 94) == 29) {
                                int checkedSeed = flowSeed;
                                // checkedSum is flowSeed + 95. An even value stores yChars and
                                // leaves the block; an odd one stores it and then throws at 6 / 0.
                                int checkedSum = ((checkedSeed | 0x5f) << 1) - (checkedSeed ^ 0x5f);
                                flowState = checkedSum % 128;
                                if ((checkedSum % 2 == 0 ? 30 : oddMarker) != 30) {
                                    input.toggleFlag = ProtocolConstants.yChars;
                                    try {
                                        int trap = 6 / 0;
                                        break toggleCheck;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                input.toggleFlag = ProtocolConstants.yChars;
                                break toggleCheck;
                            }
                        }
                        // Reached for a labeled toggle that is absent or has checkedState 0.
                        // flowState then becomes flowSeed + 39.
                        input.toggleFlag = ProtocolConstants.noChars;
                        int uncheckedSeed = flowSeed;
                        int uncheckedCommon = uncheckedSeed & 0x27;
                        int uncheckedRest = (uncheckedSeed | 0x27) & ~uncheckedCommon;
                        int uncheckedCarry = -(-(uncheckedCommon << 1));
                        int uncheckedSum = ((uncheckedRest | uncheckedCarry) << 1) - (uncheckedRest ^ uncheckedCarry);
                        flowState = uncheckedSum % 128;
                        int uncheckedParity = uncheckedSum % 2;
                    }
                }
            }
            setTextLocales owner = this.screen;
            // The request is stored on the screen first, and then sendRequest runs with the
            // screen's request target, in the same order the resend handler uses.
            setTextLocales.setRequest(owner, new ChallengeRequest(setTextLocales.getChallengeData(owner), input));
            setTextLocales sender = this.screen;
            setTextLocales.sendRequest(sender, setTextLocales.getRequestTarget(sender));
            int state = flowState;
            // After sending, flowSeed becomes flowState + 37; for flowState 90 that is 127.
            int doubled = (state ^ 0x25 | state & 0x25) << 1;
            int negated = -(~state & 0x25 | state & ~0x25);
            int sum = (doubled ^ negated) + ((negated & doubled) << 1);
            flowSeed = sum % 128;
            int parity = sum % 2;
            return;
        }
        // Reached only when checkSum is odd. The toggle label is read and the method ends in a
        // thrown exception without sending anything.
        String toggleLabel = setTextLocales.getChallengeData(this.screen).toggleLabel;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}

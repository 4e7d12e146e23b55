package com.solretix.a;

import android.view.View;
import android.widget.Button;

import java.util.AbstractList;

import support.ChallengeRequest;
import support.SelectOption;

/** A native challenge screen: its UI type, input controls and the request it sends. */
public final class setTextLocales {
    public static int sharedFlowState;
    public static int sharedFlowSeed;

    public AbstractList<SelectOption> options;
    String uiType;
    ChallengeData challengeData;
    EntryField entryField;
    OptionGroup optionGroup;
    Toggle toggle;
    View selectionControl;
    Button submitButton;
    public String selectedValue = "";
    String multipleSelection = "";
    boolean allowsEmptyEntry;
    ChallengeRequest request;
    RequestTarget requestTarget;

    public static String getUiType(setTextLocales s) {
        return s.uiType;
    }

    public static ChallengeData getChallengeData(setTextLocales s) {
        return s.challengeData;
    }

    public static EntryField getEntryField(setTextLocales s) {
        return s.entryField;
    }

    public static OptionGroup getOptionGroup(setTextLocales s) {
        return s.optionGroup;
    }

    public static Toggle getToggle(setTextLocales s) {
        return s.toggle;
    }

    public static View getSelectionControl(setTextLocales s) {
        return s.selectionControl;
    }

    public static Button getSubmitButton(setTextLocales s) {
        return s.submitButton;
    }

    public static String getSingleSelection(setTextLocales s) {
        return s.selectedValue;
    }

    public static String getMultipleSelection(setTextLocales s) {
        return s.multipleSelection;
    }

    public static boolean allowsEmptyEntry(setTextLocales s) {
        return s.allowsEmptyEntry;
    }

    public static RequestTarget getRequestTarget(setTextLocales s) {
        return s.requestTarget;
    }

    /** Marks the selection control as selected or not. */
    public static void setSelectionState(setTextLocales s, View control, boolean selected) {
        control.setSelected(selected);
    }

    public static void setRequest(setTextLocales s, ChallengeRequest request) {
        s.request = request;
    }

    public static void sendRequest(setTextLocales s, RequestTarget target) {
        target.send(s.request);
    }

    /** The challenge being answered. */
    public static final class ChallengeData {
        public String toggleLabel;
    }

    /** The text entry of a text challenge. */
    public static final class EntryField {
        private CharSequence text;

        public CharSequence getInstance() {
            return text;
        }
    }

    /** The choices of a single-select challenge; selectedIndex is -1 until one is chosen. */
    public static final class OptionGroup {
        public int selectedIndex = -1;
    }

    /** The optional toggle under a challenge; checkedState is non-zero when it is on. */
    public static final class Toggle {
        public int checkedState;
    }

    /** Where challenge requests are sent. */
    public interface RequestTarget {
        void send(ChallengeRequest request);
    }
}

/*
 * Shows a choice of six game buttons and gives each one a click listener that is told the button's
 * index. onAttach keeps the host activity in a public field, which the listeners can reach through
 * the fragment passed to them.
 */
package com.evtaren.app.ozlottery.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtaren.app.ozlottery.OzLottoActivity;
import com.evtaren.app.ozlottery.R;

import unnamed.GameTabClickListener;

public class ChooseGameFragment extends Fragment {

    /**
     * Position i here lines up with position i of buttonValues and is the index handed to that
     * button's listener.
     */
    private static final int[] buttonIds = new int[]{
            R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6
    };
    private static final int[] buttonValues = new int[]{1, 2, 3, 4, 5, 6};
    public OzLottoActivity activity;
    protected ViewGroup view;

    /**
     * Returns the shared static array itself, so a caller that writes into it changes it for every
     * instance.
     */
    public static int[] getButtonValues() {
        return buttonValues;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException for any other activity type, so only OzLottoActivity
        // can host this fragment.
        this.activity = (OzLottoActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a parent container no view is built and no listener is bound.
        if (container == null) {
            return null;
        }

        view = (ViewGroup) inflater.inflate(R.layout.chooselayout, container, false);
        bindClickListeners(view);
        return view;
    }

    private void bindClickListeners(ViewGroup layout) {
        for (int i = 0; i < buttonIds.length; i++) {
            TextView button = (TextView) layout.findViewById(buttonIds[i]);
            // attach the listener, and tell it which position in the array this
            // represents
            button.setOnClickListener(new GameTabClickListener(this, i));
        }
    }
}

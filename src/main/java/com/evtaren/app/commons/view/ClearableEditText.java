package com.evtaren.app.commons.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.evtaren.app.commons.R;

import unnamed.ClearTextTouchListener;

/**
 * An EditText showing a clear icon on its right while it holds text; tapping the icon empties it.
 */
public class ClearableEditText extends EditText {
	private final Drawable clearIcon;

	public ClearableEditText(Context context) {
		this(context, null);
	}

	@SuppressWarnings("deprecation")
	public ClearableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		clearIcon = getResources().getDrawable(R.drawable.ic_clear);
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		setOnTouchListener(new ClearTextTouchListener(this));
		updateClearIcon();
	}

	/**
	 * Shows the clear icon when there is text and hides it otherwise, keeping the other compound
	 * drawables.
	 */
	public void updateClearIcon() {
		Drawable[] drawables = getCompoundDrawables();
		setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clearIcon : null, drawables[3]);
	}

	/**
	 * Also runs while the superclass constructor sets the initial text, before the icon is loaded;
	 * the constructor then updates the icon itself.
	 */
	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		updateClearIcon();
	}

	public static Drawable getClearIcon(ClearableEditText et) {
		return et.clearIcon;
	}
}

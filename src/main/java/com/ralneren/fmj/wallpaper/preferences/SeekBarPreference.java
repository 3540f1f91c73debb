/*
 * Dialog preference that edits a stored int between a minimum and maximum with a seek bar whose
 * range is 0 to max minus min, so progress is offset by min both ways. onCreateDialogView loads
 * the stored value, onProgressChanged tracks the chosen value in currentValue, and onDialogClosed
 * stores it only on a positive result; the summary shows the stored value.
 */
package com.ralneren.fmj.wallpaper.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralneren.fmj.wallpaper.StyleableIds;
import com.ralneren.vangogh.R;

public class SeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {

    private static final int DEFAULT_MAX = 10;
    private static final int DEFAULT_MIN = 0;
    private static final int DEFAULT_PROGRESS = 5;

    private int currentValue;
    private TextView currentText;
    private String description;
    private int maxValue;
    private int minValue;
    private int defaultValue;
    private SeekBar seekBar;

    /**
     * Constructor
     *
     * @param context The context
     * @param attrs The attributes of the XML tag that is inflating the preference
     */
    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta  = context.obtainStyledAttributes(attrs, StyleableIds.seekBarPreference);
        // Index 0 min, 1 max, 2 fallback value, 3 description. Missing ones default to 0, 10 and
        // 5. defaultValue is the value getPersistedInt returns when nothing is stored.
        minValue = ta.getInt(0, DEFAULT_MIN);
        maxValue = ta.getInt(1, DEFAULT_MAX);
        defaultValue = ta.getInt(2, DEFAULT_PROGRESS);
        description = ta.getString(3);
        ta.recycle();

    }

    @Override
    public CharSequence getSummary() {
        // Needs a summary set in XML, since it is converted with toString; e.g. summary "Level %d"
        // with stored value 7 shows "Level 7".
        return String.format(super.getSummary().toString(), getPersistedInt(defaultValue));
    }

    @Override
    protected View onCreateDialogView() {
        // Reloaded on each opening, so a cancelled drag does not carry over.
        currentValue = getPersistedInt(defaultValue);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_seekbar, null);

        TextView minText = (TextView) view.findViewById(R.id.text_min);
        minText.setText(Integer.toString(minValue));

        TextView maxText = (TextView) view.findViewById(R.id.text_max);
        maxText.setText(Integer.toString(maxValue));

        TextView descriptionText = (TextView) view.findViewById(R.id.text_description);
        descriptionText.setText(description);

        seekBar = (SeekBar) view.findViewById(R.id.seek_bar);
        // Example: min 2, max 12 and stored 7 give a bar range of 0 to 10 at progress 5.
        seekBar.setMax(maxValue - minValue);
        seekBar.setProgress(currentValue - minValue);
        // The listener is attached only after setProgress, so the initial position never reaches
        // onProgressChanged, which writes to currentText, assigned only on the next line.
        seekBar.setOnSeekBarChangeListener(this);
        currentText = (TextView) view.findViewById(R.id.text_current);
        currentText.setText(Integer.toString(currentValue));

        return view;
    }

    @Override
    public void onDependencyChanged(Preference dependency, boolean disableDependent) {
        // After the base handling the stored value is rewritten; when the key is unset and the
        // preference persists, this stores defaultValue.
        super.onDependencyChanged(dependency, disableDependent);
        // Write the stored value back
        persistInt(getPersistedInt(defaultValue));
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);

        // Cancelling leaves the stored value untouched.
        if (positiveResult) {
            if (shouldPersist()) {
                persistInt(currentValue);
            }

            notifyChanged();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Continuing the example, dragging to progress 8 sets currentValue to 2 + 8 = 10, which is
        // saved only if the dialog is confirmed.
        currentValue = minValue + progress;
        currentText.setText(Integer.toString(currentValue));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

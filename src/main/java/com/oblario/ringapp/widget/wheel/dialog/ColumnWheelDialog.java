/*
 * Wraps five NumberPickers from one layout as text wheels whose entries come from WheelItem
 * arrays. items[i] holds column i's array, or null when the column is hidden, and a wheel's value
 * is an index into that array. setItems fills and shows the columns and setSelected positions
 * them. A click on either button reads each column's entry through selected() and hands all five
 * to that button's callback.
 */
package com.oblario.ringapp.widget.wheel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.oblario.ringapp.R;
import com.oblario.ringapp.widget.wheel.base.WheelItem;

/**
 * A dialog of up to five wheel columns with a cancel and an OK button. A column given no items is
 * hidden. Items and selection may be set before or after show(); a callback returning false
 * closes the dialog.
 */
public class ColumnWheelDialog<T1 extends WheelItem, T2 extends WheelItem, T3 extends WheelItem,
        T4 extends WheelItem, T5 extends WheelItem> extends Dialog {

    public interface OnClickCallBack<D1, D2, D3, D4, D5> {
        boolean callBack(View v, @Nullable D1 c1, @Nullable D2 c2, @Nullable D3 c3,
                         @Nullable D4 c4, @Nullable D5 c5);
    }

    private final NumberPicker[] wheels = new NumberPicker[5];
    private final WheelItem[][] items = new WheelItem[5][];
    private final TextView tv_cancel;
    private final TextView tv_ok;

    public ColumnWheelDialog(Context context) {
        super(context);
        setContentView(R.layout.lay_column_wheel_dialog);
        int[] ids = {R.id.wheel1, R.id.wheel2, R.id.wheel3, R.id.wheel4, R.id.wheel5};
        for (int i = 0; i < ids.length; i++) {
            wheels[i] = (NumberPicker) findViewById(ids[i]);
            // Blocking descendant focus keeps the picker's inner text field from taking focus, so
            // values change only by scrolling.
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setVisibility(View.GONE);
        }
        tv_cancel = (TextView) findViewById(R.id.tv_wheel_cancel);
        tv_ok = (TextView) findViewById(R.id.tv_wheel_ok);
    }

    public void setCancelButton(String text, final OnClickCallBack<T1, T2, T3, T4, T5> callBack) {
        setButton(tv_cancel, text, callBack);
    }

    public void setOKButton(String text, final OnClickCallBack<T1, T2, T3, T4, T5> callBack) {
        setButton(tv_ok, text, callBack);
    }

    private void setButton(TextView button, String text, final OnClickCallBack<T1, T2, T3, T4, T5> callBack) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onClick(View v) {
                // A null callback, or one returning false, dismisses the dialog; returning true
                // keeps it open. A hidden column passes null.
                if (callBack == null || !callBack.callBack(v, (T1) selected(0), (T2) selected(1),
                        (T3) selected(2), (T4) selected(3), (T5) selected(4))) {
                    dismiss();
                }
            }
        });
    }

    public void setItems(T1[] c1, T2[] c2, T3[] c3, T4[] c4, T5[] c5) {
        WheelItem[][] columns = {c1, c2, c3, c4, c5};
        for (int i = 0; i < columns.length; i++) {
            // An empty array is treated like null, so that column is hidden and reports null on a
            // click.
            items[i] = columns[i] == null || columns[i].length == 0 ? null : columns[i];
            // Clearing the old texts before the new range is set keeps setMaxValue from working
            // against a shorter old text array, for example when a column grows from 3 items to 5.
            wheels[i].setDisplayedValues(null);
            if (items[i] == null) {
                wheels[i].setVisibility(View.GONE);
                continue;
            }
            String[] texts = new String[items[i].length];
            for (int j = 0; j < texts.length; j++) {
                texts[j] = items[i][j].getShowText();
            }
            wheels[i].setMinValue(0);
            // The range is 0 to length - 1, so getValue() is always a valid index into items[i]
            // when selected() reads it.
            wheels[i].setMaxValue(texts.length - 1);
            wheels[i].setDisplayedValues(texts);
            wheels[i].setVisibility(View.VISIBLE);
        }
    }

    /** Selects an index in each column; an index out of range selects the first entry. */
    public void setSelected(int s1, int s2, int s3, int s4, int s5) {
        int[] selected = {s1, s2, s3, s4, s5};
        for (int i = 0; i < selected.length; i++) {
            // Columns without items are skipped, so a selection set before setItems is lost.
            // Example: s2 = 7 on a 3-item column selects index 0, as does -1.
            if (items[i] != null) {
                wheels[i].setValue(selected[i] < 0 || selected[i] >= items[i].length ? 0 : selected[i]);
            }
        }
    }

    private WheelItem selected(int column) {
        return items[column] == null ? null : items[column][wheels[column].getValue()];
    }
}

/*
 * Stand-in for the SmartMaterialSpinner library, which the package registry here does not serve.
 * A plain Spinner whose first row is a hint (its android:prompt, or the error text while one is
 * set), so nothing is chosen until the user picks a row. Only the members the app calls:
 * setItem, setOnItemSelectedListener (positions are those of the list given to setItem) and
 * setErrorText (null clears the error).
 */
package com.chivorn.smartmaterialspinner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SmartMaterialSpinner<T> extends Spinner {
    private final List<Object> rows = new ArrayList<>();
    private final ArrayAdapter<Object> adapter;
    private CharSequence errorText;

    public SmartMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows.add(hint());
        adapter = new ArrayAdapter<Object>(context, android.R.layout.simple_spinner_item, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(position > 0 ? Color.BLACK : errorText != null ? Color.RED : Color.GRAY);
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    public void setItem(List<T> items) {
        rows.subList(1, rows.size()).clear();
        rows.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    listener.onItemSelected(parent, view, position - 1, id - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    /**
     * The error text takes the place of the hint in the first row here, while the library shows it
     * under the spinner, not in a row.
     */
    public void setErrorText(CharSequence text) {
        errorText = text;
        rows.set(0, hint());
        adapter.notifyDataSetChanged();
    }

    private CharSequence hint() {
        CharSequence prompt = getPrompt();
        return errorText != null ? errorText : prompt != null ? prompt : "";
    }
}

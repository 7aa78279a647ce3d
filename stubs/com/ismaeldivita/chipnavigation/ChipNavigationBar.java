// Stand-in for ChipNavigationBar (com.ismaeldivita.chipnavigation, not served): a row of items.
// Its items are its child views from the layout, each with the id of its menu item; a tap on an
// item selects it (the others dim) and the listener hears the selected id.
package com.ismaeldivita.chipnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ChipNavigationBar extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(int id);
    }

    private OnItemSelectedListener listener;

    public ChipNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final View item = getChildAt(i);
            item.setAlpha(0.5f);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setItemSelected(v.getId(), true);
                }
            });
        }
    }

    /** Selecting an item that was not selected tells the listener. */
    public void setItemSelected(int id, boolean isSelected) {
        View item = findViewById(id);
        if (item == null || item.getParent() != this || item.isSelected() == isSelected) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View other = getChildAt(i);
            boolean selected = other == item ? isSelected : other.isSelected() && !isSelected;
            other.setSelected(selected);
            other.setAlpha(selected ? 1f : 0.5f);
        }
        if (isSelected && listener != null) {
            listener.onItemSelected(id);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
